/*
 * Shows or hides the banner when a fragment result arrives, but only while the subscription is not
 * active.
 */
package net.galvivik.helper.files

import android.os.Bundle

class BannerVisibilityListener(val presenter: FilesPresenter): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isVisible = bundle.getBoolean("bundle_key_banner_is_visible")
        if (!presenter.isActive) {
            presenter.viewState.setBannerVisible(isVisible)
        }
    }
}
