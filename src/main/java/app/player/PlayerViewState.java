/*
 * Sends each PlayerView2 call made by a presenter to the attached views through Moxy's command
 * queue, so that a view attached later still receives the current UI state. Each interface method
 * wraps its arguments in a nested ViewCommand and passes it to viewCommands.beforeApply. It then
 * calls the same method directly on every attached view and finally calls viewCommands.afterApply.
 * The inherited viewCommands queue and views collection are the only state, and every method
 * shares them. Commands built with AddToEndSingleStrategy keep only the newest instance of their
 * class for replay, while OneExecutionStateStrategy commands are removed once delivered. If no
 * view is attached, a method returns before afterApply, so the command stays queued for the next
 * view that attaches.
 */
package app.player;

import java.util.Iterator;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import com.google.android.exoplayer2.ExoPlayer;

// Records each view call as a command and replays it to every attached view.
public final class PlayerViewState extends MvpViewState<PlayerView2> implements PlayerView2 {

    /**
     * Replays showFilePath with the stored string. As a one-execution command it is applied once,
     * to the live views or to the first view attached later, and is then removed from the queue,
     * so no later view sees it again.
     */
    public final class DeleteSuccessDownloadedCommand extends ViewCommand<PlayerView2> {
        /**
         * Holds the filePath argument of showFilePath as it was passed, which may be null if the
         * caller passes null.
         */
        public final String title;

        public DeleteSuccessDownloadedCommand(String title) {
            super("sendDeleteSuccessDownloaded", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showFilePath(title);
        }
    }

    /**
     * Replays setShuffleEnabled. Under AddToEndSingleStrategy a newer instance replaces the queued
     * one: after setShuffleEnabled(true) and then setShuffleEnabled(false), a newly attached view
     * receives only false.
     */
    public final class UpdateBehaviorDraggableCommand extends ViewCommand<PlayerView2> {
        public final boolean draggable;

        public UpdateBehaviorDraggableCommand(boolean draggable) {
            super("updateBehaviorDraggable", AddToEndSingleStrategy.class);
            this.draggable = draggable;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setShuffleEnabled(draggable);
        }
    }

    /**
     * Replays setControlsEnabled with both flags in the order they were passed. Only the pair from
     * the latest call is kept for replay.
     */
    public final class SetBarsVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean topBarVisible;
        public final boolean bottomBarVisible;

        public SetBarsVisibilityCommand(boolean topBarVisible, boolean bottomBarVisible) {
            super("setBarsVisibility", AddToEndSingleStrategy.class);
            this.topBarVisible = topBarVisible;
            this.bottomBarVisible = bottomBarVisible;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setControlsEnabled(topBarVisible, bottomBarVisible);
        }
    }

    /**
     * Keeps only the newest landscape and tablet pair, so a view that attaches later gets one
     * updateOrientation call with the latest values rather than every earlier one.
     */
    public final class UpdateOrientationCommand extends ViewCommand<PlayerView2> {
        public final boolean landscape;
        public final boolean tablet;

        public UpdateOrientationCommand(boolean landscape, boolean tablet) {
            super("updateOrientation", AddToEndSingleStrategy.class);
            this.landscape = landscape;
            this.tablet = tablet;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.updateOrientation(landscape, tablet);
        }
    }

    /**
     * Replays finishScreen as a one-execution command. If finishScreen is called while no view is
     * attached, the command waits in the queue, reaches only the next attached view, and is then
     * dropped.
     */
    public final class ShowPlayListCommand extends ViewCommand<PlayerView2> {
        public ShowPlayListCommand() {
            super("showPlayList", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.finishScreen();
        }
    }

    /**
     * Replays showTitle with the stored string, keeping only the string from the most recent call.
     */
    public final class DisplayNextTrackTitleCommand extends ViewCommand<PlayerView2> {
        public final String trackTitle;

        public DisplayNextTrackTitleCommand(String trackTitle) {
            super("displayNextTrackTitle", AddToEndSingleStrategy.class);
            this.trackTitle = trackTitle;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showTitle(trackTitle);
        }
    }

