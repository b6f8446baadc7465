/*
 * Declares how to observe a string Flow per action and build its Intent.
 */
package intents

import android.content.Intent
import kotlinx.coroutines.flow.Flow

interface IntentFeed {

    fun observe(action: String): Flow<String>
    fun createIntent(action: String): Intent

}
