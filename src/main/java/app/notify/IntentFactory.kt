package app.notify

import android.content.Context
import android.content.Intent
import net.galvivik.helper.splash.SplashActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The intents that notifications open. MainActivity reads extra_open_files (the files tab) and
 * extra_media_player_open with extra_media_file_path (the player); SplashActivity hands its extras
 * to its presenter, which routes a push click.
 */
class IntentFactory : KoinComponent {
    private val context: Context by inject()

    fun createHomeIntent(): Intent = Intent().setClassName(context, "net.galvivik.helper.main.MainActivity")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    fun createDownloadsIntent(): Intent = createHomeIntent().putExtra("extra_open_files", true)

    fun createOpenFileIntent(path: String): Intent = createHomeIntent()
        .putExtra("extra_media_player_open", true)
        .putExtra("extra_media_file_path", path)

    fun launchIntent(): Intent = Intent(context, SplashActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun pushIntent(data: Map<String, String>): Intent = launchIntent()
        .apply { data.forEach { (key, value) -> putExtra(key, value) } }
}
