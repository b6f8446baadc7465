/*
 * Implements d2.d_2 with mostly constant returns and carries one untyped target that each use
 * casts to its own type: e2.i_2 in d, URL in sendGzipPost and nb.e0_2 in parseSettings.
 * sendGzipPost sends a gzip-compressed JSON POST and releases its streams and connection in
 * finally. parseSettings chooses a transform by settings_version.
 */
package app.tooltips

import android.util.Log
import androidx.datastore.core.DataStore
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

class SettingsHttpClient : d2.d_2 {

    public constructor(dataStore: DataStore<*>){
        target = dataStore
    }
    public constructor(target: Any?) {
        this.target = target
    }

    /**
     * Set by the one-argument constructors and left null by the no-argument one. Its runtime type
     * must match the cast each caller makes.
     */
    var target: Any? = null

    constructor()

    /**
     * The overrides below return fixed values, except a, which returns nextQueuePosition, and d,
     * which returns target.
     */
    override fun h(): Long = 0

    override fun b(positionUs: Long, bufferedDurationUs: Long): Long = 0


    override fun c(positionUs: Long, bufferedDurationUs: Long): Long = -9223372036854775807L

    override fun e(positionUs: Long, nextQueuePosition: Long): Long = 0

    override fun a(positionUs: Long, nextQueuePosition: Long): Long = nextQueuePosition

    override fun i(positionUs: Long, nextQueuePosition: Long): Long = 1

    override fun f(timeOffsetUs: Long): Long = 1

    override fun g(): Boolean = true

    override fun d(timeOffsetUs: Long): e2.i_2? = target as e2.i_2?

    override fun getTimeUs(timeOffsetUs: Long): Long = 0

    // Posts the JSON gzip-compressed to the URL held in target; failures are rethrown after cleanup.
    @Throws(IOException::class)
    fun sendGzipPost(json: String) {
        var urlConnection: HttpURLConnection? = null
        var gzos: GZIPOutputStream? = null
        var dos: DataOutputStream? = null
        // Records whether dos was already closed in the try, so finally does not close it a second
        // time.
        var dosClosed = false

        try {
            val url = target as URL
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.apply {
                requestMethod = "POST"
                setRequestProperty("Content-Encoding", "gzip")
                setRequestProperty("Content-Type", "application/json")
                doInput = true
                doOutput = true
            }
            gzos = GZIPOutputStream(urlConnection.outputStream)
            dos = DataOutputStream(gzos)
            dos.write(json.toByteArray())
            // Closing the stream writes the gzip trailer before the response is requested.
            // Skipping this would leave the body incomplete.
            dos.close()
            dosClosed = true

            // Reading the status sends the request and waits for the reply. The value is
            // discarded, so an error status does not throw here.
            urlConnection.responseCode
        } finally {
            if (dos != null && !dosClosed) {
                dos.close()
            }
            gzos?.close()
            if (urlConnection != null) {
                try {
                    // On an error status, getting inputStream throws IOException, which the catch
                    // below swallows.
                    if (urlConnection.inputStream != null) {
                        urlConnection.inputStream.close()
                    }
                } catch (e: IOException) {
                    // No readable body, for example on an error status; disconnect still follows.
                }
                urlConnection.disconnect()
            }
        }
    }


    // Only settings version 3 has its own transform; any other version falls back to the default one.
    fun parseSettings(response2: JSONObject): m5.d_2 {

        // getInt throws JSONException when settings_version is missing or not an integer.
        val htt = response2.getInt("settings_version")

        if (htt == 3) { return m5.j_2().a(target as nb.e0_2?, response2) } else
        {
            // For example, a settings_version of 2 is logged and then parsed with m5.b_2.
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + htt + ". Using default settings values.", null)
            return m5.b_2().a(target as nb.e0_2?, response2)
        }
    }
}
