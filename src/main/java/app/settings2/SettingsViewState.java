package app.settings2;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for HomeView. Each call records a command and forwards it to every attached
 * view, so calls made while no view is attached are replayed when one attaches.
 */
public final class SettingsViewState extends MvpViewState<HomeView> implements HomeView {

  public final class SetBannerVisibilityCommand extends ViewCommand<HomeView> {
    public final boolean visible;

    public SetBannerVisibilityCommand(boolean visible) {
      // AddToEndSingleStrategy keeps only the latest command of this kind and replays it on every
      // reattach, so banner visibility survives view recreation.
      super("setBannerVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public final void apply(HomeView view) {
      view.setBannerVisibility(this.visible);
    }
  }

  public final class SetProVersionButtonVisibilityCommand extends ViewCommand<HomeView> {
    public final boolean visible;

    public SetProVersionButtonVisibilityCommand(boolean visible) {
      super("setProVersionButtonVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public final void apply(HomeView view) {
      view.setProVersionButtonVisibility(this.visible);
    }
  }

  public final class SetYoutubeButtonVisibilityCommand extends ViewCommand<HomeView> {
    public final boolean visible;

    public SetYoutubeButtonVisibilityCommand(boolean visible) {
      super("setYoutubeButtonVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public final void apply(HomeView view) {
      view.setYoutubeButtonVisibility(this.visible);
    }
  }

  public final class UpdateProVersionButtonCommand extends ViewCommand<HomeView> {
    public final String text;
    public final boolean proVersion;

    public UpdateProVersionButtonCommand(String text, boolean proVersion) {
      // Text and proVersion travel as one command. A replay restores both together, and a new call
      // replaces both.
      super("updateProVersionButton", AddToEndSingleStrategy.class);
      this.text = text;
      this.proVersion = proVersion;
    }

    @Override
    public final void apply(HomeView view) {
      view.updateProVersionButton(this.text, this.proVersion);
    }
  }

  @Override
  public final void setBannerVisibility(boolean visible) {
    SetBannerVisibilityCommand command = new SetBannerVisibilityCommand(visible);
    // beforeApply always queues the command, even when no view is attached. That is what lets a
    // call made while detached reach a later view.
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      // Every attached view receives the call before the command is marked as applied.
      for (HomeView view : this.views) {
        view.setBannerVisibility(visible);
      }
      // afterApply is skipped when no view is attached, so a one-shot command stays queued instead
      // of being discarded.
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void setProVersionButtonVisibility(boolean visible) {
    SetProVersionButtonVisibilityCommand command = new SetProVersionButtonVisibilityCommand(visible);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.setProVersionButtonVisibility(visible);
      }
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void setYoutubeButtonVisibility(boolean visible) {
    SetYoutubeButtonVisibilityCommand command = new SetYoutubeButtonVisibilityCommand(visible);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.setYoutubeButtonVisibility(visible);
      }
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void updateProVersionButton(String text, boolean proVersion) {
    UpdateProVersionButtonCommand command = new UpdateProVersionButtonCommand(text, proVersion);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.updateProVersionButton(text, proVersion);
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class HideKeyboardCommand extends ViewCommand<HomeView> {
    public HideKeyboardCommand() {
      // OneExecutionStateStrategy removes the command once it has been applied. The keyboard is
      // hidden once, not again after rotation or reattach. If no view is attached, the command
      // waits until one attaches.
      super("hideKeyboard", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.hideKeyboard();
    }
  }

  @Override
  public final void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.hideKeyboard();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class ClearEditTextCommand extends ViewCommand<HomeView> {
    public ClearEditTextCommand() {
      super("clearEditText", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.clearEditText();
    }
  }

  @Override
  public final void clearEditText() {
    ClearEditTextCommand command = new ClearEditTextCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.clearEditText();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class CloseSupportCommand extends ViewCommand<HomeView> {
    public CloseSupportCommand() {
      super("closeSupport", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.closeSupport();
    }
  }

  @Override
  public final void closeSupport() {
    CloseSupportCommand command = new CloseSupportCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.closeSupport();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class CloseSettingsCommand extends ViewCommand<HomeView> {
    public CloseSettingsCommand() {
      super("closeSettings", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.closeSettings();
    }
  }

  @Override
  public final void closeSettings() {
    CloseSettingsCommand command = new CloseSettingsCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.closeSettings();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class CloseBrowserCommand extends ViewCommand<HomeView> {
    public CloseBrowserCommand() {
      super("closeBrowser", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.closeBrowser();
    }
  }

  @Override
  public final void closeBrowser() {
    CloseBrowserCommand command = new CloseBrowserCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.closeBrowser();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class LoadBannerCommand extends ViewCommand<HomeView> {
    public LoadBannerCommand() {
      // Unlike the other actions with no arguments, loading the banner uses
      // AddToEndSingleStrategy, so each reattached view loads its banner again.
      super("loadBanner", AddToEndSingleStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.loadBanner();
    }
  }

  @Override
  public final void loadBanner() {
    LoadBannerCommand command = new LoadBannerCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.loadBanner();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class OpenBrowserCommand extends ViewCommand<HomeView> {
    public final String url;

    public OpenBrowserCommand(String url) {
      // If no view is attached, the URL waits in the queue and opens on the next attach only, not
      // on later ones.
      super("openBrowser", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public final void apply(HomeView view) {
      view.openBrowser(this.url);
    }
  }

  @Override
  public final void openBrowser(String url) {
    OpenBrowserCommand command = new OpenBrowserCommand(url);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.openBrowser(url);
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class ShowTutorialCommand extends ViewCommand<HomeView> {
    public ShowTutorialCommand() {
      super("showTutorial", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(HomeView view) {
      view.showTutorial();
    }
  }

  @Override
  public final void showTutorial() {
    ShowTutorialCommand command = new ShowTutorialCommand();
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showTutorial();
      }
      this.viewCommands.afterApply(command);
    }
  }

  public final class ShowDialogCommand extends ViewCommand<HomeView> {
    public final DialogFragment fragment;

    public ShowDialogCommand(DialogFragment fragment) {
      // The dialog fragment stays referenced in the queue until a view applies the command.
      super("showDialog", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public final void apply(HomeView view) {
      view.showDialog(this.fragment);
    }
  }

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
      view.showSubscriptionDialog(this.message, this.enabled);
    }
  }

  @Override
  public final void showSubscriptionDialog(String message, boolean enabled) {
    ShowSubscriptionDialogCommand command = new ShowSubscriptionDialogCommand(message, enabled);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (HomeView view : this.views) {
        view.showSubscriptionDialog(message, enabled);
      }
      this.viewCommands.afterApply(command);
    }
  }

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
