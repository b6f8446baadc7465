/*
 * Keeps five values from construction and, when the u4_2.a_2 callback delivers a map, passes them
 * together with that map to the static q_2.a_2.c.
 */
package app.listeners;

import android.content.Context;

import com.my.target.j_2;
import com.my.target.q_2;
import com.my.target.u4_2;

import java.util.Map;

public final class LoadResultCallback implements u4_2.a_2 {
    public final q_2.a_2 callback;
    public final String key;
    public final j_2 loader;
    public final Context context;
    public final q_2.b_2 listener;

    public LoadResultCallback(q_2.a_2 callback, String key, j_2 loader, Context context, q_2.b_2 listener) {
        this.callback = callback;
        this.key = key;
        this.loader = loader;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void a(Map map) {
        // The argument order here is context, loader, callback, listener, key and then the map,
        // which differs from the constructor's order.
        q_2.a_2.c(context, loader, callback, listener, key, map);
    }
}
