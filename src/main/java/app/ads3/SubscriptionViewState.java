/*
 * Queues calls to DisableAdsView as Moxy commands and forwards them to the attached views. Each
 * public method builds a command and hands it to viewCommands.beforeApply. It returns early when
 * no view is attached; otherwise it calls the same method on each view in views and then reports
 * the command through afterApply. All three commands use OneExecutionStateStrategy, so a command
 * issued while no view is attached stays queued until a view attaches and is applied there once.
 */
package app.ads3;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SubscriptionViewState extends MvpViewState<DisableAdsView> implements DisableAdsView {
    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        // The command is recorded before the view check, so a close() issued with no view attached
        // is not lost.
        this.viewCommands.beforeApply(exitCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DisableAdsView disableAdsView : this.views) {
            disableAdsView.close();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    public final class ExitCommand extends ViewCommand<DisableAdsView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DisableAdsView disableAdsView) {
            disableAdsView.close();
        }
    }

    public final class ShowSignInDialogCommand extends ViewCommand<DisableAdsView> {
        public ShowSignInDialogCommand() {
            super("showSignInDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DisableAdsView disableAdsView) {
            disableAdsView.showSignInDialog();
        }
    }

    /**
     * Its tag is showSubscriptionDialog, yet apply calls showPaywall; source is stored so that a
     * queued command replays the same argument.
     */
    public final class ShowSubscriptionDialogCommand extends ViewCommand<DisableAdsView> {
        public final String source;

        public ShowSubscriptionDialogCommand(String source) {
            super("showSubscriptionDialog", OneExecutionStateStrategy.class);
            this.source = source;
        }

        @Override
        public final void apply(DisableAdsView disableAdsView) {
            disableAdsView.showPaywall(this.source);
        }
    }

    @Override
    public final void showSignInDialog() {
        ShowSignInDialogCommand showSignInDialogCommand = new ShowSignInDialogCommand();
        this.viewCommands.beforeApply(showSignInDialogCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DisableAdsView disableAdsView : this.views) {
            disableAdsView.showSignInDialog();
        }
        this.viewCommands.afterApply(showSignInDialogCommand);
    }

    @Override
    public final void showPaywall(String source) {
        // Attached views receive source directly below; the command copy only matters for a view
        // that attaches later.
        ShowSubscriptionDialogCommand showSubscriptionDialogCommand = new ShowSubscriptionDialogCommand(source);
        this.viewCommands.beforeApply(showSubscriptionDialogCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DisableAdsView disableAdsView : this.views) {
            disableAdsView.showPaywall(source);
        }
        this.viewCommands.afterApply(showSubscriptionDialogCommand);
    }
}
