/*
 * Publishes the progress of the unique work "convert_unique_work" as a flow of Finished or Running
 * values. WorkManager's LiveData is bridged into a flow, and each emitted list is reduced to its
 * first WorkInfo. Empty lists are dropped, and consecutive equal values are suppressed.
 */
package app.convert

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkManager
import app.files2.DefinitionBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SubscribeConvertUseCase(val workManager: WorkManager): DefinitionBase<Unit, Any>(0) {

    object Finished

    data class Running(
        val title: String,
        val subtitle: String
    )

    /**
     * Collection is moved to Dispatchers.Main.immediate because observeForever must be called on
     * the main thread. An empty work list maps to null and is filtered out. Running is a data
     * class, so equal title and subtitle pairs count as unchanged.
     */
    override val workInfoFlowFactory: () -> Flow<Any> = {
        workManager.getWorkInfosForUniqueWorkLiveData("convert_unique_work").asFlow()
            .flowOn(Dispatchers.Main.immediate)
            .map { workInfoList ->
                workInfoList.getOrNull(0)?.let { workInfo ->
                    if (workInfo.state.isFinished) {
                        Finished
                    } else {
                        Running(
                            workInfo.progress.getString("progress_name").orEmpty(),
                            run {
                                // Missing progress keys default to 0. A total of 0 gives an empty
                                // subtitle, while converted 3 and total 10 give "3/10".
                                val total = workInfo.progress.getInt("progress_total", 0)
                                val converted = workInfo.progress.getInt("progress_converted", 0)
                                (if (total != 0) "$converted/$total" else "")
                            }
                        )
                    }
                }
            }
            .filterNotNull()
            .distinctUntilChanged()
    }

    // Observes the LiveData for as long as the flow is collected.
    private fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
        // trySend never suspends inside the LiveData callback.
        val observer = Observer<T> { trySend(it) }
        observeForever(observer)
        // Removing the observer when collection ends stops the LiveData from keeping it alive.
        awaitClose { removeObserver(observer) }
    }
}
