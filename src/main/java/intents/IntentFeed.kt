package intents

import android.content.Intent
import qb.f_2

/**
 * observe and createIntent both take an action string as their only argument.
 */
interface IntentFeed {

    fun observe(action: String): f_2<String>
    fun createIntent(action: String): Intent

}
