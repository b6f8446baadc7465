package playlist;

import app.playlist.PlayListViewObject;
import java.util.List;
import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the playlist: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class PlayListViewState extends MvpViewState<PlayListView> implements PlayListView {

    public final class Command extends ViewCommand<PlayListView> {
        private final Consumer<PlayListView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<PlayListView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(PlayListView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<PlayListView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PlayListView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNextTrack(String nextTrackName) {
        execute("showNextTrack", AddToEndSingleStrategy.class, view -> view.showNextTrack(nextTrackName));
    }

    @Override
    public void showPlayList(int position, List<PlayListViewObject> items) {
        execute("showPlayList", AddToEndSingleStrategy.class, view -> view.showPlayList(position, items));
    }

    @Override
    public void closeScreen() {
        execute("closeScreen", OneExecutionStateStrategy.class, view -> view.closeScreen());
    }

    @Override
    public void setProgressVisible(boolean visible) {
        execute("setProgressVisible", AddToEndSingleStrategy.class, view -> view.setProgressVisible(visible));
    }

    @Override
    public void sendResultKey(String resultKey) {
        execute("sendResultKey", OneExecutionStateStrategy.class, view -> view.sendResultKey(resultKey));
    }

    @Override
    public void showTrackMenu(int position, String path, boolean isCurrent) {
        execute("showTrackMenu", OneExecutionStateStrategy.class, view -> view.showTrackMenu(position, path, isCurrent));
    }
}
