/*
 * Saves each received value and suspends until the save flow finishes.
 */
package app.main.presenter

import kotlinx.coroutines.flow.collect

import net.galvivik.helper.main.MainPresenter

class ResumeAction(
    private val presenter: MainPresenter
) : suspend (String) -> Unit {

    override suspend fun invoke(value: String) {
        presenter.settings.saveParams(value).collect()
    }
}
