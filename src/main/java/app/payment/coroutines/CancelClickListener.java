/*
 * Click handler that closes the payment screen through the presenter's view state, but only when
 * it was built with completing set to false.
 */
package app.payment.coroutines;

import android.view.View;

import net.galvivik.helper.subscription.payment.PaymentActivity;

public final class CancelClickListener implements android.view.View.OnClickListener {
    public final boolean completing;
    public final PaymentActivity activity;

    public CancelClickListener(boolean completing, PaymentActivity activity) {
        this.completing = completing;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean completing = this.completing;
        PaymentActivity activity = this.activity;
        // When completing is true the click does nothing.
        if (!completing) {
            activity.getPresenter().getViewState().close();
        }
    }
}
