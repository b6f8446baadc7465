/*
 * Routes clicks from many screens through one listener class. The action fixed at construction
 * picks a branch, and that branch casts target to the screen type it expects. Most branches ask
 * the screen's presenter, or its view state, to navigate, close or show something. A few branches
 * start flows in the presenter scope. Those are the quality tooltip check and the download resume,
 * and they keep running after onClick returns.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.example.savefromNew.R;
import com.my.target.h7_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import datastore.DataStoreFlowsKt;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.PresenterScopeKt;

import net.galvivik.helper.browser.browser.BrowserPresenter;
import net.galvivik.helper.browser.browser.notice.video.YtVideoNoticePresenter;
import net.galvivik.helper.browser.quality.QualityPresenter;
import net.galvivik.helper.browser.settings.support.SupportPresenter;
import net.galvivik.helper.browser.tutorial.TutorialPresenter;
import net.galvivik.helper.feature.pdf.PdfViewerActivity;
import net.galvivik.helper.feature.pdf.PdfViewerPresenter;
import net.galvivik.helper.feature.player.menu.PlayerMenuPresenter;
import net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter;
import net.galvivik.helper.files.dialogs.info.FileInfoPresenter;
import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter;
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter;
import net.galvivik.helper.main.MainActivity;
import net.galvivik.helper.onboarding.OnBoardingPresenter;
import net.galvivik.helper.onboarding.OnboardingActivity;
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter;
import net.galvivik.helper.subscription.disableads.DisableAdsPresenter;
import net.galvivik.helper.subscription.payment.PaymentActivity;

import java.util.Collections;

import app.browser.flow.BrowserFragment;
import app.browser.flow.BrowserView;
import videonotice.YtVideoNoticeFragment;
import videonotice.YtVideoNoticeView;
import app.settings2.HomeFragment;
import app.settings2.HomeView;
import app.quality.QualityFragment;
import quality.LorlaNoCollector;
import app.lorlano.LastShowTimeReader;
import app.lorlano.NeedLorlaNoFlow;
import app.lorlano.LorlaNoSettings;
import app.download.path.SettingsFragment;
import app.support.SupportFragment;
import app.tutorial.TutorialDialog;
import app.player.menu.PlayerMenuDialog;
import androidx.fragment.app.Fragment;
import app.files.dialog.AllFilesDialog;
import app.view.DownloadsMenuFragment;
import app.view.ClickPauseCompletionHandler;
import app.view.ClickPauseFinalHandler;
import fileinfo.dialog.FileInfoDialogFragment;
import createfolder.CreateFolderDialog;
import signin.SignInEmailDialog;
import bindings.DialogSignInWithEmailBinding;
import app.signin.SignInDialogFragment;
import app.signin.SignInView;
import app.ads3.DisableAdsDialog;
import app.ads3.DisableAdsView;

/**
 * Shared click listener: the action index selects which screen owns the click and how it is handled.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction. Each value from 0 to 19 picks its own branch, and any other value
     * falls through to the payment screen branch.
     */
    public final int action;
    /**
     * Typed as Object so one class can serve every screen. The branch casts it, so a target that
     * does not match the action throws ClassCastException at click time, not at construction.
     */
    public final Object target;

    /**
     * The arguments come in the order target, then action, which is the reverse of the field
     * order.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Passes both the target and the clicked view to a static method on the target's
                // class.
                h7_2.c((h7_2) target, view);
                return;
            }
            case 1: {
                BrowserFragment fragment = (BrowserFragment) target;
                BrowserPresenter presenter = fragment.getPresenter();
                // The format list opens only when the presenter already holds results. With an
                // empty list the click does nothing.
                if (!presenter.getCurrentResults().isEmpty()) {
                    ((BrowserView) presenter.getViewState()).showFormats(presenter.getCurrentResults());
                }
                return;
            }
            case 2: {
                YtVideoNoticeFragment owner = (YtVideoNoticeFragment) target;
                YtVideoNoticePresenter presenter = owner.getPresenter();
                String url;
                // The clicked view's id picks the site to open, so one listener can be attached to
                // all four icons. A view with any other id opens nothing.
                switch (view.getId()) {
                    case R.id.iv_vimeo: url = "https://vimeo.com"; break;
                    case R.id.iv_twitter: url = "https://twitter.com"; break;
                    case R.id.iv_instagram: url = "https://instagram.com"; break;
                    case R.id.iv_facebook: url = "https://m.facebook.com"; break;
                    default: {
                        presenter.getClass();
                        return;
                    }
                }
                ((YtVideoNoticeView) presenter.getViewState()).openUrl(url);
                return;
            }
            case 3: {
                // The settings screen is opened with an empty string as its argument.
                HomeFragment fragment = (HomeFragment) target;
                MvpView viewState = fragment.getPresenter().getViewState();
                ((HomeView) viewState).showSettings("");
                return;
            }
            case 4: {
                QualityFragment fragment = (QualityFragment) target;
                QualityPresenter presenter = fragment.getPresenter();
                // With the default quality selected, an inactive app logs the click and then shows
                // the subscription dialog, passing the same event name as the dialog's key. An
                // active app goes straight to the rewarded video.
                if (presenter.defaultSelected) {
                    if (presenter.isAppInactive) {
                        presenter.analytics.logEvent("subscription_quality_download_pro_click", Collections.emptyMap());
                        presenter.getViewState().showRewardedAndSubscriptionDialog("subscription_quality_download_pro_click");
                    } else {
                        presenter.rewardedAdManager.showRewardedVideo();
                    }
                } else {
                    // Any other selection asks whether the tooltip is needed, and does not show a
                    // video or dialog.
                    LorlaNoSettings settings = presenter.prefs;
                    NeedLorlaNoFlow needLorlaNo = new NeedLorlaNoFlow(settings);
                    // Whether the tooltip is needed comes from the Wi-Fi settings plus the stored
                    // last show time read once from the data store (the hint's own write of that
                    // time must not run the check again).
                    Flow<Boolean> channelFlow = FlowKt.flatMapConcat(FlowKt.take(DataStoreFlowsKt.dataFlow(settings.getDataStore(), LastShowTimeReader.INSTANCE), 1),
                            (Long lastShowTime, Continuation<? super Flow<Boolean>> continuation) -> needLorlaNo.isNeedLorlaNo(lastShowTime));
                    // launchIn returns at once, and collection runs in the presenter scope. Each
                    // Boolean the inner flow emits goes to LorlaNoCollector.
                    FlowKt.launchIn(FlowKt.onEach(channelFlow, new LorlaNoCollector(presenter)), PresenterScopeKt.getPresenterScope(presenter));
                }
                return;
            }
            case 5: {
                SettingsFragment fragment = (SettingsFragment) target;
                // The presenter is only used to reach its view state, which opens the support
                // screen.
                fragment.getPresenter().getViewState().openSupportScreen();
                return;
            }
            case 6: {
                SupportFragment fragment = (SupportFragment) target;
                fragment.getPresenter().getViewState().goBack();
                return;
            }
            case 7: {
                TutorialDialog dialog = (TutorialDialog) target;
                TutorialPresenter presenter = dialog.getPresenter();
                // The finish event is logged with empty parameters before the dialog closes.
                presenter.analytics.logEvent("tutorial_finish", Collections.emptyMap());
                presenter.getViewState().close();
                return;
            }
            case 8: {
                PdfViewerActivity pdfActivity = (PdfViewerActivity) target;
                // Closing goes through the presenter's view state, not straight to the activity.
                pdfActivity.getPresenter().getViewState().closeScreen();
                return;
            }
            case 9: {
                PlayerMenuDialog dialog = (PlayerMenuDialog) target;
                // The presenter flips the stored setting; the checkbox follows it.
                PlayerMenuPresenter presenter = dialog.getPresenter();
                presenter.onBackgroundListeningChange();
                return;
            }
            case 10: {
                Fragment fragment = (Fragment) target;
                // getActivity may return null or an activity of another type. The instanceof check
                // turns both cases into null, so the cast below cannot fail, and in those cases
                // the tab is simply not switched.
                FragmentActivity hostActivity = fragment.getActivity();
                if (!(hostActivity instanceof MainActivity)) {
                    hostActivity = null;
                }
                MainActivity activity = (MainActivity) hostActivity;
                if (activity != null) {
                    // Selecting the item through the bottom bar marks the browser tab as selected
                    // and runs the bar's selection listener.
                    activity.getBinding().bottomNavigationBar.setSelectedItemId(R.id.navigation_browser);
                }
                return;
            }
            case 11: {
                CreateFolderDialog dialog = (CreateFolderDialog) target;
                // Only the dialog's view state is asked to close. Nothing is created on this
                // click.
                dialog.getPresenter().getViewState().closeDialog();
                return;
            }
            case 12: {
                Fragment fragment = (Fragment) target;
                // Same handling as action 10: a missing host, or a host that is not MainActivity,
                // leaves the bottom bar untouched.
                FragmentActivity hostActivity = fragment.getActivity();
                if (!(hostActivity instanceof MainActivity)) {
                    hostActivity = null;
                }
                MainActivity activity = (MainActivity) hostActivity;
                if (activity != null) {
                    activity.getBinding().bottomNavigationBar.setSelectedItemId(R.id.navigation_browser);
                }
                return;
            }
            case 13: {
                FileInfoDialogFragment dialog = (FileInfoDialogFragment) target;
                FileInfoPresenter presenter = dialog.getPresenter();
                // The presenter decides what a click on the download path does.
                presenter.onDownloadPathClick();
                return;
            }
            case 14: {
                AllFilesDialog dialog = (AllFilesDialog) target;
                FilesMenuPresenter presenter = dialog.getPresenter();
                // convert runs before exit, so the view gets the stored position and request key
                // while the menu is still open.
                presenter.getViewState().convert(presenter.position, "request_key_video_enable_convert_mode");
                presenter.getViewState().exit();
                return;
            }
            case 15: {
                DownloadsMenuFragment dialog = (DownloadsMenuFragment) target;
                DownloadsMenuPresenter presenter = dialog.getPresenter();
                int status = presenter.status;
                // Status 2 pauses the download; 3 and -1 restart it through the manager.
                if (status == 2) {
                    // The presenter pauses through the gateway; pause errors go to
                    // ClickPauseErrorHandler. The view state changes right away without waiting
                    // for the pause.
                    presenter.clickPause();
                    presenter.getViewState().showDownloadingState();
                } else if (status == 3) {
                    // resume returns a cold flow. Nothing happens until launchIn collects it in
                    // the presenter scope. The onCompletion handler runs whether the flow ends
                    // normally, with an error or by cancellation.
                    Flow<kotlin.Unit> resumeFlow = presenter.downloadsRepository.resume(presenter.downloadId);
                    Flow<kotlin.Unit> collector = FlowKt.onCompletion(resumeFlow, new ClickPauseCompletionHandler(presenter));
                    FlowKt.launchIn(collector, PresenterScopeKt.getPresenterScope(presenter));
                    // The resume state is shown at once, without waiting for the flow to finish.
                    presenter.getViewState().showResumeState();
                } else if (status == -1) {
                    // Status -1 takes the same resume path as status 3, but with its own
                    // completion handler, and it shows the retry state. Any other status ignores
                    // the click.
                    Flow<kotlin.Unit> resumeFlow = presenter.downloadsRepository.resume(presenter.downloadId);
                    Flow<kotlin.Unit> collector = FlowKt.onCompletion(resumeFlow, new ClickPauseFinalHandler(presenter));
                    FlowKt.launchIn(collector, PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().showRetryState();
                }
                return;
            }
            case 16: {
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                OnBoardingPresenter presenter = onboardingActivity.getPresenter();
                // next() finishes on the last slide (onboarding_finish and onboarding_theme_changed
                // logged, then close and the main screen) and otherwise moves on one slide.
                presenter.next();
                return;
            }
            case 17: {
                SignInEmailDialog dialog = (SignInEmailDialog) target;
                SignInEmailPresenter presenter = dialog.getPresenter();
                DialogSignInWithEmailBinding binding = dialog.getBinding();
                EditText emailInput;
                // The text is read only when both the binding and its etEmail field are present,
                // and it is turned into a String before it reaches the presenter.
                String email = String.valueOf((binding == null || (emailInput = binding.etEmail) == null) ? null : emailInput.getText());
                // The lookup by email, with loading shown, the invoice id saved and the status
                // observed, runs in the presenter scope.
                presenter.onConfirmClick(email);
                return;
            }
            case 18: {
                SignInDialogFragment dialog = (SignInDialogFragment) target;
                MvpPresenter presenter = dialog.getPresenter();
                ((SignInView) presenter.getViewState()).showSubscriptionSheet();
                ((SignInView) presenter.getViewState()).close();
                return;
            }
            case 19: {
                DisableAdsDialog dialog = (DisableAdsDialog) target;
                MvpPresenter presenter = dialog.getPresenter();
                ((DisableAdsView) presenter.getViewState()).showSignInDialog();
                ((DisableAdsView) presenter.getViewState()).close();
                return;
            }
            default: {
                PaymentActivity paymentActivity = (PaymentActivity) target;
                // Any action outside 0 to 19 lands here, so a target that is not a PaymentActivity
                // throws ClassCastException.
                paymentActivity.getPresenter().getViewState().close();
            }
        }
    }

}
