package net.galvivik.helper

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.impl.WorkManagerImpl
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import org.junit.Assert.fail
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: the app's flows hop between background
 * dispatchers and the main thread.
 */
fun idleUntil(what: String, condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/**
 * Undoes what App.onCreate set up process-wide (Koin, WorkManager), so that the next test's App
 * can start again. Call it after each test that runs with App.
 */
fun stopApp() {
    stopKoin()
    WorkManagerImpl.setDelegate(null)
    // initialize() reuses the default instance, with an earlier test's database and work, unless it is cleared too.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    // AppCompat keeps each created activity's delegate and recreates them all when the night mode changes.
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    // The ads stand-in keeps an ad that a test marked ready and never showed.
    (IronSource::class.java.getDeclaredField("readyUnits").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    // FileProvider keeps each authority's roots in a static map: a later test has other temporary folders.
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Reads or writes the store off the main thread while the main looper keeps running. */
@OptIn(ExperimentalCoroutinesApi::class)
fun DataStore<Preferences>.await(transform: (suspend (MutablePreferences) -> Unit)? = null): Preferences {
    val result = CompletableDeferred<Preferences>()
    CoroutineScope(Dispatchers.IO).launch { result.complete(if (transform == null) data.first() else edit(transform)) }
    idleUntil("the preferences") { result.isCompleted }
    return result.getCompleted()
}

/** The order-status service as the checkout and restore tests set it: only invoice 42 is paid ("A"). */
object OnlyInvoice42Paid : bluesnap.BluesnapOrderRepository {
    override suspend fun getOrderInfo(invoiceId: String, email: String, provider: String) =
        GetBluesnapOrderInfoUseCase.Order(status = true, result = GetBluesnapOrderInfoUseCase.Order.Result(
            GetBluesnapOrderInfoUseCase.Order.Subscription(if (invoiceId == "42") "A" else "C")))
    override suspend fun fetch(id: String, email: String) = error("unpaid")
    override suspend fun getRobokassaOrderInfo(params: String) = error("unpaid")
    override suspend fun fetchGeo(url: String) = error("not used")
}
