package app.browser.flow

import android.animation.LayoutTransition
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.extensions.setBackgroundTint
import app.fragment.BackPressFragment
import app.fragment.setFragmentResultListeners
import app.overlay.OverlayController
import app.webbridge.JsBridge
import by.kirich1409.viewbindingdelegate.viewBinding
import chooser.ChooserDialogFragment
import com.example.savefromNew.R
import content.Content
import app.quality.QualityFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.browser.BrowserPresenter
import net.galvivik.helper.databinding.FragmentBrowserBinding
import org.koin.android.ext.android.get
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

class BrowserFragment : BackPressFragment(R.layout.fragment_browser), BrowserView {

    private val presenterDelegate = moxyPresenter { get<BrowserPresenter>() }
    val presenter by presenterDelegate

    internal val binding by viewBinding(FragmentBrowserBinding::bind)

    private val bannerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OverlayController>() }

    @JvmField internal var currentUrl = ""
    internal var pendingUrl = ""

    override fun isBackPressEnabled(): Boolean {
        val canGoBack = binding.wvContent.canGoBack()
        if (canGoBack) {
            binding.wvContent.goBack()
            currentUrl = binding.wvContent.copyBackForwardList().currentItem?.url ?: ""
        }
        return canGoBack
    }

    override fun setDownloadButtonEnabled(enable: Boolean) {
        val fabColor = if (enable) R.color.primary else R.color.controls_disabled
        binding.fab.setBackgroundTint(fabColor)
        binding.fab.isEnabled = enable
    }

    override fun showError(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.fab.isVisible = visible
    }

    override fun showLoading() {
        binding.wvDownloading.loadUrl("http://localhost:8080/android_asset/mobile_script.html")
    }

    override fun showPageTitle(url: String) {
        val host = extractHost(url)
        if (host.contains("facebook")) {
            pendingUrl = url
        }
        val matcher = URL_PATTERN.matcher(url)
        if (matcher.find()) {
            currentUrl = url.substring(matcher.start(), matcher.end())
        } else currentUrl = url
        binding.wvContent.loadUrl(currentUrl)
    }

    fun processPage(url: String?, cookies: String) {
        if (url == null) return
        setDownloadButtonEnabled(false)
        currentUrl = url
        binding.etUrl.setText(currentUrl)
        val host = extractHost(url)
        when {
            host.contains("facebook") || host.contains("youtube") -> {
                binding.wvContent.evaluateJavascript(
                        "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();"
                ) { presenter.processLink(url, html = it) }
            }
            host.contains("instagram") -> presenter.processLink(url, cookies = cookies)
            else -> presenter.processLink(url)
        }
    }

    override fun showFormats(downloadContent: List<Content>) {
        if (downloadContent.size == 1) {
            QualityFragment.newInstance(downloadContent.first())
                .show(parentFragmentManager, null)
        } else {
            ChooserDialogFragment().apply {
                arguments = bundleOf("argument_download_contents" to ArrayList(downloadContent))
            }.show(parentFragmentManager, null)
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun hideLoading() {
        activity?.runOnUiThread { binding.fab.hide() }
    }

    override fun hideContent() {
        setDownloadButtonEnabled(false)
    }

    fun extractHost(str: String): String = try {
        URL(if (!str.startsWith("http://") && !str.startsWith("https://")) "http://$str" else str).host
    } catch (e: MalformedURLException) {
        str
    }

    companion object {
        private const val ARG_URL = "argument_url"
        private const val ARG_SHARED_LINK = "argument_shared_link"

        val URL_PATTERN: Pattern = Pattern.compile(
                "((ht|f)tp(s?)://|www\\.)" +
                        "(([\\w\\-]+\\.)+?([\\w\\-.~]+/?)*" +
                        "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]*$~@!:/{};']*)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)
    }

    override fun onDestroyView() {
        binding.wvContent.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.wvContent.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            setFragmentResultListeners {
                useChildManager["request_key_open_url"] = true
                listener = presenter::onFragmentResult
            }
            binding.root.layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
            binding.wvDownloading.settings.javaScriptEnabled = true
            WebView.setWebContentsDebuggingEnabled(0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            binding.wvDownloading.webChromeClient = WebChromeClient()
            binding.wvDownloading.webViewClient = WebViewClient()
            binding.wvDownloading.isVisible = false
            binding.wvDownloading.addJavascriptInterface(
                JsBridge { data ->
                    presenter.processScriptResult(data)
                },
                "android"
            )
            binding.wvContent.settings.javaScriptEnabled = true
            binding.wvContent.settings.loadsImagesAutomatically = true
            binding.wvContent.settings.loadWithOverviewMode = true
            binding.wvContent.settings.useWideViewPort = true
            binding.wvContent.settings.allowFileAccess = true
            binding.wvContent.settings.allowContentAccess = true
            binding.wvContent.settings.allowFileAccessFromFileURLs = false
            binding.wvContent.settings.allowUniversalAccessFromFileURLs = false
            binding.wvContent.settings.domStorageEnabled = true
            binding.wvContent.settings.userAgentString = binding.wvContent.settings.userAgentString.replace("; wv", "")
            binding.wvContent.webViewClient = BrowserWebViewClient(this@BrowserFragment)
            binding.wvContent.webChromeClient = BrowserChromeClient(this@BrowserFragment)
            arguments?.getString(ARG_SHARED_LINK)
            with(binding.ivBack) {
                setOnClickListener {
                    presenter.onBackClick()
                }
            }
            with(binding.ivRefresh) {
                setOnClickListener {
                    presenter.onRefreshClick()
                }
            }
            with(binding.fab) {
                setOnClickListener {
                    presenter.onDownloadPressed()
                }
            }
            with(binding.etUrl) {
                setOnEditorActionListener { v, _, _ ->
                    v.text.trim().let { text ->
                        binding.wvContent.loadUrl(text.toString())
                    }
                    true
                }
            }
            binding.wvContent.loadUrl(arguments?.getString(ARG_URL) ?: "")
            bannerLazy.value.attach(binding.flBannerContainer, lifecycleScope)
        }
    }
}
