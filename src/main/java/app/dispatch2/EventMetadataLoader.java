/*
 * Reads a batch of stored events and attaches their metadata rows, and also dispatches a few
 * listener and ad callbacks chosen by kind. In apply, the batch is first filled from the context's
 * own priority and then topped up from each other priority until the size limit is reached. A
 * single IN query then loads metadata for all of these events. Events that have metadata are
 * rebuilt in place, so the list keeps its order.
 */
package app.dispatch2;

import android.database.sqlite.SQLiteDatabase;

import com.my.target.ads.MyTargetView;
import com.my.target.m4_2;
import com.my.target.n2_2;
import com.my.target.r2_2;
import com.my.target.s8_2;
import com.my.target.y4_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import y0.b1_2;

public final class EventMetadataLoader implements v0.b_2.a_2, u0.q_2.a_2, x2.q_2.a_2, com.my.target.l_2.b_2 {
   public final int kind;
   public final Object owner;
   public final Object query;

   public EventMetadataLoader(final int kind, final Object owner, final Object query) {
      this.kind = kind;
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final void a(final com.my.target.o_2 ad, final String s) {
      // Kind 7 goes to the MyTargetView handler; every other kind goes to n2_2.a.
      switch (this.kind) {
         default:
            n2_2.a((n2_2) this.owner, (m4_2) this.query, (r2_2) ad, s);
            break;
         case 7:
            MyTargetView.b((MyTargetView) this.owner, (y4_2.a_2) this.query, (s8_2) ad, s);
            break;
      }
   }

   @Override
   public final Object apply(final Object o) {
      final u0.q_2 eventStore = (u0.q_2) this.owner;
      final m0.s_2 context = (m0.s_2) this.query;
      final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
      // eventStore.d.c() is the batch size limit; this first read takes only the context's own
      // priority.
      final ArrayList events = eventStore.C(sqLiteDatabase, context, eventStore.d.c());
      final j0.d_2[] values = j0.d_2.values();
      // Fill the rest of the batch with events of the other priorities.
      for (j0.d_2 priority : values) {
         // Priorities are visited in declaration order, and each read asks only for the slots
         // still free. Example: with a limit of 10 and 7 events already read, the next priority is
         // asked for 3. The loop stops as soon as none are left.
         if (priority != context.d()) {
            final int remaining = eventStore.d.c() - events.size();
            if (remaining <= 0) {
               break;
            }
            events.addAll(eventStore.C(sqLiteDatabase, context.e(priority), remaining));
         }
      }
      final HashMap metadataByEvent = new HashMap<>();
      // Ids are joined with commas, with none after the last one, giving for example event_id IN
      // (4,9,12).
      final StringBuilder selection = new StringBuilder("event_id IN (");
      for (int i = 0; i < events.size(); i++) {
         selection.append(((u0.i_2) events.get(i)).b());
         if (i < events.size() - 1) {
            selection.append(',');
         }
      }
      selection.append(')');
      // The map is filled keyed by event id; each value is then read back as a set of name/value
      // pairs.
      u0.q_2.H(sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, selection.toString(), null,
            null, null, null), new m_2(metadataByEvent, 1));
      final ListIterator listIterator = events.listIterator();
      while (listIterator.hasNext()) {
         final u0.i_2 event = (u0.i_2) listIterator.next();
         // Events without metadata stay in the list untouched.
         if (!metadataByEvent.containsKey(event.b())) {
            continue;
         }
         final m0.h_2.a_2 eventBuilder = event.a().i();
         for (u0.q_2.b_2 metadata : (Set<u0.q_2.b_2>) metadataByEvent.get(event.b())) {
            eventBuilder.a(metadata.a, metadata.b);
         }
         // The replacement keeps the event's id and its c() value and carries the rebuilt event
         // with the metadata added.
         listIterator.set(new u0.b_2(event.b(), event.c(), eventBuilder.b()));
      }
      return events;
   }

   @Override
   public final Object execute() {
      return ((o_2) this.owner).c.Y0((m0.s_2) this.query);
   }

   @Override
   public final void invoke(final Object o) {
      // Kind 5 reports the error and then calls d. Kinds 4, 3 and 2 each make a single call, and
      // any other kind calls d0.
      switch (this.kind) {
         default:
            ((z0.b_2) o).d0();
            break;
         case 5:
            final b1.e_2 error = (b1.e_2) this.query;
            final z0.b_2 listener = (z0.b_2) o;
            listener.a(error);
            listener.d();
            break;
         case 4:
            final b1_2 playbackError = (b1_2) this.query;
            ((z0.b_2) o).onPlayerError(playbackError);
            break;
         case 3:
            ((z0.b_2) o).b0();
            break;
         case 2:
            ((z0.b_2) o).f0();
            break;
      }
   }
}
