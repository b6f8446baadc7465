/*
 * The two register methods return activity result launchers that pass a granted flag to a
 * callback. The third method checks the current permission state without launching anything.
 */
package permission

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

interface StoragePermissionLauncher {
    fun registerStorageLauncher(
        activity: ComponentActivity,
        onFinish: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit>

    fun registerSettingsLauncher(
        activity: ComponentActivity,
        onComplete: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit>

    fun hasStoragePermission(context: Context): Boolean
}