    /**
     * Replays showEmptyState and carries no data. Under OneExecutionStateStrategy each call adds
     * its own entry, so two calls made while no view is attached leave two entries, and the next
     * view receives showEmptyState twice.
     */
    public final class NotifyPlayListChangedCommand extends ViewCommand<PlayerView2> {
        public NotifyPlayListChangedCommand() {
            super("notifyPlayListOnCurrentTrackChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showEmptyState();
        }
    }

    /**
     * Replays hideMenu once and then drops it, so a view that attaches afterwards does not receive
     * hideMenu again.
     */
    public final class ShowOnboardingCommand extends ViewCommand<PlayerView2> {
        public ShowOnboardingCommand() {
            super("showOnboarding", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.hideMenu();
        }
    }

    /**
     * Replays showLoading with the stored flag. Only the latest flag is kept, so a new view sees
     * the final loading state, not the on/off history.
     */
    public final class DisplayFullScreenImageCommand extends ViewCommand<PlayerView2> {
        public final boolean show;

        public DisplayFullScreenImageCommand(boolean show) {
            super("displayFullScreenPlayerAudioImage", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showLoading(show);
        }
    }

    /**
     * Replays setSpeedEnabled. It is a separate class from the setBackEnabled command, so the
     * queue tracks the latest value of each independently.
     */
    public final class UpdateLandNextButtonCommand extends ViewCommand<PlayerView2> {
        public final boolean enabled;

        public UpdateLandNextButtonCommand(boolean enabled) {
            super("updateLandPlayerNextButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setSpeedEnabled(enabled);
        }
    }

    /**
     * Replays setBackEnabled. A later call replaces only this command's queued entry and leaves
     * the setSpeedEnabled entry in place.
     */
    public final class UpdateLandPrevButtonCommand extends ViewCommand<PlayerView2> {
        public final boolean enabled;

        public UpdateLandPrevButtonCommand(boolean enabled) {
            super("updateLandPlayerPrevButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setBackEnabled(enabled);
        }
    }

    /**
     * Replays setSpeedText with the stored string, keeping only the most recent text for views
     * that attach later.
     */
    public final class UpdateSpeedRateCommand extends ViewCommand<PlayerView2> {
        public final String speedRate;

        public UpdateSpeedRateCommand(String speedRate) {
            super("updateDisplayingSpeedRate", AddToEndSingleStrategy.class);
            this.speedRate = speedRate;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setSpeedText(speedRate);
        }
    }

    /**
     * Replays setFullscreen with the stored flag, which holds the argument of the latest
     * setFullscreen call.
     */
    public final class UpdateLandPlayPauseCommand extends ViewCommand<PlayerView2> {
        public final boolean playing;

        public UpdateLandPlayPauseCommand(boolean playing) {
            super("updateLandPlayerPlayPauseButtons", AddToEndSingleStrategy.class);
            this.playing = playing;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setFullscreen(playing);
        }
    }

    /**
     * Replays setRepeatState with both flags in the order they were passed. A new call replaces
     * the queued pair as a whole.
     */
    public final class ChangeUiByOrientationCommand extends ViewCommand<PlayerView2> {
        public final boolean landscape;
        public final boolean audioFile;

        public ChangeUiByOrientationCommand(boolean landscape, boolean audioFile) {
            super("changeUiByOrientationAndFileType", AddToEndSingleStrategy.class);
            this.landscape = landscape;
            this.audioFile = audioFile;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setRepeatState(landscape, audioFile);
        }
    }

    /**
     * Replays showMenu once. A showMenu issued while no view is attached is shown by the next view
     * that attaches and is not replayed after that.
     */
    public final class ShowSpeedRateDialogCommand extends ViewCommand<PlayerView2> {
        public ShowSpeedRateDialogCommand() {
            super("showSpeedRateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showMenu();
        }
    }

    /**
     * Stores its arguments in the order title, menuId, expanded, but apply passes them back in the
     * interface order menuId, title, expanded. When either signature changes, both orders must
     * stay in step.
     */
    public final class ShowPlayerMenuCommand extends ViewCommand<PlayerView2> {
        public final String title;
        public final int menuId;
        public final boolean expanded;

