/*
 * Packs the arguments for q_2.a_2.b into a Runnable, so the call can be handed to an executor or
 * handler. It runs on whatever thread executes run.
 */
package app.listeners;

import android.content.Context;

import com.my.target.j_2;
import com.my.target.q_2;

import java.util.Map;

public final class LoadTask implements Runnable {
    public final q_2.a_2 callback;
    public final String key;
    public final j_2 loader;
    public final Map headers;
    public final Context context;
    public final q_2.b_2 listener;

    public LoadTask(Context context, j_2 loader, q_2.a_2 callback, q_2.b_2 listener, String key, Map headers) {
        this.callback = callback;
        this.key = key;
        this.loader = loader;
        this.headers = headers;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The arguments go out in the same order the constructor takes them: context, loader,
        // callback, listener, key, headers.
        q_2.a_2.b(context, loader, callback, listener, key, headers);
    }
}
