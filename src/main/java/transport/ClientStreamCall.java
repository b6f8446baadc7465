/*
 * Ties one call to the object reached as streamFactory.this$0. The constructor feeds the
 * superclass values read from it, w builds a stream from an options copy with interceptor
 * appended, and y and x add this call to and remove it from registry.b under the lock registry.a.
 */
package transport;

import transport.p2_2;
import transport.q1_2;
import transport.v0_2;
import transport.v2_2;
import transport.x0_2;
import transport.x2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class ClientStreamCall<ReqT> extends v2_2<ReqT> {
  public final da.c_2 callOptions;
  public final q1_2.e_2 streamFactory;
  public final da.o_2 contextHandle;
  public final da.r0 headers;

  public ClientStreamCall(
      final q1_2.e_2 streamFactory,
      da.r0 headers,
      da.q0_2 method,
      da.c_2 callOptions,
      x2_2 tracerFactory,
      x0_2 decompressorRegistry,
      v2_2.a0_2 callbacks,
      da.o_2 contextHandle) {
    // callOptions.b is used when it is non-null; otherwise the owner's j is passed instead.
    super(headers, method, streamFactory.this$0.W, streamFactory.this$0.X, streamFactory.this$0.Y,
        callOptions.b != null ? callOptions.b : streamFactory.this$0.j, streamFactory.this$0.h.d0(), tracerFactory, decompressorRegistry, callbacks);
    this.streamFactory = streamFactory;
    this.headers = headers;
    this.callOptions = callOptions;
    this.contextHandle = contextHandle;
  }

  @Override
  public final fa.s_2 w(da.q0_2 method, v2_2.n interceptor, int headersSize, boolean isCriticalPath) {
    da.c_2 options = callOptions;
    da.c_2 copyWithAuthority = new da.c_2(options);
    // Sized g.size() + 1, the list keeps g's order and puts interceptor last; once made
    // unmodifiable, it replaces g on the copy only.
    ArrayList arrayList = new ArrayList(options.g.size() + 1);
    arrayList.addAll(options.g);
    arrayList.add(interceptor);
    copyWithAuthority.g = Collections.unmodifiableList(arrayList);
    da.h_2[] interceptedPreventionsHandlers = v0_2.c(copyWithAuthority, method, headersSize, isCriticalPath);
    p2_2 streamArgs = new p2_2(headers, method, copyWithAuthority);
    fa.u_2 factory = streamFactory.a(streamArgs);
    // contextHandle.c gets back what a() returned, inside finally, so it runs even when B throws.
    da.o_2 restoredContext = contextHandle.a();
    try {
      return factory.B(headers, method, copyWithAuthority, interceptedPreventionsHandlers);
    } finally {
      contextHandle.c(restoredContext);
    }
  }

  @Override
  public final void x() {
    q1_2.q_2 registry = streamFactory.this$0.G;
    da.b1_2 cause;
    synchronized (registry.a) {
      registry.b.remove(this);
      // Only the x that empties the set takes registry.c and swaps in a new HashSet; with two
      // calls added and c set, the second x alone passes c to v, after the lock is released.
      if (registry.b.isEmpty()) {
        cause = registry.c;
        registry.b = new HashSet();
      } else {
        cause = null;
      }
    }
    if (cause != null) {
      registry.this$0.F.v(cause);
    }
  }

  @Override
  public final da.b1_2 y() {
    q1_2.q_2 registry = streamFactory.this$0.G;
    synchronized (registry.a) {
      // Once registry.c is set, y returns it without adding this call; null means the call joined
      // the set.
      if (registry.c != null) {
        return registry.c;
      }
      registry.b.add(this);
      return null;
    }
  }
}
