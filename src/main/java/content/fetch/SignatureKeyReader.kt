/*
 * Reads the stored signature key from preferences and throws IllegalStateException with "Not found
 * key" when it is absent; as a function type it can be passed straight to map.
 */
package content.fetch

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase

object SignatureKeyReader : (Preferences) -> String {

    override fun invoke(preferences: Preferences): String {
        return checkNotNull(preferences[GetInfoFromYoutubeUseCase.SIGNATURE_KEY]) {
            """
            Not found key
            """.trimIndent()
        }
    }
}
