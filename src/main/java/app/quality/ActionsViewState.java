/*
 * Moxy view state for ActionsView: each view method wraps its call in a ViewCommand, hands it to
 * the command queue, and forwards the call to every attached view. The queue is what lets calls
 * made while no view is attached reach a view that attaches later. One-shot actions (dialogs,
 * exit, the script) use OneExecutionStateStrategy, so they run once and are then dropped. The
 * listener registration and the variants list use AddToEndSingleStrategy, so the latest one is
 * kept and replayed on every attach.
 */
package app.quality;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;


public final class ActionsViewState extends MvpViewState<ActionsView> implements ActionsView {
    /**
     * One-shot: once applied it leaves the queue, so a view that re-attaches does not show the
     * tips dialog again.
     */
    public final class ShowWiFiTipsDialogCommand extends ViewCommand {
        public ShowWiFiTipsDialogCommand() {
            super("showWiFiTipsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ActionsView) view).showWiFiTipsDialog();
        }
    }

    /**
     * Holds the dialog text so that a call queued while detached can later be replayed through
     * apply with the same argument.
     */
    public final class ShowRewardedAndSubscriptionDialogCommand extends ViewCommand {
        public final String text;

        public ShowRewardedAndSubscriptionDialogCommand(String str) {
            super("showRewardedAndSubscriptionDialog", OneExecutionStateStrategy.class);
            this.text = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((ActionsView) view).showRewardedAndSubscriptionDialog(this.text);
        }
    }

    /**
     * Only the most recent registration is kept under this tag, and it is replayed to each view
     * that attaches, so a recreated view gets the listener back.
     */
    public final class SetFragmentResultListenerCommand extends ViewCommand {
        public final Function2<? super String, ? super Bundle, Unit> listener;
        public final Set<String> resultKeys;

        public SetFragmentResultListenerCommand(Set<String> set, Function2<? super String, ? super Bundle, Unit> function) {
            super("setFragmentResultListener", AddToEndSingleStrategy.class);
            this.resultKeys = set;
            this.listener = function;
        }

        @Override
        public final void apply(MvpView view) {
            ((ActionsView) view).setFragmentResultListener(this.resultKeys, this.listener);
        }
    }

    /**
     * One-shot, so exit is delivered to a view once and is not repeated when a new view attaches.
     */
    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ActionsView) view).exit();
        }
    }

    /**
     * The list is held by reference, and a newer call replaces any earlier variants command in the
     * queue.
     */
    public final class SetVariantsCommand extends ViewCommand {
        public final List<?> variants;

        public SetVariantsCommand(List<?> list) {
            super("setVariants", AddToEndSingleStrategy.class);
            this.variants = list;
        }

        @Override
        public final void apply(MvpView view) {
            ((ActionsView) view).setVariants(this.variants);
        }
    }

    /**
     * The script text is delivered once; if no view is attached it waits in the queue until one
     * attaches.
     */
    public final class EvaluateSignatureFunctionCommand extends ViewCommand {
        public final String script;

        public EvaluateSignatureFunctionCommand(String str) {
            super("evaluateSignatureFunction", OneExecutionStateStrategy.class);
            this.script = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((ActionsView) view).evaluateSignatureFunction(this.script);
        }
    }

    @Override
    public final void evaluateSignatureFunction(String str) {
        EvaluateSignatureFunctionCommand evaluateSignatureFunctionCommand = new EvaluateSignatureFunctionCommand(str);
        ViewCommands<ActionsView> viewCommands = this.viewCommands;
        // Recording the command before the view check is what lets a call made with no attached
        // view still reach a view that attaches later.
        viewCommands.beforeApply(evaluateSignatureFunctionCommand);
        // With no view attached the method stops here; the command stays queued and afterApply is
        // not called.
        if (hasNotView()) {
            return;
        }
        for (ActionsView actionsView : this.views) {
            actionsView.evaluateSignatureFunction(str);
        }
        // afterApply lets the strategy update the queue; for this one-shot command that removes it
        // so it is not replayed.
        viewCommands.afterApply(evaluateSignatureFunctionCommand);
    }

    @Override
    public final void exit() {
        // Follows the same sequence as evaluateSignatureFunction: record, check for views,
        // dispatch, then afterApply.
        ExitCommand exitCommand = new ExitCommand();
        ViewCommands<ActionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (ActionsView actionsView : this.views) {
            actionsView.exit();
        }
        viewCommands.afterApply(exitCommand);
    }

    @Override
    public final void setFragmentResultListener(Set<String> set, Function2<? super String, ? super Bundle, Unit> listener) {
        SetFragmentResultListenerCommand setFragmentResultListenerCommand = new SetFragmentResultListenerCommand(set, listener);
        ViewCommands<ActionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setFragmentResultListenerCommand);
        if (hasNotView()) {
            return;
        }
        // The same listener instance is passed to every attached view.
        for (ActionsView actionsView : this.views) {
            actionsView.setFragmentResultListener(set, listener);
        }
        // This command stays queued after applying and replaces any earlier registration under the
        // same tag.
        viewCommands.afterApply(setFragmentResultListenerCommand);
    }

    @Override
    public final void setVariants(List<?> list) {
        SetVariantsCommand setVariantsCommand = new SetVariantsCommand(list);
        ViewCommands<ActionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setVariantsCommand);
        if (hasNotView()) {
            return;
        }
        for (ActionsView actionsView : this.views) {
            // Example: set list A, then list B, then attach a view: the view receives only B.
            actionsView.setVariants(list);
        }
        viewCommands.afterApply(setVariantsCommand);
    }

    @Override
    public final void showRewardedAndSubscriptionDialog(String str) {
        ShowRewardedAndSubscriptionDialogCommand showRewardedAndSubscriptionDialogCommand = new ShowRewardedAndSubscriptionDialogCommand(str);
        ViewCommands<ActionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showRewardedAndSubscriptionDialogCommand);
        if (hasNotView()) {
            return;
        }
        // Example: called with no view, then one view attaches: that view shows this text once,
        // and a later attach gets nothing.
        for (ActionsView actionsView : this.views) {
            actionsView.showRewardedAndSubscriptionDialog(str);
        }
        viewCommands.afterApply(showRewardedAndSubscriptionDialogCommand);
    }

    @Override
    public final void showWiFiTipsDialog() {
        ShowWiFiTipsDialogCommand showWiFiTipsDialogCommand = new ShowWiFiTipsDialogCommand();
        ViewCommands<ActionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showWiFiTipsDialogCommand);
        if (hasNotView()) {
            return;
        }
        // The loop covers all attached views, so with two views attached each one shows its own
        // dialog.
        for (ActionsView actionsView : this.views) {
            actionsView.showWiFiTipsDialog();
        }
        viewCommands.afterApply(showWiFiTipsDialogCommand);
    }
}
