/*
 * Runs a size-triggered least-recently-used cleanup of a SQLite-backed cache, and also serves as
 * several small callbacks chosen by kind. The cleanup first works out the cache size in bytes from
 * page_count and page_size and compares it with a threshold, where -1 disables it. It then picks
 * how many sequence numbers to drop, finds the highest one to drop, deletes targets listened to at
 * or before it, and deletes orphaned documents in batches. Timings for each phase are logged.
 */
package app.dispatch2;

import a6.b1_2;
import a6.d1_2;
import a6.f0_2;
import a6.g1_2;
import a6.j0_2;
import a6.p0_2;
import a6.u0_2;

import android.database.Cursor;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;

import com.my.target.ads.MyTargetView;
import com.my.target.b0_2;
import com.my.target.s8_2;
import com.my.target.s9_2;
import com.my.target.y4_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import permissions.MediaPermissionRequester;

public final class GarbageCollectTask implements v0.b_2.a_2, x2.q_2.a_2, f6.l_2, com.my.target.l_2.b_2, b0_2.d_2, ActivityResultCallback {
   public final int kind;
   public final Object target;
   public final Object arg;

   public GarbageCollectTask(final int kind, final Object target, final Object arg) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void a() {
      // Forwards target and the string in arg to s9_2.a.
      s9_2.a((s9_2) this.target, (String) this.arg);
   }

   @Override
   public final void a(final com.my.target.o_2 ad, final String s) {
      MyTargetView.a((MyTargetView) this.target, (y4_2.a_2) this.arg, (s8_2) ad, s);
   }

