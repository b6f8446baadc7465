/*
 * Buffers move-to view calls in Moxy's view state so they reach the view now or once one attaches.
 * Each method builds a ViewCommand from its arguments, registers it with viewCommands.beforeApply,
 * and, only if a view is attached, calls the same method on every view and then afterApply. The
 * item-count, file-info and item-list commands use AddToEndSingleStrategy, so they persist and a
 * newly attached view gets just the latest of each; the other four use OneExecutionStateStrategy
 * and are delivered once. Each command is matched to its method by its apply, not by its name.
 */
package app.files3;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FilesViewState extends MvpViewState<MoveToView> implements MoveToView {
    @Override
    public final void showDestinationPath(String path) {
        SendResultFileMovedCommand showDestinationpathCommand = new SendResultFileMovedCommand(path);
        this.viewCommands.beforeApply(showDestinationpathCommand);
        // With no view attached, the loop and afterApply are both skipped, which leaves this
        // one-execution command queued for the next view that attaches.
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showDestinationPath(path);
            }
            this.viewCommands.afterApply(showDestinationpathCommand);
        }
    }

    @Override
    public final void showMessage(String msg) {
        // showMessage is queued as a ShowCreateFolderDialogCommand whose defaultName field carries
        // the message text.
        ShowCreateFolderDialogCommand showMessageCommand = new ShowCreateFolderDialogCommand(msg);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showMessage(msg);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().close();
            }
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public final void showLoading() {
        // showLoading is queued as a ShowErrorCommand, which carries no data and replays
        // showLoading.
        ShowErrorCommand showLoadingCommand = new ShowErrorCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public final void showFileInfo(String title, String subtitle) {
        UpdateToolbarCommand updateToolbarCommand = new UpdateToolbarCommand(title, subtitle);
        this.viewCommands.beforeApply(updateToolbarCommand);
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showFileInfo(title, subtitle);
            }
            this.viewCommands.afterApply(updateToolbarCommand);
        }
    }

    @Override
    public final void showItemCount(int buttonTextRes) {
        // Because of AddToEndSingleStrategy, calling this with value A and then value B before a
        // view attaches leaves only B queued.
        UpdateButtonTextCommand showItemCountCommand = new UpdateButtonTextCommand(buttonTextRes);
        this.viewCommands.beforeApply(showItemCountCommand);
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showItemCount(buttonTextRes);
            }
            this.viewCommands.afterApply(showItemCountCommand);
        }
    }

    @Override
    public final void showItems(int layoutResId, List files, boolean isSelectionMode) {
        // The constructor takes the list before the layout id, the reverse of showItems; apply
        // puts the arguments back in interface order.
        UpdateLayoutCommand updateLayoutCommand = new UpdateLayoutCommand(files, layoutResId, isSelectionMode);
        this.viewCommands.beforeApply(updateLayoutCommand);
        // For these persistent commands afterApply leaves the command queued, so a view attached
        // later still receives the latest layout, list and selection flag.
        if (!this.hasNotView()) {
            Iterator<MoveToView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showItems(layoutResId, files, isSelectionMode);
            }
            this.viewCommands.afterApply(updateLayoutCommand);
        }
    }

    public final class UpdateButtonTextCommand extends ViewCommand {
        public final int buttonTextRes;

        public UpdateButtonTextCommand(int buttonTextRes) {
            super("updateButtonText", AddToEndSingleStrategy.class);
            this.buttonTextRes = buttonTextRes;
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).showItemCount(this.buttonTextRes);
        }
    }

    public final class UpdateToolbarCommand extends ViewCommand {
        public final String subtitle;
        public final String title;

        public UpdateToolbarCommand(String title, String subtitle) {
            super("updateToolbar", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).showFileInfo(this.title, this.subtitle);
        }
    }

    public final class UpdateLayoutCommand extends ViewCommand {
        /**
         * Holds the caller's list reference rather than a copy, so a replay shows whatever that
         * list holds at replay time.
         */
        public final List<?> files;
        public final boolean isSelectionMode;
        public final int layoutResId;

        public UpdateLayoutCommand(List files, int layoutResId, boolean isSelectionMode) {
            super("updateLayout", AddToEndSingleStrategy.class);
            this.files = files;
            this.layoutResId = layoutResId;
            this.isSelectionMode = isSelectionMode;
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).showItems(this.layoutResId, this.files, this.isSelectionMode);
        }
    }

    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).close();
        }
    }

    /**
     * Carries the text passed to showMessage in defaultName and replays showMessage with it.
     */
    public final class ShowCreateFolderDialogCommand extends ViewCommand {
        public final String defaultName;

        public ShowCreateFolderDialogCommand(String defaultName) {
            super("showCreateFolderDialog", OneExecutionStateStrategy.class);
            this.defaultName = defaultName;
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).showMessage(this.defaultName);
        }
    }

    /**
     * Replays showDestinationPath with the stored path; a path sent with no view attached is
     * delivered once to the next view that attaches and then dropped.
     */
    public final class SendResultFileMovedCommand extends ViewCommand {
        public final String path;

        public SendResultFileMovedCommand(String path) {
            super("sendResultFileMoved", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).showDestinationPath(this.path);
        }
    }

    /**
     * Has no fields, so each queued instance simply replays showLoading.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((MoveToView)view).showLoading();
        }
    }

}
