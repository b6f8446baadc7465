/*
 * Dialog fragment that acts as the Moxy view for the tooltip. Koin creates its presenter, and the
 * presenter drives it through showTooltip and close. Once shown, a tap anywhere on the root is
 * passed to the presenter, which may then call close.
 */
package app.tooltip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.extensions.fragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.tooltips.TooltipsPresenter
import net.galvivik.helper.feature.tooltips.databinding.DialogTooltipBinding
import org.koin.android.ext.android.get

class TooltipDialogFragment : MvpAppCompatDialogFragment(), TooltipsView {

    /**
     * moxyPresenter keeps the presenter across configuration changes, and fragmentArgs() is passed
     * to Koin as the creation parameters.
     */
    val presenter: TooltipsPresenter by moxyPresenter { get { fragmentArgs() } }
    /**
     * Binds lazily to the view returned by onCreateView.
     */
    private val binding by viewBinding(DialogTooltipBinding::bind)

    override fun getTheme() = R.style.TooltipDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Dims the backdrop to 60% and writes the attributes back so the window applies them.
        // Nothing happens while the dialog or its window is null.
        dialog?.window?.attributes?.apply {
            dimAmount = 0.6f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }?.let { dialog?.window?.attributes = it }
        return inflater.inflate(R.layout.dialog_tooltip, container, false)
    }

    override fun showTooltip() {
        binding.clPlayerTooltip.visibility = View.VISIBLE
        binding.root.setOnClickListener { presenter.onCloseClick() }
    }

    override fun close() = dismiss()

    companion object
}
