/*
 * Records every call made on the payment view as a Moxy command and forwards it to each attached
 * view. Each PaymentView method builds a command and passes it to viewCommands.beforeApply. If at
 * least one view is attached, it then calls the same method on every view, followed by afterApply.
 * Commands with AddToEndSingleStrategy keep only the latest one per tag and are replayed to views
 * that attach later, so the loaded URL and the two flags survive reattachment. Commands with
 * OneExecutionStateStrategy, such as close and the dialogs, are delivered once.
 */
package app.payment.coroutines;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    /**
     * Replays hideProgress on the view; one-shot, so a view attached after it ran does not receive
     * it again.
     */
    public final class HideWebPageCommand extends ViewCommand<PaymentView> {
        public HideWebPageCommand() {
            super("hideWebPage", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentView view) {
            view.hideProgress();
        }
    }

    /**
     * Replays close; under the one-execution strategy it is delivered a single time, waiting for a
     * view if none is attached.
     */
    public final class ExitCommand extends ViewCommand<PaymentView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentView view) {
            view.close();
        }
    }

    /**
     * Kept under the loadUrl tag with only the newest URL, so after showUrl("a") then showUrl("b")
     * a newly attached view gets only showUrl("b").
     */
    public final class LoadUrlCommand extends ViewCommand<PaymentView> {
        public final String url;

        public LoadUrlCommand(String url) {
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(PaymentView view) {
            view.showUrl(url);
        }
    }

    public final class SetPaymentCompletingVisibilityCommand extends ViewCommand<PaymentView> {
        /**
         * Flag passed to setLoading when the command is replayed.
         */
        public final boolean completing;

        public SetPaymentCompletingVisibilityCommand(boolean visible) {
            super("setPaymentCompletingVisibility", AddToEndSingleStrategy.class);
            this.completing = visible;
        }

        public void apply(PaymentView view) {
            view.setLoading(completing);
        }
    }

    public final class SetProgressVisibilityCommand extends ViewCommand<PaymentView> {
        /**
         * Flag passed to setSubmitEnabled when replayed; the tag setProgressVisibility is what
         * groups it with earlier calls.
         */
        public final boolean loading;

        public SetProgressVisibilityCommand(boolean visible) {
            super("setProgressVisibility", AddToEndSingleStrategy.class);
            this.loading = visible;
        }

        public void apply(PaymentView view) {
            view.setSubmitEnabled(loading);
        }
    }

    /**
     * Carries the error text to showError; one-shot, so the dialog is not shown twice after a view
     * reattaches.
     */
    public final class ShowErrorDialogCommand extends ViewCommand<PaymentView> {
        public final String message;

        public ShowErrorDialogCommand(String message) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(PaymentView view) {
            view.showError(message);
        }
    }

    /**
     * Carries the text to showInfoMessage, also one-shot.
     */
    public final class ShowSuccessDialogCommand extends ViewCommand<PaymentView> {
        public final String message;

        public ShowSuccessDialogCommand(String message) {
            super("showSuccessDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(PaymentView view) {
            view.showInfoMessage(message);
        }
    }

    @Override
    public void close() {
        PaymentViewState.ExitCommand exitCommand = new PaymentViewState.ExitCommand();
        // beforeApply runs before the view check so the strategy records the command even when no
        // view is attached, letting it reach a view that attaches later.
        this.viewCommands.beforeApply(exitCommand);
        // hasNotView is true when no view is attached; then nothing is called now and afterApply
        // is skipped.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).close();
            }
            // afterApply comes after every view got the call, letting the one-execution strategy
            // drop the command so it is not replayed.
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public void hideProgress() {
        PaymentViewState.HideWebPageCommand command = new PaymentViewState.HideWebPageCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).hideProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setLoading(boolean visible) {
        // setLoading and setSubmitEnabled each keep only their latest value, so calling true then
        // false leaves a reattached view receiving false only.
        PaymentViewState.SetPaymentCompletingVisibilityCommand command = new PaymentViewState.SetPaymentCompletingVisibilityCommand(visible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).setLoading(visible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setSubmitEnabled(boolean visible) {
        PaymentViewState.SetProgressVisibilityCommand command = new PaymentViewState.SetProgressVisibilityCommand(visible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).setSubmitEnabled(visible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String message) {
        PaymentViewState.ShowErrorDialogCommand command = new PaymentViewState.ShowErrorDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).showError(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showUrl(String url) {
        PaymentViewState.LoadUrlCommand command = new PaymentViewState.LoadUrlCommand(url);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).showUrl(url);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showInfoMessage(String message) {
        PaymentViewState.ShowSuccessDialogCommand command = new PaymentViewState.ShowSuccessDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((PaymentView) iterator.next()).showInfoMessage(message);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
