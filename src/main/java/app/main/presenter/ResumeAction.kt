package app.main.presenter

import net.galvivik.helper.main.MainPresenter

class ResumeAction(
    private val presenter: MainPresenter
) : suspend (String) -> Unit {

    /**
     * Every received value is saved. This class does no filtering of its own.
     */
    override suspend fun invoke(value: String) {
        presenter.settings.save(value)
    }
}
