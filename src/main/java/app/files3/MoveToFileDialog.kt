package app.files3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.sendFragmentResult
import com.example.savefromNew.R
import filemove.FileMoveModule
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Folder picker: moves the selected files into the folder on screen, or (with
 * isChangeDownloadPath) picks that folder as the download path.
 */
class MoveToFileDialog : MvpBottomSheetDialogFragment(), MoveToView {

    val presenter by moxyPresenter { get<FileMoveToPresenter> { parametersOf(requireArguments()) } }

    private var adapter: FileMoveModule? = null

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_move_to_file, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FileMoveModule(ItemClickHandler(presenter))
        view.findViewById<RecyclerView>(R.id.rv_files).adapter = adapter
        view.findViewById<Button>(R.id.btn_move_here).setOnClickListener { presenter.onMoveHereClick() }
        // DispatchingClickListener's case 8 (the dispatcher is still out of the build): up one
        // folder, or close at the first one.
        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            with(presenter) {
                if (pathHistory.size > 1) {
                    pathHistory.removeLast()
                    updateTitle()
                    loadFiles(pathHistory.last())
                } else if (pathHistory.size == 1) {
                    viewState.close()
                }
            }
        }
    }

    override fun showItems(type: Int, items: List<Any>, isLinearLayoutType: Boolean) {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_files)
        list.layoutManager = if (isLinearLayoutType) LinearLayoutManager(context) else GridLayoutManager(context, 2)
        requireView().findViewById<ProgressBar>(R.id.pb_loading).isVisible = false
        adapter?.run {
            setItems(items)
            notifyDataSetChanged()
        }
    }

    override fun showItemCount(count: Int) {
        requireView().findViewById<Button>(R.id.btn_move_here).setText(count)
    }

    override fun showFileInfo(parentName: String, parentPath: String) {
        requireView().findViewById<TextView>(R.id.tv_title).text = parentName
        requireView().findViewById<TextView>(R.id.tv_description).text = parentPath
    }

    override fun showDestinationPath(path: String) {
        if (presenter.isChangeDownloadPath) {
            sendFragmentResult("request_key_download_path_changed", bundleOf("result_key_download_path" to path))
        } else {
            sendFragmentResult("request_key_file_moved_all_files", bundleOf("result_key_path" to path))
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun close() = dismiss()

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.pb_loading).isVisible = true
    }

    companion object {
        fun newInstance(paths: List<String>, isChangeDownloadPath: Boolean) = MoveToFileDialog().apply {
            arguments = bundleOf("argument_paths" to ArrayList(paths), "argument_is_change_download_path" to isChangeDownloadPath)
        }
    }
}
