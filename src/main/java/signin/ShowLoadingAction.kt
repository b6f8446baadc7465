/*
 * Shows the presenter's loading indicator when invoked; the collector it receives is left
 * untouched, so nothing is emitted.
 */
package signin

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter

internal class ShowLoadingAction(
    private val presenter: SignInEmailPresenter
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        presenter.viewState.setLoading(true)
    }
}
