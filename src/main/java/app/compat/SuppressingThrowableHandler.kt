package app.compat

import app.platform.SuppressHandler

open class SuppressingThrowableHandler : SuppressHandler() {
    final override fun suppress(
        cause: Throwable,
        exception: Throwable,
    ) {
        // addSuppressed exists on Android only from API 19; off Android the version is null.
        if (AndroidSdk.sdkVersion != null && AndroidSdk.sdkVersion < 19) {
            // Older Android levels fall back to the base handler.
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object AndroidSdk {
        // Read reflectively so this also works off Android; null when unavailable or not positive.
        @JvmField
        val sdkVersion: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()
            ?.takeIf { it > 0 }
    }
}
