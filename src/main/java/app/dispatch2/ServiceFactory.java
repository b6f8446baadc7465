/*
 * Provides new o_2 instances built from nine dependencies. Seven come from providers passed to the
 * constructor; the interceptor and fallback always come from the fixed providers w0.b_2.a_2.a and
 * w0.c_2.a_2.a. Each get call asks every provider again and builds a new o_2.
 */
package app.dispatch2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.dispatch2.o_2;
import app.dispatch2.u_2;

public final class ServiceFactory implements o0.b_2 {
  public final oa.a_2<Context> contextProvider;

  public final oa.a_2<n0.e_2> dbProvider;

  public final oa.a_2<u0.d_2> storeProvider;

  public final oa.a_2<u_2> settingsProvider;

  public final oa.a_2<Executor> executorProvider;

  public final oa.a_2<v0.b_2> requestProvider;

  public final oa.a_2<w0.a_2> interceptorProvider;

  public final oa.a_2<w0.a_2> fallbackProvider;

  public final oa.a_2<u0.c_2> cacheProvider;

  /**
   * The settings provider is declared as s0.g_2 and stored in a field typed oa.a_2 of u_2, so it
   * must also be such a provider.
   */
  public ServiceFactory(oa.a_2 contextProvider,
      oa.a_2 dbProvider,
      oa.a_2 storeProvider,
      s0.g_2 settingsProvider,
                        oa.a_2 executorProvider,
                        oa.a_2 requestProvider,
      oa.a_2 cacheProvider) {
    w0.b_2 executorProvider0 = w0.b_2.a_2.a;
    w0.c_2 fallbackProvider0 = w0.c_2.a_2.a;

    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    this.requestProvider = requestProvider;
    this.interceptorProvider = executorProvider0;
    this.fallbackProvider = fallbackProvider0;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the o_2 constructor's parameter order, because several parameters
    // share generic provider types.
    return new o_2(contextProvider.get(), dbProvider.get(), storeProvider.get(), settingsProvider.get(), executorProvider.get(), requestProvider.get(), interceptorProvider.get(), fallbackProvider.get(), cacheProvider.get());
  }
}
