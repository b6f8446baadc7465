package update;

import android.net.Uri;
import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the update screen: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class UpdateViewState extends MvpViewState<UpdateView> implements UpdateView {

    public final class Command extends ViewCommand<UpdateView> {
        private final Consumer<UpdateView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<UpdateView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(UpdateView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<UpdateView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UpdateView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUpdateLoading() {
        execute("showUpdateLoading", OneExecutionStateStrategy.class, UpdateView::showUpdateLoading);
    }

    @Override
    public void showProgress(int progress) {
        execute("showProgress", OneExecutionStateStrategy.class, view -> view.showProgress(progress));
    }

    @Override
    public void showError() {
        execute("showError", AddToEndSingleStrategy.class, UpdateView::showError);
    }

    @Override
    public void setCheckingState(boolean isChecking) {
        execute("setCheckingState", OneExecutionStateStrategy.class, view -> view.setCheckingState(isChecking));
    }

    @Override
    public void setDownloading(boolean isDownloading) {
        execute("setDownloading", OneExecutionStateStrategy.class, view -> view.setDownloading(isDownloading));
    }

    @Override
    public void showDownloadUri(Uri uri) {
        execute("showDownloadUri", OneExecutionStateStrategy.class, view -> view.showDownloadUri(uri));
    }
}
