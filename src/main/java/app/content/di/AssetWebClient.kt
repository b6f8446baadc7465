/*
 * Runs a NanoHTTPD server on localhost port 8080 that returns an HTML page picked by request path.
 * The bridge page defines window.sf, whose result, videoResult and audioResult pass their rows as
 * a JSON string to android.getInfo, and embeds an iframe that fetches the stored-response path
 * from this same server. That path returns responseHtml as it is at request time, so set it before
 * the bridge page loads.
 */
package app.content.di

import fi.iki.elonen.NanoHTTPD

// Local HTTP server that serves the bridge page and the stored savefrom response
class AssetWebClient() : NanoHTTPD("localhost", 8080) {
    var pageLoadCallback : (() -> Unit)? = null
    /**
     * Read on every request for the stored-response path; it starts empty, so an unset value gives
     * an empty body.
     */
    var responseHtml : String = ""
    var callbackEnabled : Boolean = true

    override fun serve(session: IHTTPSession): Response {
        val htmlContent = when (session.uri) {
            "/android_asset/mobile_script.html" -> """
<html>
<head>
    <meta http-equiv="content-type" content="text/html; charset=utf-8">
</head>
<body>
<script type="text/javascript">
window.sf = {
  finishRequest:function(){},
  enableElement: function(){},
  videoResult : {
    showRows: function(rows, hosting) {
      this.show(rows);
    },
    show: function(param){
      android.getInfo(JSON.stringify(param));
    }
  },
  result : {
    showRows: function(rows, hosting) {
      this.show(rows);
    },
    show: function(param){
      android.getInfo(JSON.stringify(param));
    }
  },
  audioResult : {
    showRows: function(rows, hosting) {
      this.show(rows);
    },
    show: function(param){
      android.getInfo(JSON.stringify(param));
    }
  }
};
</script>
<div id="sf_result">hi there</div>
<iframe name="sf_frame" src="http://localhost:8080/android_asset/savefrom_response.html"></iframe>
</body>
</html>
                """.trimIndent()
            "/android_asset/savefrom_response.html" -> {
                responseHtml
            }
            else -> {
                if (callbackEnabled) {
                    // Runs once per request to any unmatched path, on the server's request thread.
                    pageLoadCallback?.invoke()
                }
                "<html><head><meta name=\"viewport\" content=\"width=device-width, minimum-scale=0.1\"><title>favicon.ico (16\u00d716)</title></head><body></body></html>"
            }
        }
        // Every branch answers 200 with text/html, including unknown paths.
        return newFixedLengthResponse(Response.Status.OK, "text/html", htmlContent)
    }
}
