/*
 * Records each HomeView call from the presenter and forwards it to every attached view, so a view
 * attached later can be brought to the right state. Each public method wraps its arguments in a
 * command, queues it through viewCommands.beforeApply, calls the same method on each attached
 * view, and then calls afterApply. With no view attached, the command stays queued. Visibility,
 * text and banner commands use AddToEndSingleStrategy and keep only the latest per tag. Dialog,
 * navigation and input commands use OneExecutionStateStrategy, so they run once and are then
 * dropped.
 */
package app.settings2;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SettingsViewState extends MvpViewState<HomeView> implements HomeView {

  /**
   * Replayable state for banner visibility; because its tag is unique, a newer call replaces an
   * older one in the queue.
   */
  public final class SetBannerVisibilityCommand extends ViewCommand<HomeView> {
    public final boolean visible;

    public SetBannerVisibilityCommand(boolean visible) {
      super("setBannerVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public final void apply(HomeView view) {
      view.setBannerVisible(this.visible);
    }
  }

  /**
   * Tagged setProVersionButtonVisibility; replays setProVersionVisible with the latest flag to a
   * reattached view.
   */
  public final class SetProVersionButtonVisibilityCommand extends ViewCommand<HomeView> {
    public final boolean visible;

    public SetProVersionButtonVisibilityCommand(boolean visible) {
      super("setProVersionButtonVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public final void apply(HomeView view) {
      view.setProVersionVisible(this.visible);
    }
  }

  /**
   * Tagged setYoutubeButtonVisibility; its apply calls setYoutubeVisible, so only the last
   * visibility survives in the queue.
   */
  public final class SetYoutubeButtonVisibilityCommand extends ViewCommand<HomeView> {
    public final boolean visible;

    public SetYoutubeButtonVisibilityCommand(boolean visible) {
      super("setYoutubeButtonVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public final void apply(HomeView view) {
      view.setYoutubeVisible(this.visible);
    }
  }

  /**
   * Carries both the text and the pro flag, and its apply passes them to setUrlText; a newer call
   * replaces both values together.
   */
  public final class UpdateProVersionButtonCommand extends ViewCommand<HomeView> {
    public final String text;
    public final boolean proVersion;

    public UpdateProVersionButtonCommand(String text, boolean proVersion) {
      super("updateProVersionButton", AddToEndSingleStrategy.class);
      this.text = text;
      this.proVersion = proVersion;
    }

    @Override
    public final void apply(HomeView view) {
      view.setUrlText(this.text, this.proVersion);
    }
  }

  /**
   * Example: with no view attached, setBannerVisible(true) followed by setBannerVisible(false)
   * leaves only the false command queued, so a view attaching later receives
   * setBannerVisible(false) once.
   */
  @Override
  public final void setBannerVisible(boolean visible) {
    SetBannerVisibilityCommand command = new SetBannerVisibilityCommand(visible);
    // Queueing comes first so the command is recorded even when no view is attached and the loop
    // below is skipped.
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.setBannerVisible(visible);
      }
      // Runs only after delivery to the attached views; this step lets one-execution commands
      // leave the queue once they have been shown.
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Same queue-then-deliver sequence as setBannerVisible, using the pro button command.
   */
  @Override
  public final void setProVersionVisible(boolean visible) {
    SetProVersionButtonVisibilityCommand command = new SetProVersionButtonVisibilityCommand(visible);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.setProVersionVisible(visible);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Same sequence for the YouTube button; a call made with no view attached still takes effect
   * when a view attaches.
   */
  @Override
  public final void setYoutubeVisible(boolean visible) {
    SetYoutubeButtonVisibilityCommand command = new SetYoutubeButtonVisibilityCommand(visible);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.setYoutubeVisible(visible);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Records the text and flag before delivery, so a view attached later gets setUrlText with the
   * most recent pair.
   */
  @Override
  public final void setUrlText(String text, boolean proVersion) {
    UpdateProVersionButtonCommand command = new UpdateProVersionButtonCommand(text, proVersion);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.setUrlText(text, proVersion);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Tagged hideKeyboard; its apply calls openRating, and as a one-execution command it is
   * delivered once and not replayed after that.
   */
  public final class HideKeyboardCommand extends ViewCommand<HomeView> {
    public HideKeyboardCommand() {
      super("hideKeyboard", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.openRating();
    }
  }

  /**
   * If no view is attached, the rating request waits in the queue and reaches the first view that
   * attaches.
   */
  @Override
  public final void openRating() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.openRating();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * One-execution command whose apply clears the URL input.
   */
  public final class ClearEditTextCommand extends ViewCommand<HomeView> {
    public ClearEditTextCommand() {
      super("clearEditText", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.clearUrlInput();
    }
  }

  /**
   * Clearing is treated as an event, not state: once afterApply has run, a recreated view will not
   * clear its input again.
   */
  @Override
  public final void clearUrlInput() {
    ClearEditTextCommand command = new ClearEditTextCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.clearUrlInput();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Tagged closeSupport; its apply removes the support fragment.
   */
  public final class CloseSupportCommand extends ViewCommand<HomeView> {
    public CloseSupportCommand() {
      super("closeSupport", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.removeSupportFragment();
    }
  }

  /**
   * Delivered once to the attached views; with none attached, the command is held until a view
   * appears.
   */
  @Override
  public final void removeSupportFragment() {
    CloseSupportCommand command = new CloseSupportCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.removeSupportFragment();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * One-execution command that removes the settings fragment.
   */
  public final class CloseSettingsCommand extends ViewCommand<HomeView> {
    public CloseSettingsCommand() {
      super("closeSettings", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.removeSettingsFragment();
    }
  }

  /**
   * Uses the same once-only delivery, so a view recreated later does not try to remove the
   * settings fragment again.
   */
  @Override
  public final void removeSettingsFragment() {
    CloseSettingsCommand command = new CloseSettingsCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.removeSettingsFragment();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * One-execution command whose apply removes the browser fragment.
   */
  public final class CloseBrowserCommand extends ViewCommand<HomeView> {
    public CloseBrowserCommand() {
      super("closeBrowser", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.removeBrowserFragment();
    }
  }

  /**
   * Same once-only delivery as the other removal calls.
   */
  @Override
  public final void removeBrowserFragment() {
    CloseBrowserCommand command = new CloseBrowserCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.removeBrowserFragment();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Tagged loadBanner and stored with AddToEndSingleStrategy, so unlike the removal commands it is
   * replayed to each view that attaches later; its apply calls showBanner.
   */
  public final class LoadBannerCommand extends ViewCommand<HomeView> {
    public LoadBannerCommand() {
      super("loadBanner", AddToEndSingleStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.showBanner();
    }
  }

  /**
   * Because the command stays queued after delivery, a view recreated later calls showBanner
   * again.
   */
  @Override
  public final void showBanner() {
    LoadBannerCommand command = new LoadBannerCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showBanner();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Carries the URL to open; its apply calls showBrowser with it.
   */
  public final class OpenBrowserCommand extends ViewCommand<HomeView> {
    public final String url;

    public OpenBrowserCommand(String url) {
      super("openBrowser", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public final void apply(HomeView view) {
      view.showBrowser(this.url);
    }
  }

  /**
   * The URL is delivered once; if no view is attached at call time, the first view to attach still
   * receives it.
   */
  @Override
  public final void showBrowser(String url) {
    OpenBrowserCommand command = new OpenBrowserCommand(url);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showBrowser(url);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Tagged showTutorial; its apply calls showInfoDialog a single time.
   */
  public final class ShowTutorialCommand extends ViewCommand<HomeView> {
    public ShowTutorialCommand() {
      super("showTutorial", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.showInfoDialog();
    }
  }

  /**
   * One-execution delivery keeps the info dialog from reopening when the view is recreated.
   */
  @Override
  public final void showInfoDialog() {
    ShowTutorialCommand command = new ShowTutorialCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showInfoDialog();
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Holds the dialog fragment instance itself, so a queued command delivers that same object to
   * the view.
   */
  public final class ShowDialogCommand extends ViewCommand<HomeView> {
    public final DialogFragment fragment;

    public ShowDialogCommand(DialogFragment fragment) {
      super("showDialog", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public final void apply(HomeView view) {
      view.showDialog(this.fragment);
    }
  }

  /**
   * The fragment reference stays in the queue until a view receives it and afterApply drops it.
   */
  @Override
  public final void showDialog(DialogFragment fragment) {
    ShowDialogCommand command = new ShowDialogCommand(fragment);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showDialog(fragment);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Tagged showSubscriptionDialog; its apply passes the message and flag to showSupportDialog.
   */
  public final class ShowSubscriptionDialogCommand extends ViewCommand<HomeView> {
    public final String message;
    public final boolean enabled;

    public ShowSubscriptionDialogCommand(String message, boolean enabled) {
      super("showSubscriptionDialog", OneExecutionStateStrategy.class);
      this.message = message;
      this.enabled = enabled;
    }

    @Override
    public final void apply(HomeView view) {
      view.showSupportDialog(this.message, this.enabled);
    }
  }

  /**
   * Both arguments are captured at call time, so a view attaching later sees exactly the values
   * given here.
   */
  @Override
  public final void showSupportDialog(String message, boolean enabled) {
    ShowSubscriptionDialogCommand command = new ShowSubscriptionDialogCommand(message, enabled);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showSupportDialog(message, enabled);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Carries a URL; its apply calls showClipboardDialog with it.
   */
  public final class ShowClipboardDialogCommand extends ViewCommand<HomeView> {
    public final String url;

    public ShowClipboardDialogCommand(String url) {
      super("showClipboardDialog", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public final void apply(HomeView view) {
      view.showClipboardDialog(this.url);
    }
  }

  /**
   * Two calls made before any view attaches queue two commands, because one-execution commands are
   * not merged by tag.
   */
  @Override
  public final void showClipboardDialog(String url) {
    ShowClipboardDialogCommand command = new ShowClipboardDialogCommand(url);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showClipboardDialog(url);
      }
      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Carries the settings string passed to showSettings; it is delivered once.
   */
  public final class ShowSettingsCommand extends ViewCommand<HomeView> {
    public final String settings;

    public ShowSettingsCommand(String settings) {
      super("showSettings", OneExecutionStateStrategy.class);
      this.settings = settings;
    }

    @Override
    public final void apply(HomeView view) {
      view.showSettings(this.settings);
    }
  }

  /**
   * Like the other one-execution calls, this reaches each attached view directly and stays queued
   * only until a view has received it.
   */
  @Override
  public final void showSettings(String settings) {
    ShowSettingsCommand command = new ShowSettingsCommand(settings);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showSettings(settings);
      }
      this.viewCommands.afterApply(command);
    }
  }
}
