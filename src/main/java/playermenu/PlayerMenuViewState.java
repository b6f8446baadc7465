package playermenu;

import app.player.menu.PlayerMenuView;
import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the player menu: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class PlayerMenuViewState extends MvpViewState<PlayerMenuView> implements PlayerMenuView {

    public final class Command extends ViewCommand<PlayerMenuView> {
        private final Consumer<PlayerMenuView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<PlayerMenuView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(PlayerMenuView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<PlayerMenuView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PlayerMenuView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void disableSwipe() {
        execute("disableSwipe", OneExecutionStateStrategy.class, view -> view.disableSwipe());
    }

    @Override
    public void showSpeedSettings() {
        execute("showSpeedSettings", OneExecutionStateStrategy.class, view -> view.showSpeedSettings());
    }

    @Override
    public void sendRemoveFromQueueResult(int position) {
        execute("sendRemoveFromQueueResult", OneExecutionStateStrategy.class, view -> view.sendRemoveFromQueueResult(position));
    }

    @Override
    public void closeMenu() {
        execute("closeMenu", OneExecutionStateStrategy.class, view -> view.closeMenu());
    }

    @Override
    public void setBackgroundListening(boolean isBackgroundListeningEnabled) {
        execute("setBackgroundListening", AddToEndSingleStrategy.class, view -> view.setBackgroundListening(isBackgroundListeningEnabled));
    }

    @Override
    public void shareTrack(String path) {
        execute("shareTrack", OneExecutionStateStrategy.class, view -> view.shareTrack(path));
    }

    @Override
    public void setRemoveFromQueueVisible(boolean isTrackAddedToPlaylist, boolean isTrackCurrentlyPlaying, boolean isCurrentPlaylistRemovable) {
        execute("setRemoveFromQueueVisible", AddToEndSingleStrategy.class, view -> view.setRemoveFromQueueVisible(isTrackAddedToPlaylist, isTrackCurrentlyPlaying, isCurrentPlaylistRemovable));
    }
}
