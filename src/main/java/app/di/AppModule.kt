/*
 * Wires the app's objects into a Koin dependency container: one module pulls in several other
 * modules and then registers a presenter, store, use case or repository on each following line.
 * Every definition here is a factory, so each resolution builds a fresh instance and nothing
 * registered in this file is shared between callers. Constructor arguments come from get(), which
 * Koin resolves by the expected parameter type from this module or the included ones. Entries
 * built by separate factory objects are invoked with the current scope and the caller's injection
 * parameters.
 */
package app.di

import app.convert.SubscribeConvertUseCase
import app.download.path.PreferencesStore as DownloadPathPreferencesStore
import app.downloads.cleanup.DatabaseHolder
import app.files.subscribe.LayoutAndSortStateHolder
import app.player.PlayerModule
import app.search.FileSearcher
import app.tooltip.ui.TooltipsModule
import files.FileSources
import files.FilesUseCase
import geo.GeoCodeStore
import geo.GeoTierOneUseCase
import geo.IsGeoRuUseCase
import net.galvivik.helper.browser.chooser.ChooserPresenter
import net.galvivik.helper.browser.quality.QualityPresenter
import net.galvivik.helper.browser.home.HomePresenter
import net.galvivik.helper.browser.settings.SettingsPresenter
import net.galvivik.helper.browser.settings.download_path.ChangeDownloadPathPresenter
import net.galvivik.helper.browser.settings.support.SupportPresenter
import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import net.galvivik.helper.files.children.images.imageviewer.ImageViewerPresenter
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter
import net.galvivik.helper.files.search.menu.SearchMenuPresenter
import net.galvivik.helper.subscription.SubscriptionPricesPresenter
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter
import net.galvivik.helper.subscription.auth.google.SignInPresenter
import net.galvivik.helper.subscription.disableads.DisableAdsPresenter
import net.galvivik.helper.subscription.interview.SurveyPresenter
import net.galvivik.helper.subscription.payment.PaymentPresenter
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import purchase.PurchaseManager
import purchase.SurveyAnswersStore
import settings.sorting.SortingPreferencesReader
import subscription.FirestoreDataSource
import subscription.FirestoreInvoiceStore
import subscription.InvoiceStorage
import subscription.StatusPreferencesHolder
import subscription.SubscriptionParamsStore
import subscription.SubscriptionRepository
import subscription.SubscriptionStatusUseCase
import subscription.SubscriptionUseCases
import app.preferences.FirstLaunchPreferences
import app.preferences.PreferencesStore
import app.prefs.PreferenceStore
import app.settings4.PreferencesHolder
import app.settings4.ThemePreferences
import app.lorlano.LorlaNoSettings
import layout.LayoutDataStore
import layout.LayoutPreferences
import net.galvivik.helper.onboarding.OnBoardingPresenter
import net.galvivik.helper.splash.SplashPresenter
import org.koin.core.module.Module
import org.koin.dsl.module
import brirebex.PayInRuPreferences
import brirebex.SyncRepository
import net.galvivik.helper.subscription.brirebex.PayInRuPresenter
import settings.sorting.SortingPreferences
import subscription.InvoiceStore

/**
 * A Kotlin object, so the module value is built once, on first access to AppModule, and the same
 * Module instance is returned afterwards.
 */
object AppModule {

