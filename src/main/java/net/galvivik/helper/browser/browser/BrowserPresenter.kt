/*
 * Presenter for the browser screen. It turns typed text into a URL for the view and restarts the
 * local asset web client when the view first attaches. processLink cancels any earlier analysis
 * and rejects links whose host and pattern are both unsupported. For the rest it builds a
 * host-specific source flow and combines it with the savefrom HTML flow through helper classes
 * that receive this presenter. loadJob, currentUrl and currentResults hold the state shared by
 * these steps.
 */
package net.galvivik.helper.browser.browser

import android.net.Uri
import android.util.Patterns
import analytics.AnalyticsManager
import app.extensions.extractHost
import app.extensions.getSourceName
import app.prefs.DownloadingFlagReader
import app.prefs.PreferenceStore
import app.browser.flow.BrowserView
import app.browser.flow.DownloadHtmlFlow
import app.browser.flow.downloadHtmlFlow
import app.browser.flow.DownloadHtmlErrorHandler
import app.browser.flow.HandleUrlResultHandler
import app.browser.flow.HandleUrlSourceFlow
import app.browser.flow.SavefromFlowFactory
import app.browser.flow.SavefromParseCollector
import content.Content
import content.ContentResult
import content.fetch.ErrorMapper
import content.fetch.SignatureKeyReader
import content.fetch.YoutubeBuildFlow
import content.fetch.YoutubeInfoBuilder
import datastore.preferenceFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import app.content.di.AssetWebClient
import app.content.di.SavefromApi

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class BrowserPresenter(
    val savefromApi: SavefromApi,
    val assetWebClient: AssetWebClient,
    val analytics: AnalyticsManager,
    val preferenceStore: PreferenceStore,
    val youtubeInfoUseCase: GetInfoFromYoutubeUseCase,
    val instagramInfoUseCase: GetInfoFromInstagramUseCase,
    val savefromParseUseCase: ParseFromSavefromUseCase,
) : MvpPresenter<BrowserView>() {

    /**
     * Only one analysis runs at a time: processLink cancels this job before it starts a new one,
     * so results from a stale link never reach the view.
     */
    var loadJob: Job? = null

    /** The local page server: it holds the backend's answer for the bridge page. */
    val jobScheduler: AssetWebClient get() = assetWebClient

    val storage: SavefromApi get() = savefromApi
    /**
     * Starts empty; onDownloadPressed passes whatever list it holds at that moment.
     */
    var currentResults: List<Content> = emptyList()

    /** The page that was analysed last; the url bar's refresh loads it again. */
    var currentUrl = ""

    override fun onFirstViewAttach() {
        preferenceFlow(preferenceStore.dataStore, DownloadingFlagReader.instance)
            .filter { it }
            .onEach { }
            .launchIn(presenterScope)

        presenterScope.launch {
            // Stop, then start after 10 ms, restarts the server cleanly; runCatching swallows any
            // failure, so the screen still opens without it.
            runCatching {
                assetWebClient.stop()
                delay(10L)
                assetWebClient.start()
            }
        }
    }

    override fun onDestroy() {
        assetWebClient.stop()
    }

    /**
     * No replay and a buffer of one that drops the oldest value, so tryEmit never suspends and
     * always succeeds.
     */
    val linkChannel = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    fun loadUrl(url: String) {
        val resultUrl = if (url.startsWith(prefix = "http"))
            url
        else if (Patterns.WEB_URL.matcher(url).matches())
            "http://$url"
        else
            "https://google.com//search?q=${Uri.encode(url)}"
        viewState.showPageTitle(resultUrl)
    }

    fun processLink(url: String, html: String = "", cookies: String = "") {
        currentUrl = url
        val isMobileYoutubeHome = url == "https://m.youtube.com/"
        val hasYoutube = url.contains("youtube")
        if (loadJob?.isActive == true) loadJob?.cancel()
        // Logged for every link, including the ones rejected below.
        analytics.logEvent("main_screen_link_insert", mapOf("domain" to url.getSourceName()))
        // Links from other hosts are accepted only when they match a YouTube pattern
        val supportedDomain = supportedDomains.any { url.extractHost().contains(it) }
        val domainPattern = youtubeUrlPatterns.any { it.matches(url) }
        if (!supportedDomain && !domainPattern) {
            analytics.logEvent("main_screen_link_error", mapOf("domain" to url.getSourceName()))
            return
        }
        // The old content is hidden before loading, so the previous link's results are not shown
        // during the new load.
        viewState.hideContent()
        val host = url.extractHost()
        val isYoutube = host.contains("youtube")
        viewState.setLoadingVisible(true)

        // The host picks the source. A YouTube host runs the signature-key build, an Instagram
        // host sends the cookies to the use case, and any other supported host, such as vimeo,
        // gets an immediate ContentResult.Failure.
        val urlSourceFlow = when {
            // Each new signature key cancels the running build and starts again, null builds are
            // dropped, and any upstream error goes to ErrorMapper.
            host.contains("youtube") -> preferenceFlow(youtubeInfoUseCase.dataStore, SignatureKeyReader)
                .flatMapLatest { YoutubeBuildFlow(it, youtubeInfoUseCase).build() }
                .filterNotNull()
                .flatMapLatest(YoutubeInfoBuilder(url, youtubeInfoUseCase)::build)
                .catch { ErrorMapper.map(this, it) }
            host.contains("instagram") -> instagramInfoUseCase.execute(
                GetInfoFromInstagramUseCase.Params(
                    url,
                    cookies
                )
            )
            else -> flowOf(ContentResult.Failure())
        }

        // Only built here, not collected; HandleUrlSourceFlow gets it for each url-source result.
        val savefromSourceFlow = downloadHtmlFlow(url, html)
            .onEach(DownloadHtmlFlow(this)::invoke)
            .catch(DownloadHtmlErrorHandler(this)::invoke)
            .flatMapLatest(SavefromFlowFactory(this)::invoke)
            .flatMapLatest(SavefromParseCollector(this)::invoke)

        // flatMapLatest drops the handling of an older source result when a new one arrives, and
        // presenterScope cancels the whole chain on destroy.
        loadJob = urlSourceFlow
            .flatMapLatest { HandleUrlSourceFlow(savefromSourceFlow)(it) }
            .onEach(HandleUrlResultHandler(this, url)::invoke)
            .launchIn(presenterScope)
    }

    /** The backend's answer that the bridge page hands on (JS bridge). */
    fun processScriptResult(data: String) {
        linkChannel.tryEmit(data)
    }

    fun onBackClick() = viewState.goBack()

    /**
     * Reloads the last processed link; before any processLink call, currentUrl is still the empty
     * string.
     */
    fun onRefreshClick() = viewState.showPageTitle(currentUrl)

    fun onDownloadPressed() {
        viewState.showFormats(currentResults)
    }

    fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        // Other request keys, or a bundle without a URL, are ignored.
        if (requestKey == "request_key_open_url") result.getString("result_key_url")?.let(::loadUrl)
    }

    companion object {
        /**
         * These are matched as substrings of the host, so "m.vk.com" and "mobile.twitter.com" are
         * accepted too.
         */
        val supportedDomains = listOf(
            "facebook", "instagram", "vimeo", "vk.com",
            "soundcloud", "dailymotion", "tiktok.com", "twitter"
        )
        val youtubeUrlPatterns = listOf(
            "^https://(www|m|music)\\.youtube\\.com/((watch.*[?&]v=.+)|(shorts/.*))".toRegex()
        )
    }
}
