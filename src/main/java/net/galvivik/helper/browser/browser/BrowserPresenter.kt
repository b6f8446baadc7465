package net.galvivik.helper.browser.browser

import android.util.Patterns
import analytics.AnalyticsManager
import androidx.appcompat.widget.x_2
import app.extensions.extractHost
import app.extensions.getSourceName
import app.prefs.DownloadingFlagReader
import app.prefs.PreferenceStore
import app.browser.flow.BrowserView
import app.browser.flow.DownloadHtmlCoroutine
import app.browser.flow.DownloadHtmlErrorHandler
import app.browser.flow.HandleUrlResultHandler
import app.browser.flow.HandleUrlSourceFlow
import browser.HtmlLoadedHandler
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import net.galvivik.helper.lib.content.usecases.ParseFromSavefromUseCase
import app.content.di.AssetWebClient
import app.content.di.SavefromApi

class BrowserPresenter(
    val savefromApi: SavefromApi,
    val assetWebClient: AssetWebClient,
    val analytics: AnalyticsManager,
    val preferenceStore: PreferenceStore,
    val youtubeInfoUseCase: GetInfoFromYoutubeUseCase,
    val instagramInfoUseCase: GetInfoFromInstagramUseCase,
    val savefromParseUseCase: ParseFromSavefromUseCase,
) : MvpPresenter<BrowserView>() {

    var loadJob: Job? = null
    var currentResults: List<Content> = emptyList()

    override fun onFirstViewAttach() {
        preferenceFlow(preferenceStore.dataStore, DownloadingFlagReader)
            .filter { it }
            .onEach { }
            .launchIn(presenterScope)

        // This restarts the web client. runCatching keeps a failure in stop or start from escaping
        // into presenterScope.
        presenterScope.launch {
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
     * With no replay and one extra slot dropping the oldest, emit never suspends and only the
     * newest unread link is kept.
     */
    val linkChannel = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    fun loadUrl(url: String) {
        val resultUrl = if (url.startsWith(prefix = "http"))
            url
        else if (Patterns.WEB_URL.matcher(url).matches())
            "http://$url"
        else
            "https://google.com//search?q=$url"
        viewState.showPageTitle(resultUrl)
    }

    fun processLink(url: String, pageBody: String = "", cookie: String = "") {
        val isMobileYoutubeHome = url == "https://m.youtube.com/"
        val hasYoutube = url.contains("youtube")
        // Cancelling the earlier load stops its results from arriving after the new link's
        // results.
        if (loadJob?.isActive == true) loadJob?.cancel()
        x_2.d("domain", getSourceName(url), analytics, "main_screen_link_insert")
        // Links from other hosts are accepted only when they match a YouTube pattern
        val supportedDomain = supportedDomains.any { extractHost(url).contains(it) }
        val domainPattern = youtubeUrlPatterns.any { it.matches(url) }
        if (!supportedDomain && !domainPattern) {
            x_2.d("domain", getSourceName(url), analytics, "main_screen_link_error")
            return
        }
        viewState.hideContent()
        val host = extractHost(url)
        val isYoutube = host.contains("youtube")
        viewState.setLoadingVisible(true)

        val urlSourceFlow = when {
            // mapLatest rebuilds the request whenever the signature key preference changes, and it
            // drops any build still running.
            host.contains("youtube") -> preferenceFlow(youtubeInfoUseCase.dataStore, SignatureKeyReader)
                .mapLatest(YoutubeBuildFlow(youtubeInfoUseCase, null))
                .mapLatest(YoutubeInfoBuilder(url, null, youtubeInfoUseCase))
                .catch(ErrorMapper(null))
            host.contains("instagram") -> instagramInfoUseCase.execute(
                GetInfoFromInstagramUseCase.Params(
                    url,
                    cookie
                )
            )
            else -> flowOf(ContentResult.Failure(0))
        }

        val savefromSourceFlow = flow(DownloadHtmlCoroutine(this, url, pageBody, null))
            .onEach(HtmlLoadedHandler(this, null))
            .catch(DownloadHtmlErrorHandler(this, null))
            .mapLatest(SavefromFlowFactory(this, null))
            .mapLatest(SavefromParseCollector(this, null))

        // The job is kept so the next processLink call can cancel it.
        loadJob = urlSourceFlow
            .mapLatest(HandleUrlSourceFlow(savefromSourceFlow, null))
            .onEach(HandleUrlResultHandler(this, url, null))
            .launchIn(presenterScope)
    }

    companion object {
        val supportedDomains = listOf(
            "facebook", "instagram", "vimeo", "vk.com",
            "soundcloud", "dailymotion", "tiktok.com", "twitter"
        )
        val youtubeUrlPatterns = listOf(
            "^https://(www|m|music)\\.youtube\\.com/((watch.*[?&]v=.+)|(shorts/.*))".toRegex()
        )
    }
}
