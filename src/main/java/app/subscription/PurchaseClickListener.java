/*
 * Click handler for the subscription prices dialog, whose kind picks one of two actions on the
 * dialog's presenter. Kind 0 starts a payment and closes the view. Any other kind drops the reward
 * result listeners and closes the view.
 */
package app.subscription;

import android.view.View;

import db.Intrinsics;

import net.galvivik.helper.subscription.SubscriptionPricesPresenter;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionPricesDialog owner;

    public PurchaseClickListener(SubscriptionPricesDialog subscriptionPricesDialog, int i11) {
        this.kind = i11;
        this.owner = subscriptionPricesDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionPricesDialog.Companion companion = SubscriptionPricesDialog.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The payment type, id and recurring flag are read from the presenter when the
                // click happens, so they reflect its state at that moment, not when the listener
                // was created.
                SubscriptionPricesPresenter presenter5 = this.owner.getPresenter5();
                ((SubscriptionPricesView) presenter5.getViewState()).openPayment(presenter5.paymentType, presenter5.paymentId, presenter5.isRecurring);
                // The close is sent only after openPayment has been issued to the view.
                presenter5.getViewState().close();
                return;
            default:
                SubscriptionPricesDialog.Companion companion2 = SubscriptionPricesDialog.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                SubscriptionPricesPresenter presenter52 = this.owner.getPresenter5();
                ((SubscriptionPricesView) presenter52.getViewState()).clearRewardResultListeners();
                ((SubscriptionPricesView) presenter52.getViewState()).close();
                return;
        }
    }
}
