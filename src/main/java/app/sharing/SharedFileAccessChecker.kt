/*
 * Turns a file into a Uri with the getFileUri extension, using the presenter's context and its
 * file resolver's authority as appId.
 */
package app.sharing

import android.net.Uri
import app.extensions.getFileUri
import java.io.File
import net.galvivik.helper.feature.sharing.SharingPresenter

class SharedFileAccessChecker(private val presenter: SharingPresenter) : (File) -> Uri {
    override fun invoke(file: File): Uri = file.getFileUri(
        context = presenter.context,
        appId = presenter.fileResolver.authority
    )
}
