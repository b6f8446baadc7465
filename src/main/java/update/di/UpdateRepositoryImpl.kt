/*
 * Turns a JSON update payload into a download URL when a newer version exists. It also builds the
 * intent that opens the update screen with that URL. An emitted empty string means no update.
 */
package update.di

import android.content.Context
import android.content.Intent
import app.files2.FetchConfig
import intents.IntentFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import net.galvivik.helper.feature.update.UpdateActivity
import net.galvivik.helper.lib.update.UpdateData

class UpdateRepositoryImpl(
    private val context: Context,
    private val apiService: Json,
    private val versionInfo: FetchConfig
) : IntentFeed {

    override fun observe(data: String): Flow<String> = with(apiService) {
        // Empty input is emitted unchanged without attempting to decode it.
        if (data.isEmpty()) {
            return@with flowOf(data)
        }
        return@with flow {
            try {
                val updateData =
                    apiService.decodeFromString<UpdateData>(data)
                // For example, versionCode 42 against port 41 emits the URL, while an equal or
                // lower code emits an empty string.
                if (updateData.versionCode > versionInfo.port) {
                    emit(updateData.url)
                } else {
                    emit("")
                }
            } catch (error: SerializationException) {
                emit("")
            }
        }
    }

    override fun createIntent(url: String): Intent {
        return Intent(context, UpdateActivity::class.java)
            .putExtra("extra_url", url)
    }
}
