package app.browser.flow

import kotlinx.coroutines.flow.flow
import net.galvivik.helper.browser.browser.BrowserPresenter

internal fun BrowserPresenter.downloadHtmlFlow(url: String, html: String) = flow {
    emit(storage.postSavefrom(url, html, "", 1, "en", "savefrom-android", "2.3.7"))
}