        public ShowPlayerMenuCommand(String title, int menuId, boolean expanded) {
            super("showPlayerMenu", OneExecutionStateStrategy.class);
            this.title = title;
            this.menuId = menuId;
            this.expanded = expanded;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showError(menuId, title, expanded);
        }
    }

    /**
     * Replays hideLoader as a one-execution command, so it reaches the live views or the first
     * view attached later, and then leaves the queue.
     */
    public final class ExitCommand extends ViewCommand<PlayerView2> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.hideLoader();
        }
    }

    /**
     * Replays setVolumeVisible with the stored flag. Only the latest visibility is kept for
     * replay.
     */
    public final class SetBannerVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean visible;

        public SetBannerVisibilityCommand(boolean visible) {
            super("setBannerVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setVolumeVisible(visible);
        }
    }

    /**
     * Replays hideControls and carries no data. AddToEndSingleStrategy keeps at most one instance
     * and moves it to the end of the queue on each call, so its place in the replay order follows
     * the latest call.
     */
    public final class DisplayCollapseImageCommand extends ViewCommand<PlayerView2> {
        public DisplayCollapseImageCommand() {
            super("displayCollapseImage", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.hideControls();
        }
    }

    /**
     * Replays showSubtitles with both strings in the order they were passed. Only the pair from
     * the most recent call is replayed.
     */
    public final class CollapseSetTitleCommand extends ViewCommand<PlayerView2> {
        public final String title;
        public final String subtitle;

        public CollapseSetTitleCommand(String title, String subtitle) {
            super("collapseSetTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showSubtitles(title, subtitle);
        }
    }

    /**
     * Replays showPauseButton. Its class differs from the showPlayButton command, so both can sit
     * in the queue at once. After pause, play, pause the queue holds play then pause, and a new
     * view ends in the pause-button state.
     */
    public final class CollapsePlayClickedCommand extends ViewCommand<PlayerView2> {
        public CollapsePlayClickedCommand() {
            super("collapsePlayClicked", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showPauseButton();
        }
    }

    /**
     * Replays showPlayButton. This entry is replaced only by another showPlayButton call, so its
     * position relative to the showPauseButton entry decides which button a newly attached view
     * shows last.
     */
    public final class CollapsePauseClickedCommand extends ViewCommand<PlayerView2> {
        public CollapsePauseClickedCommand() {
            super("collapsePauseClicked", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showPlayButton();
        }
    }

    /**
     * Replays hideProgress and carries no data. A repeated call only moves the single queued
     * instance to the end.
     */
    public final class CollapsePlayerCommand extends ViewCommand<PlayerView2> {
        public CollapsePlayerCommand() {
            super("collapsePlayer", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.hideProgress();
        }
    }

    /**
     * Replays setPipMode with both flags in the order they were passed. The latest pair replaces
     * any queued one.
     */
    public final class SetCollapseVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean visible;
        public final boolean fullScreen;

        public SetCollapseVisibilityCommand(boolean visible, boolean fullScreen) {
            super("setCollapseVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.fullScreen = fullScreen;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setPipMode(visible, fullScreen);
        }
    }

    /**
     * Replays showProgressDialog and carries no data. Unlike a one-execution command, the single
     * queued instance is applied again to every view that attaches later.
     */
    public final class InitCollapsePlayerCommand extends ViewCommand<PlayerView2> {
        public InitCollapsePlayerCommand() {
            super("initCollapsePlayer", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showProgressDialog();
        }
    }

    /**
     * Stores showMessage's first argument in title and its second in subtitle, and apply passes
     * them back in that same order.
     */
    public final class FullScreenSetTitleCommand extends ViewCommand<PlayerView2> {
        public final String title;
        public final String subtitle;

        public FullScreenSetTitleCommand(String title, String subtitle) {
            super("fullScreenSetTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showMessage(title, subtitle);
        }
    }

    /**
     * Replays setMuted with the stored flag. Only the value from the latest call is kept.
     */
    public final class FullScreenRestoreCommand extends ViewCommand<PlayerView2> {
        public final boolean restored;

        public FullScreenRestoreCommand(boolean restored) {
            super("fullScreenRestore", AddToEndSingleStrategy.class);
            this.restored = restored;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setMuted(restored);
        }
    }

