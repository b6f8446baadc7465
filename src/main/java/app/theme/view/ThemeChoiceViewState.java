/*
 * Buffers and forwards ChoiceThemeView calls for the theme dialog using Moxy. Each method builds
 * its command, records it with beforeApply, calls the same method on every attached view and then
 * calls afterApply. All four commands use OneExecutionStateStrategy. A call made with no view
 * attached waits and runs on the next attach, and once delivered it is not replayed.
 */
package app.theme.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ThemeChoiceViewState extends MvpViewState<ChoiceThemeView> implements ChoiceThemeView {

    /**
     * Its apply and the checkDarkTheme method below make the same call, so the direct path and the
     * replay path reach the view the same way.
     */
    public final class CheckDarkThemeCommand extends ViewCommand<ChoiceThemeView> {
        public CheckDarkThemeCommand() {
            super("checkDarkTheme", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ChoiceThemeView mvpView) {
            mvpView.checkDarkTheme();
        }
    }

    public final class CheckLightThemeCommand extends ViewCommand<ChoiceThemeView> {
        public CheckLightThemeCommand() {
            super("checkLightTheme", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ChoiceThemeView mvpView) {
            mvpView.checkLightTheme();
        }
    }

    public final class CheckSystemThemeCommand extends ViewCommand<ChoiceThemeView> {
        public CheckSystemThemeCommand() {
            super("checkSystemTheme", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ChoiceThemeView mvpView) {
            mvpView.checkSystemTheme();
        }
    }

    public final class ExitCommand extends ViewCommand<ChoiceThemeView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ChoiceThemeView mvpView) {
            mvpView.close();
        }
    }

    @Override // app.theme.view.ChoiceThemeView
    public final void checkDarkTheme() {
        CheckDarkThemeCommand checkDarkThemeCommand = new CheckDarkThemeCommand();
        this.viewCommands.beforeApply(checkDarkThemeCommand);
        // With no view, returning here skips afterApply, so the command stays queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView choiceThemeView : this.views) {
            choiceThemeView.checkDarkTheme();
        }
        // afterApply removes the delivered command from the queue; without it the dark check would
        // replay on every later attach.
        this.viewCommands.afterApply(checkDarkThemeCommand);
    }

    @Override // app.theme.view.ChoiceThemeView
    public final void checkLightTheme() {
        CheckLightThemeCommand checkLightThemeCommand = new CheckLightThemeCommand();
        this.viewCommands.beforeApply(checkLightThemeCommand);
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView choiceThemeView : this.views) {
            choiceThemeView.checkLightTheme();
        }
        this.viewCommands.afterApply(checkLightThemeCommand);
    }

    @Override // app.theme.view.ChoiceThemeView
    public final void checkSystemTheme() {
        CheckSystemThemeCommand checkSystemThemeCommand = new CheckSystemThemeCommand();
        this.viewCommands.beforeApply(checkSystemThemeCommand);
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView choiceThemeView : this.views) {
            choiceThemeView.checkSystemTheme();
        }
        this.viewCommands.afterApply(checkSystemThemeCommand);
    }

    @Override // app.theme.view.ChoiceThemeView
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        // Closing with no view attached leaves the exit command queued, so the next view closes as
        // soon as it attaches.
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView choiceThemeView : this.views) {
            choiceThemeView.close();
        }
        // Dropping the delivered exit here keeps a view that attaches later from closing again on
        // attach.
        this.viewCommands.afterApply(exitCommand);
    }
}
