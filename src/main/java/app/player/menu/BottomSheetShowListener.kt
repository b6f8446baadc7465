package app.player.menu

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the menu's sheet fully when it is shown, so every item is visible at once.
 */
class BottomSheetShowListener(private val dialog: DialogInterface) : DialogInterface.OnShowListener {
    override fun onShow(shownDialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }
}
