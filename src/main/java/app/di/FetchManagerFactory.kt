/*
 * Koin definition that builds the Fetch download client. It turns off auto start and logging,
 * enables hash checking and allows two automatic retries. It runs one download at a time, reports
 * progress every second, and downloads over an OkHttp client resolved from the scope.
 */
package app.di

import android.content.Context
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchManagerFactory : Function2<Scope, ParametersHolder, Fetch> {

    override fun invoke(p1: Scope, p2: ParametersHolder): Fetch {
        // Uses the application context so the long-lived Fetch instance never holds an Activity.
        val context = p1.get<Context>().applicationContext
        val namespace = "LibGlobalFetchLib"

        val configuration: FetchConfiguration = FetchConfiguration
            .Builder(context)
            .enableAutoStart(false)
            .enableHashCheck(true)
            .enableLogging(false)
            .setAutoRetryMaxAttempts(2)
            .setDownloadConcurrentLimit(1)
            .setHttpDownloader(OkHttpDownloader(p1.get()))
            .setNamespace(namespace)
            .setProgressReportingIntervalMillis(1000L)
            .build()

        // Reuses the shared modules of this namespace if they already exist
        return Fetch.getInstance(configuration)
    }
}
