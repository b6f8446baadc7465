/*
 * Buffers sign-in view calls in Moxy's view state. Each method wraps its arguments in a
 * ViewCommand, registers it through viewCommands.beforeApply and, only if a view is attached,
 * calls the same method on every attached view before afterApply. A call made with no view
 * attached is held in the queue and reaches the view through the command's apply once it attaches.
 * Commands are paired with methods by their apply, not by name; for example, showError is carried
 * by ShowMessageCommand and showSubscriptionSheet by ShowSignInWithEmailDialogCommand.
 */
package app.signin;

import android.content.Intent;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Loading state and the last error text use AddToEndSingleStrategy, so only their latest value is
 * replayed to a view that reattaches. The other commands run once.
 */
public final class SignInViewState extends MvpViewState<SignInView> implements SignInView {
    @Override
    public final void showSubscriptionSheet() {
        ShowSignInWithEmailDialogCommand showSignInWithEmailDialogCommand = new ShowSignInWithEmailDialogCommand();
        this.viewCommands.beforeApply(showSignInWithEmailDialogCommand);
        // Skipping afterApply when no view is attached is what keeps a one-execution command
        // queued until a view attaches.
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showSubscriptionSheet();
            }
            this.viewCommands.afterApply(showSignInWithEmailDialogCommand);
        }
    }

    @Override
    public final void launchSignInIntent(Intent intent) {
        StartGoogleSignInActivityCommand startGoogleSignInActivityCommand = new StartGoogleSignInActivityCommand(intent);
        this.viewCommands.beforeApply(startGoogleSignInActivityCommand);
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().launchSignInIntent(intent);
            }
            this.viewCommands.afterApply(startGoogleSignInActivityCommand);
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().close();
            }
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public final void showError(String error) {
        // This persistent strategy keeps the command after afterApply, so an error already shown
        // is shown again when a view reattaches.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(error);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showError(error);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // A view recreated mid-request gets the current loading flag back; for example, true then
        // false replays only false.
        SetLoadingVisibilityCommand setLoadingVisibilityCommand = new SetLoadingVisibilityCommand(isLoading);
        this.viewCommands.beforeApply(setLoadingVisibilityCommand);
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().setLoading(isLoading);
            }
            this.viewCommands.afterApply(setLoadingVisibilityCommand);
        }
    }

    @Override
    public final void showSubscriptionActivated(int value, String message) {
        // The constructor takes the message before the value, the reverse of the interface method;
        // value is stored as planId, and apply restores the original order.
        ShowSubscriptionActivatedDialogCommand showSubscriptionActivatedDialogCommand = new ShowSubscriptionActivatedDialogCommand(message, value);
        this.viewCommands.beforeApply(showSubscriptionActivatedDialogCommand);
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showSubscriptionActivated(value, message);
            }
            this.viewCommands.afterApply(showSubscriptionActivatedDialogCommand);
        }
    }

    @Override
    public final void notifyHomeSubscriptionActivated() {
        SendResultActivateSubscriptionCommand sendResultActivateSubscriptionCommand = new SendResultActivateSubscriptionCommand();
        this.viewCommands.beforeApply(sendResultActivateSubscriptionCommand);
        if (!this.hasNotView()) {
            Iterator<SignInView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().notifyHomeSubscriptionActivated();
            }
            this.viewCommands.afterApply(sendResultActivateSubscriptionCommand);
        }
    }

    /**
     * Holds the error text in the field named message; apply passes it to showError.
     */
    public final class ShowMessageCommand extends ViewCommand {
        public final String message;

        public ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).showError(this.message);
        }
    }

    /**
     * Holds the flag passed to setLoading; apply replays it unchanged.
     */
    public final class SetLoadingVisibilityCommand extends ViewCommand {
        public final boolean loading;

        public SetLoadingVisibilityCommand(boolean loading) {
            super("setLoadingVisibility", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).setLoading(this.loading);
        }
    }

    /**
     * With no view attached, this result notification waits in the queue and is delivered once,
     * through apply, to the next view to attach.
     */
    public final class SendResultActivateSubscriptionCommand extends ViewCommand {
        public SendResultActivateSubscriptionCommand() {
            super("sendResultActivateSubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).notifyHomeSubscriptionActivated();
        }
    }

    /**
     * A close requested with no view attached closes the next view that attaches, once.
     */
    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).close();
        }
    }

    /**
     * Takes no arguments; apply replays showSubscriptionSheet.
     */
    public final class ShowSignInWithEmailDialogCommand extends ViewCommand {
        public ShowSignInWithEmailDialogCommand() {
            super("showSignInWithEmailDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).showSubscriptionSheet();
        }
    }

    /**
     * Both fields are set only in the constructor; apply passes planId as the first argument and
     * message as the second.
     */
    public final class ShowSubscriptionActivatedDialogCommand extends ViewCommand {
        public final String message;
        public final int planId;

        public ShowSubscriptionActivatedDialogCommand(String message, int planId) {
            super("showSubscriptionActivatedDialog", OneExecutionStateStrategy.class);
            this.message = message;
            this.planId = planId;
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).showSubscriptionActivated(this.planId, this.message);
        }
    }

    /**
     * Keeps the Intent object itself, so a view attaching after the call launches that same Intent
     * through apply.
     */
    public final class StartGoogleSignInActivityCommand extends ViewCommand {
        public final Intent intent;

        public StartGoogleSignInActivityCommand(Intent intent) {
            super("startGoogleSignInActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public final void apply(MvpView view) {
            ((SignInView)view).launchSignInIntent(this.intent);
        }
    }

}
