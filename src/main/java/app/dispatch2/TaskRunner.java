/*
 * A Runnable whose kind, fixed at construction, picks one of thirteen bodies to run on the target
 * object, with the default covering every kind outside 0 to 11. The target is cast to the type
 * that body expects. Kind 3 schedules a new kind-3 runner on each run, so garbage collection keeps
 * repeating. Kind 5 rethrows the stored RuntimeException on whatever thread runs the task.
 */
package app.dispatch2;

import a2.d0_2;
import a2.i0_2;

import a6.c1_2;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.my.target.l2_2;
import com.my.tracker.campaign.CampaignService;

import o6.a0_2;
import o6.j0_2;

import app.dispatch2.i_2;
import app.dispatch2.r_2;
import app.dispatch2.s_2;

public final class TaskRunner implements Runnable {
   public final int kind;

   public final Object target;

   public TaskRunner(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         {
            s_2 initializer = (s_2)this.target;
            initializer.d.e(new r_2(initializer, 0));
            return;
         }
      case 1:
         {
            d0_2 mediaPeriod = (d0_2)this.target;
            // The callback fires only while the period's L flag is false.
            if (!mediaPeriod.L) {
               i0_2.a_2 callback = mediaPeriod.q;
               callback.b(mediaPeriod);
            }
            return;
         }
      case 2:
         ((f2.n_2)this.target).q();
         return;
      case 3:
         {
            a6.p_2.a_2 scheduler = (a6.p_2.a_2)this.target;
            a6.k_2 persistence = scheduler.b;
            a6.p_2 collector = scheduler.this$0;
            // Collection runs through persistence's R0 under the label "Collect garbage".
            a6.p_2.c_2 results = (a6.p_2.c_2)persistence.a.R0("Collect garbage", new i_2(7, persistence, collector));
            scheduler.c = true;
            long delay = a6.p_2.d;
            // Schedules the next garbage collection run.
            scheduler.a.a(f6.a_2.c_2.GARBAGE_COLLECTION, delay, new TaskRunner(scheduler, 3));
            return;
         }
      case 4:
         {
            c1_2 migration = (c1_2)this.target;
            // The table must exist before its two indexes are built. These CREATE statements lack
            // IF NOT EXISTS, so running them on a database that already has the table throws.
            migration.a.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))");
            migration.a.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)");
            migration.a.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)");
            return;
         }
      case 5:
         // The target must be a RuntimeException; anything else fails the cast instead.
         throw (RuntimeException)this.target;
      case 6:
         {
            FirebaseMessaging messaging = (FirebaseMessaging)this.target;
            FirebaseMessaging.a_2 autoInit = messaging.g;
            boolean enabled;
            synchronized (autoInit) {
               autoInit.a();
               Boolean explicitSetting = autoInit.c;
               // An explicit setting wins; without one, the owner's default decides. autoInit.a
               // runs first, under the same lock.
               enabled = explicitSetting != null ? explicitSetting.booleanValue() : autoInit.this$0.a.g();
            }
            if (enabled) {
               // This call runs after the lock is released.
               messaging.d();
            }
            return;
         }
      case 7:
         {
            a0_2 queue = (a0_2)this.target;
            synchronized (queue.d) {
               SharedPreferences.Editor editor = queue.a.edit();
               String key = queue.b;
               StringBuilder builder = new StringBuilder();
               // Each item is followed by the separator, so items "x" and "y" with "," are saved
               // as "x,y,". commit writes synchronously while the queue is locked.
               for (String item : queue.d) {
                  builder.append(item);
                  builder.append(queue.c);
               }
               editor.putString(key, builder.toString()).commit();
            }
            return;
         }
      case 8:
         {
            j0_2.a_2 intentRecord = (j0_2.a_2)this.target;
            Log.w("FirebaseMessaging",
                    "Service took too long to process intent: " + intentRecord.a.getAction() + " Releasing WakeLock.");
            // The task completes with null even though processing overran, so anything waiting on
            // it can continue.
            intentRecord.b.trySetResult(null);
            return;
         }
      case 9:
         com.my.target.d0_2.a((com.my.target.d0_2)this.target);
         return;
      case 10:
         ((l2_2)this.target).a();
         return;
      case 11:
         ((CampaignService)this.target).stopSelf();
         return;
      default:
         com.my.tracker.obfuscated.a_2.c((com.my.tracker.obfuscated.a_2)this.target);
         return;
      }
   }
}
