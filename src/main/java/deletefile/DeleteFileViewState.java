/*
 * Moxy view state for DeleteFileView. Each method records a command with viewCommands.beforeApply
 * and returns if no view is attached; otherwise it calls the same method on every attached view
 * and passes the command to afterApply. Progress visibility and the error message use
 * AddToEndSingleStrategy, so the latest value of each stays queued and is reapplied to a view that
 * attaches later.
 */
package deletefile;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DeleteFileViewState extends MvpViewState<DeleteFileView> implements DeleteFileView {
    @Override
    public final void dismiss() {
        ExitCommand dismissCommand = new ExitCommand();
        this.viewCommands.beforeApply(dismissCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.dismiss();
        }
        this.viewCommands.afterApply(dismissCommand);
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        // A newer visibility command replaces the queued one, so a reattached view sees only the
        // last value; for example, it gets false after setProgressVisible(true) and then
        // setProgressVisible(false).
        UpdateProgressVisibilityCommand setProgressVisibleCommand = new UpdateProgressVisibilityCommand(visible);
        this.viewCommands.beforeApply(setProgressVisibleCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.setProgressVisible(visible);
        }
        this.viewCommands.afterApply(setProgressVisibleCommand);
    }

    /**
     * Tagged showErrorMessage and carries the message text, unlike ShowErrorCommand, which
     * triggers showEmptyState.
     */
    public final class SetMessageCommand extends ViewCommand<DeleteFileView> {
        public final String message;

        public SetMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.showErrorMessage(this.message);
        }
    }

    public final class UpdateProgressVisibilityCommand extends ViewCommand<DeleteFileView> {
        public final boolean visible;

        public UpdateProgressVisibilityCommand(boolean visible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.setProgressVisible(this.visible);
        }
    }

    public final class ExitCommand extends ViewCommand<DeleteFileView> {
        public ExitCommand() {
            // With OneExecutionStateStrategy, dismiss, showError and the deleted-files result are
            // delivered once and then dropped, not replayed on a later attach.
            super("dismiss", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.dismiss();
        }
    }

    /**
     * Despite its name, this command calls showEmptyState, is tagged showEmptyState and carries no
     * message.
     */
    public final class ShowErrorCommand extends ViewCommand<DeleteFileView> {
        public ShowErrorCommand() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.showEmptyState();
        }
    }

    public final class SendResultFileDeletedCommand extends ViewCommand<DeleteFileView> {
        public final List<String> deletedPaths;

        public final String key;

        /**
         * Arguments arrive as (deletedPaths, key), but apply passes them to showFilesDeleted as
         * (key, deletedPaths); keep both orders in step when changing either one.
         */
        public SendResultFileDeletedCommand(List<String> deletedPaths, String key) {
            super("showFilesDeleted", OneExecutionStateStrategy.class);
            this.deletedPaths = deletedPaths;
            this.key = key;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.showFilesDeleted(this.key, this.deletedPaths);
        }
    }

    @Override
    public final void showEmptyState() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        // Recorded even with no view attached, so the empty state is shown once when a view next
        // attaches.
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.showEmptyState();
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void showErrorMessage(String message) {
        // Each new message replaces any queued one, so only the latest error is replayed after a
        // view reattaches.
        SetMessageCommand showErrorMessageCommand = new SetMessageCommand(message);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.showErrorMessage(message);
        }
        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public final void showFilesDeleted(String key, List<String> deletedPaths) {
        // The command holds the same list reference that the current views receive; a view
        // attaching later gets that list and key once.
        SendResultFileDeletedCommand showFilesDeletedCommand = new SendResultFileDeletedCommand(deletedPaths, key);
        this.viewCommands.beforeApply(showFilesDeletedCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.showFilesDeleted(key, deletedPaths);
        }
        this.viewCommands.afterApply(showFilesDeletedCommand);
    }
}
