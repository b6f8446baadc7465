package app.files.allfiles

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** The body of AllFilesPresenter.launchTask: runs the task once the flow is collected. */
internal class LaunchWithDelayCollector(private val onCollect: () -> Unit) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) = onCollect()
}

/** The start step of launchTask: a short wait, so that a listing that comes at once shows no progress. */
internal class DelayCoroutine : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) = delay(300)
}
