/*
 * Reacts to one content result for a url. A failure logs an analytics event with its reason and
 * source domain, and only the "parsing_error" reason is also shown to the user. A success stores
 * the content on the presenter, enables the download button when the first item has variants, and
 * logs a success event.
 */
package app.browser.flow

import android.net.Uri
import app.extensions.getSourceName
import content.ContentResult
import net.galvivik.helper.browser.browser.BrowserPresenter

class HandleUrlResultHandler(
    private val presenter: BrowserPresenter,
    private val url: String
) {
    suspend operator fun invoke(state: ContentResult) {
        when(state) {
            is ContentResult.Failure -> {
                if (state.reason == "parsing_error") {
                    presenter.viewState.showError("parsing_error")
                }

                val params = mutableMapOf<String, Any>()
                params["error_type"] = state.reason
                params["domain"] = url.getSourceName()

                if (url.contains("instagram")) {
                    // For an Instagram link, records whether the first path segment is "stories";
                    // a NullPointerException while parsing counts as false.
                    params["is_ig_stories"] = try {
                        val pathSegments = Uri.parse(url).pathSegments
                        pathSegments.firstOrNull() == "stories"
                    } catch (e: NullPointerException) {
                        false
                    }
                }

                presenter.analytics.logEvent("main_screen_link_na", params.toMap())
            }
            is ContentResult.Success -> {
                presenter.currentResults = state.content
                // Example: an empty list, or a first item whose variants are empty or null, gives
                // false, so the button stays disabled.
                presenter.viewState.setDownloadButtonEnabled(
                    (state.content.takeIf(List<*>::isNotEmpty)
                        ?.firstOrNull()
                        ?.variants?.isNotEmpty()
                        ?: false)
                )

                presenter.analytics.logEvent("main_screen_link_vidacha", mapOf(
                    "domain" to url.getSourceName(),
                    "is_server" to state.isUsedServer)
                )
            }
        }
    }
}
