package app.di

import app.download.path.PreferencesStore as DownloadPathPreferencesStore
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
import settings.sorting.SortingPreferences
import subscription.InvoiceStore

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
            coreModule,
        )

        // Each bare get() takes its type from the constructor parameter it fills. The number of
        // get() calls must match the constructor's parameter count, and every parameter type must
        // have a definition.
        factory { params -> SplashPresenter(get(), get(), get(), params.get()) }

        factory<ThemePreferences>(definition = DataStoreRepositoryFactory())
        factory<PreferencesHolder>(definition = PreferenceRepositoryFactory())

        factory<OnBoardingPresenter>(definition = OnBoardingPresenterFactory())
        factory<FirstLaunchPreferences>(definition = SettingsStoreFactory())

        factory { PreferencesStore(get()) }

        // The alias keeps this class apart from app.preferences.PreferencesStore. Koin keys
        // definitions by class, so the two same-named stores never replace each other.
        factory { DownloadPathPreferencesStore(get()) }

        // PreferenceStore is a different class from the PreferencesStore above, and each has its
        // own definition.
        factory<PreferenceStore>(definition = ConfigSourceFactory())


        factory<LorlaNoSettings>(definition = WifiRepositoryFactory())

        factory<LayoutPreferences>(definition = CacheStoreFactory())

        factory<LayoutDataStore>(definition = ConfigStoreFactory())

        factory<SortingPreferences>(definition = FolderStoreFactory())

        factory<InvoiceStore>(definition = DataStoreSourceFactory())

        factory<PayInRuPreferences>(definition = PreferencesManagerFactory())

    }
}
