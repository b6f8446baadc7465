/*
 * Forwards callbacks from many single-method listener interfaces to the stored target object, so
 * one class can stand in for many small listeners. The constructor fixes the target and a kind;
 * each method casts the target to the type that callback expects, and where several callbacks
 * share one method signature, kind chooses the body. If the kind, the target type and the
 * interface being called do not agree, the cast throws ClassCastException. Some methods do their
 * work inline rather than only forwarding: grouping cursor rows, backfilling index entries,
 * storing a push token as analytics properties, and cleaning up after a crash report is enqueued.
 */
package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentResultListener;

import com.example.savefromNew.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.b4_2;
import com.my.target.c7_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.d2_2;
import com.my.target.d6_2;
import com.my.target.g6_2;
import com.my.target.n0_2;
import com.my.target.n9_2;
import com.my.target.o3_2;
import com.my.target.p8_2;
import com.my.target.p9_2;
import com.my.target.r9_2;
import com.my.target.s8_2;
import com.my.tracker.obfuscated.q0_2;

import f5.a0_2;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.galvivik.helper.App;
import net.galvivik.helper.main.MainActivity;
import net.galvivik.helper.subscription.auth.google.SignInPresenter;

import app.files.FilesFragment;
import analytics.AnalyticsManager;
import app.signin.SignInView;

import ra.d0_2;

import app.dispatch2.o_2;

import y0.e0_2;
import y0.e1_2;
import y0.k0_2;

