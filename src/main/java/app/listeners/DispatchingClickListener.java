/*
 * Routes a click to one of fifteen actions chosen by the kind fixed at construction, with target
 * cast to the type that kind expects. Kinds 0 and 1 forward to static calls. Kinds 2 to 13 and
 * every other value act on a fragment, dialog or activity, mostly by fetching its presenter and
 * calling its view state. Several cases ask for the next screen first and close the current dialog
 * second. A target of the wrong type for its kind throws ClassCastException only when the view is
 * clicked, not when the listener is built.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.x_2;
import androidx.core.os.BundleKt;

import app.browser.flow.BrowserFragment;
import app.downloadpath.ChangeDownloadPathDialog;
import app.files.FilesFragment;
import app.files.dialog.AllFilesDialog;
import renamedialog.RenameFileDialog;
import app.files.search.SearchMenuDialog;
import app.files3.MoveToFileDialog;
import app.payinru.PayInRuDialog;
import app.player.menu.PlayerMenuDialog;
import app.player.menu.PlayerMenuView;
import app.player.speed.SpeedDialogFragment;
import app.subscription.SubscriptionPricesDialog;
import app.theme.view.ChoiceThemeDialog;

import com.my.target.p7_2;

import moxy.MvpPresenter;

import net.galvivik.helper.browser.settings.download_path.ChangeDownloadPathPresenter;
import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter;
import net.galvivik.helper.files.FilesPresenter;
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter;
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerActivity;
import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter;
import net.galvivik.helper.files.dialogs.rename.RenameFilePresenter;
import net.galvivik.helper.files.search.menu.SearchMenuPresenter;
import net.galvivik.helper.subscription.SubscriptionPricesPresenter;
import net.galvivik.helper.subscription.brirebex.PayInRuPresenter;

// Класс для адаптации обработчиков кликов к OnClickListener, действие выбирается по kind
public final class DispatchingClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 13 falls to the default branch, which
     * needs a PayInRuDialog target.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of MultiClickListener, which takes kind
     * first.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View paramView) {
        switch (kind) {
            case 0:
                com.my.target.d_2.a((com.my.target.d_2)target, paramView);
                break;
            case 1:
                p7_2.a((p7_2)target, paramView);
                break;
            case 2:
                {
                    // Back navigation goes through the fragment's activity, not the fragment
                    // itself.
                    BrowserFragment browserFragmentTarget = (BrowserFragment)target;
                    ComponentActivity activity = browserFragmentTarget.getActivity();
                    // The null check skips back navigation when no activity is returned, instead
                    // of throwing.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }
            case 3:
                {
                    ChangeDownloadPathDialog dialog = (ChangeDownloadPathDialog)target;
                    // The presenter is read from a property delegate, using the dialog and its
                    // second delegated property descriptor.
                    ChangeDownloadPathPresenter presenterDelegate = (ChangeDownloadPathPresenter)dialog.presenterDelegate.getValue(dialog, ChangeDownloadPathDialog.delegatedProperties[1]);
                    // Requests a path picker for the phone directory, then closes the dialog, then
                    // logs the phone storage choice under the download path settings event.
                    presenterDelegate.getViewState().showPathPicker(com.bumptech.glide.manager.f_2.C(presenterDelegate.phoneDirPath));
                    presenterDelegate.getViewState().close();
                    x_2.d("storage_option", "phone", presenterDelegate.analytics, "settings_download_path_option");
                    break;
                }
            case 4:
                {
                    ChoiceThemeDialog choiceThemeDialog = (ChoiceThemeDialog)target;
                    ChoiceThemePresenter presenterDelegate = (ChoiceThemePresenter)choiceThemeDialog.presenterDelegate.getValue(choiceThemeDialog, ChoiceThemeDialog.delegates[1]);
                    presenterDelegate.getViewState().close();
                    break;
                }
            case 5:
                {
                    PlayerMenuDialog playerMenuDialog = (PlayerMenuDialog)target;
                    // The presenter is typed only as MvpPresenter, so its view state is cast to
                    // PlayerMenuView for both calls; speed settings are requested before the menu
                    // closes.
                    MvpPresenter presenter = playerMenuDialog.getPresenter();
                    ((PlayerMenuView)presenter.getViewState()).showSpeedSettings();
                    ((PlayerMenuView)presenter.getViewState()).closeMenu();
                    break;
                }
            case 6:
                {
                    SpeedDialogFragment speedDialog = (SpeedDialogFragment)target;
                    // Applies a fixed speed of 1.25 directly on the presenter, with no view state
                    // call and no dialog close here.
                    speedDialog.getPresenter().setSpeed(1.25f);
                    break;
                }
            case 7:
                {
                    FilesFragment filesFragment = (FilesFragment)target;
                    FilesPresenter presenter = filesFragment.getPresenter();
                    // Maps the current tab to the request key its child screen listens on. Tab 0
                    // asks the all-files screen to navigate up. Tabs 1 to 5 ask video, audio,
                    // images, documents or downloads to leave select mode, and any other tab
                    // yields an empty key. Example: currentTab 3 fails the 0, 1 and 2 tests and
                    // gives request_key_images_disable_select_mode.
                    String requestKey = 
                        presenter.currentTab != 0 ? (
                            presenter.currentTab != 1 ? (
                                presenter.currentTab != 2 ? (
                                    presenter.currentTab != 3 ? (
                                        presenter.currentTab != 4 ? (
                                            presenter.currentTab != 5 ? "" : 
                                                "request_key_disable_select_mode_downloads"
                                        ):  "request_key_disable_select_mode_documents"
                                    ):  "request_key_images_disable_select_mode"
                                ):  "request_key_audio_disable_select_mode"
                            ):  "request_key_video_disable_select_mode"
                        ):  "request_key_navigate_up_all_files";
                    // The bundle is empty, so the key alone carries the request.
                    presenter.getViewState().setFragmentResult(
                        requestKey,
                        BundleKt.bundleOf()
                    );
                    break;
                }
            case 8:
                {
                    MoveToFileDialog moveToFileDialog = (MoveToFileDialog)target;
                    FileMoveToPresenter presenter = moveToFileDialog.getPresenter();
                    // Возврат на предыдущий каталог или закрытие диалога
                    int size = presenter.pathHistory.c;
                    // pathHistory.c is used as the history size. With two or more entries, the
                    // current directory is dropped and the previous one becomes current: history
                    // [root, A, B] becomes [root, A], the title is updated, then A is loaded. With
                    // exactly one entry the dialog closes, and with zero nothing happens.
                    if (size > 1) {
                        presenter.pathHistory.removeLast();
                        String path = (String)presenter.pathHistory.last();
                        presenter.updateTitle();
                        presenter.loadFiles(path);
                    } else if (size == 1) {
                        presenter.getViewState().close();
                    }
                    break;
                }
            case 9:
                {
                    ImageViewerActivity imageViewerActivity = (ImageViewerActivity)target;
                    imageViewerActivity.getPresenter().getViewState().closeViewer();
                    break;
                }
            case 10:
                {
                    AllFilesDialog allFilesDialog = (AllFilesDialog)target;
                    FilesMenuPresenter presenter = allFilesDialog.getPresenter();
                    // Builds "." plus the extension, for example ".mp4", and passes it with the
                    // file name to lb.p_2.G1; its result is the name handed to the rename dialog.
                    StringBuilder suffix = new StringBuilder();
                    suffix.append(".");
                    suffix.append(presenter.fileExtension);
                    String baseName = lb.p_2.G1(presenter.fileName, suffix.toString());
                    // Only tabs 0, 4 and 5 have their own keys, for all files, documents and
                    // downloads. Every other tab, for example 2, gets request_key_rename.
                    String requestKey = presenter.tabIndex != 0 ? (
                        presenter.tabIndex != 4 ? (
                            presenter.tabIndex != 5 ? (
                                "request_key_rename") : 
                                    "request_key_file_renamed_downloads"
                            ) :
                                "request_key_file_renamed_documents"
                        ) : "request_key_file_renamed_all_files";
                    // The rename dialog is requested with the item's position and path before this
                    // menu closes.
                    presenter.getViewState().showRenameDialog(
                        presenter.position, baseName, presenter.filePath, requestKey
                    );
                    presenter.getViewState().close();
                    break;
                }
            case 11:
                {
                    // Reads the presenter through delegate descriptor index 0, while the other
                    // dialogs in this switch use index 1.
                    RenameFileDialog renameFileDialog = (RenameFileDialog)target;
                    ((RenameFilePresenter)renameFileDialog.presenterDelegate.getValue(
                        renameFileDialog, RenameFileDialog.propertyDelegates[0])
                        ).getViewState().closeDialog();
                    break;
                }
            case 12:
                {
                    SearchMenuDialog searchMenuDialog = (SearchMenuDialog)target;
                    SearchMenuPresenter presenter = (SearchMenuPresenter)searchMenuDialog.presenterDelegate.getValue(
                        searchMenuDialog, SearchMenuDialog.propertyDelegates[1]
                        );
                    // Opens the picker with the fixed search deletion key and the item's path,
                    // then closes the menu.
                    presenter.getViewState().openPickerDialog(
                        "request_key_search_file_deleted", com.bumptech.glide.manager.f_2.C(presenter.itemPath)
                    );
                    presenter.getViewState().close();
                    break;
                }
            case 13:
                {
                    SubscriptionPricesDialog subscriptionPricesDialog = (SubscriptionPricesDialog)target;
                    SubscriptionPricesPresenter presenter = subscriptionPricesDialog.getPresenter();
                    // selectedPlan becomes 9 when alternativePlan is set and 4017628 otherwise,
                    // and it is written before onPlanClick runs with the clicked view.
                    presenter.selectedPlan = presenter.alternativePlan ? 9 : 4017628;
                    presenter.onPlanClick(paramView);
                    break;
                }
            default:
                {
                    // Every kind above 13 or below 0 lands here, so the target must be a
                    // PayInRuDialog; its presenter's view state is closed.
                    PayInRuDialog payInRuDialog = (PayInRuDialog)target;
                    ((PayInRuPresenter)payInRuDialog.presenter
                        .getValue(payInRuDialog, PayInRuDialog.propertyDelegates[1])
                        ).getViewState().close();
                }
        }
    }
}
