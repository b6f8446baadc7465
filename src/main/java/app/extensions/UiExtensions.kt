package app.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import java.net.MalformedURLException
import java.net.URL

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import moxy.MvpAppCompatActivity

fun Fragment.fragmentArgs() =
    org.koin.core.parameter.parametersOf(arguments ?: Bundle.EMPTY)

fun MvpAppCompatActivity.activityExtras() =
    org.koin.core.parameter.parametersOf(intent.extras ?: Bundle.EMPTY)

fun Context.getColorCompat(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

fun formatDuration(milliseconds: Long): String {
    val duration = milliseconds.toDuration(DurationUnit.MILLISECONDS)
    // Hours fold into minutes and fractions of a second are dropped: 3,725,000 ms gives "62:05".
    return duration.toComponents { minutes, seconds, _ ->
        "$minutes:${seconds.toString().padStart(2, '0')}"
    }
}

fun formatFileSize(size: Long): String {
    // Steps by 1000, not 1024. For example, 1,500,000 becomes 1500 and then 1.5, giving "1.50 Mb".
    // 1000 stays "1000.00 B" because 1.0 is not above 1.
    var workingBox = size.toDouble()
    var power = 0
    // Divide by 1000 while the result stays above 1
    while (workingBox > 1.0) {
        val nextBox = workingBox / 1000.0
        if (!(nextBox > 1.0)) {
            break
        }
        power++
        workingBox = nextBox
    }

    val additionalByte = when (power) {
        0 -> "B"
        1 -> "Kb"
        2 -> "Mb"
        3 -> "Gb"
        4 -> "Tb"
        else -> "Kb"
    }
    // Formatting uses the default locale, so the decimal separator may be a comma.
    return "${"%.2f".format(workingBox)} $additionalByte"
}

fun String.extractHost(): String {
    try {
        // Text without a protocol throws and is returned unchanged instead of a host.
        return URL(this).host;
    } catch (e: MalformedURLException) {
        return this
    }
}

fun String.getSourceName(): String {
    // This exact value maps to youtube before any host parsing.
    if (this == "101") {
        return "youtube"
    }

    val host = extractHost()
    // The first matching substring wins. A host matching none is returned as is.
    return when {
        host.contains("google.") || host.contains("yandex.") -> "search"
        host.contains("youtube") -> "youtube"
        host.contains("facebook") -> "facebook"
        host.contains("instagram") -> "instagram"
        host.contains("vimeo") -> "vimeo"
        host.contains("vk.com") -> "vk"
        host.contains("soundcloud") -> "soundcloud"
        host.contains("dailymotion") -> "dailymotion"
        host.contains("tiktok.com") -> "tiktok"
        host.contains("twitter") -> "twitter"
        else -> host
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() {
    // Returns without doing anything when no view has focus.
    val view = currentFocus ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.setBackgroundTint(@ColorRes colorRes: Int) {
    ViewCompat.setBackgroundTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    )
}


fun ImageView.setImageTint(@ColorRes colorRes: Int) {
    setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}