public final class CallbackAdapter
 implements v0.b_2.a_2, u0.q_2.a_2, x2.q_2.a_2, d1.m_2,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2, b1.h_2.a_2,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation, i6.a_2.a_3, f6.l_2,
        com.my.target.l_2.b_2, com.my.target.d_2.a_2, n0_2.a_2, d2_2.a_2, com.my.target.s_2.a_2, p9_2.a_2, r9_2.d_2,
        com.my.tracker.obfuscated.m_2.b_2, OnCompleteListener, FragmentResultListener, Toolbar.OnMenuItemClickListener,
        OnFailureListener, OnSuccessListener {

   // Selects which callback body runs for the shared callback methods.
   public final int kind;

   /**
    * Receiver of every forwarded call. Its expected type depends on which method runs and on kind,
    * and it is never null-checked before use.
    */
   public final Object target;

   public CallbackAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void a() {
      // Kind 14 and kind 16 call into their targets; every other kind falls to the default and
      // finishes a MyTargetActivity, so those kinds need an activity target.
      switch(this.kind) {
      case 14:
         ((c7_2)this.target).a();
         return;
      case 16:
         ((g6_2)this.target).b();
         return;
      default:
         ((MyTargetActivity)this.target).finish();
         return;
      }
   }

   @Override
   public final void a(Context context) {
      b4_2.a((b4_2)this.target, context);
   }

   @Override
   public final void a(com.my.target.o_2 result, String error) {
      // Only kind 12 routes the result to the interstitial ad. Any other kind passes it to the
      // static p8_2 handler, so result must then be an s8_2.
      switch(this.kind) {
      case 12:
         ((BaseInterstitialAd)this.target).handleResult((o3_2)result, error);
         return;
      default:
         p8_2.a((p8_2)this.target, (s8_2)result, error);
         return;
      }
   }

   @Override
   public final void a(List list) {
      ((q0_2)this.target).b(list);
   }

   @Override
   public final void a(boolean enabled) {
      // Kind 15 uses the static d6_2 helper with the target passed in; every other kind calls the
      // target's own b method.
      switch(this.kind) {
      case 15:
         d6_2.b((d6_2)this.target, enabled);
         return;
      default:
         ((n9_2)this.target).b(enabled);
         return;
      }
   }

   // Groups the cursor rows (id, name, value) into sets keyed by the row id.
   @Override
   public final Object apply(Object result) {
      Map groups = (Map)this.target;
      Cursor cursor = (Cursor)result;
      // The loop reads until moveToNext returns false and returns null, so the only output is what
      // it adds to the target map. Rows (5,"a","x") and (5,"b","y") end up as one set of two pairs
      // under key 5.
      while (cursor.moveToNext()) {
         long id = cursor.getLong(0);
         // The long id is boxed to Long, so map keys are Long values.
         Set set = (Set)groups.get(id);
         if (set == null) {
            set = new HashSet<>();
            groups.put(id, set);
         }
         set.add(new u0.q_2.b_2(cursor.getString(1), cursor.getString(2)));
      }
      return null;
   }

   @Override
   public final void b(i6.b_2 provider) {
      // Every step below holds the provider's monitor. The nested synchronized blocks lock the
      // same object again, which Java allows because monitors are reentrant.
      x5.c_2 credentialsProvider = (x5.c_2)this.target;
      synchronized (credentialsProvider) {
         credentialsProvider.c = (z4.a_2)provider.get();
         synchronized (credentialsProvider) {
            // The counter e goes up before the listener hears about the new provider.
            credentialsProvider.e++;
            f6.j_2<x5.d_2> listener = credentialsProvider.d;
            if (listener != null) {
               x5.d_2 user;
               synchronized (credentialsProvider) {
                  z4.a_2 authProvider = credentialsProvider.c;
                  String uid;
                  if (authProvider == null) {
                     uid = null;
                  } else {
                     uid = authProvider.getUid();
                  }
                  // When no auth provider is set or it reports no uid, the listener gets the
                  // shared x5.d_2.b instance rather than null.
                  user = uid != null ? new x5.d_2(uid) : x5.d_2.b;
               }
               listener.a(user);
            }
         }
         // This runs after the listener is notified, on the provider that was just stored.
         credentialsProvider.c.b();
         return;
      }
   }

   @Override
   public final d1.i_2[] c(Uri uri, Map responseHeaders) {
      // The uri and headers are ignored. Every call builds the same kind of extractor set from the
      // target format.
      return g();
   }

   @Override
   public final Object execute() {
      ((o_2)this.target).i.b();
      return null;
   }

   public final d1.i_2[] g() {
      k0_2 format = (k0_2)this.target;
      d1.i_2[] extractors = new d1.i_2[1];
      k2.j_2 decoderFactory = k2.j_2.a;
      // If the default decoder factory supports the format, a decoder created for it is wrapped in
      // k2.k_2; otherwise a2.l_2.b_2 handles the format. Each call returns a new one-element
      // array.
      extractors[0] = decoderFactory.b(format) ? new k2.k_2(decoderFactory.a(format), format) : new a2.l_2.b_2(format);
      return extractors;
   }

   // Backfills index entries collection group by collection group until the document budget is used up.
   @Override
   public final Object get() {
      // The budget e caps how many documents one call may index; the method returns how many were
      // used. With e=50, a group yielding 30 leaves 20; a second group yielding 20 leaves 0, the
      // loop stops, and the method returns 50.
      a6.d_2 backfiller = (a6.d_2)this.target;
      a6.e_2 indexManager = backfiller.c.get();
      HashSet processedGroups = new HashSet<>();
      int remaining = backfiller.e;
      while (remaining > 0) {
         String collectionGroup = indexManager.b();
         // The loop stops when no group is left, or when the manager offers a group already
         // handled in this call, so one group is never processed twice per run.
         if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
            break;
         }
         a6.q_2.b(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
         a6.e_2 groupIndexManager = backfiller.c.get();
         a6.g_2 localDocuments = backfiller.d.get();
         b6.b_2 existingOffset = groupIndexManager.d(collectionGroup);
         Map<b6.i_2, b6.m_2> documents = localDocuments.a.g(collectionGroup, existingOffset, remaining);
         Map overlays;
         // Overlays are fetched only if the documents left budget over. With remaining 10 and 10
         // documents, the overlay map is empty.
         if (remaining - documents.size() > 0) {
            overlays = localDocuments.c.c(existingOffset.e, remaining - documents.size(), collectionGroup);
         } else {
            overlays = Collections.emptyMap();
         }
         int largestBatchId = -1;
         for (c6.k_2 overlay : (Collection<c6.k_2>)overlays.values()) {
            // Overlays add only keys not already loaded. Overlays whose mutation is c6.l_2 read
            // the stored document; others get a fresh b6.m_2 for the key.
            if (!documents.containsKey(overlay.a())) {
               b6.i_2 key = overlay.a();
               b6.i_2 documentKey = overlay.a();
               documents.put(key, overlay.c() instanceof c6.l_2 ? localDocuments.a.d(documentKey) : b6.m_2.k(documentKey));
            }
            // This stays -1 when there are no overlays.
            largestBatchId = Math.max(largestBatchId, overlay.b());
         }
         localDocuments.f(overlays, documents.keySet());
         a6.f_2 result = a6.f_2.a(largestBatchId, localDocuments.a(documents, overlays, Collections.emptySet()));
         groupIndexManager.h(result.b);
         Iterator<Map.Entry<b6.i_2, b6.g_2>> iterator = result.b.iterator();
         // The scan starts from the stored offset, so the offset moves forward only when some
         // result is newer.
         b6.b_2 latestOffset = existingOffset;
         while (iterator.hasNext()) {
            b6.b_2 offset = b6.k_2.a_2.b(iterator.next().getValue());
            if (offset.compareTo(latestOffset) > 0) {
               latestOffset = offset;
            }
         }
         b6.q_2 readTime = latestOffset.c;
         b6.i_2 latestKey = latestOffset.d;
         // The batch id never drops below the one already stored for the group.
         int batchId = Math.max(result.a, existingOffset.e);
         b6.b_2 newOffset = new b6.b_2(readTime, latestKey, batchId);
         a6.q_2.b(1, "IndexBackfiller", "Updating offset: %s", newOffset);
         groupIndexManager.i(collectionGroup, newOffset);
         remaining -= result.b.size();
         processedGroups.add(collectionGroup);
      }
      return backfiller.e - remaining;
   }

   @Override
   public final void invoke(Object listener) {
      // Kinds 2 and 3 deliver metadata and cues taken from the target. Any other kind calls W on
      // the listener and does not use the target.
      switch(this.kind) {
      case 2:
         {
            e0_2.b_2 player = (e0_2.b_2)this.target;
            ((e1_2.c_2)listener).onMediaMetadataChanged(player.this$0.O);
            return;
         }
      case 3:
         {
            k2.c_2 cues = (k2.c_2)this.target;
            ((e1_2.c_2)listener).onCues(cues);
            return;
         }
      default:
         ((z0.b_2)listener).W();
         return;
      }
   }

   @Override
   public final void onComplete(Task task) {
      App app = (App)this.target;
      // A failed task is ignored, with no logging. The token is stored under the keys push_token_0
      // and push_token_1, as two values lb.q_2.L1 and J1 derive from it using 100.
      if (task.isSuccessful()) {
         String token = ((String)task.getResult()).toString();
         qa.h_2[] pairs = new qa.h_2[2];
         String tokenStart = lb.q_2.L1(100, token);
         pairs[0] = new qa.h_2<>("push_token_0", tokenStart);
         String tokenEnd = lb.q_2.J1(100, token);
         pairs[1] = new qa.h_2<>("push_token_1", tokenEnd);
         LinkedHashMap properties = d0_2.x(pairs);
         ((AnalyticsManager)d1.g_2.g(app).a(null, db.t_2.a(AnalyticsManager.class), null)).setUserProperties(properties);
      }
   }

   @Override
   public final void onFailure(Exception error) {
      // The exception's details are not shown; the view only gets the generic sign_in_error
      // string.
      SignInPresenter presenter = (SignInPresenter)this.target;
      SignInView viewState = presenter.getViewState();
      String message = presenter.context.getString(R.string.sign_in_error);
      viewState.showError(message);
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle bundle) {
      // Only kind 22 goes to cb.p_2. Others go to the main activity's presenter, which takes the
      // bundle first and the request key second.
      switch(this.kind) {
      case 22:
         ((cb.p_2)this.target).invoke(requestKey, bundle);
         return;
      default:
         ((MainActivity)this.target).getPresenter().onFragmentResult(bundle, requestKey);
         return;
      }
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ((FilesFragment)this.target).getPresenter().onMenuItemClick(item.getItemId());
      // Returning true marks every click as handled, whatever item was chosen.
      return true;
   }

   @Override
   public final void onSuccess(Object result) {
      ((cb.l_2)this.target).invoke(result);
   }

   // Hides the end icon from accessibility while touch exploration is on, unless the text view is editable.
   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      h4.o_2 delegate = (h4.o_2)this.target;
      TextView textView = delegate.e;
      if (textView != null) {
         if (textView.getInputType() == 0) {
            // This applies only when the text view exists and its input type is 0. ViewCompat
            // value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
            ViewCompat.setImportantForAccessibility(delegate.d, enabled ? 2 : 1);
         }
      }
   }

   @Override
   public final Object then(Task task) {
      boolean enqueued;
      // The returned Boolean reports only whether the report was enqueued. A report file that
      // cannot be deleted is logged, and the result is still true.
      if (task.isSuccessful()) {
         a0_2 report = (a0_2)task.getResult();
         c5.e_2 logger = c5.e_2.a;
         logger.c(android.support.v4.media.e_2.d("Crashlytics report successfully enqueued to DataTransport: ")
                 .append(report.c()).toString());
         File file = report.b();
         if (file.delete()) {
            logger.c(android.support.v4.media.e_2.d("Deleted report file: ").append(file.getPath()).toString());
         } else {
            logger.i(android.support.v4.media.e_2.d("Crashlytics could not delete report file: ").append(file.getPath())
                    .toString(), null);
         }
         enqueued = true;
      } else {
         Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                 task.getException());
         enqueued = false;
      }
      return enqueued;
   }
}
