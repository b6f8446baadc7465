package di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication

/**
 * What App starts Koin with: the Android context, the WorkManager factory (workers are built by
 * Koin) and every module of the app.
 */
class KoinDeclaration(private val application: Application) : (KoinApplication) -> Unit {

    override fun invoke(koin: KoinApplication) {
        koin.androidContext(application)
        koin.workManagerFactory()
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
            permission.permissionModule,
            update.di.UpdateModule.updateModule,
        )
    }
}
