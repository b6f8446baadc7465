/*
 * Adapts the l_2.b_2 callback to the static n2_2.b. The constructor captures owner, params and
 * scale, and each callback passes them on with the response and tag.
 */
package app.listeners;

import com.my.target.l_2;
import com.my.target.m4_2;
import com.my.target.n2_2;
import com.my.target.o_2;
import com.my.target.r2_2;

public final class CallbackForwarder implements l_2.b_2 {
    public final n2_2 owner;
    public final m4_2 params;
    public final float scale;

    public CallbackForwarder(n2_2 owner, m4_2 params, float scale) {
        this.owner = owner;
        this.params = params;
        this.scale = scale;
    }

    @Override
    public final void a(o_2 response, String tag) {
        // The response is cast to r2_2, so a response of any other type throws ClassCastException
        // here.
        n2_2.b(owner, params, scale, (r2_2) response, tag);
    }
}
