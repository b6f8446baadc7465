/*
 * Shows the support screen and forwards its clicks to a SupportPresenter, which Moxy obtains from
 * Koin. The SupportView methods let the presenter show a copy-confirmation snackbar, launch an
 * intent, or pop the back stack. The binding is built from the inflated view, so it is only usable
 * once that view exists, as in onViewCreated.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.fragment.BackPressFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import bindings.IconTitleBinding

import com.example.savefromNew.R

import com.google.android.material.snackbar.Snackbar

import moxy.ktx.moxyPresenter

import net.galvivik.helper.browser.settings.support.SupportPresenter
import org.koin.android.ext.android.get

class SupportFragment : BackPressFragment(R.layout.fragment_support), SupportView {
    // Binds the support layout, reporting the first required view that is missing.
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // missingId is set before each lookup, so when one fails it already names the view that
        // was absent; for example, with the toolbar gone it holds R.id.toolbar and the message
        // gives that resource's name.
        var missingId = R.id.cl_purchase_description
        val clPurchaseDescription =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_purchase_description)
        if (clPurchaseDescription != null) {
            missingId = R.id.iv_copy
            val ivCopy = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_copy)
            if (ivCopy != null) {
                missingId = R.id.iv_star
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_star) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.tv_mail
                        val tvMail = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mail)
                        if (tvMail != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                missingId = R.id.v_delimiter
                                if (ViewBindings.findChildViewById<View>(view, R.id.v_delimiter) != null) {
                                    // iv_star, tv_title and v_delimiter must exist but are not
                                    // handed to the binding; the root is cast to ConstraintLayout.
                                    return@viewBinding IconTitleBinding(
                                        view as ConstraintLayout,
                                        clPurchaseDescription,
                                        ivCopy,
                                        toolbar,
                                        tvMail
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Moxy creates the presenter through Koin's get and keeps it for this fragment.
     */
    val presenter by moxyPresenter {
        get<SupportPresenter>()
    }

    override fun showCopySnackbar() {
        // The empty text and transparent background leave only the inflated snackbar_copy layout
        // visible.
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setBackgroundResource(android.R.color.transparent)
        // attachToRoot is false, so inflate returns the new view itself, which addView then puts
        // inside the snackbar layout.
        layout.addView(layoutInflater.inflate(R.layout.snackbar_copy, layout, false))
        snackbar.show()
    }

    override fun openActivity(intent: Intent) {
        try {
            // When no app can handle the intent, a short toast appears instead of a crash.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.settings_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The listeners go on here because binding needs requireView, which throws before the view is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { goBack() }
        binding.titleText.setOnClickListener {
            presenter.onSendEmailClicked()
        }
        binding.icon.setOnClickListener {
            presenter.onCopyEmailClicked()
        }
    }
}
