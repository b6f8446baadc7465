package deletefile;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call records a command before it reaches the attached views. If no view is attached,
 * afterApply is skipped, so the command stays queued and is replayed when a view attaches.
 */
public final class DeleteFileViewState extends MvpViewState<DeleteFileView> implements DeleteFileView {
    @Override
    public final void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.exit();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    @Override
    public final void updateProgressVisibility(boolean visible) {
        UpdateProgressVisibilityCommand updateProgressVisibilityCommand = new UpdateProgressVisibilityCommand(visible);
        this.viewCommands.beforeApply(updateProgressVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.updateProgressVisibility(visible);
        }
        this.viewCommands.afterApply(updateProgressVisibilityCommand);
    }

    public final class SetMessageCommand extends ViewCommand<DeleteFileView> {
        public final String message;

        public SetMessageCommand(String message) {
            // With AddToEndSingleStrategy, only the latest message is kept, and a view that
            // attaches later still receives it.
            super("setMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.setMessage(this.message);
        }
    }

    public final class UpdateProgressVisibilityCommand extends ViewCommand<DeleteFileView> {
        public final boolean visible;

        public UpdateProgressVisibilityCommand(boolean visible) {
            // With AddToEndSingleStrategy, only the latest visibility is kept and replayed, so
            // progress state survives a view being recreated.
            super("updateProgressVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.updateProgressVisibility(this.visible);
        }
    }

    public final class ExitCommand extends ViewCommand<DeleteFileView> {
        public ExitCommand() {
            // With OneExecutionStateStrategy, exit, showError and the deleted-files result are
            // delivered once and then dropped, not replayed on a later attach.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.exit();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<DeleteFileView> {
        public ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.showError();
        }
    }

    public final class SendResultFileDeletedCommand extends ViewCommand<DeleteFileView> {
        public final List<String> deletedPaths;

        public final String key;

        /**
         * The constructor takes paths before key, while apply and the view method take key first;
         * keep both orders in step.
         */
        public SendResultFileDeletedCommand(List<String> deletedPaths, String key) {
            super("sendResultFileDeleted", OneExecutionStateStrategy.class);
            this.deletedPaths = deletedPaths;
            this.key = key;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.sendResultFileDeleted(this.key, this.deletedPaths);
        }
    }

    @Override
    public final void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.showError();
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void setMessage(String message) {
        SetMessageCommand setMessageCommand = new SetMessageCommand(message);
        this.viewCommands.beforeApply(setMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.setMessage(message);
        }
        this.viewCommands.afterApply(setMessageCommand);
    }

    @Override
    public final void sendResultFileDeleted(String key, List<String> deletedPaths) {
        SendResultFileDeletedCommand sendResultFileDeletedCommand = new SendResultFileDeletedCommand(deletedPaths, key);
        this.viewCommands.beforeApply(sendResultFileDeletedCommand);
        if (this.hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : this.views) {
            deleteFileView.sendResultFileDeleted(key, deletedPaths);
        }
        this.viewCommands.afterApply(sendResultFileDeletedCommand);
    }
}