    /**
     * Replays showProgress. The third argument, named fullScreen in showProgress, is stored in the
     * field animated and passed back in the third position.
     */
    public final class SetFullScreenTopBarCommand extends ViewCommand<PlayerView2> {
        public final int mode;
        public final boolean visible;
        public final boolean animated;

        public SetFullScreenTopBarCommand(int mode, boolean visible, boolean animated) {
            super("setFullScreenTopBarVisibility", AddToEndSingleStrategy.class);
            this.mode = mode;
            this.visible = visible;
            this.animated = animated;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showProgress(mode, visible, animated);
        }
    }

    /**
     * Replays setControlsState. As with showProgress, the third argument, named fullScreen at the
     * call site, is stored as animated, and the order of the three flags is kept.
     */
    public final class SetFullScreenVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean visible;
        public final boolean landscape;
        public final boolean animated;

        public SetFullScreenVisibilityCommand(boolean visible, boolean landscape, boolean animated) {
            super("setFullScreenVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.landscape = landscape;
            this.animated = animated;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.setControlsState(visible, landscape, animated);
        }
    }

    /**
     * The ExoPlayer reference is stored as passed. Replay hands that same object to every
     * later view, so changes made to it after the call show up on replay.
     */
    public final class InitFullScreenPlayerCommand extends ViewCommand<PlayerView2> {
        public final ExoPlayer data;

        public InitFullScreenPlayerCommand(ExoPlayer data) {
            super("initFullScreenPlayer", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public final void apply(PlayerView2 view) {
            view.showPlayer(data);
        }
    }

    /**
     * Every interface method below follows the same four steps: build the command, queue it,
     * deliver it to the live views, then notify the queue. Only the command class and the
     * arguments differ.
     */
    @Override
    public final void showLoading(boolean show) {
        DisplayFullScreenImageCommand displayFullScreenImageCommand = new DisplayFullScreenImageCommand(show);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. Its strategy decides whether it replaces an earlier entry.
        this.viewCommands.beforeApply(displayFullScreenImageCommand);
        // With no view attached, returning here skips afterApply, so the queued command stays in
        // place for replay when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Calls the view method directly rather than going through the command's apply, so live
        // views receive the same call that replay would make.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showLoading(show);
        }
        // afterApply runs only after every attached view has been reached. For this
        // AddToEndSingleStrategy command it leaves the entry queued for views that attach later.
        this.viewCommands.afterApply(displayFullScreenImageCommand);
    }

    /**
     * Queues a SetBarsVisibilityCommand and forwards both flags unchanged to each attached view.
     */
    @Override
    public final void setControlsEnabled(boolean topBarVisible, boolean bottomBarVisible) {
        SetBarsVisibilityCommand setBarsVisibilityCommand = new SetBarsVisibilityCommand(topBarVisible, bottomBarVisible);
        this.viewCommands.beforeApply(setBarsVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setControlsEnabled(topBarVisible, bottomBarVisible);
        }
        this.viewCommands.afterApply(setBarsVisibilityCommand);
    }

    /**
     * Queues the draggable flag as an UpdateBehaviorDraggableCommand, replacing any earlier one,
     * then forwards it to the live views.
     */
    @Override
    public final void setShuffleEnabled(boolean draggable) {
        UpdateBehaviorDraggableCommand updateBehaviorDraggableCommand = new UpdateBehaviorDraggableCommand(draggable);
        this.viewCommands.beforeApply(updateBehaviorDraggableCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setShuffleEnabled(draggable);
        }
        this.viewCommands.afterApply(updateBehaviorDraggableCommand);
    }

    /**
     * Queues a DisplayCollapseImageCommand, which moves to the end of the queue if already
     * present, then calls hideControls on each view.
     */
    @Override
    public final void hideControls() {
        DisplayCollapseImageCommand displayCollapseImageCommand = new DisplayCollapseImageCommand();
        this.viewCommands.beforeApply(displayCollapseImageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).hideControls();
        }
        this.viewCommands.afterApply(displayCollapseImageCommand);
    }

