/*
 * Moxy view state for a download item's menu: each call becomes a command that is recorded and
 * then forwarded to every attached view. beforeApply runs before the view check, so a call made
 * with no view attached still waits in the queue, and afterApply runs only after the views have
 * been called. The six state commands use AddToEndSingleStrategy and are replayed to a view that
 * attaches again, while ExitCommand uses OneExecutionStateStrategy and runs once.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ConversionViewState extends MvpViewState<DownloadsMenuView> implements DownloadsMenuView {

    /**
     * Command names follow the setVisible tags, not the view methods: Converting calls
     * hideAllActions, Error showRetryState, Pending showPauseState, Pause showResumeState,
     * Preparing hideActionsExceptRemove and Running showDownloadingState.
     */
    public final class ConvertingCommand extends ViewCommand<DownloadsMenuView> {
        public ConvertingCommand() {
            // Under AddToEndSingleStrategy a new command goes to the end of the queue, so a view
            // that attaches later replays the queued state commands in order and the last one
            // issued decides what it ends up showing.
            super("setVisibleConverting", AddToEndSingleStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.hideAllActions();
        }
    }

    public final class ErrorCommand extends ViewCommand<DownloadsMenuView> {
        public ErrorCommand() {
            super("setVisibleError", AddToEndSingleStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.showRetryState();
        }
    }

    public final class PendingCommand extends ViewCommand<DownloadsMenuView> {
        public PendingCommand() {
            super("setVisiblePending", AddToEndSingleStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.showPauseState();
        }
    }

    public final class PauseCommand extends ViewCommand<DownloadsMenuView> {
        public PauseCommand() {
            super("setVisiblePause", AddToEndSingleStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.showResumeState();
        }
    }

    public final class PreparingCommand extends ViewCommand<DownloadsMenuView> {
        public PreparingCommand() {
            super("setVisiblePreparing", AddToEndSingleStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.hideActionsExceptRemove();
        }
    }

    public final class RunningCommand extends ViewCommand<DownloadsMenuView> {
        public RunningCommand() {
            super("setVisibleRunning", AddToEndSingleStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.showDownloadingState();
        }
    }

    public final class ExitCommand extends ViewCommand<DownloadsMenuView> {
        public ExitCommand() {
            // Dropped after a view has handled it, so closing is not repeated when a view attaches
            // again.
            super("exit", OneExecutionStateStrategy.class);
        }

        public void apply(DownloadsMenuView downloadsMenuView) {
            downloadsMenuView.close();
        }
    }

    public void showDownloadingState() {
        ViewCommand runningCommand = new RunningCommand();
        // Recorded before the view check so the state is kept while no view is attached.
        this.viewCommands.beforeApply(runningCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.showDownloadingState();
            }
            // Called only when at least one view ran the command; the strategy then decides
            // whether it stays queued.
            this.viewCommands.afterApply(runningCommand);
        }
    }

    public void showPauseState() {
        ViewCommand pendingCommand = new PendingCommand();
        this.viewCommands.beforeApply(pendingCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.showPauseState();
            }
            this.viewCommands.afterApply(pendingCommand);
        }
    }

    public void showResumeState() {
        ViewCommand pauseCommand = new PauseCommand();
        this.viewCommands.beforeApply(pauseCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.showResumeState();
            }
            this.viewCommands.afterApply(pauseCommand);
        }
    }

    public void showRetryState() {
        ViewCommand errorCommand = new ErrorCommand();
        this.viewCommands.beforeApply(errorCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.showRetryState();
            }
            this.viewCommands.afterApply(errorCommand);
        }
    }

    public void hideAllActions() {
        ViewCommand convertingCommand = new ConvertingCommand();
        this.viewCommands.beforeApply(convertingCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.hideAllActions();
            }
            this.viewCommands.afterApply(convertingCommand);
        }
    }

    public void hideActionsExceptRemove() {
        ViewCommand preparingCommand = new PreparingCommand();
        this.viewCommands.beforeApply(preparingCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.hideActionsExceptRemove();
            }
            this.viewCommands.afterApply(preparingCommand);
        }
    }

    public void close() {
        ViewCommand exitCommand = new ExitCommand();
        // With no view attached, the close waits in the queue and runs on the next view that
        // attaches.
        this.viewCommands.beforeApply(exitCommand);
        if (!hasNotView()) {
            for (DownloadsMenuView view : this.views) {
                view.close();
            }
            this.viewCommands.afterApply(exitCommand);
        }
    }
}
