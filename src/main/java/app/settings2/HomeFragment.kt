/*
 * Runs the home screen: it binds the layout, wires URL input, social icons and buttons to the
 * presenter and listener objects, and carries out the presenter's HomeView commands. Moxy creates
 * the HomePresenter through Koin and calls back into the view methods. Those methods toggle views,
 * show dialogs or swap settings and browser screens in the child container. Child screens go on
 * the child back stack under fixed tags, so back presses and the remove methods both act by
 * popping that stack. The binding reads requireView(), so it must not be touched before
 * onViewCreated.
 */
package app.settings2

import altenor.ResourceProvider
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.browser.flow.BrowserFragment
import app.download.path.SettingsFragment
import app.extensions.fragmentArgs
import app.extensions.hideKeyboard
import app.fragment.BackPressFragment
import app.fragment.setFragmentResultListeners
import app.listeners.ClickDispatcher
import app.subscription.SubscriptionPricesDialog
import app.tutorial.TutorialDialog
import bindings.FragmentHomeBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.home.HomePresenter
import net.galvivik.helper.common.ui.MonitoringEditText
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ui.listeners.ViewClickListener
import ui.listeners.ViewTutorialListener
import ui.listeners.ViewUrlListener

class HomeFragment : BackPressFragment(R.layout.fragment_home), HomeView {

    /**
     * moxyPresenter ties the presenter to Moxy's lifecycle so it outlives view recreation; Koin
     * builds it with fragmentArgs() as its parameters.
     */
    val presenter by moxyPresenter {
        get<HomePresenter> { fragmentArgs() }
    }

    // Binds the home layout, failing on the first missing view.
    private val binding by viewBinding { fragment: Fragment ->
        val rootView = fragment.requireView()
        // Throws with the resource name, for example one ending in id/et_url, instead of returning
        // null, so a layout mismatch fails when the binding is first read.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )
        // This result and the text lookups below are discarded; they only make binding fail early
        // if those views are absent.
        requireChild<FragmentContainerView>(R.id.child_fragment_container)
        val clYoutube = requireChild<ConstraintLayout>(R.id.cl_youtube)
        val etUrl = requireChild<MonitoringEditText>(R.id.et_url)
        val flBannerContainer = requireChild<FrameLayout>(R.id.fl_banner_container)
        val groupSocialNetworksIcons = requireChild<Group>(R.id.group_social_networks_icons)
        val ivFacebook = requireChild<ImageView>(R.id.iv_facebook)
        val ivInstagram = requireChild<ImageView>(R.id.iv_instagram)
        val ivSettings = requireChild<ImageView>(R.id.iv_settings)
        val ivTwitter = requireChild<ImageView>(R.id.iv_twitter)
        val ivVimeo = requireChild<ImageView>(R.id.iv_vimeo)
        val ivYoutube = requireChild<ImageView>(R.id.iv_youtube)
        requireChild<LinearLayout>(R.id.ll_banner_container)
        requireChild<TextView>(R.id.tv_home_facebook)
        requireChild<TextView>(R.id.tv_home_instagram)
        requireChild<TextView>(R.id.tv_home_search_title)
        requireChild<TextView>(R.id.tv_home_title_first)
        requireChild<TextView>(R.id.tv_home_title_second)
        requireChild<TextView>(R.id.tv_home_twitter)
        requireChild<TextView>(R.id.tv_home_vimeo)
        requireChild<TextView>(R.id.tv_home_youtube)
        val tvProVersion = requireChild<TextView>(R.id.tv_pro_version)
        val tvTutorial = requireChild<TextView>(R.id.tv_tutorial)
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        FragmentHomeBinding(
            rootView as ConstraintLayout,
            clYoutube,
            etUrl,
            flBannerContainer,
            groupSocialNetworksIcons,
            ivFacebook,
            ivInstagram,
            ivSettings,
            ivTwitter,
            ivVimeo,
            ivYoutube,
            tvProVersion,
            tvTutorial
        )
    }
    /**
     * Banner loader from Koin, resolved lazily on first use in showBanner.
     */
    private val bannerAds: ResourceProvider by inject()

    override fun setBannerVisible(isVisible: Boolean) {
        binding.flBannerContainer.isVisible = isVisible
    }

    override fun setYoutubeVisible(isVisible: Boolean) {
        binding.clYoutube.isVisible = isVisible
    }

    /**
     * Both the text and the clickability go to the pro-version label; clickable set to false stops
     * it from taking taps.
     */
    override fun setUrlText(text: String, clickable: Boolean) {
        binding.tvProVersion.text = text
        binding.tvProVersion.isClickable = clickable
    }

    override fun setProVersionVisible(isActive: Boolean) {
        binding.tvProVersion.isVisible = isActive
    }

