package net.galvivik.helper.files.children.allfiles.createfolder

import android.os.Bundle
import analytics.AnalyticsManager
import com.bumptech.glide.manager.f_2
import createfolder.CreateFolderView
import moxy.MvpPresenter
import patterns.TextPattern

class CreateNewFolderPresenter(arguments: Bundle, val router: AnalyticsManager) :
    MvpPresenter<CreateFolderView>() {
    /**
     * A missing argument falls back to an empty string rather than null, and the same holds for
     * requestKey below.
     */
    val filePath: String = arguments.getString("argument_file_path") ?: ""
    val requestKey: String = arguments.getString("argument_request_key") ?: ""

    companion object {
        // Runs of non-word characters or underscores.
        val invalidNamePatterns: List<TextPattern> = f_2.C(
            TextPattern("[\\W_]+")
        )

        /**
         * Returns true when any pattern in invalidNamePatterns matches somewhere in name. With an
         * empty pattern list it would always return false.
         */
        fun hasInvalidChars(name: String): Boolean =
            invalidNamePatterns.any {
                it.containsMatch(name)
            }
    }
}
