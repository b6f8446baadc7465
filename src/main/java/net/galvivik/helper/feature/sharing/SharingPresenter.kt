package net.galvivik.helper.feature.sharing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.R
import analytics.AnalyticsManager
import app.files2.FetchConfig
import app.sharing.SharingFileItem
import app.sharing.SharingView
import app.extensions.getExtension
import app.extensions.getFileUri
import app.extensions.normalizePath
import java.io.File
import moxy.MvpPresenter

internal class SharingPresenter(
    private val context: Context,
    private val analytics: AnalyticsManager,
    private val fileResolver: FetchConfig,
    bundle: Bundle,
) : MvpPresenter<SharingView>() {

    private val paths: List<String> = bundle.getStringArrayList("argument_paths").orEmpty()
    private val requestKey = bundle.getString("argument_request_key", "")

    private val uris: List<Uri> = paths.asSequence()
        .map(::File)
        .filter { file -> !file.isDirectory }
        .map { file -> context.getFileUri(fileResolver.authority, file) }
        .toList()

    override fun onFirstViewAttach() {
        viewState.initRecyclerView()

        val items = paths.map { path ->
            SharingFileItem(
                fileSize = File(path).length(),
                fileName = path.normalizePath(),
                fileSizeText = path,
                fileResolution = path.getExtension(),
            )
        }

        viewState.showItems(items)
        viewState.showAmount(
            resources = context.resources.getQuantityString(
                R.plurals.app_files,
                paths.size,
                paths.size
            )
        )
    }
}
