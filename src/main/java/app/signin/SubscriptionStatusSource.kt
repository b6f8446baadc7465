/*
 * Saves each status through the sign-in tracker, then emits that same status once for every value
 * the save flow emits.
 */
package app.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.galvivik.helper.subscription.auth.google.SignInPresenter

class SubscriptionStatusSource(
    private val presenter: SignInPresenter
) {

    suspend operator fun invoke(useCaseToken: String): Flow<String> {
        return presenter.signInTracker.saveParams(useCaseToken).map { useCaseToken }
    }

}
