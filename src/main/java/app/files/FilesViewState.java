package app.files;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.os.bundleOf;
import app.model.ToolbarData;
import moxy.MvpView;
import dalnenia.Outcome;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.*;

/** Records each command for the views of FilesView and replays it by its strategy. */
public class FilesViewState extends MvpViewState<FilesView> implements FilesView {
    @Override
    public void closeSearch() {
        CloseSearchCommand command = new CloseSearchCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.closeSearch();
        viewCommands.afterApply(command);
    }

    public class CloseSearchCommand extends ViewCommand<FilesView> {
        CloseSearchCommand() {
            super("closeSearch", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(FilesView view) {
            view.closeSearch();
        }
    }

    @Override
    public void showToolbar(ToolbarData toolbarData, int currentTab) {
        ShowToolbarCommand command = new ShowToolbarCommand(toolbarData, currentTab);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showToolbar(toolbarData, currentTab);
        viewCommands.afterApply(command);
    }

    public class ShowToolbarCommand extends ViewCommand<FilesView> {
        public final ToolbarData toolbarData;
        public final int currentTab;
        ShowToolbarCommand(ToolbarData toolbarData, int currentTab) {
            super("showToolbar", AddToEndSingleStrategy.class);
            this.toolbarData = toolbarData;
            this.currentTab = currentTab;
        }
        @Override
        public void apply(FilesView view) {
            view.showToolbar(this.toolbarData, this.currentTab);
        }
    }

    @Override
    public void setSortIcon(Drawable drawable) {
        SetSortIconCommand command = new SetSortIconCommand(drawable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setSortIcon(drawable);
        viewCommands.afterApply(command);
    }

    public class SetSortIconCommand extends ViewCommand<FilesView> {
        public final Drawable drawable;
        SetSortIconCommand(Drawable drawable) {
            super("setSortIcon", AddToEndSingleStrategy.class);
            this.drawable = drawable;
        }
        @Override
        public void apply(FilesView view) {
            view.setSortIcon(this.drawable);
        }
    }

    @Override
    public void showMediaStates(Outcome videoState, Outcome audioState, Outcome imageState) {
        ShowMediaStatesCommand command = new ShowMediaStatesCommand(videoState, audioState, imageState);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showMediaStates(videoState, audioState, imageState);
        viewCommands.afterApply(command);
    }

    public class ShowMediaStatesCommand extends ViewCommand<FilesView> {
        public final Outcome videoState;
        public final Outcome audioState;
        public final Outcome imageState;
        ShowMediaStatesCommand(Outcome videoState, Outcome audioState, Outcome imageState) {
            super("showMediaStates", AddToEndSingleStrategy.class);
            this.videoState = videoState;
            this.audioState = audioState;
            this.imageState = imageState;
        }
        @Override
        public void apply(FilesView view) {
            view.showMediaStates(this.videoState, this.audioState, this.imageState);
        }
    }

    @Override
    public void popBackStack2() {
        PopBackStack2Command command = new PopBackStack2Command();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.popBackStack2();
        viewCommands.afterApply(command);
    }

    public class PopBackStack2Command extends ViewCommand<FilesView> {
        PopBackStack2Command() {
            super("popBackStack2", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(FilesView view) {
            view.popBackStack2();
        }
    }

    @Override
    public void setupToolbar(int currentTab) {
        SetupToolbarCommand command = new SetupToolbarCommand(currentTab);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setupToolbar(currentTab);
        viewCommands.afterApply(command);
    }

    public class SetupToolbarCommand extends ViewCommand<FilesView> {
        public final int currentTab;
        SetupToolbarCommand(int currentTab) {
            super("setupToolbar", OneExecutionStateStrategy.class);
            this.currentTab = currentTab;
        }
        @Override
        public void apply(FilesView view) {
            view.setupToolbar(this.currentTab);
        }
    }

    @Override
    public void selectTab(int tabIndex) {
        SelectTabCommand command = new SelectTabCommand(tabIndex);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.selectTab(tabIndex);
        viewCommands.afterApply(command);
    }

    public class SelectTabCommand extends ViewCommand<FilesView> {
        public final int tabIndex;
        SelectTabCommand(int tabIndex) {
            super("selectTab", OneExecutionStateStrategy.class);
            this.tabIndex = tabIndex;
        }
        @Override
        public void apply(FilesView view) {
            view.selectTab(this.tabIndex);
        }
    }

    @Override
    public void showFileSelectionDialog(java.util.Set<String> keys, kotlin.jvm.functions.Function2<String, Bundle, kotlin.Unit> callback) {
        ShowFileSelectionDialogCommand command = new ShowFileSelectionDialogCommand(keys, callback);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showFileSelectionDialog(keys, callback);
        viewCommands.afterApply(command);
    }

    public class ShowFileSelectionDialogCommand extends ViewCommand<FilesView> {
        public final java.util.Set<String> keys;
        public final kotlin.jvm.functions.Function2<String, Bundle, kotlin.Unit> callback;
        ShowFileSelectionDialogCommand(java.util.Set<String> keys, kotlin.jvm.functions.Function2<String, Bundle, kotlin.Unit> callback) {
            super("showFileSelectionDialog", AddToEndSingleStrategy.class);
            this.keys = keys;
            this.callback = callback;
        }
        @Override
        public void apply(FilesView view) {
            view.showFileSelectionDialog(this.keys, this.callback);
        }
    }

    @Override
    public void setDisplayTypeIcon(Drawable drawable) {
        SetDisplayTypeIconCommand command = new SetDisplayTypeIconCommand(drawable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setDisplayTypeIcon(drawable);
        viewCommands.afterApply(command);
    }

    public class SetDisplayTypeIconCommand extends ViewCommand<FilesView> {
        public final Drawable drawable;
        SetDisplayTypeIconCommand(Drawable drawable) {
            super("setDisplayTypeIcon", AddToEndSingleStrategy.class);
            this.drawable = drawable;
        }
        @Override
        public void apply(FilesView view) {
            view.setDisplayTypeIcon(this.drawable);
        }
    }

    @Override
    public void openSearch(String requestKey) {
        OpenSearchCommand command = new OpenSearchCommand(requestKey);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.openSearch(requestKey);
        viewCommands.afterApply(command);
    }

    public class OpenSearchCommand extends ViewCommand<FilesView> {
        public final String requestKey;
        OpenSearchCommand(String requestKey) {
            super("openSearch", OneExecutionStateStrategy.class);
            this.requestKey = requestKey;
        }
        @Override
        public void apply(FilesView view) {
            view.openSearch(this.requestKey);
        }
    }

    @Override
    public void showOptionsDialog() {
        ShowOptionsDialogCommand command = new ShowOptionsDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.showOptionsDialog();
        viewCommands.afterApply(command);
    }

    public class ShowOptionsDialogCommand extends ViewCommand<FilesView> {
        ShowOptionsDialogCommand() {
            super("showOptionsDialog", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(FilesView view) {
            view.showOptionsDialog();
        }
    }

    @Override
    public void setBannerVisible(boolean visible) {
        SetBannerVisibleCommand command = new SetBannerVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setBannerVisible(visible);
        viewCommands.afterApply(command);
    }

    public class SetBannerVisibleCommand extends ViewCommand<FilesView> {
        public final boolean visible;
        SetBannerVisibleCommand(boolean visible) {
            super("setBannerVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(FilesView view) {
            view.setBannerVisible(this.visible);
        }
    }

    @Override
    public void setFragmentResult(String requestKey, Bundle bundle) {
        SetFragmentResultCommand command = new SetFragmentResultCommand(requestKey, bundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.setFragmentResult(requestKey, bundle);
        viewCommands.afterApply(command);
    }

    public class SetFragmentResultCommand extends ViewCommand<FilesView> {
        public final String requestKey;
        public final Bundle bundle;
        SetFragmentResultCommand(String requestKey, Bundle bundle) {
            super("setFragmentResult", OneExecutionStateStrategy.class);
            this.requestKey = requestKey;
            this.bundle = bundle;
        }
        @Override
        public void apply(FilesView view) {
            view.setFragmentResult(this.requestKey, this.bundle);
        }
    }

    @Override
    public void clearResult(String keyRequest) {
        ClearResultCommand command = new ClearResultCommand(keyRequest);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FilesView view : views) view.clearResult(keyRequest);
        viewCommands.afterApply(command);
    }

    public class ClearResultCommand extends ViewCommand<FilesView> {
        public final String keyRequest;
        ClearResultCommand(String keyRequest) {
            super("clearResult", AddToEndSingleStrategy.class);
            this.keyRequest = keyRequest;
        }
        @Override
        public void apply(FilesView view) {
            view.clearResult(this.keyRequest);
        }
    }

}
