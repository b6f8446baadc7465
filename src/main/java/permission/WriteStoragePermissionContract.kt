/*
 * Adapts the androidx RequestPermission contract so callers launch it with Unit while the
 * permission is always WRITE_EXTERNAL_STORAGE. Each override forwards to the wrapped contract.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class WriteStoragePermissionContract : ActivityResultContract<Unit, Boolean>() {
    /**
     * One delegate instance serves all three overrides.
     */
    private val requestPermission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Unit): Intent =
        requestPermission.createIntent(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * If the permission is already granted, the delegate returns a result right away and no dialog
     * is shown.
     */
    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
        requestPermission.getSynchronousResult(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        requestPermission.parseResult(resultCode, intent)
}
