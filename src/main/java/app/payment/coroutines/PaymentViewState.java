package app.payment.coroutines;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state that records each view call as a command and forwards it to every attached view, so a
 * view that attaches later is brought up to date from the queue.
 */
public final class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    public final class HideWebPageCommand extends ViewCommand<PaymentView> {
        public HideWebPageCommand() {
            // One-time command: it is not replayed, so a recreated view does not hide the page
            // again.
            super("hideWebPage", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentView view) {
            view.hideWebPage();
        }
    }

    public final class ExitCommand extends ViewCommand<PaymentView> {
        public ExitCommand() {
            // One-time, so a view recreated after exiting is not closed a second time.
            super("exit", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentView view) {
            view.exit();
        }
    }

    public final class LoadUrlCommand extends ViewCommand<PaymentView> {
        public final String url;

        public LoadUrlCommand(String url) {
            // Only the newest loadUrl stays queued, so a reattached view loads the last URL only.
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(PaymentView view) {
            view.loadUrl(url);
        }
    }

    public final class SetPaymentCompletingVisibilityCommand extends ViewCommand<PaymentView> {
        public final boolean completing;

        public SetPaymentCompletingVisibilityCommand(boolean visible) {
            // The newest value replaces any queued one, so replay restores only the current
            // visibility.
            super("setPaymentCompletingVisibility", AddToEndSingleStrategy.class);
            this.completing = visible;
        }

        public void apply(PaymentView view) {
            view.setPaymentCompletingVisibility(completing);
        }
    }

    public final class SetProgressVisibilityCommand extends ViewCommand<PaymentView> {
        public final boolean loading;

        public SetProgressVisibilityCommand(boolean visible) {
            super("setProgressVisibility", AddToEndSingleStrategy.class);
            this.loading = visible;
        }

        public void apply(PaymentView view) {
            view.setProgressVisibility(loading);
        }
    }

    public final class ShowErrorDialogCommand extends ViewCommand<PaymentView> {
        public final String message;

        public ShowErrorDialogCommand(String message) {
            // Dialogs are one-time commands, so recreating the view never shows the same dialog
            // twice.
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(PaymentView view) {
            view.showErrorDialog(message);
        }
    }

    public final class ShowSuccessDialogCommand extends ViewCommand<PaymentView> {
        public final String message;

        public ShowSuccessDialogCommand(String message) {
            super("showSuccessDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(PaymentView view) {
            view.showSuccessDialog(message);
        }
    }

    @Override
    public void exit() {
        PaymentViewState.ExitCommand exitCommand = new PaymentViewState.ExitCommand();
        // beforeApply queues the command by its strategy even when no view is attached, so a view
        // attached later still receives it.
        this.viewCommands.beforeApply(exitCommand);
        // With no view attached, delivery waits for attach and afterApply is skipped; for one-time
        // commands afterApply is where the queued copy is dropped.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).exit();
            }
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public void hideWebPage() {
        PaymentViewState.HideWebPageCommand command = new PaymentViewState.HideWebPageCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).hideWebPage();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setPaymentCompletingVisibility(boolean visible) {
        PaymentViewState.SetPaymentCompletingVisibilityCommand command = new PaymentViewState.SetPaymentCompletingVisibilityCommand(visible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).setPaymentCompletingVisibility(visible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setProgressVisibility(boolean visible) {
        PaymentViewState.SetProgressVisibilityCommand command = new PaymentViewState.SetProgressVisibilityCommand(visible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).setProgressVisibility(visible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorDialog(String message) {
        PaymentViewState.ShowErrorDialogCommand command = new PaymentViewState.ShowErrorDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).showErrorDialog(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void loadUrl(String url) {
        PaymentViewState.LoadUrlCommand command = new PaymentViewState.LoadUrlCommand(url);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).loadUrl(url);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSuccessDialog(String message) {
        PaymentViewState.ShowSuccessDialogCommand command = new PaymentViewState.ShowSuccessDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).showSuccessDialog(message);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
