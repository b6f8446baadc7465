/*
 * Koin module that provides one WorkManager from the injected context and lets Koin build
 * ConvertWorker with three injected arguments.
 */
package app.convert

import androidx.work.WorkManager
import net.galvivik.helper.lib.convert.ConvertWorker
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    single { WorkManager.getInstance(get()) }
    worker { ConvertWorker(get(), get(), get()) }
}