    val module: Module = module {
        // Included modules add their definitions to the same graph, so the get() calls below can
        // resolve types that only those modules define.
        includes(
            coreModule,
            PlayerModule.playerModule,
            TooltipsModule,
            app.sharing.sharingModule,
            deletefile.deleteFileModule,
        )

        // Three arguments come from the container; the fourth is read from the parameters the
        // caller passes at injection, e.g. parametersOf(x), so resolving SplashPresenter without a
        // parameter fails.
        factory { params -> SplashPresenter(get(), get(), get(), params.get()) }

        // The explicit type argument makes ThemePreferences the lookup key, so callers must
        // request that type; the factory object supplies the construction logic as a Koin
        // definition.
        factory<ThemePreferences>(definition = ThemePreferencesFactory())
        factory<PreferencesHolder>(definition = PreferencesHolderFactory())

        factory<OnBoardingPresenter>(definition = OnBoardingPresenterFactory())
        factory<FirstLaunchPreferences>(definition = FirstLaunchPreferencesFactory())

        factory { PreferencesStore(get()) }

        // Aliased import: this PreferencesStore is a different type from the one registered just
        // above, so both can be defined without their keys clashing.
        factory { DownloadPathPreferencesStore(get()) }

        factory<PreferenceStore>(definition = PreferenceStoreFactory())


        factory<LorlaNoSettings>(definition = LorlaNoSettingsFactory())

        factory<LayoutPreferences>(definition = LayoutPreferencesFactory())

        factory<LayoutDataStore>(definition = LayoutDataStoreFactory())

        factory<SortingPreferences>(definition = SortingPreferencesFactory())

        factory<InvoiceStore>(definition = InvoiceStoreFactory())

        factory<PayInRuPreferences>(definition = PayInRuPreferencesFactory())
        // The factory object is called directly with the scope (this) and the caller's parameters
        // (it); the cast sets the lambda's return type, which is the type Koin registers, to
        // PayInRuPresenter.
        factory { PayInRuPresenterFactory()(this, it) as PayInRuPresenter }
        factory { SyncRepositoryFactory()(this, it) as SyncRepository }

        factory<SettingsPresenter>(definition = SettingsPresenterFactory())
        factory<SupportPresenter>(definition = SupportPresenterFactory())
        factory<ChoiceThemePresenter>(definition = ChoiceThemePresenterFactory())
        factory<ChangeDownloadPathPresenter>(definition = ChangeDownloadPathPresenterFactory())
        factory<HomePresenter>(definition = HomePresenterFactory())
        // Same direct-call pattern as PayInRuPresenter: the type named in the cast is the one
        // callers must ask for.
        factory { TutorialPresenterFactory()(this, it) as TutorialPresenter }
        factory { ChooserPresenterFactory()(this, it) as ChooserPresenter }
        factory { QualityPresenterFactory()(this, it) as QualityPresenter }
        // Built with no arguments, so these two presenters take nothing from the container.
        factory { net.galvivik.helper.browser.browser.notice.ribbon.YtFeedNoticePresenter() }
        factory { net.galvivik.helper.browser.browser.notice.video.YtVideoNoticePresenter() }

        factory<FilesUseCase>(definition = FilesUseCaseFactory())
        factory { FileSourcesFactory()(this, it) as FileSources }
        // Being a factory, each injection gets its own LayoutAndSortStateHolder; two screens that
        // need one shared holder would have to pass the same instance between themselves.
        factory { LayoutAndSortStateHolder(get(), get()) }
        factory<DownloadsMenuPresenter>(definition = DownloadsMenuPresenterFactory())
        factory<DatabaseHolder>(definition = DatabaseHolderFactory())
        factory { SubscribeConvertUseCase(get()) }
        factory { ImageViewerPresenterFactory()(this, it) as ImageViewerPresenter }
        factory { FileSearcherFactory()(this, it) as FileSearcher }
        factory { SearchMenuPresenterFactory()(this, it) as SearchMenuPresenter }
        factory<SortingPreferencesReader>(definition = SortingPreferencesReaderFactory())

        factory<FirestoreDataSource>(definition = FirestoreDataSourceFactory())
        factory<FirestoreInvoiceStore>(definition = FirestoreInvoiceStoreFactory())
        factory { InvoiceStorageFactory()(this, it) as InvoiceStorage }
        factory<SubscriptionUseCases>(definition = SubscriptionUseCasesFactory())
        factory<GetBluesnapOrderInfoUseCase>(definition = BluesnapOrderInfoUseCaseFactory())
        // Each get() resolves by the constructor parameter's declared type, so adding or removing
        // a constructor parameter means adding or removing a matching get() here.
        factory { GetRobokassaOrderInfoUseCase(get()) }
        factory { SubscriptionRepository(get()) }
        factory { SubscriptionStatusUseCaseFactory()(this, it) as SubscriptionStatusUseCase }
        factory<SignInPresenter>(definition = SignInPresenterFactory())
        factory { SignInEmailPresenterFactory()(this, it) as SignInEmailPresenter }
        factory { DisableAdsPresenterFactory()(this, it) as DisableAdsPresenter }
        factory { SubscriptionParamsStore(get()) }
        factory { StatusPreferencesHolder(get()) }
        factory<PaymentPresenter>(definition = PaymentPresenterFactory())
        factory { SubscriptionPricesPresenterFactory()(this, it) as SubscriptionPricesPresenter }
        // Written before the two geo use cases, though order inside a Koin module does not matter:
        // definitions are resolved when first requested, not in file order.
        factory { GeoCodeStoreFactory()(this, it) as GeoCodeStore }
        factory<IsGeoRuUseCase>(definition = IsGeoRuUseCaseFactory())
        factory<GeoTierOneUseCase>(definition = GeoTierOneUseCaseFactory())
        factory<SurveyPresenter>(definition = SurveyPresenterFactory())
        factory<SurveyAnswersStore>(definition = SurveyAnswersStoreFactory())
        factory<PurchaseManager>(definition = PurchaseManagerFactory())
        // Fully qualified names stand in for imports; the type written in the cast is still the
        // key callers use to resolve the presenter.
        factory { FilesPresenterFactory()(this, it) as net.galvivik.helper.files.FilesPresenter }
        factory { FileInfoPresenterFactory()(this, it) as net.galvivik.helper.files.dialogs.info.FileInfoPresenter }
        factory<net.galvivik.helper.files.dialogs.menu.FilesMenuPresenter>(definition = FilesMenuPresenterFactory())
        factory<net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter>(definition = CreateNewFolderPresenterFactory())
        factory<net.galvivik.helper.files.dialogs.sort.SortPresenter>(definition = SortPresenterFactory())
        factory { SearchPresenterFactory()(this, it) as net.galvivik.helper.files.search.SearchPresenter }
        factory<net.galvivik.helper.browser.browser.BrowserPresenter>(definition = BrowserPresenterFactory())
        // The media tabs: device files of a type with their download rows.
        factory<app.files.subscribe.SubscribeFileItemsWithDownloadsUseCase>(definition = SubscribeFileItemsWithDownloadsUseCaseFactory())
        factory<app.files.subscribe.SubscribeDownloadsUseCase>(definition = SubscribeDownloadsUseCaseFactory())
        // Ten get() calls, one per VideoPresenter constructor parameter in order; each parameter
        // type needs a definition here or in an included module, otherwise the failure shows up
        // when the presenter is first injected, not at startup.
        factory { net.galvivik.helper.files.children.video.VideoPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { net.galvivik.helper.files.children.audio.AudioPresenter(get(), get(), get(), get(), get(), get(), get()) }
        factory { net.galvivik.helper.files.children.images.ImagesPresenter(get(), get(), get(), get(), get(), get(), get()) }
        // Same direct-call pattern; the cast registers the result as SubscribeBadgesStatesUseCase
        // from app.settings4.
        factory { SubscribeBadgesStatesUseCaseFactory()(this, it) as app.settings4.SubscribeBadgesStatesUseCase }
        factory<net.galvivik.helper.main.MainPresenter>(definition = MainPresenterFactory())
        factory { AllFilesPresenterFactory()(this, it) as net.galvivik.helper.files.children.allfiles.AllFilesPresenter }
        factory<net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter>(definition = FileMoveToPresenterFactory())
        factory { RenameFilePresenterFactory()(this, it) as net.galvivik.helper.files.dialogs.rename.RenameFilePresenter }
        // MediaScanner takes one container-resolved argument and, like everything here, is rebuilt
        // on every request.
        factory { app.media.MediaScanner(get()) }
        factory { DocumentsPresenterFactory()(this, it) as net.galvivik.helper.files.children.documents.DocumentsPresenter }
        // Like the other tab presenters, a new FilesDownloadsPresenter is made on every request,
        // so any state it keeps lasts only as long as the instance the caller holds.
        factory { FilesDownloadsPresenterFactory()(this, it) as net.galvivik.helper.files.children.downloads.FilesDownloadsPresenter }

    }
}
