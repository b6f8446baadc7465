/*
 * Routes search-menu view calls through Moxy's view state so the presenter can issue them whether
 * or not a view is attached. Each interface method wraps its arguments in a matching ViewCommand,
 * registers it with viewCommands.beforeApply, and only when a view is attached calls the same
 * method on every attached view and then afterApply. Every command here uses
 * OneExecutionStateStrategy, so a call made while no view is attached stays queued and is
 * delivered once, through the command's apply, when a view attaches.
 */
package app.files.search;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ShareViewState extends MvpViewState<SearchMenuView> implements SearchMenuView {
    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        // When no view is attached, both the loop and afterApply are skipped, and skipping
        // afterApply is what keeps the queued command for later delivery.
        if (!this.hasNotView()) {
            Iterator<SearchMenuView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().close();
            }
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public final void openPickerDialog(String itemName, List itemsPath) {
        // The constructor takes the path list first and the name second, the reverse of this
        // method; apply restores the interface order when replaying.
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(itemsPath, itemName);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (!this.hasNotView()) {
            Iterator<SearchMenuView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().openPickerDialog(itemName, itemsPath);
            }
            this.viewCommands.afterApply(showDeleteDialogCommand);
        }
    }

    @Override
    public final void showFileInFolder(String itemPath) {
        ShowInFilesCommand showInFilesCommand = new ShowInFilesCommand(itemPath);
        this.viewCommands.beforeApply(showInFilesCommand);
        if (!this.hasNotView()) {
            Iterator<SearchMenuView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().showFileInFolder(itemPath);
            }
            this.viewCommands.afterApply(showInFilesCommand);
        }
    }

    @Override
    public final void shareFiles(List<String> list) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(list);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (!this.hasNotView()) {
            Iterator<SearchMenuView> iterator = this.views.iterator();
            while (iterator.hasNext()) {
                iterator.next().shareFiles(list);
            }
            this.viewCommands.afterApply(showSharingDialogCommand);
        }
    }

    /**
     * Carries no data; a close requested with no view attached closes the next view that attaches,
     * once.
     */
    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((SearchMenuView) view).close();
        }
    }

    /**
     * Replays openPickerDialog, with itemsToDelete holding the item name that was passed in.
     */
    public final class ShowDeleteDialogCommand extends ViewCommand {
        public final List<String> itemsPath;
        public final String itemsToDelete;

        public ShowDeleteDialogCommand(List itemsPath, String itemsToDelete) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.itemsPath = itemsPath;
            this.itemsToDelete = itemsToDelete;
        }

        @Override
        public final void apply(MvpView view) {
            ((SearchMenuView)view).openPickerDialog(this.itemsToDelete, this.itemsPath);
        }
    }

    /**
     * Holds the caller's list reference rather than a copy, so a delayed replay shares whatever
     * that list holds when apply runs.
     */
    public final class ShowSharingDialogCommand extends ViewCommand {
        public final List<String> sharePaths;

        public ShowSharingDialogCommand(List sharePaths) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.sharePaths = sharePaths;
        }

        @Override
        public final void apply(MvpView view) {
            ((SearchMenuView)view).shareFiles(this.sharePaths);
        }
    }

    /**
     * Replays showFileInFolder; sharePath is the single item path that was passed in.
     */
    public final class ShowInFilesCommand extends ViewCommand {
        public final String sharePath;

        public ShowInFilesCommand(String sharePath) {
            super("showInFiles", OneExecutionStateStrategy.class);
            this.sharePath = sharePath;
        }

        @Override
        public final void apply(MvpView view) {
            ((SearchMenuView)view).showFileInFolder(this.sharePath);
        }
    }

}
