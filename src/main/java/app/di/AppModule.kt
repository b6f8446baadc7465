package app.di

import app.convert.SubscribeConvertUseCase
import app.core.CoreModule
import app.download.path.PreferencesStore as DownloadPathPreferencesStore
import app.downloads.cleanup.DatabaseHolder
import app.files.subscribe.FileItemsByTypeUseCase
import app.files.subscribe.LayoutAndSortStateHolder
import app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase
import app.player.PlayerModule
import app.preferences.FirstLaunchPreferences
import app.preferences.PreferencesStore
import app.prefs.PreferenceStore
import app.search.FileSearcher
import app.settings4.BadgeStatesUseCase
import app.settings4.PreferencesHolder
import app.settings4.ThemePreferences
import app.settings4.UpdateUrlUseCase
import app.sharing.SharingModule
import app.tooltip.ui.TooltipsModule
import app.lorlano.LorlaNoSettings
import deletefile.DeleteFileModule
import files.FileSources
import files.FilesUseCase
import geo.GeoCodeStore
import geo.GeoTierOneUseCase
import geo.IsGeoRuUseCase
import layout.LayoutDataStore
import layout.LayoutPreferences
import net.galvivik.helper.browser.browser.BrowserPresenter
import net.galvivik.helper.browser.browser.notice.ribbon.YtFeedNoticePresenter
import net.galvivik.helper.browser.browser.notice.video.YtVideoNoticePresenter
import net.galvivik.helper.browser.chooser.ChooserPresenter
import net.galvivik.helper.browser.home.HomePresenter
import net.galvivik.helper.browser.quality.QualityPresenter
import net.galvivik.helper.browser.settings.SettingsPresenter
import net.galvivik.helper.browser.settings.download_path.ChangeDownloadPathPresenter
import net.galvivik.helper.browser.settings.support.SupportPresenter
import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import net.galvivik.helper.files.FilesPresenter
import net.galvivik.helper.files.children.allfiles.AllFilesPresenter
import net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter
import net.galvivik.helper.files.children.audio.AudioPresenter
import net.galvivik.helper.files.children.documents.DocumentsPresenter
import net.galvivik.helper.files.children.downloads.FilesDownloadsPresenter
import net.galvivik.helper.files.children.images.ImagesPresenter
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerPresenter
import net.galvivik.helper.files.children.video.VideoPresenter
import net.galvivik.helper.files.dialogs.info.FileInfoPresenter
import net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter
import net.galvivik.helper.files.dialogs.rename.RenameFilePresenter
import net.galvivik.helper.files.dialogs.sort.SortPresenter
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter
import net.galvivik.helper.files.search.SearchPresenter
import net.galvivik.helper.files.search.menu.SearchMenuPresenter
import net.galvivik.helper.main.MainPresenter
import net.galvivik.helper.onboarding.OnBoardingPresenter
import net.galvivik.helper.splash.SplashPresenter
import net.galvivik.helper.subscription.SubscriptionPricesPresenter
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter
import net.galvivik.helper.subscription.auth.google.SignInPresenter
import net.galvivik.helper.subscription.disableads.DisableAdsPresenter
import net.galvivik.helper.subscription.interview.SurveyPresenter
import net.galvivik.helper.subscription.payment.PaymentPresenter
import net.galvivik.helper.subscription.brirebex.PayInRuPresenter
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import brirebex.PayInRuPreferences
import brirebex.SyncRepository
import purchase.PurchaseHandler
import purchase.PurchaseManager
import settings.sorting.SortingPreferences
import settings.sorting.SortingPreferencesReader
import subscription.FirestoreDataSource
import subscription.FirestoreInvoiceStore
import subscription.InvoiceStorage
import subscription.InvoiceStore
import subscription.PaymentPreferencesHolder
import subscription.SubscriptionParamsStore
import subscription.SubscriptionPreferencesHolder
import subscription.SubscriptionRepository
import subscription.SubscriptionStatusUseCase
import subscription.SubscriptionUseCases

object AppModule {

