package app.quality

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.fragmentArgs
import app.listeners.ClickDispatcher
import app.subscription.SubscriptionPricesDialog
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import content.Content
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.quality.QualityPresenter
import org.koin.android.ext.android.get
import quality.QualityAdapterDelegates
import quality.VariantViewObject

/**
 * The quality picker: lists the variants of one content result, a tap selects one, and the
 * download button goes through ClickDispatcher's pro/rewarded gate.
 */
class QualityFragment : MvpAppCompatDialogFragment(), ActionsView {
    val presenter by moxyPresenter {
        get<QualityPresenter> {
            fragmentArgs()
        }
    }

    private var adapter: QualityAdapterDelegates? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_quality, null, false)
        adapter = QualityAdapterDelegates { item, _ ->
            adapter?.let { presenter.selectVariant(it.items.filterIsInstance<VariantViewObject>().indexOf(item)) }
        }
        view.findViewById<RecyclerView>(R.id.rv_quality).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.quality_download, null)
            .create()
        // Set once shown, so that a tap runs the gate and leaves the closing to the presenter.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(this, 4))
        }
        return dialog
    }

    override fun setVariants(variants: List<*>) {
        adapter?.setItems(variants.filterNotNull())
        adapter?.notifyDataSetChanged()
    }

    override fun evaluateSignatureFunction(script: String) {
        WebView(requireContext()).apply { settings.javaScriptEnabled = true }
            .evaluateJavascript(script, QualityValueCallback(this@QualityFragment) as ValueCallback<String>)
    }

    override fun showWiFiTipsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.quality_wifi_tips)
            .setPositiveButton(R.string.quality_download, QualityDialogClickListener(this, 0))
            .show()
    }

    override fun showRewardedAndSubscriptionDialog(text: String) {
        SubscriptionPricesDialog.newInstance(text, false).show(parentFragmentManager, null)
    }

    override fun setFragmentResultListener(resultKeys: Set<String>, listener: (String, Bundle) -> Unit) {
        resultKeys.forEach { key ->
            parentFragmentManager.setFragmentResultListener(key, this) { requestKey, bundle -> listener(requestKey, bundle) }
        }
    }

    override fun exit() {
        dismiss()
    }

    companion object {
        fun newInstance(content: Content): QualityFragment = QualityFragment().apply {
            // The presenter reads the content from these arguments.
            arguments = bundleOf("argument_download_content" to content)
        }
    }
}
