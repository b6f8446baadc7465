/*
 * Turns a click into one static call that passes the stored handler, the stored position and the
 * clicked view, so one handler can serve many rows.
 */
package app.listeners;

import android.view.View;

// Класс-адаптер OnClickListener, передающий позицию пункта в обработчик g_2.a_2
public final class ActionClickListener implements android.view.View.OnClickListener {

    public final com.my.target.g_2.a_2 handler;
    public final int position;

    public ActionClickListener(com.my.target.g_2.a_2 handler, int p) {
        this.handler = handler;
        this.position = p;
    }

    @Override
    public final void onClick(View paramView) {
        com.my.target.g_2.a_2.a(handler, position, paramView);
    }
}
