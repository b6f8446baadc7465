/*
 * Forwards each touch to the static i8_2.g with the stored helper. Its boolean result tells
 * Android whether the touch was consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.i8_2;

public final class ViewTouchListener implements View.OnTouchListener {
    public final i8_2 helper;

    public ViewTouchListener(i8_2 helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return i8_2.g(helper, v, event);
    }
}
