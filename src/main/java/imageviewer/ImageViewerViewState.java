package imageviewer;

import android.net.Uri;
import java.util.List;
import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the image viewer: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class ImageViewerViewState extends MvpViewState<ImageViewerView> implements ImageViewerView {

    public final class Command extends ViewCommand<ImageViewerView> {
        private final Consumer<ImageViewerView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<ImageViewerView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(ImageViewerView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<ImageViewerView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ImageViewerView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openUri(Uri uri) {
        execute("openUri", OneExecutionStateStrategy.class, view -> view.openUri(uri));
    }

    @Override
    public void showMessage(String message) {
        execute("showMessage", OneExecutionStateStrategy.class, view -> view.showMessage(message));
    }

    @Override
    public void closeViewer() {
        execute("closeViewer", OneExecutionStateStrategy.class, view -> view.closeViewer());
    }

    @Override
    public void setLoading(boolean loading) {
        execute("setLoading", AddToEndSingleStrategy.class, view -> view.setLoading(loading));
    }

    @Override
    public void showImageList(List<String> list) {
        execute("showImageList", AddToEndSingleStrategy.class, view -> view.showImageList(list));
    }

    @Override
    public void setCurrentPage(int position) {
        execute("setCurrentPage", OneExecutionStateStrategy.class, view -> view.setCurrentPage(position));
    }
}
