/*
 * Bottom sheet that lets the user choose between phone storage and the SD card as the download
 * location. The Moxy presenter, built from Koin, drives it through the ChangeDownloadPathView
 * callbacks. Taps on the two rows go to the presenter. The presenter answers with free-space
 * texts, an optional path picker, or close.
 */
package app.downloadpath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.files3.MoveToFileDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.settings.download_path.ChangeDownloadPathPresenter
import net.galvivik.helper.databinding.DialogChangeDownloadPathBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ChangeDownloadPathDialog : MvpBottomSheetDialogFragment(), ChangeDownloadPathView {

    /**
     * Binds to the layout inflated in onCreateView, so it is only usable while the fragment's view
     * exists.
     */
    private val binding: DialogChangeDownloadPathBinding by viewBinding(DialogChangeDownloadPathBinding::bind)

    // The presenter is resolved from Koin with this dialog as its parameter.
    val presenter: ChangeDownloadPathPresenter by moxyPresenter {
        get<ChangeDownloadPathPresenter> { parametersOf(this) }
    }

    override fun showPathPicker(paths: List<String>) {
        // The picker is shown on the parent fragment manager, so it lives beside this sheet rather
        // than inside it.
        val dialog = MoveToFileDialog.newInstance(paths, true)

        dialog.show(parentFragmentManager, null)
    }

    override fun showFreeSpace(size: String) {
        binding.tvPhoneDescription.text = size
    }

    /**
     * The SD card row and its separator are shown or hidden together. The size text is set either
     * way.
     */
    override fun showSdcardSize(size: String, visible: Boolean) {
        with(binding) {
            clSdcard.isVisible = visible
            vSeparator.isVisible = visible
            tvSdcardDescription.text = size
        }
    }

    override fun close() {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_change_download_path, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are set here because the binding needs the view created above.
        binding.clPhone.setOnClickListener { presenter.onPhoneSelected() }
        binding.clSdcard.setOnClickListener { presenter.onSdcardSelected() }
    }
}
