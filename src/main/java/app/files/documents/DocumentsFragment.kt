/*
 * Shows the documents file list: Moxy builds the presenter from a Koin-provided DocumentsPresenter
 * and hands it to the shared base fragment.
 */
package app.files.documents

import app.files.allfiles.BaseFilesFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.children.documents.DocumentsPresenter
import org.koin.android.ext.android.get

class DocumentsFragment : BaseFilesFragment() {

    private val presenter by moxyPresenter {
        get<DocumentsPresenter>()
    }

    override fun getFilesPresenter(): BaseFilesPresenter = presenter
}