    /**
     * Queues a ChangeUiByOrientationCommand with both flags, then forwards the same pair to each
     * attached view.
     */
    @Override
    public final void setRepeatState(boolean landscape, boolean audioFile) {
        ChangeUiByOrientationCommand changeUiByOrientationCommand = new ChangeUiByOrientationCommand(landscape, audioFile);
        this.viewCommands.beforeApply(changeUiByOrientationCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setRepeatState(landscape, audioFile);
        }
        this.viewCommands.afterApply(changeUiByOrientationCommand);
    }

    /**
     * Builds ShowPlayerMenuCommand with title before menuId, while the loop below calls showError
     * with menuId first.
     */
    @Override
    public final void showError(int menuId, String title, boolean expanded) {
        ShowPlayerMenuCommand showPlayerMenuCommand = new ShowPlayerMenuCommand(title, menuId, expanded);
        this.viewCommands.beforeApply(showPlayerMenuCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showError(menuId, title, expanded);
        }
        // For this one-execution command, afterApply removes the entry now that every attached
        // view has received it, so a view attached later is not shown it again.
        this.viewCommands.afterApply(showPlayerMenuCommand);
    }

    /**
     * Queues an InitCollapsePlayerCommand, which stays queued after delivery and is applied again
     * to any view that attaches later.
     */
    @Override
    public final void showProgressDialog() {
        InitCollapsePlayerCommand initCollapsePlayerCommand = new InitCollapsePlayerCommand();
        this.viewCommands.beforeApply(initCollapsePlayerCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showProgressDialog();
        }
        this.viewCommands.afterApply(initCollapsePlayerCommand);
    }

    /**
     * The fullScreen parameter becomes the command's animated field. The live views receive it in
     * the same third position.
     */
    @Override
    public final void showProgress(int mode, boolean visible, boolean fullScreen) {
        SetFullScreenTopBarCommand setFullScreenTopBarCommand = new SetFullScreenTopBarCommand(mode, visible, fullScreen);
        this.viewCommands.beforeApply(setFullScreenTopBarCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showProgress(mode, visible, fullScreen);
        }
        this.viewCommands.afterApply(setFullScreenTopBarCommand);
    }

    /**
     * Queues a CollapsePlayerCommand, then calls hideProgress on each attached view.
     */
    @Override
    public final void hideProgress() {
        CollapsePlayerCommand collapsePlayerCommand = new CollapsePlayerCommand();
        this.viewCommands.beforeApply(collapsePlayerCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).hideProgress();
        }
        this.viewCommands.afterApply(collapsePlayerCommand);
    }

    /**
     * Queues the title as a DisplayNextTrackTitleCommand, so only the latest title is replayed,
     * then forwards it to the live views.
     */
    @Override
    public final void showTitle(String title) {
        DisplayNextTrackTitleCommand displayNextTrackTitleCommand = new DisplayNextTrackTitleCommand(title);
        this.viewCommands.beforeApply(displayNextTrackTitleCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showTitle(title);
        }
        this.viewCommands.afterApply(displayNextTrackTitleCommand);
    }

    /**
     * Queues both strings as a CollapseSetTitleCommand and forwards them in the same order.
     */
    @Override
    public final void showSubtitles(String title, String subtitle) {
        CollapseSetTitleCommand collapseSetTitleCommand = new CollapseSetTitleCommand(title, subtitle);
        this.viewCommands.beforeApply(collapseSetTitleCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showSubtitles(title, subtitle);
        }
        this.viewCommands.afterApply(collapseSetTitleCommand);
    }

    /**
     * Queues the ExoPlayer reference, replacing any earlier one, and passes the same instance to
     * every attached view.
     */
    @Override
    public final void showPlayer(ExoPlayer data) {
        InitFullScreenPlayerCommand initFullScreenPlayerCommand = new InitFullScreenPlayerCommand(data);
        this.viewCommands.beforeApply(initFullScreenPlayerCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showPlayer(data);
        }
        this.viewCommands.afterApply(initFullScreenPlayerCommand);
    }

    /**
     * Queues the flag as a FullScreenRestoreCommand, so later views receive only the most recent
     * setMuted value.
     */
    @Override
    public final void setMuted(boolean restored) {
        FullScreenRestoreCommand fullScreenRestoreCommand = new FullScreenRestoreCommand(restored);
        this.viewCommands.beforeApply(fullScreenRestoreCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setMuted(restored);
        }
        this.viewCommands.afterApply(fullScreenRestoreCommand);
    }

