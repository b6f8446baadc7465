/*
 * Shows a dialog that lists the files to share and hands them to other apps through the system
 * chooser. newInstance puts the paths and request key into the fragment arguments, and the
 * arguments also reach the Koin-built presenter. The presenter then drives the dialog through the
 * SharingView commands it implements. These set up and fill the list, set the amount text, close
 * the dialog or start sharing. Once the chooser is launched, an empty fragment result goes out
 * under the request key.
 */
package app.sharing

import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.extensions.fragmentArgs
import app.quality.QualityDialogClickListener
import app.fragment.sendEmptyFragmentResult
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.sharing.SharingPresenter
import net.galvivik.helper.feature.sharing.databinding.SharingDialogBinding
import org.koin.android.ext.android.get

class SharingDialog : MvpAppCompatDialogFragment(), SharingView {
    /**
     * moxyPresenter creates the presenter once for this dialog and keeps it when the dialog is
     * recreated. Koin builds it with fragmentArgs() as its parameter, which sharingModule passes
     * on as the bundle.
     */
    val presenter by moxyPresenter {
        get<SharingPresenter> {
            fragmentArgs()
        }
    }

    private var adapter: SharingAdapter? = null

    /**
     * Stays null until onCreateDialog binds the layout. The view methods use safe calls, so before
     * that they do nothing.
     */
    private var binding: SharingDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_sharing, null, false)
        // Binds the layout by hand; the id of the first missing child ends up in the exception
        var missingId = R.id.rv_share
        val rvShare = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_share)
        if (rvShare != null) {
            missingId = R.id.text_view_sharing
            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_view_sharing) != null) {
                missingId = R.id.tv_files_amount
                val tvFilesAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_files_amount)
                if (tvFilesAmount != null) {
                    // The cast needs the layout's root to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    binding = SharingDialogBinding(view as ConstraintLayout, rvShare, tvFilesAmount)
                    return MaterialAlertDialogBuilder(requireContext())
                        .setView(binding?.root)
                        .setPositiveButton(R.string.app_share, SharingDialogClickListener(this))
                        .setNegativeButton(R.string.app_cancel, QualityDialogClickListener(this, 1))
                        .show()
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the first absent child:
        // for example, tv_files_amount when the first two were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun close() {
        dismiss()
    }

    override fun initRecyclerView() {
        // Item events go to NoOpResultListener and are ignored. Without a context the layout
        // manager stays null. Without a binding the adapter is still stored but attached to
        // nothing.
        adapter = SharingAdapter(listener = NoOpResultListener).also { adapter ->
            binding?.rvShare?.apply {
                this.adapter = adapter
                layoutManager = this@SharingDialog.context?.let { context ->
                    LinearLayoutManager(context)
                }
            }
        }
    }

    override fun showItems(items: List<SharingFileItem>) {
        adapter?.setItems(items)
    }

    override fun showAmount(amount: String) {
        binding?.tvFilesAmount?.text = amount
    }

    override fun shareFiles(requestKey: String, uris: List<Uri>) {
        context?.also { context ->
            val type = uris.map { sharingFile ->
                if (sharingFile.scheme == ContentResolver.SCHEME_CONTENT) {
                    context.contentResolver.getType(sharingFile)
                } else MimeTypeMap.getFileExtensionFromUrl(sharingFile.toString()).lowercase().let { extension ->
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            }.distinct().singleOrNull() ?: ALL_TYPE

            // Exactly one URI goes as a single stream with ACTION_SEND. Any other count, zero
            // included, goes as a list with ACTION_SEND_MULTIPLE. The read grant lets the
            // receiving app open content URIs.
            val intent: Intent = when (uris.size) {
                1 -> {
                    Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_STREAM, uris[0])
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setType(type)
                }
                else -> {
                    Intent(Intent.ACTION_SEND_MULTIPLE)
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setType(type)
                }
            }
            startActivity(Intent.createChooser(intent, getString(R.string.app_share)))
            // Sent as soon as the chooser starts, not when the user picks a target.
            sendEmptyFragmentResult(requestKey)
        }
    }

    /**
     * Ignores both arguments, so tapping a list item has no effect.
     */
    private object NoOpResultListener: (Any, Bundle?) -> Unit {
        override fun invoke(p1: Any, p2: Bundle?) = Unit
    }

    companion object {
        private const val ALL_TYPE: String = "*/*"

        /**
         * Stores the paths and request key in the arguments under fixed keys. ArrayList(paths)
         * gives the bundle a serializable list.
         */
        fun newInstance(
            requestKey: String,
            paths: List<String>,
        ): SharingDialog = SharingDialog().apply {
            arguments = bundleOf(
                "argument_paths" to ArrayList(paths),
                "argument_request_key" to requestKey,
            )
        }
    }
}
