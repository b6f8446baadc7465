package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.example.savefromNew.R;
import com.my.target.h7_2;

import bindings.SignInEmailBinding;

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

import flows.BlockFlow;
import flows.BuilderFlow;
import flows.CollectFlow;
import flows.FlowCatch;
import flows.HandlerFlow;
import flows.MappedFlow;

import params.EmptyParams;

import tuples.KeyValuePair;
import prefs.PrefFlows;
import app.screen.FlowUtilsKt;
import utils.ParamMaps;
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
import app.files.allfiles.BaseFilesFragment;
import app.files.dialog.AllFilesDialog;
import app.view.DownloadsMenuFragment;
import app.view.ClickPauseErrorHandler;
import app.view.ClickPauseCompletionHandler;
import app.view.ClickPauseFinalHandler;
import app.recycler.MediaFilesFragment;
import fileinfo.dialog.FileInfoDialogFragment;
import createfolder.CreateFolderDialog;
import signin.SignInEmailDialog;
import signin.ShowLoadingAction;
import signin.InvoiceIdSaver;
import signin.InvoiceSaveLauncher;
import app.signin.SignInDialogFragment;
import app.signin.SignInView;
import app.ads3.DisableAdsDialog;
import app.ads3.DisableAdsView;
import app.downloads.DownloadGateway;
import downloads.DownloadsManager;
import app.downloads.PauseAction;
import subscription.FirestoreDataSource;
import subscription.InvoiceIdByEmailFetch;

