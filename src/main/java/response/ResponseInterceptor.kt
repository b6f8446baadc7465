/*
 * A single-method interface that intercepts a request chain and writes the result to a response
 * sink.
 */
package response

import app.AppContainer

fun interface ResponseInterceptor {
    fun intercept(chain: RequestChain, sink: ResponseSink)

    companion object {
        @JvmField
        val DEFAULT = AppContainer()
    }
}
