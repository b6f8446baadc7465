package filesview;

import android.net.Uri;
import android.os.Bundle;
import app.model.EmptyData;
import app.model.ToolbarData;
import files.breadcrumbs.BreadCrumbsViewObject;
import moxy.MvpView;
import app.files.allfiles.FilesView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.*;

/** Records each command for the views of FilesView and replays it by its strategy. */
public class FilesView$$State extends MvpViewState<FilesView> implements FilesView {
    @Override
    public void updateFiles(java.util.List<BreadCrumbsViewObject> breadCrumbs) {
        UpdateFilesCommand command = new UpdateFilesCommand(breadCrumbs);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.updateFiles(breadCrumbs);
        viewCommands.afterApply(command);
    }

    public class UpdateFilesCommand extends ViewCommand<FilesView> {
        public final java.util.List<BreadCrumbsViewObject> breadCrumbs;
        UpdateFilesCommand(java.util.List<BreadCrumbsViewObject> breadCrumbs) {
            super("updateFiles", AddToEndSingleStrategy.class);
            this.breadCrumbs = breadCrumbs;
        }
        @Override
        public void apply(FilesView view) {
            view.updateFiles(this.breadCrumbs);
        }
    }

    @Override
    public void setRefreshing(boolean state) {
        SetRefreshingCommand command = new SetRefreshingCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setRefreshing(state);
        viewCommands.afterApply(command);
    }

    public class SetRefreshingCommand extends ViewCommand<FilesView> {
        public final boolean state;
        SetRefreshingCommand(boolean state) {
            super("setRefreshing", AddToEndSingleStrategy.class);
            this.state = state;
        }
        @Override
        public void apply(FilesView view) {
            view.setRefreshing(this.state);
        }
    }

    @Override
    public void showEmptyView() {
        ShowEmptyViewCommand command = new ShowEmptyViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showEmptyView();
        viewCommands.afterApply(command);
    }