    /**
     * Queues both flags as a SetCollapseVisibilityCommand, then forwards them to each attached
     * view.
     */
    @Override
    public final void setPipMode(boolean visible, boolean fullScreen) {
        SetCollapseVisibilityCommand setCollapseVisibilityCommand = new SetCollapseVisibilityCommand(visible, fullScreen);
        this.viewCommands.beforeApply(setCollapseVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setPipMode(visible, fullScreen);
        }
        this.viewCommands.afterApply(setCollapseVisibilityCommand);
    }

    /**
     * Queues a CollapsePauseClickedCommand. Its place in the queue relative to the showPauseButton
     * command decides which button a new view ends on.
     */
    @Override
    public final void showPlayButton() {
        CollapsePauseClickedCommand collapsePauseClickedCommand = new CollapsePauseClickedCommand();
        this.viewCommands.beforeApply(collapsePauseClickedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showPlayButton();
        }
        this.viewCommands.afterApply(collapsePauseClickedCommand);
    }

    /**
     * Queues a CollapsePlayClickedCommand, the counterpart of showPlayButton, moving it to the end
     * if one is already queued.
     */
    @Override
    public final void showPauseButton() {
        CollapsePlayClickedCommand collapsePlayClickedCommand = new CollapsePlayClickedCommand();
        this.viewCommands.beforeApply(collapsePlayClickedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showPauseButton();
        }
        this.viewCommands.afterApply(collapsePlayClickedCommand);
    }

    /**
     * Queues the flag as an UpdateLandPlayPauseCommand and forwards it unchanged.
     */
    @Override
    public final void setFullscreen(boolean playing) {
        UpdateLandPlayPauseCommand updateLandPlayPauseCommand = new UpdateLandPlayPauseCommand(playing);
        this.viewCommands.beforeApply(updateLandPlayPauseCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setFullscreen(playing);
        }
        this.viewCommands.afterApply(updateLandPlayPauseCommand);
    }

    /**
     * Queues the latest orientation pair, then forwards the same pair to each attached view.
     */
    @Override
    public final void updateOrientation(boolean landscape, boolean tablet) {
        UpdateOrientationCommand updateOrientationCommand = new UpdateOrientationCommand(landscape, tablet);
        this.viewCommands.beforeApply(updateOrientationCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).updateOrientation(landscape, tablet);
        }
        this.viewCommands.afterApply(updateOrientationCommand);
    }

    /**
     * Queues a one-execution ShowSpeedRateDialogCommand. Its afterApply below drops it once the
     * live views have shown the menu.
     */
    @Override
    public final void showMenu() {
        ShowSpeedRateDialogCommand showSpeedRateDialogCommand = new ShowSpeedRateDialogCommand();
        this.viewCommands.beforeApply(showSpeedRateDialogCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showMenu();
        }
        // Skipped when no view is attached, so the queued command is applied to the next view that
        // attaches.
        this.viewCommands.afterApply(showSpeedRateDialogCommand);
    }

    /**
     * Sends hideMenu as a one-execution command, following the same queue, deliver, then drop
     * order as showMenu.
     */
    @Override
    public final void hideMenu() {
        ShowOnboardingCommand showOnboardingCommand = new ShowOnboardingCommand();
        this.viewCommands.beforeApply(showOnboardingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).hideMenu();
        }
        // Removes the command after delivery, so a view attached later does not receive hideMenu.
        this.viewCommands.afterApply(showOnboardingCommand);
    }

    /**
     * Sends hideLoader as a one-execution command. It is queued first and removed only after the
     * loop has reached every attached view.
     */
    @Override
    public final void hideLoader() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).hideLoader();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    /**
     * Queues an UpdateLandNextButtonCommand and forwards the flag to setSpeedEnabled on each view.
     */
    @Override
    public final void setSpeedEnabled(boolean enabled) {
        UpdateLandNextButtonCommand updateLandNextButtonCommand = new UpdateLandNextButtonCommand(enabled);
        this.viewCommands.beforeApply(updateLandNextButtonCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setSpeedEnabled(enabled);
        }
        this.viewCommands.afterApply(updateLandNextButtonCommand);
    }

