/*
 * Hands each string from page JavaScript through getInfo to callback.
 */
package app.webbridge

import android.webkit.JavascriptInterface

class JsBridge(val callback: (String) -> Unit) {

    @JavascriptInterface
    fun getInfo(data: String) {
        callback.invoke(data)
    }

}
