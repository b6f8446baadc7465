package ui.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.example.savefromNew.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.textfield.TextInputLayout;
import com.my.target.r3_2;

import java.io.File;

import moxy.PresenterScopeKt;

import analytics.AnalyticsManager;
import bindings.InputLayoutBinding;
import app.browser.flow.BrowserFragment;
import createfolder.CreateFolderDialog;
import deletefile.DeleteFileDialog;
import app.downloadpath.ChangeDownloadPathDialog;
import app.downloadpath.ChangeDownloadPathView;
import app.extensions.UiExtensionsKt;
import app.files.dialog.AllFilesDialog;
import ui.listeners.f_2;
import app.settings2.HomeFragment;
import notice.YtFeedNoticeFragment;
import app.player.menu.PlayerMenuDialog;
import files.search.SearchFragment;
import app.download.path.SettingsFragment;
import app.signin.SignInDialogFragment;
import app.signin.SignInView;
import app.tooltip.ui.TooltipDialogFragment;
import app.tooltips.ReadTooltipsLambda;
import app.tooltips.SetShowedTooltipsUpdate;
import app.tooltips.ShowedTooltipsFlow;
import app.tooltips.TooltipPreferencesStore;

import net.galvivik.helper.browser.browser.notice.ribbon.YtFeedNoticePresenter;
import net.galvivik.helper.browser.home.HomePresenter;
import net.galvivik.helper.browser.settings.download_path.ChangeDownloadPathPresenter;
import net.galvivik.helper.feature.delete.DeleteFilePresenter;
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter;
import net.galvivik.helper.feature.tooltips.TooltipsPresenter;
import net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter;
import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter;
import net.galvivik.helper.subscription.auth.google.SignInPresenter;

