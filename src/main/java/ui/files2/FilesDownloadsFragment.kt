/*
 * Supplies BaseFilesFragment with a FilesDownloadsPresenter created through Koin's get and held by
 * a Moxy delegate under the tag "<presenter class name>.presenter".
 */
package ui.files2

import app.files.allfiles.BaseFilesFragment
import org.koin.android.ext.android.get
import moxy.ktx.MoxyKtxDelegate
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.children.downloads.FilesDownloadsPresenter

class FilesDownloadsFragment : BaseFilesFragment() {

	/* Presenter */

	private val presenter: FilesDownloadsPresenter by MoxyKtxDelegate(
		mvpDelegate,
		"${FilesDownloadsPresenter::class.java.name}.presenter",
		{ get<FilesDownloadsPresenter>() }
	)

	/**
	 * Returns the delegate-held instance, typed as the base presenter.
	 */
	override fun getFilesPresenter(): BaseFilesPresenter = presenter
}
