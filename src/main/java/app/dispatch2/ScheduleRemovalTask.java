/*
 * Passes the ids to store.c.f0 and then calls store.c.M with store.g.a() plus delay and the
 * source.
 */
package app.dispatch2;

public final class ScheduleRemovalTask implements v0.b_2.a_2 {
   public final o_2 store;
   public final Iterable ids;
   public final m0.s_2 source;
   public final long delay;

   public ScheduleRemovalTask(final o_2 store, final Iterable ids, final m0.s_2 source, final long delay) {
      this.store = store;
      this.ids = ids;
      this.source = source;
      this.delay = delay;
   }

   @Override
   public final Object execute() {
      final o_2 store = this.store;
      final Iterable ids = this.ids;
      final m0.s_2 source = this.source;
      final long delay = this.delay;
      store.c.f0(ids);
      // The time is the store.g.a() reading plus delay, so a reading of 1000 and a delay of 500
      // give 1500; this call always comes after f0.
      store.c.M(store.g.a() + delay, source);
      return null;
   }
}
