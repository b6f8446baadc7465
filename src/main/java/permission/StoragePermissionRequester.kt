/*
 * Chooses the storage permission mechanism by API level. On R and newer it uses the all-files
 * access settings screen; below R it makes the runtime WRITE_EXTERNAL_STORAGE request. Results
 * from granted launches are reported to AnalyticsManager before the caller's callback runs, and
 * hasStoragePermission applies the same version split.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import android.os.Environment
import analytics.AnalyticsManager

class StoragePermissionRequester(
    private val manager: AnalyticsManager
) : StoragePermissionLauncher {

    /**
     * This calls registerForActivityResult, so it must run before the activity reaches STARTED.
     * Otherwise androidx throws.
     */
    override fun registerStorageLauncher(
        activity: ComponentActivity,
        onFinish: (Boolean) -> Unit
    ) = activity.registerForActivityResult(
        if (Build
                .VERSION
                .SDK_INT >= Build
                .VERSION_CODES
                .R
        )
            AllFilesAccessContract(0)
        else
            WriteStoragePermissionContract(),
        { granted ->
            if (granted)
                // Analytics is told about a grant or a failure first; onFinish then receives the
                // same flag.
                manager.isPermissionAlreadyGranted(true)
            else
                manager.prepareRequestFailed()
            onFinish.invoke(granted)
        }
    )

    /**
     * On R and newer this opens the all-files screen again with analytics events. Below R it opens
     * the app details screen instead and ignores that contract's result.
     */
    override fun registerSettingsLauncher(
        activity: ComponentActivity,
        onComplete: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit> = if (Build
            .VERSION
            .SDK_INT >= Build
            .VERSION_CODES
            .R
    ) {
        activity.registerForActivityResult(
            AllFilesAccessContract(0),
            { granted ->
                if (granted)
                    manager.allowAllFilesSettingsSuccessfully()
                else
                    manager.requestSettingsFailed()
                onComplete.invoke(granted)
            }
        )
    } else {
        // The app details screen reports no result, so the permission is checked again.
        activity.registerForActivityResult(
            AllFilesAccessContract(1),
            { onComplete.invoke(hasStoragePermission(activity)) }
        )
    }

    /**
     * On R and newer this reads the external storage manager status. Older versions check the
     * runtime write permission.
     */
    override fun hasStoragePermission(context: Context): Boolean = if (Build
            .VERSION
            .SDK_INT >= Build
            .VERSION_CODES
            .R
    )
        Environment.isExternalStorageManager()
    else
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
}