/**
 * Shared click listener: the action index selects which screen owns the click and how it is handled.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the case in onClick. Values 0 to 19 each have a case, and any other value falls
     * through to the payment screen case.
     */
    public final int action;
    /**
     * Cast to the type the chosen case expects. Nothing checks the pair here, so a target that
     * does not match its action throws ClassCastException only when clicked.
     */
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        // Every case returns right after its work, so no case runs into the next one.
        switch (action) {
            case 0: {
                h7_2.c((h7_2) target, view);
                return;
            }
            case 1: {
                BrowserFragment fragment = (BrowserFragment) target;
                BrowserPresenter presenter = fragment.getBrowserPresenter();
                // With no results the click does nothing.
                if (!presenter.currentResults.isEmpty()) {
                    ((BrowserView) presenter.getViewState()).showFormats(presenter.currentResults);
                }
                return;
            }
            case 2: {
                YtVideoNoticeFragment owner = (YtVideoNoticeFragment) target;
                YtVideoNoticePresenter presenter = (YtVideoNoticePresenter) owner.presenterDelegate.getValue(owner, YtVideoNoticeFragment.delegatedProperties[1]);
                String url;
                // The clicked view's id picks the site, so one listener can serve all four icons.
                switch (view.getId()) {
                    case R.id_2.iv_vimeo: url = "https://vimeo.com"; break;
                    case R.id_2.iv_twitter: url = "https://twitter.com"; break;
                    case R.id_2.iv_instagram: url = "https://instagram.com"; break;
                    case R.id_2.iv_facebook: url = "https://m.facebook.com"; break;
                    default: {
                        // Any other id opens nothing. The getClass call only throws if the
                        // presenter is null.
                        presenter.getClass();
                        return;
                    }
                }
                ((YtVideoNoticeView) presenter.getViewState()).openUrl(url);
                return;
            }
            case 3: {
                HomeFragment fragment = (HomeFragment) target;
                MvpView viewState = fragment.getHomePresenter().getViewState();
                ((HomeView) viewState).showSettings("");
                return;
            }
            case 4: {
                QualityFragment fragment = (QualityFragment) target;
                QualityPresenter presenter = fragment.getPresenter();
                // defaultSelected chooses between the paid path and the Wi-Fi tooltip check.
                if (presenter.defaultSelected) {
                    // An inactive app logs and opens the subscription screen, passing the event
                    // name as the source. Otherwise a rewarded ad is shown.
                    if (presenter.isAppInactive) {
                        presenter.analytics.logEvent("subscription_quality_download_pro_click", EmptyParams.INSTANCE);
                        presenter.getViewState().showRewardedAndSubscriptionDialog("subscription_quality_download_pro_click");
                    } else {
                        presenter.rewardedAdManager.showRewardedVideo();
                    }
                } else {
                    LorlaNoSettings settings = presenter.prefs;
                    // Whether the tooltip is needed comes from the Wi-Fi settings plus the stored
                    // last show time read from the data store.
                    MappedFlow channelFlow = FlowUtilsKt.produceFlow(new NeedLorlaNoFlow(settings, null), PrefFlows.read(settings.dataStore, LastShowTimeReader.instance));
                    // Collection runs in the presenter's scope and is not awaited by the click.
                    FlowUtilsKt.launchIn(new CollectFlow(new LorlaNoCollector(presenter, null), channelFlow), PresenterScopeKt.getPresenterScope(presenter));
                }
                return;
            }
            case 5: {
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.getSettingsPresenter().getViewState().openChildFragment();
                return;
            }
            case 6: {
                SupportFragment fragment = (SupportFragment) target;
                ((SupportPresenter) fragment.presenterDelegate.getValue(fragment, SupportFragment.propertyDelegates[1])).getViewState().goBack();
                return;
            }
            case 7: {
                TutorialDialog dialog = (TutorialDialog) target;
                TutorialPresenter presenter = (TutorialPresenter) dialog.presenterDelegate.getValue(dialog, TutorialDialog.delegatedProperties[1]);
                presenter.analytics.logEvent("tutorial_finish", EmptyParams.INSTANCE);
                presenter.getViewState().close();
                return;
            }
            case 8: {
                PdfViewerActivity pdfActivity = (PdfViewerActivity) target;
                ((PdfViewerPresenter) pdfActivity.presenterDelegate.getValue(pdfActivity, PdfViewerActivity.PROPERTIES[1])).getViewState().close();
                return;
            }
            case 9: {
                PlayerMenuDialog dialog = (PlayerMenuDialog) target;
                // The switch is toggled first, so isChecked below reads the new state. Reading it
                // before the click would save and log the opposite value.
                dialog.getPlayerMenuBinding().backgroundPlaySwitch.performClick();
                PlayerMenuPresenter presenter = dialog.getPlayerMenuPresenter();
                boolean checked = dialog.getPlayerMenuBinding().backgroundPlaySwitch.isChecked();
                // The saved value and the logged is_active value are the same boolean.
                FlowUtilsKt.launchIn(presenter.playerState.setBackgroundPlayback(checked), PresenterScopeKt.getPresenterScope(presenter));
                Boolean isActive = checked;
                presenter.analytics.logEvent("player_background", ParamMaps.of(new KeyValuePair<>("is_active", isActive)));
                return;
            }
            case 10: {
                BaseFilesFragment fragment = (BaseFilesFragment) target;
                FragmentActivity hostActivity = fragment.getActivity();
                // getActivity can return null or a host other than MainActivity. Either way the
                // activity becomes null and the tab switch is skipped.
                if (!(hostActivity instanceof MainActivity)) {
                    hostActivity = null;
                }
                MainActivity activity = (MainActivity) hostActivity;
                if (activity != null) {
                    activity.getMainBinding().bottomNavigation.setSelectedItemId(R.id_2.navigation_browser);
                }
                return;
            }
            case 11: {
                CreateFolderDialog dialog = (CreateFolderDialog) target;
                ((CreateNewFolderPresenter) dialog.presenterDelegate.getValue(dialog, CreateFolderDialog.presenterProperties[0])).getViewState().closeDialog();
                return;
            }
            case 12: {
                MediaFilesFragment fragment = (MediaFilesFragment) target;
                FragmentActivity hostActivity = fragment.getActivity();
                // Same guard as the files case: the browser tab is selected only inside
                // MainActivity.
                if (!(hostActivity instanceof MainActivity)) {
                    hostActivity = null;
                }
                MainActivity activity = (MainActivity) hostActivity;
                if (activity != null) {
                    activity.getMainBinding().bottomNavigation.setSelectedItemId(R.id_2.navigation_browser);
                }
                return;
            }
            case 13: {
                FileInfoDialogFragment dialog = (FileInfoDialogFragment) target;
                FileInfoPresenter presenter = (FileInfoPresenter) dialog.presenterDelegate.getValue(dialog, FileInfoDialogFragment.delegates[1]);
                presenter.getViewState().showDownloadPath(presenter.filePath);
                return;
            }
            case 14: {
                AllFilesDialog dialog = (AllFilesDialog) target;
                FilesMenuPresenter presenter = dialog.getFilesMenuPresenter();
                // The result goes out with the stored position and request key before the dialog
                // closes.
                presenter.getViewState().deliverResult(presenter.position, "request_key_video_enable_convert_mode");
                presenter.getViewState().close();
                return;
            }
            case 15: {
                DownloadsMenuFragment dialog = (DownloadsMenuFragment) target;
                DownloadsMenuPresenter presenter = (DownloadsMenuPresenter) dialog.presenterDelegate.getValue(dialog, DownloadsMenuFragment.delegatedProperties[1]);
                // Any status other than 2, 3 or -1 leaves the click without effect.
                int status = presenter.status;
                // Status 2 pauses the download; 3 and -1 restart it through the manager.
                if (status == 2) {
                    DownloadsManager manager = presenter.downloadsRepository;
                    long downloadId = presenter.downloadId;
                    DownloadGateway gateway = manager.gateway;
                    // Throws here if the manager has no gateway, before any flow is built.
                    gateway.getClass();
                    BlockFlow pauseFlow = new BlockFlow(new PauseAction(gateway, downloadId, null));
                    // Pause errors go to ClickPauseErrorHandler. The view state changes right away
                    // without waiting for the pause.
                    HandlerFlow collector = new HandlerFlow(pauseFlow, new ClickPauseErrorHandler(presenter, null));
                    FlowUtilsKt.launchIn(collector, PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().showDownloadingState();
                } else if (status == 3) {
                    // Both resume paths use the same repository call. They differ only in
                    // completion handler and in the state shown.
                    MappedFlow resumeFlow = presenter.downloadsRepository.resume(presenter.downloadId);
                    HandlerFlow collector = new HandlerFlow(resumeFlow, new ClickPauseCompletionHandler(presenter, null));
                    FlowUtilsKt.launchIn(collector, PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().showResumeState();
                } else if (status == -1) {
                    MappedFlow resumeFlow = presenter.downloadsRepository.resume(presenter.downloadId);
                    HandlerFlow collector = new HandlerFlow(resumeFlow, new ClickPauseFinalHandler(presenter, null));
                    FlowUtilsKt.launchIn(collector, PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().showRetryState();
                }
                return;
            }
            case 16: {
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                OnBoardingPresenter presenter = (OnBoardingPresenter) onboardingActivity.presenterDelegate.getValue(onboardingActivity, OnboardingActivity.properties[1]);
                OnBoardingPresenter.Slides slides = presenter.slides;
                // On the last slide the onboarding finishes; otherwise move on, clamped to the last index.
                if (com.bumptech.glide.manager.f_2.v(slides.items) == slides.currentIndex) {
                    // Both events are logged before the view closes. dark_theme carries
                    // presenter.isFirstRun as it stands.
                    presenter.analytics.logEvent("onboarding_finish", EmptyParams.INSTANCE);
                    Boolean isFirstRun = presenter.isFirstRun;
                    presenter.analytics.logEvent("onboarding_theme_changed", ParamMaps.of(new KeyValuePair<>("dark_theme", isFirstRun)));
                    presenter.getViewState().close();
                    presenter.getViewState().showEmptyState();
                } else {
                    OnBoardingPresenter.Slides currentSlides = presenter.slides;
                    int nextIndex = currentSlides.currentIndex + 1;
                    int size = com.bumptech.glide.manager.f_2.v(currentSlides.items);
                    // Example: with a bound of 3 and currentIndex 2, the next index is 3. An index
                    // already past the bound is pulled back to it.
                    if (nextIndex > size) {
                        nextIndex = size;
                    }
                    currentSlides.currentIndex = nextIndex;
                    presenter.showCurrentSlide();
                }
                return;
            }
            case 17: {
                SignInEmailDialog dialog = (SignInEmailDialog) target;
                SignInEmailPresenter presenter = (SignInEmailPresenter) dialog.presenterDelegate.getValue(dialog, SignInEmailDialog.presenterProperty[0]);
                SignInEmailBinding binding = dialog.binding;
                EditText emailInput;
                // With no binding or input field, String.valueOf turns the null into the text
                // "null", and the lookup still runs with that.
                String email = String.valueOf((binding == null || (emailInput = binding.emailInput) == null) ? null : emailInput.getText());
                presenter.getClass();
                FirestoreDataSource dataSource = presenter.dataSource;
                // Throws if the presenter has no data source, before any lookup is set up.
                dataSource.getClass();
                // The stages wrap in this order: fetch by email, catch stage with the loading
                // action, invoice id save, then the save launcher in the presenter scope.
                BuilderFlow fetchFlow = FlowUtilsKt.asChannelFlow(new InvoiceIdByEmailFetch(dataSource, email, null));
                FlowCatch catchFlow = new FlowCatch(new ShowLoadingAction(presenter, null), fetchFlow);
                MappedFlow channelFlow = FlowUtilsKt.produceFlow(new InvoiceIdSaver(presenter, email, null), catchFlow);
                FlowUtilsKt.launchIn(FlowUtilsKt.produceFlow(new InvoiceSaveLauncher(presenter, email, null), channelFlow), PresenterScopeKt.getPresenterScope(presenter));
                return;
            }
            case 18: {
                SignInDialogFragment dialog = (SignInDialogFragment) target;
                MvpPresenter presenter = dialog.getSignInPresenter();
                ((SignInView) presenter.getViewState()).showSubscriptionSheet();
                ((SignInView) presenter.getViewState()).close();
                return;
            }
            case 19: {
                DisableAdsDialog dialog = (DisableAdsDialog) target;
                MvpPresenter presenter = (DisableAdsPresenter) dialog.presenterDelegate.getValue(dialog, DisableAdsDialog.propertyDelegates[1]);
                ((DisableAdsView) presenter.getViewState()).showSignInDialog();
                ((DisableAdsView) presenter.getViewState()).close();
                return;
            }
            default: {
                // Reached by any action outside 0 to 19, so the target must then be a
                // PaymentActivity.
                PaymentActivity paymentActivity = (PaymentActivity) target;
                paymentActivity.getPaymentPresenter().getViewState().close();
            }
        }
    }

}
