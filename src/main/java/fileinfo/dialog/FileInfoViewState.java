package fileinfo.dialog;

import androidx.annotation.DrawableRes;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.*;

/** Records each command for the views of FileInfoView and replays it by its strategy. */
public class FileInfoViewState extends MvpViewState<FileInfoView> implements FileInfoView {
    @Override
    public void showFileInfo(String extension, String path, String date, String weight, String duration, String size, int placeholder) {
        ShowFileInfoCommand command = new ShowFileInfoCommand(extension, path, date, weight, duration, size, placeholder);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FileInfoView view : views) view.showFileInfo(extension, path, date, weight, duration, size, placeholder);
        viewCommands.afterApply(command);
    }

    public class ShowFileInfoCommand extends ViewCommand<FileInfoView> {
        public final String extension;
        public final String path;
        public final String date;
        public final String weight;
        public final String duration;
        public final String size;
        public final int placeholder;
        ShowFileInfoCommand(String extension, String path, String date, String weight, String duration, String size, int placeholder) {
            super("showFileInfo", AddToEndSingleStrategy.class);
            this.extension = extension;
            this.path = path;
            this.date = date;
            this.weight = weight;
            this.duration = duration;
            this.size = size;
            this.placeholder = placeholder;
        }
        @Override
        public void apply(FileInfoView view) {
            view.showFileInfo(this.extension, this.path, this.date, this.weight, this.duration, this.size, this.placeholder);
        }
    }

    @Override
    public void setSizeVisible(boolean visible) {
        SetSizeVisibleCommand command = new SetSizeVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FileInfoView view : views) view.setSizeVisible(visible);
        viewCommands.afterApply(command);
    }

    public class SetSizeVisibleCommand extends ViewCommand<FileInfoView> {
        public final boolean visible;
        SetSizeVisibleCommand(boolean visible) {
            super("setSizeVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(FileInfoView view) {
            view.setSizeVisible(this.visible);
        }
    }

    @Override
    public void setDurationVisible(boolean visible) {
        SetDurationVisibleCommand command = new SetDurationVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FileInfoView view : views) view.setDurationVisible(visible);
        viewCommands.afterApply(command);
    }

    public class SetDurationVisibleCommand extends ViewCommand<FileInfoView> {
        public final boolean visible;
        SetDurationVisibleCommand(boolean visible) {
            super("setDurationVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(FileInfoView view) {
            view.setDurationVisible(this.visible);
        }
    }

    @Override
    public void showDownloadPath(String path) {
        ShowDownloadPathCommand command = new ShowDownloadPathCommand(path);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FileInfoView view : views) view.showDownloadPath(path);
        viewCommands.afterApply(command);
    }

    public class ShowDownloadPathCommand extends ViewCommand<FileInfoView> {
        public final String path;
        ShowDownloadPathCommand(String path) {
            super("showDownloadPath", AddToEndSingleStrategy.class);
            this.path = path;
        }
        @Override
        public void apply(FileInfoView view) {
            view.showDownloadPath(this.path);
        }
    }

}
