/*
 * Shows a file's details in a bottom sheet driven by a Moxy presenter that Koin builds from the
 * fragment's arguments. The presenter pushes data through the FileInfoView methods: text fields
 * and a Glide thumbnail, plus visibility toggles for the size and duration rows. Tapping the path
 * is forwarded to the presenter. showDownloadPath opens a separate alert dialog that shows the
 * path in full.
 */
package fileinfo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogFileInfoBinding
import net.galvivik.helper.files.dialogs.info.FileInfoPresenter
import org.koin.android.ext.android.get

class FileInfoDialogFragment :
    MvpBottomSheetDialogFragment(),
    FileInfoView {

    /**
     * Binds to the root returned by onCreateView, so it is only usable from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(DialogFileInfoBinding::bind)

    val presenter by moxyPresenter {
        // The parameters are supplied lazily by FragmentScopeProvider, which hands Koin this
        // fragment's arguments when the presenter is first created.
        get<FileInfoPresenter>(parameters = FragmentScopeProvider(this))
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_file_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered only after the view exists, since binding needs the created view.
        binding.tvDownloadPathDesc.setOnClickListener { presenter.onDownloadPathClick() }
    }

    override fun showFileInfo(
        extension: String,
        path: String,
        date: String,
        weight: String,
        duration: String,
        size: String,
        @DrawableRes placeholder: Int
    ) {
        binding.tvTypeDesc.text = extension
        binding.tvDownloadPathDesc.text = path
        binding.tvCreatedDesc.text = date
        binding.tvWeightDesc.text = weight
        binding.tvDurationDesc.text = duration
        binding.tvSizeDesc.text = size
        // The path string is also the image source, so Glide decodes a thumbnail from the file
        // itself; the placeholder shows while it loads.
        Glide.with(this)
            .load(path)
            .placeholder(placeholder)
            .into(binding.ivType)
    }

    /**
     * Title and value are toggled together so no label is left without its value.
     */
    override fun setSizeVisible(visible: Boolean) {
        binding.tvSizeTitle.isVisible = visible
        binding.tvSizeDesc.isVisible = visible
    }

    override fun setDurationVisible(visible: Boolean) {
        binding.tvDurationTitle.isVisible = visible
        binding.tvDurationDesc.isVisible = visible
    }

    override fun showDownloadPath(path: String) {
        // If the fragment is no longer attached there is no context, and no dialog is shown.
        val context = context ?: return
        val dialogView =
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.file_info_download_path)
                .setView(R.layout.dialog_download_path)
                .setPositiveButton(R.string.app_ok, null)
                .show()

        // The layout is inflated by show(), so the text view can only be looked up afterwards; the
        // safe call leaves the text unset if the id is absent.
        dialogView
            .findViewById<TextView>(R.id.tv_download_path)
            ?.text = path
    }

    companion object
}