    public class ShowEmptyViewCommand extends ViewCommand<FilesView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(FilesView view) {
            view.showEmptyView();
        }
    }

    @Override
    public void showDirectoryFiles(String title, java.util.List<String> list) {
        ShowDirectoryFilesCommand command = new ShowDirectoryFilesCommand(title, list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showDirectoryFiles(title, list);
        viewCommands.afterApply(command);
    }

    public class ShowDirectoryFilesCommand extends ViewCommand<FilesView> {
        public final String title;
        public final java.util.List<String> list;
        ShowDirectoryFilesCommand(String title, java.util.List<String> list) {
            super("showDirectoryFiles", OneExecutionStateStrategy.class);
            this.title = title;
            this.list = list;
        }
        @Override
        public void apply(FilesView view) {
            view.showDirectoryFiles(this.title, this.list);
        }
    }

    @Override
    public void showFilesInFolder(String title, java.util.List<String> list) {
        ShowFilesInFolderCommand command = new ShowFilesInFolderCommand(title, list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showFilesInFolder(title, list);
        viewCommands.afterApply(command);
    }

    public class ShowFilesInFolderCommand extends ViewCommand<FilesView> {
        public final String title;
        public final java.util.List<String> list;
        ShowFilesInFolderCommand(String title, java.util.List<String> list) {
            super("showFilesInFolder", OneExecutionStateStrategy.class);
            this.title = title;
            this.list = list;
        }
        @Override
        public void apply(FilesView view) {
            view.showFilesInFolder(this.title, this.list);
        }
    }

    @Override
    public void hideSelectionMode() {
        HideSelectionModeCommand command = new HideSelectionModeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.hideSelectionMode();
        viewCommands.afterApply(command);
    }

    public class HideSelectionModeCommand extends ViewCommand<FilesView> {
        HideSelectionModeCommand() {
            super("hideSelectionMode", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(FilesView view) {
            view.hideSelectionMode();
        }
    }

    @Override
    public void showOptions(EmptyData data) {
        ShowOptionsCommand command = new ShowOptionsCommand(data);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showOptions(data);
        viewCommands.afterApply(command);
    }

    public class ShowOptionsCommand extends ViewCommand<FilesView> {
        public final EmptyData data;
        ShowOptionsCommand(EmptyData data) {
            super("showOptions", AddToEndSingleStrategy.class);
            this.data = data;
        }
        @Override
        public void apply(FilesView view) {
            view.showOptions(this.data);
        }
    }

    @Override
    public void showItemDetails(String name, String path, String date, int fileCount, int folderCount) {
        ShowItemDetailsCommand command = new ShowItemDetailsCommand(name, path, date, fileCount, folderCount);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showItemDetails(name, path, date, fileCount, folderCount);
        viewCommands.afterApply(command);
    }

    public class ShowItemDetailsCommand extends ViewCommand<FilesView> {
        public final String name;
        public final String path;
        public final String date;
        public final int fileCount;
        public final int folderCount;
        ShowItemDetailsCommand(String name, String path, String date, int fileCount, int folderCount) {
            super("showItemDetails", OneExecutionStateStrategy.class);
            this.name = name;
            this.path = path;
            this.date = date;
            this.fileCount = fileCount;
            this.folderCount = folderCount;
        }
        @Override
        public void apply(FilesView view) {
            view.showItemDetails(this.name, this.path, this.date, this.fileCount, this.folderCount);
        }
    }

    @Override
    public void showSelectedItems(int position, java.util.List<?> files, boolean selectMode) {
        ShowSelectedItemsCommand command = new ShowSelectedItemsCommand(position, files, selectMode);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showSelectedItems(position, files, selectMode);
        viewCommands.afterApply(command);
    }

    public class ShowSelectedItemsCommand extends ViewCommand<FilesView> {
        public final int position;
        public final java.util.List<?> files;
        public final boolean selectMode;
        ShowSelectedItemsCommand(int position, java.util.List<?> files, boolean selectMode) {
            super("showSelectedItems", AddToEndSingleStrategy.class);
            this.position = position;
            this.files = files;
            this.selectMode = selectMode;
        }
        @Override
        public void apply(FilesView view) {
            view.showSelectedItems(this.position, this.files, this.selectMode);
        }
    }

    @Override
    public void updateSelectedItem(int position, Object item, boolean selectMode) {
        UpdateSelectedItemCommand command = new UpdateSelectedItemCommand(position, item, selectMode);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.updateSelectedItem(position, item, selectMode);
        viewCommands.afterApply(command);
    }

    public class UpdateSelectedItemCommand extends ViewCommand<FilesView> {
        public final int position;
        public final Object item;
        public final boolean selectMode;
        UpdateSelectedItemCommand(int position, Object item, boolean selectMode) {
            super("updateSelectedItem", AddToEndSingleStrategy.class);
            this.position = position;
            this.item = item;
            this.selectMode = selectMode;
        }
        @Override
        public void apply(FilesView view) {
            view.updateSelectedItem(this.position, this.item, this.selectMode);
        }
    }

    @Override
    public void scrollToFile(int position) {
        ScrollToFileCommand command = new ScrollToFileCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.scrollToFile(position);
        viewCommands.afterApply(command);
    }

    public class ScrollToFileCommand extends ViewCommand<FilesView> {
        public final int position;
        ScrollToFileCommand(int position) {
            super("scrollToFile", OneExecutionStateStrategy.class);
            this.position = position;
        }
        @Override
        public void apply(FilesView view) {
            view.scrollToFile(this.position);
        }
    }

    @Override
    public void openFileAt(int position, String fileName) {
        OpenFileAtCommand command = new OpenFileAtCommand(position, fileName);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.openFileAt(position, fileName);
        viewCommands.afterApply(command);
    }

    public class OpenFileAtCommand extends ViewCommand<FilesView> {
        public final int position;
        public final String fileName;
        OpenFileAtCommand(int position, String fileName) {
            super("openFileAt", OneExecutionStateStrategy.class);
            this.position = position;
            this.fileName = fileName;
        }
        @Override
        public void apply(FilesView view) {
            view.openFileAt(this.position, this.fileName);
        }
    }

    @Override
    public void openFileByUri(Uri uri, String title) {
        OpenFileByUriCommand command = new OpenFileByUriCommand(uri, title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.openFileByUri(uri, title);
        viewCommands.afterApply(command);
    }

    public class OpenFileByUriCommand extends ViewCommand<FilesView> {
        public final Uri uri;
        public final String title;
        OpenFileByUriCommand(Uri uri, String title) {
            super("openFileByUri", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.title = title;
        }
        @Override
        public void apply(FilesView view) {
            view.openFileByUri(this.uri, this.title);
        }
    }

    @Override
    public void shareFiles(java.util.List<String> files) {
        ShareFilesCommand command = new ShareFilesCommand(files);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.shareFiles(files);
        viewCommands.afterApply(command);
    }

    public class ShareFilesCommand extends ViewCommand<FilesView> {
        public final java.util.List<String> files;
        ShareFilesCommand(java.util.List<String> files) {
            super("shareFiles", OneExecutionStateStrategy.class);
            this.files = files;
        }
        @Override
        public void apply(FilesView view) {
            view.shareFiles(this.files);
        }
    }

    @Override
    public void showFileInfo(String path, String fullPath) {
        ShowFileInfoCommand command = new ShowFileInfoCommand(path, fullPath);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showFileInfo(path, fullPath);
        viewCommands.afterApply(command);
    }

    public class ShowFileInfoCommand extends ViewCommand<FilesView> {
        public final String path;
        public final String fullPath;
        ShowFileInfoCommand(String path, String fullPath) {
            super("showFileInfo", OneExecutionStateStrategy.class);
            this.path = path;
            this.fullPath = fullPath;
        }
        @Override
        public void apply(FilesView view) {
            view.showFileInfo(this.path, this.fullPath);
        }
    }

    @Override
    public void setSelectAllChecked(boolean selectAll) {
        SetSelectAllCheckedCommand command = new SetSelectAllCheckedCommand(selectAll);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setSelectAllChecked(selectAll);
        viewCommands.afterApply(command);
    }

    public class SetSelectAllCheckedCommand extends ViewCommand<FilesView> {
        public final boolean selectAll;
        SetSelectAllCheckedCommand(boolean selectAll) {
            super("setSelectAllChecked", AddToEndSingleStrategy.class);
            this.selectAll = selectAll;
        }
        @Override
        public void apply(FilesView view) {
            view.setSelectAllChecked(this.selectAll);
        }
    }

    @Override
    public void showTitleAndMessage(String title, String message) {
        ShowTitleAndMessageCommand command = new ShowTitleAndMessageCommand(title, message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showTitleAndMessage(title, message);
        viewCommands.afterApply(command);
    }

    public class ShowTitleAndMessageCommand extends ViewCommand<FilesView> {
        public final String title;
        public final String message;
        ShowTitleAndMessageCommand(String title, String message) {
            super("showTitleAndMessage", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }
        @Override
        public void apply(FilesView view) {
            view.showTitleAndMessage(this.title, this.message);
        }
    }

    @Override
    public void showErrorMessage(ToolbarData toolbarData) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(toolbarData);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showErrorMessage(toolbarData);
        viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<FilesView> {
        public final ToolbarData toolbarData;
        ShowErrorMessageCommand(ToolbarData toolbarData) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.toolbarData = toolbarData;
        }
        @Override
        public void apply(FilesView view) {
            view.showErrorMessage(this.toolbarData);
        }
    }

    @Override
    public void listenForResults(java.util.Set<String> files, kotlin.jvm.functions.Function2<? super String, ? super Bundle, kotlin.Unit> onCompleteCallback) {
        ShowFileSelectionDialogCommand command = new ShowFileSelectionDialogCommand(files, onCompleteCallback);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.listenForResults(files, onCompleteCallback);
        viewCommands.afterApply(command);
    }

    public class ShowFileSelectionDialogCommand extends ViewCommand<FilesView> {
        public final java.util.Set<String> files;
        public final kotlin.jvm.functions.Function2<? super String, ? super Bundle, kotlin.Unit> onCompleteCallback;
        ShowFileSelectionDialogCommand(java.util.Set<String> files, kotlin.jvm.functions.Function2<? super String, ? super Bundle, kotlin.Unit> onCompleteCallback) {
            super("listenForResults", AddToEndSingleStrategy.class);
            this.files = files;
            this.onCompleteCallback = onCompleteCallback;
        }
        @Override
        public void apply(FilesView view) {
            view.listenForResults(this.files, this.onCompleteCallback);
        }
    }

}