    /**
     * Loading needs the host activity; when the fragment is detached the call is skipped and
     * nothing here retries it.
     */
    override fun showBanner() {
        val activity = activity
        if (activity != null) {
            bannerAds.loadBanner(activity, binding.flBannerContainer)
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        dialog.show(parentFragmentManager, null)
    }

    /**
     * The dialog's view exists only after show(), so the URL is set on the returned dialog
     * afterwards. With no context nothing is shown, and if tv_url is absent the text is simply not
     * set.
     */
    override fun showClipboardDialog(url: String) {
        val context = context ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.clipboard_dialog_title)
            .setView(R.layout.dialog_home_clipboard)
            .setPositiveButton(R.string.clipboard_dialog_paste, SettingsLinkClickListener(this, url))
            .setNegativeButton(R.string.clipboard_dialog_cancel, null)
            .show()
            .findViewById<TextView>(R.id.tv_url)?.text = url
    }

    /**
     * Replaces whatever is in the child container and pushes a back-stack entry, so back or
     * removeSettingsFragment pops it; removeFragmentIfExist looks for this tag.
     */
    override fun showSettings(redirectFrom: String) {
        childFragmentManager.commit {
            val fragment = SettingsFragment()
            fragment.arguments = bundleOf("argument_redirect_from" to redirectFrom)
            replace(R.id.child_fragment_container, fragment, "settings_tag")
            addToBackStack(null)
        }
    }

    override fun clearUrlInput() {
        binding.etUrl.setText("")
    }

    /**
     * Same pattern as showSettings, plus slide animations for enter, exit and both pop
     * transitions.
     */
    override fun showBrowser(url: String) {
        val fragment = BrowserFragment()
        fragment.arguments = bundleOf("argument_url" to url)
        childFragmentManager.commit {
            setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            replace(R.id.child_fragment_container, fragment, "browser_tag")
            addToBackStack(null)
        }
    }

    override fun showSupportDialog(redirectFrom: String, actionButtonVisible: Boolean) {
        SubscriptionPricesDialog.newInstance(redirectFrom, actionButtonVisible)
            .show(parentFragmentManager, null)
    }

    override fun removeSettingsFragment() {
        removeFragmentIfExist("settings_tag")
    }

    override fun removeSupportFragment() {
        removeFragmentIfExist("support_tag")
    }

    override fun removeBrowserFragment() {
        removeFragmentIfExist("browser_tag")
    }

    /**
     * The pop removes the top entry, whichever fragment that is, and runs asynchronously, so
     * findFragmentByTag can still see the fragment right afterwards.
     */
    private fun removeFragmentIfExist(tag: String) {
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            childFragmentManager.popBackStack()
        }
    }

    override fun showInfoDialog() {
        TutorialDialog().show(parentFragmentManager, null)
    }

    override fun openRating() {
        activity?.hideKeyboard()
    }

    /**
     * Returns true when a child screen was popped, consuming the back press; with an empty child
     * stack it returns false and leaves back handling to the caller.
     */
    override fun isBackPressEnabled(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribes to three fragment-result keys, each with useChildManager set to false, and
        // delivers them all to one ApplySubscriptionListener wrapping the presenter.
        setFragmentResultListeners {
            useChildManager["request_key_home_activate_subscription"] = false
            useChildManager["request_key_browser_bottom_navigation_changed"] = false
            useChildManager["request_key_home_bottom_navigation_click_browser"] = false
            listener = ApplySubscriptionListener(presenter)
        }
        with(binding) {
            // Pasted text goes straight to the presenter, while keyboard editor actions go to a
            // separate listener holding this fragment.
            etUrl.setPasteListener { text -> presenter.loadUrl(text) }
            etUrl.setOnEditorActionListener(SettingsEditorActionListener(this@HomeFragment))
            ivYoutube.setupSocialIcon(this@HomeFragment)
            ivFacebook.setupSocialIcon(this@HomeFragment)
            ivInstagram.setupSocialIcon(this@HomeFragment)
            ivVimeo.setupSocialIcon(this@HomeFragment)
            ivTwitter.setupSocialIcon(this@HomeFragment)
            ivSettings.setOnClickListener(ClickDispatcher(this@HomeFragment, 3))
            tvTutorial.setOnClickListener(ViewTutorialListener(this@HomeFragment, 3))
            tvProVersion.setOnClickListener(ViewUrlListener(this@HomeFragment, 4))
        }
    }

    companion object {

        /**
         * Clips the icon to an oval built from the view's current bounds, so a 48 by 48 view shows
         * as a circle 48 across. The outline is recomputed on each request, so resizing keeps the
         * shape. Taps go to ViewClickListener.
         */
        fun ImageView.setupSocialIcon(fragment: HomeFragment) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            setOnClickListener(ViewClickListener(fragment, 4))
        }
    }
}
