/*
 * Click handler for the subscription prices dialog. Kind 0 starts watching the subscription store
 * and feeds each emission to a SubscriptionStateAction. Any other kind clears the reward result
 * listeners and closes the view.
 */
package app.subscription;

import android.view.View;

import moxy.PresenterScopeKt;

import dispatchers.AppDispatchers;

import net.galvivik.helper.subscription.SubscriptionPricesPresenter;

import flow.CollectFlow;
import flow.Flow;

import app.screen.FlowUtilsKt;

import store.StoreFlows;

import retry.RetryPolicy;

import db.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionPricesDialog owner;

    public SubscriptionClickListener(SubscriptionPricesDialog subscriptionPricesDialog, int i11) {
        this.kind = i11;
        this.owner = subscriptionPricesDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionPricesDialog.Companion companion = SubscriptionPricesDialog.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                SubscriptionPricesPresenter presenter5 = this.owner.getPresenter5();
                // The store is observed with the default retry policy, and the resulting flow is
                // set to run on the background dispatcher.
                Flow flow = FlowUtilsKt.flowOnContext(StoreFlows.observe(presenter5.subscriptionDataSource.store, RetryPolicy.DEFAULT), AppDispatchers.BACKGROUND);
                SubscriptionStateAction action = new SubscriptionStateAction(presenter5, null);
                // Collection is launched in the presenter's scope, so it stops when that scope is
                // cancelled. Each click launches another collector, which runs alongside any that
                // were started earlier.
                FlowUtilsKt.launchIn(new CollectFlow(action, flow), PresenterScopeKt.getPresenterScope(presenter5));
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
