/*
 * An activity result contract that sends the user to a system settings screen for this app. It
 * reports whether all-files storage access is granted afterward.
 */
package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import android.os.Environment

// Mode 0 opens the all-files access screen, any other mode the app details screen.
@RequiresApi(Build.VERSION_CODES.R)
class AllFilesAccessContract(
    private val mode: Int
) : ActivityResultContract<Unit, Boolean>() {

    /**
     * Mode 0 tries the per-app all-files access screen first. If no activity resolves that intent,
     * it falls back to the generic all-files access list, which is opened without package data.
     */
    override fun createIntent(context: Context, input: Unit) = when {
        mode != 0 -> Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).apply {
            // The package URI targets this app's own details page.
            data = Uri.fromParts(
                "package",
                context.packageName,
                null
            )
        }

        else -> Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            .apply {
                data = Uri.fromParts(
                    "package",
                    context.packageName,
                    null
                )
            }
            .let { intent ->
                if (intent.resolveActivity(
                        context.packageManager
                    ) != null
                ) intent
                else
                    Intent(
                        Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    )
            }
    }

    /**
     * In any mode other than 0 this returns false whatever the screen did, so callers must check
     * the permission themselves. Mode 0 ignores resultCode and intent and asks Environment
     * directly.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = when {
        mode != 0 -> false
        else -> Environment.isExternalStorageManager()
    }
}
