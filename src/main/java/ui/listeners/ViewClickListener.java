/*
 * Routes clicks from many screens through one listener. The action code picks a case that casts
 * target to the screen or dialog it expects and calls into it, mostly through its presenter.
 * Action and target must match, since a mismatched pair throws ClassCastException on the click.
 */
package ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.example.savefromNew.R;

import java.util.Collections;

import app.browser.flow.BrowserFragment;
import createfolder.CreateFolderDialog;
import deletefile.DeleteFileDialog;
import app.downloadpath.ChangeDownloadPathDialog;
import app.extensions.UiExtensionsKt;
import com.example.savefromNew.databinding.DialogCreateNewFolderBinding;
import app.files.dialog.AllFilesDialog;
import app.settings2.HomeFragment;
import notice.YtFeedNoticeFragment;
import app.player.menu.PlayerMenuDialog;
import files.search.SearchFragment;
import app.download.path.SettingsFragment;
import app.signin.SignInDialogFragment;
import app.tooltip.ui.TooltipDialogFragment;

import net.galvivik.helper.browser.home.HomePresenter;

public final class ViewClickListener implements View.OnClickListener {

  /* Selects which handler the click runs */
  public final int action;

  /* Variable for storing class objects and calling methods in lambda */
  public final Object target;

  /**
   * Argument order is target, then action; target is held as Object and cast only inside onClick,
   * so a wrong type shows up on the first click rather than here.
   */
  public ViewClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {

    switch (action) {

      case 2: {
        BrowserFragment owner = (BrowserFragment) target;
        // Passes the fragment's currentUrl field as it reads at click time.
        owner.showPageTitle(owner.currentUrl);
        break;
      }

      case 3: {
        YtFeedNoticeFragment owner = (YtFeedNoticeFragment) target;
        owner.getPresenter().getViewState().close();
        break;
      }

      case 4: {
        HomeFragment owner = (HomeFragment) target;
        /* Prevent multiple clicks in short time intervals */

        HomePresenter presenter = owner.getPresenter();
        int id = view.getId();

        // Example: with the last accepted click at 1000 ms and this one at 1150 ms, the gap of 150
        // is not above 200, so the click returns without moving the timestamp. A click at 1250 ms
        // passes and becomes the new reference.
        boolean isNotRapidClick = System.currentTimeMillis() - presenter.timestamp > 200L;
        // The timestamp is refreshed before the id is checked, so a click on a view with an
        // unrecognised id still starts a new 200 ms window.
        if (isNotRapidClick) presenter.timestamp = System.currentTimeMillis();
        if (!isNotRapidClick) return;

        String url;
        // Each recognised icon id maps to one site address; any other id ends the click with no
        // navigation and no event logged.
        switch (id) {
          case R.id.iv_facebook: url = "https://m.facebook.com"; break;
          case R.id.iv_instagram: url = "https://instagram.com"; break;
          case R.id.iv_twitter: url = "https://twitter.com"; break;
          case R.id.iv_vimeo: url = "https://vimeo.com"; break;
          case R.id.iv_youtube: url = "https://youtube.com"; break;
          default: return;
        }
        presenter.getViewState().showBrowser(url);
        // Logged after the browser is shown, with the domain key set to the source name derived
        // from the chosen address.
        presenter.helper.logEvent("main_screen_icons_click",
            Collections.singletonMap("domain", UiExtensionsKt.getSourceName(url)));

        break;
      }

      case 5: {
        SettingsFragment owner = (SettingsFragment) target;
        owner.getPresenter().getViewState().closeScreen();
        break;
      }

      case 6: {
        ChangeDownloadPathDialog owner = (ChangeDownloadPathDialog) target;
        // The picker opens at the SD card root and the dialog closes; the option is logged.
        owner.getPresenter().onSdcardSelected();
        break;
      }

      case 7: {
        DeleteFileDialog owner = (DeleteFileDialog) target;
        owner.getPresenter().getViewState().dismiss();
        break;
      }

      case 8: {
        PlayerMenuDialog owner = (PlayerMenuDialog) target;
        owner.getPresenter().onRemoveFromQueueClicked();
        break;
      }

      case 9: {
        TooltipDialogFragment owner = (TooltipDialogFragment) target;
        // Stores the "player" tooltip as shown, then closes the dialog.
        owner.getPresenter().onCloseClick();
        break;
      }

      case 10: {
        CreateFolderDialog owner = (CreateFolderDialog) target;
        // An empty, invalid or existing name is refused; otherwise the folder is made and sent back.
        DialogCreateNewFolderBinding binding = owner.getBinding();
        // A missing binding or edit text sends an empty string rather than skipping the presenter
        // call.
        CharSequence enteredText = binding == null || binding.tilName.getEditText() == null
            ? "" : binding.tilName.getEditText().getText();
        owner.getPresenter().onOkClicked(String.valueOf(enteredText));
        break;
      }

      case 11: {
        AllFilesDialog owner = (AllFilesDialog) target;
        // Asks to delete the file for its tab and closes the menu.
        owner.getPresenter().onDeleteClick();
        break;
      }

      case 12: {
        SearchFragment owner = (SearchFragment) target;
        owner.getParentFragmentManager().popBackStack();
        break;
      }

      case 13: {
        // Target must be an AlertDialog; it is held as its superclass AppCompatDialog only to call
        // dismiss.
        AppCompatDialog dialog = (AlertDialog) target;
        dialog.dismiss();
        break;
      }

      // Reached by every action value not listed above, including 0 and 1, so the target must then
      // be a SignInDialogFragment.
      default: {
        SignInDialogFragment owner = (SignInDialogFragment) target;
        // Google account authorization; with no sign-in client, the click does nothing.
        owner.getPresenter().onActivatePurchaseInGoogleClicked();
        break;
      }

    }

  }

}
