/*
 * Dialog button handler that closes the payment screen through the presenter's view state,
 * whichever button was pressed.
 */
package app.payment.coroutines;

import android.content.DialogInterface;

import net.galvivik.helper.subscription.payment.PaymentActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final PaymentActivity activity;

    public ExitDialogClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PaymentActivity activity = this.activity;
        // The which argument is ignored, so any button this listener is set on closes the screen.
        activity.getPresenter().getViewState().close();
    }
}
