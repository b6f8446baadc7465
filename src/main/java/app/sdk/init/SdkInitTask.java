/*
 * Runnable that passes the result of b_2.a on the stored context to the stored d_2 callback's a
 * method.
 */
package app.sdk.init;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.d_2;

public final class SdkInitTask implements Runnable {

    public d_2 callback;
    public Context context;

    public SdkInitTask(Context context, d_2 onInitCallback) {
        callback = onInitCallback;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            d_2 onInitCallback = callback;
            Context context = this.context;
            // Any Exception from either call is caught and printed, so run returns normally on
            // whatever thread executes it.
            onInitCallback.a(b_2.a(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
