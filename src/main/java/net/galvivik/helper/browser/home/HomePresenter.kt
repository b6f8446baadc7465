package net.galvivik.helper.browser.home

import analytics.AnalyticsManager
import android.content.ClipboardManager
import android.os.Bundle
import android.util.Patterns
import app.settings2.HomeView
import app.subscription.Subscription
import app.subscription.SubscriptionStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The home screen: a link typed, pasted, shared or found in the clipboard opens the browser; the
 * pro button and the banner show while the subscription is not active.
 */
class HomePresenter(
    private val arguments: Bundle,
    @JvmField val helper: AnalyticsManager,
    private val subscription: Subscription,
    private val clipboardManager: ClipboardManager,
) : MvpPresenter<HomeView>() {

    /** Time of the last accepted social icon click (ViewClickListener's 200 ms debounce). */
    @JvmField
    var timestamp = 0L

    override fun onFirstViewAttach() {
        subscription.status.onEach { status ->
            val isFree = status != SubscriptionStatus.ACTIVE
            viewState.setProVersionVisible(isFree)
            viewState.setBannerVisible(isFree)
            if (isFree) viewState.showBanner()
        }.launchIn(presenterScope)

        val sharedLink = arguments.getString("argument_shared_link")
        if (sharedLink != null) {
            onUrlEntered(sharedLink)
        } else {
            val clip = clipboardManager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
            if (clip != null && Patterns.WEB_URL.matcher(clip).matches()) viewState.showClipboardDialog(clip)
        }
    }

    /** Enter or IME done in the URL field. */
    fun onUrlEntered(text: String) {
        if (text.isBlank()) return
        viewState.clearUrlInput()
        viewState.showBrowser(text.trim())
    }

    /** Text pasted into the URL field. */
    fun loadUrl(text: String) = onUrlEntered(text)

    fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "request_key_home_activate_subscription" -> {
                viewState.setProVersionVisible(false)
                viewState.setBannerVisible(false)
            }
            // The browser tab tapped again while shown goes back to the home screen.
            "request_key_home_bottom_navigation_click_browser" -> if (result.getBoolean("key_already_selected")) {
                viewState.removeSettingsFragment()
                viewState.removeBrowserFragment()
            }
        }
    }
}
