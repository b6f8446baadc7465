/*
 * Moxy view state for the AllFilesView file menu. Each interface call becomes a ViewCommand that
 * is queued, sent to every attached view and then finished, so a view attaching later receives
 * only what the queue strategies keep. Every command here is one-shot under
 * OneExecutionStateStrategy except displayConvertButton, whose latest value is held by
 * AddToEndSingleStrategy. Several commands take their constructor arguments in a different order
 * from the view method, and apply restores the interface order.
 */
package app.files.dialog;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FilesMenuViewState extends MvpViewState<AllFilesView> implements AllFilesView {

    /**
     * The convert request is sent once and not replayed to a view that attaches later.
     */
    public final class ConvertCommand extends ViewCommand<AllFilesView> {
        public final int position;
        public final String path;

        public ConvertCommand(int i, String str) {
            super("convert", OneExecutionStateStrategy.class);
            this.position = i;
            this.path = str;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.convert(this.position, this.path);
        }
    }

    /**
     * Carries every value of the info dialog already formatted as strings, plus an int icon, and
     * apply passes them straight through in the interface order.
     */
    public final class ShowFileInfoCommand extends ViewCommand<AllFilesView> {
        public final String extension;
        public final String path;
        public final String date;
        public final String size;
        public final String duration;
        public final String resolution;
        /**
         * The int produced by FileUtils.iconForFileType in FilesMenuClickListener.
         */
        public final int icon;

        public ShowFileInfoCommand(String extension, String path, String date, String size, String duration,
                String resolution, int icon) {
            super("showFileInfoDialog", OneExecutionStateStrategy.class);
            this.extension = extension;
            this.path = path;
            this.date = date;
            this.size = size;
            this.duration = duration;
            this.resolution = resolution;
            this.icon = icon;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showFileInfoDialog(this.extension, this.path, this.date, this.size, this.duration, this.resolution,
                    this.icon);
        }
    }

    public final class HideSharingCommand extends ViewCommand<AllFilesView> {
        public HideSharingCommand() {
            super("hideSharing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.hideSharing();
        }
    }

    /**
     * The only command kept after delivery. A newer call replaces the queued visibility, so a
     * reattaching view gets just the last value.
     */
    public final class DisplayConvertButtonCommand extends ViewCommand<AllFilesView> {
        public final boolean visible;

        public DisplayConvertButtonCommand(boolean z) {
            super("displayConvertButton", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.displayConvertButton(visible);
        }
    }

    /**
     * The selection result is sent once and not replayed.
     */
    public final class SendResultSelectCommand extends ViewCommand<AllFilesView> {
        public final int position;
        public final String path;

        public SendResultSelectCommand(int i, String str) {
            super("sendResultSelect", OneExecutionStateStrategy.class);
            this.position = i;
            this.path = str;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.sendResultSelect(this.position, this.path);
        }
    }

    public final class ExitCommand extends ViewCommand<AllFilesView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.exit();
        }
    }

    /**
     * Stored as (paths, requestKey) but applied as showDeleteDialog(requestKey, paths).
     */
    public final class ShowDeleteDialogCommand extends ViewCommand<AllFilesView> {
        public final String requestKey;
        public final List<String> paths;

        public ShowDeleteDialogCommand(List<String> list, String str) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.paths = list;
            this.requestKey = str;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showDeleteDialog(this.requestKey, this.paths);
        }
    }

    /**
     * The constructor order is path, name, position, extension; apply reorders them to position,
     * path, name, extension to match the view method.
     */
    public final class ShowRenameDialogCommand extends ViewCommand<AllFilesView> {
        public final int position;
        public final String path;
        public final String name;
        public final String extension;

        public ShowRenameDialogCommand(String path, String name, int position, String extension) {
            super("showRenameDialog", OneExecutionStateStrategy.class);
            this.path = path;
            this.name = name;
            this.position = position;
            this.extension = extension;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showRenameDialog(this.position, this.path, this.name, this.extension);
        }
    }

    /**
     * Like the delete command, it stores the list first and applies the request key first.
     */
    public final class ShowSharingDialogCommand extends ViewCommand<AllFilesView> {
        public final String requestKey;
        public final List<String> paths;

        public ShowSharingDialogCommand(List<String> list, String str) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.paths = list;
            this.requestKey = str;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showSharingDialog(this.requestKey, this.paths);
        }
    }

    @Override
    public void convert(int i, String str) {
        // When no view is attached, the method returns before afterApply, so the queued command is
        // delivered when the next view attaches and only then dropped.
        ViewCommand convert = new ConvertCommand(i, str);
        viewCommands.beforeApply(convert);
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the same call.
        for (AllFilesView view : views) {
            view.convert(i, str);
        }
        viewCommands.afterApply(convert);
    }

    @Override
    public void showRenameDialog(int i, String str, String str2, String str3) {
        // Passes str as path, str2 as name and i as position in the constructor order, while views
        // receive the original argument order.
        ViewCommand showRenameDialog = new ShowRenameDialogCommand(str, str2, i, str3);
        viewCommands.beforeApply(showRenameDialog);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            view.showRenameDialog(i, str, str2, str3);
        }
        viewCommands.afterApply(showRenameDialog);
    }

    @Override
    public void sendResultSelect(int i, String str) {
        ViewCommand resultSelect = new SendResultSelectCommand(i, str);
        // If several views are attached, each receives the same selection result.
        viewCommands.beforeApply(resultSelect);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            view.sendResultSelect(i, str);
        }
        viewCommands.afterApply(resultSelect);
    }

    @Override
    public void displayConvertButton(boolean z) {
        // afterApply does nothing for AddToEndSingleStrategy, so this command survives delivery,
        // unlike the others here.
        ViewCommand convertButton = new DisplayConvertButtonCommand(z);
        viewCommands.beforeApply(convertButton);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            view.displayConvertButton(z);
        }
        viewCommands.afterApply(convertButton);
    }

    @Override
    public void exit() {
        // exit is one-shot as well; if it is queued while no view is attached, it closes the next
        // attached view once.
        ViewCommand exit = new ExitCommand();
        viewCommands.beforeApply(exit);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            view.exit();
        }
        // afterApply removes the executed command, so a view that reattaches is not closed again.
        viewCommands.afterApply(exit);
    }

    @Override
    public void showDeleteDialog(String str, List list) {
        ViewCommand showDeleteDialog = new ShowDeleteDialogCommand(list, str);
        viewCommands.beforeApply(showDeleteDialog);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            view.showDeleteDialog(str, list);
        }
        // The delete request leaves the queue only after the attached views have received it.
        viewCommands.afterApply(showDeleteDialog);
    }

    @Override
    public void hideSharing() {
        ViewCommand hideSharing = new HideSharingCommand();
        viewCommands.beforeApply(hideSharing);
        if (hasNotView()) {
            return;
        }
        // Every attached view hides its sharing UI; with none attached, the request waits in the
        // queue.
        for (AllFilesView view : views) {
            view.hideSharing();
        }
        viewCommands.afterApply(hideSharing);
    }

    @Override
    public void showSharingDialog(String str, List list) {
        // A sharing dialog requested while no view is attached is shown once on the next attach,
        // after which afterApply drops it.
        ViewCommand sharingDialog = new ShowSharingDialogCommand(list, str);
        viewCommands.beforeApply(sharingDialog);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            view.showSharingDialog(str, list);
        }
        viewCommands.afterApply(sharingDialog);
    }

    @Override
    public void showFileInfoDialog(String str, String str2, String str3, String str4, String str5, String str6, int i) {
        // The arguments keep the interface order here: extension, path, date, size, duration,
        // resolution, icon.
        ViewCommand fileInfoDialog = new ShowFileInfoCommand(str, str2, str3, str4, str5, str6, i);
        viewCommands.beforeApply(fileInfoDialog);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView view : views) {
            // Each view receives the values unchanged, because all formatting happens before this
            // call.
            view.showFileInfoDialog(str, str2, str3, str4, str5, str6, i);
        }
        viewCommands.afterApply(fileInfoDialog);
    }
}