    /**
     * Queues an UpdateLandPrevButtonCommand and forwards the flag to setBackEnabled on each view.
     */
    @Override
    public final void setBackEnabled(boolean enabled) {
        UpdateLandPrevButtonCommand updateLandPrevButtonCommand = new UpdateLandPrevButtonCommand(enabled);
        this.viewCommands.beforeApply(updateLandPrevButtonCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setBackEnabled(enabled);
        }
        this.viewCommands.afterApply(updateLandPrevButtonCommand);
    }

    /**
     * Each call adds a new one-execution entry. It is removed here only when views were attached,
     * otherwise it accumulates until a view attaches.
     */
    @Override
    public final void showEmptyState() {
        NotifyPlayListChangedCommand notifyPlayListChangedCommand = new NotifyPlayListChangedCommand();
        this.viewCommands.beforeApply(notifyPlayListChangedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showEmptyState();
        }
        this.viewCommands.afterApply(notifyPlayListChangedCommand);
    }

    /**
     * Queues text and title as the command's title and subtitle fields, then forwards them in the
     * same order.
     */
    @Override
    public final void showMessage(String text, String title) {
        FullScreenSetTitleCommand fullScreenSetTitleCommand = new FullScreenSetTitleCommand(text, title);
        this.viewCommands.beforeApply(fullScreenSetTitleCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showMessage(text, title);
        }
        this.viewCommands.afterApply(fullScreenSetTitleCommand);
    }

    /**
     * Queues the three flags in call order. The fullScreen parameter is stored as the command's
     * animated field.
     */
    @Override
    public final void setControlsState(boolean visible, boolean landscape, boolean fullScreen) {
        SetFullScreenVisibilityCommand setFullScreenVisibilityCommand = new SetFullScreenVisibilityCommand(visible, landscape, fullScreen);
        this.viewCommands.beforeApply(setFullScreenVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setControlsState(visible, landscape, fullScreen);
        }
        this.viewCommands.afterApply(setFullScreenVisibilityCommand);
    }

    /**
     * Queues the path as a one-execution command, so it is shown once, to the live views or to the
     * next view that attaches.
     */
    @Override
    public final void showFilePath(String filePath) {
        DeleteSuccessDownloadedCommand deleteSuccessDownloadedCommand = new DeleteSuccessDownloadedCommand(filePath);
        this.viewCommands.beforeApply(deleteSuccessDownloadedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).showFilePath(filePath);
        }
        // Dropping the command here keeps a view that attaches later from receiving the same path
        // again.
        this.viewCommands.afterApply(deleteSuccessDownloadedCommand);
    }

    /**
     * Queues the flag as a SetBannerVisibilityCommand, replacing any earlier one, then forwards
     * it.
     */
    @Override
    public final void setVolumeVisible(boolean visible) {
        SetBannerVisibilityCommand setBannerVisibilityCommand = new SetBannerVisibilityCommand(visible);
        this.viewCommands.beforeApply(setBannerVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setVolumeVisible(visible);
        }
        this.viewCommands.afterApply(setBannerVisibilityCommand);
    }

    /**
     * Queues finishScreen as a one-execution command. If no view is attached, it stays queued
     * until the next view attaches and receives it.
     */
    @Override
    public final void finishScreen() {
        ShowPlayListCommand showPlayListCommand = new ShowPlayListCommand();
        this.viewCommands.beforeApply(showPlayListCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).finishScreen();
        }
        // Removes the command once all attached views have received finishScreen.
        this.viewCommands.afterApply(showPlayListCommand);
    }

    /**
     * Queues the text as an UpdateSpeedRateCommand, so only the latest text is replayed, then
     * forwards it to each attached view.
     */
    @Override
    public final void setSpeedText(String speedText) {
        UpdateSpeedRateCommand updateSpeedRateCommand = new UpdateSpeedRateCommand(speedText);
        this.viewCommands.beforeApply(updateSpeedRateCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PlayerView2)iterator.next()).setSpeedText(speedText);
        }
        this.viewCommands.afterApply(updateSpeedRateCommand);
    }
}
