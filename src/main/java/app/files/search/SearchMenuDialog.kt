/*
 * Bottom-sheet menu for a search result with share, show-in-files and delete actions. Each tap is
 * forwarded to a SearchMenuPresenter, which calls back through the SearchMenuView methods below.
 * Share and delete open further dialogs on the parent fragment manager. Show-in-files passes the
 * path back as a fragment result.
 */
package app.files.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import deletefile.DeleteFileDialog
import app.extensions.fragmentArgs
import app.fragment.sendFragmentResult
import app.sharing.SharingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import org.koin.android.ext.android.get
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogSearchBinding
import net.galvivik.helper.files.search.menu.SearchMenuPresenter

class SearchMenuDialog : MvpBottomSheetDialogFragment(), SearchMenuView {

    /**
     * Binds the root returned by onCreateView, so it can only be read once the view exists, as in
     * onViewCreated.
     */
    private val binding by viewBinding(DialogSearchBinding::bind)

    override fun getTheme(): Int {
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    private val presenter: SearchMenuPresenter by moxyPresenter {
        // The result of fragmentArgs() is passed as Koin parameters, so the presenter is built
        // from the arguments this dialog was created with.
        get<SearchMenuPresenter>(parameters = { fragmentArgs() })
    }

    // Views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(
            R.layout.dialog_search,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            tvShare.setOnClickListener {
                presenter.share()
            }

            tvShowInFiles.setOnClickListener {
                presenter.showInFiles()
            }

            tvDelete.setOnClickListener {
                presenter.delete()
            }
        }
    }
    // Views

    // ViewState
    override fun shareFiles(paths: List<String>) {
        // Uses a fixed request key, unlike openPickerDialog, whose key comes from the presenter.
        SharingDialog.newInstance("request_key_share", paths)
            .show(parentFragmentManager, null)
    }

    override fun close() {
        dismiss()
    }

    override fun openPickerDialog(requestKey: String, paths: List<String>) {
        DeleteFileDialog.newInstance(requestKey, paths)
            .show(parentFragmentManager, null)
    }

    /**
     * Does not dismiss the sheet itself; closing happens only when the presenter calls close().
     */
    override fun showFileInFolder(path: String) {
        sendFragmentResult(
            "request_key_search_show_file",
            bundleOf("result_key_show_file" to path),
        )
    }
    // ViewState

    companion object
}
