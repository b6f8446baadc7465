/*
 * Calls mvpDelegate.onDestroy only when this fragment is gone for good: its activity is finishing,
 * or it or any ancestor fragment is being removed. A configuration change returns early and skips
 * it.
 */
package app.recycler

import androidx.annotation.LayoutRes
import app.fragment.BackPressFragment

open class BaseMvpFragment(@LayoutRes layout: Int) : BackPressFragment(layout) {

    override fun onDestroy() {
        super.onDestroy()

        val dialogActivity = activity
        if (dialogActivity != null && dialogActivity.isFinishing) {
            mvpDelegate.onDestroy()
            return
        }

        if (dialogActivity != null && dialogActivity.isChangingConfigurations) {
            return
        }

        var dialogFragment = parentFragment
        var anyParentIsRemoving = false
        // The walk stops at the first ancestor that is being removed, or at the top.
        while (!anyParentIsRemoving && dialogFragment != null) {
            anyParentIsRemoving = dialogFragment.isRemoving
            dialogFragment = dialogFragment.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }


}
