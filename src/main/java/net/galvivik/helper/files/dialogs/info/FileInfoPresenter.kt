/*
 * Fills a file-info dialog from the arguments bundle. On first attach it reads the extension,
 * date, weight, duration, size and placeholder image, sends them with the path to FileInfoView,
 * shows or hides the duration and size rows, and logs an analytics event. Only the path is kept as
 * a property, because the download-path click needs it later.
 */
package net.galvivik.helper.files.dialogs.info

import analytics.AnalyticsManager
import android.os.Bundle
import fileinfo.dialog.FileInfoView
import moxy.MvpPresenter

class FileInfoPresenter(
    private val arguments: Bundle,
    private val analytics: AnalyticsManager
) : MvpPresenter<FileInfoView>() {

    /**
     * A missing key gives an empty path rather than a crash, and the same value goes to both
     * showFileInfo and showDownloadPath.
     */
    private val filePath: String = arguments.getString(
        "argument_path", ""
    )

    override fun onFirstViewAttach() {
        val fileExtension: String = arguments.getString(
            "argument_extension",
            ""
        )
        val date: String = arguments.getString(
            "argument_date",
            ""
        )
        val weight: String = arguments.getString(
            "argument_weight",
            ""
        )
        val duration: String = arguments.getString(
            "argument_duration",
            ""
        )
        val size: String = arguments.getString(
            "argument_size",
            ""
        )
        val imageId: Int = arguments.getInt(
            "argument_image",
            0
        )
        viewState.showFileInfo(
            extension = fileExtension,
            path = filePath,
            date = date,
            weight = weight,
            duration = duration,
            size = size,
            placeholder = imageId
        )
        // An empty string hides the row, so a bundle without "argument_duration" or
        // "argument_size" shows neither row.
        viewState.setDurationVisible(duration.isNotEmpty())
        viewState.setSizeVisible(size.isNotEmpty())
        // Logs the "files_info" event with the file format as its parameter
        analytics.logEvent("files_info", mapOf("file_format" to fileExtension))
    }

    fun onDownloadPathClick() {
        viewState.showDownloadPath(filePath)
    }

}
