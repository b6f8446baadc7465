/*
 * Serves as two callbacks. execute schedules the stored request at the current time from the
 * service's clock plus the stored interval, and returns null. invoke ignores all three fields and
 * reports a first rendered frame to the listener.
 */
package app.dispatch2;

import app.dispatch2.o_2;

public final class TimedCallback implements v0.b_2.a_2, x2.q_2.a_2 {
  public final long delay;
  public final Object request;
  public final Object service;

  @Override
  public final Object execute() {
    o_2 service = (o_2) TimedCallback.this.service;
    m0.s_2 request = (m0.s_2) TimedCallback.this.request;
    long interval = TimedCallback.this.delay;

    // With a clock reading of 1000 and an interval of 500, the request is passed to M with 1500.
    service.c.M(service.g.a() + interval, request);

    return null;
  }

  /**
   * The parameter order is interval, service, request, which differs from the order the fields are
   * declared in.
   */
  public TimedCallback(long interval, Object service, Object request) {
    this.service = service;
    this.request = request;
    this.delay = interval;
  }

  @Override
  public final void invoke(Object listener) {
    ((z0.b_2) listener).onRenderedFirstFrame();
  }
}
