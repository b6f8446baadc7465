package di

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication

/**
 * What App starts Koin with: the Android context, the WorkManager factory (workers are built by
 * Koin) and every module of the app.
 */
class KoinDeclaration(private val application: Application) : (KoinApplication) -> Unit {

    override fun invoke(koin: KoinApplication) {
        koin.androidContext(application)
        // Work is scheduled only in the app's default process, named after its package as the manifest names no
        // other (WorkManager's fallback, the application info's process name, may be left unset by a host).
        WorkManager.initialize(application, Configuration.Builder().setWorkerFactory(KoinWorkerFactory())
            .setDefaultProcessName(application.packageName).build())
        koin.modules(
            app.di.AppModule.module,
            analytics.AnalyticsModule.analyticsModule,
            app.features.module,
            app.overlay.overlayModule,
            app.remoteconfig.remoteConfigModule,
            app.storage.module,
            altenor.AdsModule.adsModule,
            app.convert.module,
            app.subscription.subscriptionModule,
            pdf.PdfModule.pdfModule,
            database.DatabaseModule.databaseModule,
            app.di.DataModule.dataModule,
            app.content.di.contentModule,
            app.di.CoreServiceModule.coreServiceModule,
            permission.permissionModule,
            update.updateModule,
            update.di.UpdateModule.updateModule,
        )
    }
}
