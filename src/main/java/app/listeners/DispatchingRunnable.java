/*
 * Runs one of two static calls on the stored context, chosen by kind: 0 calls d8_2.a and any other
 * value calls a0_2.e.
 */
package app.listeners;

import android.content.Context;

import com.my.target.d8_2;
import com.my.tracker.obfuscated.a0_2;

// Класс для адаптации вызовов к Runnable, действие выбирается по kind
public final class DispatchingRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public DispatchingRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                d8_2.a(context);
                break;
            default:
                a0_2.e(context);
                break;
        }
    }
}
