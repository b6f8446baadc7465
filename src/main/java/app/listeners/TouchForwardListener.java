/*
 * Forwards every touch on a view to the static h9_2.a, together with the stored host, settings and
 * click listener captured at construction.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.h9_2;
import com.my.target.t0_2;

public final class TouchForwardListener implements View.OnTouchListener {
    public final h9_2 host;
    public final t0_2 settings;
    public final View.OnClickListener clickListener;

    public TouchForwardListener(h9_2 host, t0_2 settings, View.OnClickListener clickListener) {
        this.host = host;
        this.settings = settings;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The boolean from h9_2.a is returned to Android, and true means the touch is consumed.
        return h9_2.a(host, settings, clickListener, v, event);
    }
}