    /**
     * Every definition here is a factory, so each get() builds a new instance. No state is shared
     * between dependents through this module, and nothing is cached between requests.
     */
    val module: Module = module {
        // Dependencies with no definition below must come from these included modules. Koin
        // resolves lazily, so if a type is missing, the failure appears only when a dependent is
        // first requested.
        includes(
            CoreModule.coreModule,
            SharingModule.sharingModule,
            PlayerModule.playerModule,
            TooltipsModule.module,
            DeleteFileModule.deleteFileModule,
        )

        // Each bare get() takes its type from the constructor parameter it fills. The number of
        // get() calls must match the constructor's parameter count, and every parameter type must
        // have a definition.
        factory { SplashPresenter(get()) }
        factory { MainPresenter(get(), get(), get(), get()) }
        factory { UpdateUrlUseCase(get()) }

        factory { ThemePreferences(get()) }
        factory { PreferencesHolder(get(), get()) }
        factory { BadgeStatesUseCase(get(), get()) }

        factory { OnBoardingPresenter(get(), get(), get()) }
        factory { FirstLaunchPreferences(get()) }

        factory { PreferencesStore(get()) }

        // The alias keeps this class apart from app.preferences.PreferencesStore. Koin keys
        // definitions by class, so the two same-named stores never replace each other.
        factory { DownloadPathPreferencesStore(get()) }

        factory { SettingsPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }

        factory { SupportPresenter(get(), get()) }

        factory { ChoiceThemePresenter(get()) }

        factory { ChangeDownloadPathPresenter(get(), get(), get()) }

        factory {
            // Named arguments keep the sixteen same-shaped get() calls readable. A parameter that
            // gains a type with no definition here fails when the browser presenter is first
            // created.
            BrowserPresenter(
                bundle = get(),
                preferencesHolder = get(),
                preferenceStore = get(),
                ytFeedNoticePresenter = get(),
                ytVideoNoticePresenter = get(),
                analyticsManager = get(),
                filesUseCase = get(),
                filesPresenter = get(),
                filesDownloadsPresenter = get(),
                iVMapper = get(),
                invoiceStorage = get(),
                purchaseManager = get(),
                getUserStatusUseCase = get(),
                isGeoRuUseCase = get(),
                fileInfoPresenter = get(),
                filesDownloadsUseCase = get(),
            )
        }

        // PreferenceStore is a different class from the PreferencesStore above, and each has its
        // own definition.
        factory { PreferenceStore(get()) }


        // These take no arguments, so BrowserPresenter gets its own instances, separate from any
        // other holder of these presenters.
        factory { YtFeedNoticePresenter() }
        factory { YtVideoNoticePresenter() }

        factory { HomePresenter(get(), get(), get(), get(), get()) }
        factory { TutorialPresenter(get(), get()) }
        factory { ChooserPresenter(get(), get(), get(), get()) }
        factory { QualityPresenter(get()) }

        factory { LorlaNoSettings(get()) }

        // FilesPresenter and FilesDownloadsPresenter are also injected into BrowserPresenter,
        // which receives new instances, not the ones bound to their own screens.
        factory { FilesPresenter(get(), get(), get()) }
        factory { AllFilesPresenter(get(), get(), get()) }
        factory { RenameFilePresenter(get(), get(), get(), get(), get(), get(), get()) }
        factory { FilesMenuPresenter(get(), get(), get()) }
        factory { FileMoveToPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { CreateNewFolderPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { FilesUseCase(get(), get(), get(), get(), get()) }

        factory { FileSources(get(), get(), get(), get(), get(), get()) }
        factory { FileInfoPresenter(get(), get(), get()) }

        factory { LayoutPreferences(get()) }

        factory { LayoutDataStore(get()) }

        factory {
            // This combines the layout and sorting preferences defined nearby, and both must stay
            // resolvable for it to build.
            LayoutAndSortStateHolder(
                layoutPreferences = get(),
                sortingPreferences = get()
            )
        }

        factory { DownloadsMenuPresenter(get(), get(), get(), get()) }

        factory { SubscribeFileItemsWithDownloadsUseCase(get(), get(), get()) }

        factory { FileItemsByTypeUseCase(get(), get(), get(), get(), get()) }

        factory { DatabaseHolder(get()) }

        factory { VideoPresenter(get()) }
        factory { SubscribeConvertUseCase(get(), get()) }

        factory { AudioPresenter(get()) }
        factory { ImagesPresenter(get()) }

        factory { ImageViewerPresenter(get(), get()) }
        factory { DocumentsPresenter(get()) }

        factory { FilesDownloadsPresenter(get()) }
        factory { FileSearcher(get()) }

        factory { SearchMenuPresenter(get(), get(), get(), get()) }
        factory { SearchPresenter(get(), get(), get(), get(), get(), get(), get()) }

        factory { SortPresenter(get(), get()) }

        factory { SortingPreferencesReader(get()) }
        factory { SortingPreferences(get()) }

        factory { SignInPresenter(get(), get()) }
        factory { FirestoreDataSource(get()) }

        factory { SubscriptionStatusUseCase(get(), get()) }

        factory { FirestoreInvoiceStore(get(), get()) }

        factory { InvoiceStorage(get(), get()) }

        factory { DisableAdsPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

        factory { PaymentPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }

        factory { GetBluesnapOrderInfoUseCase(get(), get()) }

        factory { InvoiceStore(get(), get()) }

        factory { SubscriptionUseCases(get(), get(), get(), get(), get()) }

        factory { SubscriptionPreferencesHolder(get(), get()) }

        factory { GetRobokassaOrderInfoUseCase(get()) }

        // A new repository is built for every request, so any state it keeps lasts only as long as
        // its holder.
        factory { SubscriptionRepository() }

        factory { PaymentPreferencesHolder(get(), get()) }

        factory { SubscriptionParamsStore(get()) }

        factory { SignInEmailPresenter() }

        factory { SubscriptionPricesPresenter(get(), get(), get()) }

        factory { PayInRuPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }

        factory { PayInRuPreferences(get()) }

        factory { SyncRepository(get(), get(), get(), get()) }

        factory { GeoCodeStore(get()) }
        factory { IsGeoRuUseCase(get()) }

        factory { GeoTierOneUseCase(get()) }

        factory { SurveyPresenter(get(), get(), get(), get(), get()) }

        // Built with no dependencies. The PurchaseHandler binding below reuses this definition but
        // still creates a new object each time.
        factory { PurchaseManager() }

        // Koin returns a fresh PurchaseManager each time PurchaseHandler is requested, so an
        // object that injects both PurchaseHandler and PurchaseManager gets two separate
        // instances. This binding compiles only while PurchaseManager is a subtype of
        // PurchaseHandler.
        factory<PurchaseHandler> { get<PurchaseManager>() }
    }
}