/**
 * One listener class serves many screens. `action` picks the case, and `target` must be the type
 * that case casts to, or the click throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {

  /* Selects which handler the click runs */
  public final int action;

  /* Variable for storing class objects and calling methods in lambda */
  public final Object target;

  public ViewClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {

    switch (action) {

      // Text is cleared and q() is called only when e is present.
      case 0: {
        f_2 owner = (f_2) target;

        if (owner.e != null) {
          Editable editable = owner.e.getText();
          if (editable != null) editable.clear();
          owner.q();
        }
        break;
      }

      case 1: {
        r3_2.a((r3_2) target, view);
        break;
      }

      case 2: {
        BrowserFragment owner = (BrowserFragment) target;
        owner.showPageTitle(owner.currentUrl);
        break;
      }

      case 3: {
        YtFeedNoticeFragment owner = (YtFeedNoticeFragment) target;
        ((YtFeedNoticePresenter) owner.presenterDelegate.getValue(owner,
            YtFeedNoticeFragment.delegatedProperties[1])).getViewState().close();
        break;
      }

      case 4: {
        HomeFragment owner = (HomeFragment) target;
        /* Prevent multiple clicks in short time intervals */

        HomePresenter presenter = owner.getPresenter();
        int id = view.getId();

        // 200 ms debounce. The timestamp moves only on an accepted click, so rapid repeats are
        // dropped without extending the window.
        boolean isNotRapidClick = System.currentTimeMillis() - presenter.timestamp > 200L;
        if (isNotRapidClick) presenter.timestamp = System.currentTimeMillis();
        if (!isNotRapidClick) return;

        String url;
        switch (id) {
          case R.id.iv_facebook: url = "https://m.facebook.com"; break;
          case R.id.iv_instagram: url = "https://instagram.com"; break;
          case R.id.iv_twitter: url = "https://twitter.com"; break;
          case R.id.iv_vimeo: url = "https://vimeo.com"; break;
          case R.id.iv_youtube: url = "https://youtube.com"; break;
          // Unknown ids open nothing and log nothing. The debounce timestamp has already been
          // updated.
          default: return;
        }
        presenter.getViewState().showBrowser(url);
        AnalyticsManager analyticsManager = presenter.helper;
        androidx.appcompat.widget.x_2.d("domain", UiExtensionsKt.getSourceName(url),
            analyticsManager, "main_screen_icons_click");

        break;
      }

      case 5: {
        SettingsFragment owner = (SettingsFragment) target;
        owner.getPresenter().getViewState().closeScreen();
        break;
      }

      case 6: {
        ChangeDownloadPathDialog owner = (ChangeDownloadPathDialog) target;
        ChangeDownloadPathPresenter presenter = (ChangeDownloadPathPresenter)
            owner.presenterDelegate.getValue(owner, ChangeDownloadPathDialog.delegatedProperties[1]);
        ChangeDownloadPathView presenterViewState = (ChangeDownloadPathView) presenter.getViewState();

        // The picker is shown before the dialog closes. The logged option is always "sd".
        presenterViewState.showPathPicker(com.bumptech.glide.manager.f_2.C(presenter.sdcardDirPath));
        presenter.getViewState().close();

        // Analytics
        androidx.appcompat.widget.x_2.d("storage_option", "sd",
            presenter.analytics, "settings_download_path_option");
        break;
      }

      case 7: {
        DeleteFileDialog owner = (DeleteFileDialog) target;
        ((DeleteFilePresenter) owner.presenterDelegate.getValue(owner, DeleteFileDialog.delegatedProperties[1]))
            .getViewState().close();
        break;
      }

      case 8: {
        PlayerMenuDialog owner = (PlayerMenuDialog) target;
        PlayerMenuPresenter presenter = owner.getPresenter();
        presenter.getViewState().sendRemoveFromQueueResult(presenter.position);
        presenter.getViewState().closeMenu();
        break;
      }

      case 9: {
        TooltipDialogFragment owner = (TooltipDialogFragment) target;
        TooltipsPresenter presenter = (TooltipsPresenter) owner.presenter.getValue(owner,
            TooltipDialogFragment.delegatedProperties[1]);

        // Stores the "player" tooltip update within the presenter's scope
        TooltipPreferencesStore preferences = presenter.tooltipStorage;
        // The "player" tooltip update runs in the presenter's scope. The dialog closes without
        // waiting for it to finish.
        qb.y_2 tooltipsFlow = d1.g_2.f(preferences.dataStore, ReadTooltipsLambda.INSTANCE);
        ShowedTooltipsFlow updatedFlow = new ShowedTooltipsFlow(tooltipsFlow);
        SetShowedTooltipsUpdate update = new SetShowedTooltipsUpdate(preferences, "player", null);
        ci.f_2.k(ci.f_2.i(
            ci.f_2.h(update, updatedFlow), nb.m0_2.b),
            PresenterScopeKt.getPresenterScope(presenter));

        presenter.getViewState().close();
        break;
      }

      case 10: {
        CreateFolderDialog owner = (CreateFolderDialog) target;
        CreateNewFolderPresenter presenter = (CreateNewFolderPresenter)
            owner.presenterDelegate.getValue(owner, CreateFolderDialog.delegatedProperties[0]);

        InputLayoutBinding binding = owner.binding;
        // With no binding or input layout, enteredText stays null and String.valueOf turns it into
        // the name "null".
        TextInputLayout inputLayout = binding == null ? null : binding.inputLayout;
        String enteredText = null;
        if (inputLayout != null) {
          EditText editText = inputLayout.getEditText();
          if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) enteredText = editable.toString();
          }
          if (enteredText == null) enteredText = "";
        }
        String folderName = String.valueOf(enteredText);

        boolean isNameEmpty = folderName.length() == 0;
        if (isNameEmpty) presenter.getViewState().showNameError(R.string.files_folder_name_is_empty);
        // do/while(false) lets `break` jump to the analytics call. An empty or existing name still
        // logs; invalid characters return before logging.
        if (!isNameEmpty) do {

          if (CreateNewFolderPresenter.hasInvalidChars(folderName)) return;

          // Check the existence of such a folder
          File directory = new File(presenter.filePath + "/" + folderName);
          if (directory.exists()) {
            presenter.getViewState().showNameError(R.string.files_folder_already_exists);
            break;
          }

          // Folder creation
          directory.mkdirs();
          String buffer = presenter.filePath;
          StringBuilder result = new StringBuilder();
          // Avoids a doubled slash in the result. Example: "/sdcard/" plus "New" gives
          // "/sdcard/New".
          if (buffer.endsWith("/")) {result.append(presenter.filePath);}
          else {result.append(presenter.filePath).append('/');}
          String filePath = result.append(folderName).toString();
          presenter.getViewState().sendResult(filePath, presenter.requestKey);
          presenter.getViewState().closeDialog();

        } while (false);

        // Folder creating analytics
        presenter.router.logEvent("files_create_folder", ra.u_2.a);
        break;
      }

      case 11: {
        AllFilesDialog owner = (AllFilesDialog) target;
        FilesMenuPresenter presenter = owner.getPresenter();
        String requestKey;
        // Tab indexes other than 0, 4 and 5 send an empty request key.
        switch (presenter.tabIndex) {
          case 0: requestKey = "request_key_file_deleted_all_files"; break;
          case 4: requestKey = "request_key_file_deleted_documents"; break;
          case 5: requestKey = "request_key_file_deleted_downloads"; break;
          default: requestKey = "";
        }

        presenter.getViewState().sendResult(requestKey,
            com.bumptech.glide.manager.f_2.C(presenter.filePath));

        presenter.getViewState().close();
        break;
      }

      case 12: {
        SearchFragment owner = (SearchFragment) target;
        owner.getParentFragmentManager().popBackStack();
        break;
      }

      case 13: {
        // `target` must be an AlertDialog for this cast to succeed.
        AppCompatDialog dialog = (AlertDialog) target;
        dialog.dismiss();
        break;
      }

      // Handles every action value not listed above, including any above 13.
      default: {
        SignInDialogFragment owner = (SignInDialogFragment) target;
        // Google account authorization
        SignInPresenter presenter = owner.getPresenter();
        GoogleSignInClient signInClient = presenter.signInClient;

        // With no sign-in client, the click does nothing.
        if (signInClient != null) {
          SignInView viewState = presenter.getViewState();
          Intent signInIntent = signInClient.getSignInIntent();
          viewState.launchSignInIntent(signInIntent);
        }
        break;
      }

    }

  }

}