   @Override
   public final Object execute() {
      switch (this.kind) {
         // Kind 0 returns what uploader.c.R0 gives for the context. Any other kind records each
         // map entry's count and key with the INVALID_PAYLOD reason and returns null.
         case 0: {
            final o_2 uploader = (o_2) this.target;
            final m0.s_2 context = (m0.s_2) this.arg;
            return uploader.c.R0(context);
         }
         default: {
            final o_2 uploader = (o_2) this.target;
            final Map counts = (Map) this.arg;
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
               uploader.i.c(((Integer) entry.getValue()).intValue(), p0.c_2.a_2.INVALID_PAYLOD,
                     (String) entry.getKey());
            }
            return null;
         }
      }
   }

   @Override
   public final Object get() {
      final a6.k_2 localStore = (a6.k_2) this.target;
      final a6.p_2 garbageCollector = (a6.p_2) this.arg;
      final SparseArray<g1_2> activeTargets = localStore.j;
      final long threshold = garbageCollector.b.a;
      long upperBound = -1L;
      a6.p_2.c_2 result;
      // When collection is disabled, the database is never queried.
      if (threshold == -1L) {
         a6.q_2.b(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
         result = new a6.p_2.c_2();
      } else {
         final u0_2 persistence = ((p0_2) garbageCollector.a).a;
         Long pageCount;
         try (Cursor cursor = persistence.f1("PRAGMA page_count").e()) {
            pageCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
         }
         final long pages = pageCount;
         // Size in bytes is page_size times page_count; for example 4096 × 25000 = 102,400,000.
         final long cacheSize = (Long) persistence.f1("PRAGMA page_size").c(new androidx.room.k_2(24)) * pages;
         // Only collect once the cache has grown past the configured threshold.
         if (cacheSize >= garbageCollector.b.a) {
            final long startTime = System.currentTimeMillis();
            final u0_2 countingPersistence = ((p0_2) garbageCollector.a).a;
            final long targetCount = countingPersistence.e.f;
            // Takes 10% of the target count plus the number of orphan documents, truncated by the
            // int cast. Example: 500 targets plus 3000 orphans gives 350.
            int sequenceNumberCount = (int) (10 / 100.0F
                  * ((Long) countingPersistence.f1("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                  .c(new androidx.room.k_2(23)) + targetCount));
            // Limits a single run to 1000 sequence numbers.
            if (sequenceNumberCount > 1000) {
               a6.q_2.b(1, "LruGarbageCollector",
                     android.support.v4.media.e_2.d("Capping sequence numbers to collect down to the maximum of ")
                     .append(1000).append(" from ").append(sequenceNumberCount).toString());
               sequenceNumberCount = 1000;
            }
            final long countedTime = System.currentTimeMillis();
            // With a count of zero, upperBound stays -1, so the deletes below match only sequence
            // numbers up to -1.
            if (sequenceNumberCount != 0) {
               // The buffer is sized to the count and receives every target's and every orphan
               // document's sequence number; its head, read with peek, becomes the upper bound.
               final a6.p_2.d_2 buffer = new a6.p_2.d_2(sequenceNumberCount);
               final a6.n_2 targetConsumer = new a6.n_2(buffer, 0);
               final d1_2 targetCache = ((p0_2) garbageCollector.a).a.e;
               targetCache.a.f1("SELECT target_proto FROM targets").d(new b1_2(1, targetCache, targetConsumer));
               final a6.o_2 documentConsumer = new a6.o_2(buffer, 0);
               ((p0_2) garbageCollector.a).a
                     .f1("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                     .d(new a6.n_2(documentConsumer, 1));
               upperBound = buffer.a.peek().longValue();
            }
            final long determinedTime = System.currentTimeMillis();
            final d1_2 targetCache = ((p0_2) garbageCollector.a).a.e;
            // One-element arrays let the row callbacks report their removal counts back to this
            // method.
            final int[] removedTargets = new int[1];
            final u0_2.d_2 targetQuery = targetCache.a.f1("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
            targetQuery.a(upperBound);
            // The active targets map is handed to the row callback along with the removal counter.
            targetQuery.d(new f0_2(2, targetCache, activeTargets, removedTargets));
            targetCache.l();
            final int targetsRemoved = removedTargets[0];
            final long targetsTime = System.currentTimeMillis();
            final p0_2 delegate = (p0_2) garbageCollector.a;
            final int[] removedDocuments = new int[1];
            final ArrayList paths = new ArrayList<>();
            int batchCount;
            // Remove orphaned documents in batches of 100 until a batch comes back short.
            do {
               // Each pass binds the upper bound and a limit of 100. The loop repeats only while a
               // pass returns a full 100 rows; for example, 250 orphans take passes of 100, 100
               // and 50.
               final u0_2.d_2 documentQuery = delegate.a.f1("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
               final Object[] bindings = new Object[2];
               bindings[0] = upperBound;
               bindings[1] = 100;
               documentQuery.a(bindings);
               batchCount = documentQuery.d(new j0_2(1, delegate, removedDocuments, paths));
            } while (batchCount == 100);
            // The paths collected across all passes are handed over in a single call after the
            // loop.
            delegate.a.g.c(paths);
            final int documentsRemoved = removedDocuments[0];
            final long endTime = System.currentTimeMillis();
            // The report turns the four timestamps into a duration for each phase and a total.
            final StringBuilder report = android.support.v4.media.e_2.d(android.support.v4.media.f_2.a("LRU Garbage Collection:\n",
                  "\tCounted targets in ").append(countedTime - startTime).append("ms\n").toString());
            final Locale locale = Locale.ROOT;
            a6.q_2.b(1, "LruGarbageCollector",
                  android.support.v4.media.e_2.d(android.support.v4.media.e_2.d(android.support.v4.media.e_2.d(report.append(String.format(locale,
                  "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(sequenceNumberCount),
                  Long.valueOf(determinedTime - countedTime))).toString())
                  .append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(targetsRemoved),
                  Long.valueOf(targetsTime - determinedTime))).toString())
                  .append(String.format(locale, "\tRemoved %d documents in %dms\n", Integer.valueOf(documentsRemoved),
                  Long.valueOf(endTime - targetsTime))).toString())
                  .append(String.format(locale, "Total Duration: %dms",
                  Long.valueOf(endTime - startTime))).toString());
            // A completed run and a skipped run both return a result built with no arguments.
            return new a6.p_2.c_2();
         }
         a6.q_2.b(1, "LruGarbageCollector",
               "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + garbageCollector.b.a);
         result = new a6.p_2.c_2();
      }
      return result;
   }

   @Override
   public final void invoke(final Object o) {
      // Kinds 5, 4, 3 and 2 each call their own method; any other kind calls j0.
      switch (this.kind) {
         default:
            ((z0.b_2) o).j0();
            break;
         case 5:
            ((z0.b_2) o).i0();
            break;
         case 4:
            ((z0.b_2) o).x();
            break;
         case 3:
            ((z0.b_2) o).G();
            break;
         case 2:
            ((z0.b_2) o).C();
            break;
      }
   }

   @Override
   public final void onActivityResult(final Object o) {
      final MediaPermissionRequester requester = (MediaPermissionRequester) this.target;
      final cb.l_2 listener = (cb.l_2) this.arg;
      final Boolean value = (Boolean) o;
      String s;
      // Unboxing means a null result would throw; the allow or deny event is logged before the
      // listener receives the value.
      if (value) {
         s = "app_access_media_allow";
      }
      else {
         s = "app_access_media_deny";
      }
      requester.manager.logEvent(s, ra.u_2.a);
      listener.invoke(value);
   }
}
