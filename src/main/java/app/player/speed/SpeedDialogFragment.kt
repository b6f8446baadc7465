/*
 * Shows a playback-speed picker as a dialog with seven fixed speeds, each a text label paired with
 * an icon. The layout is inflated by hand, and the binding is built on first access by looking up
 * each child view in turn. Tapping a label sends its speed to the presenter, which calls back
 * through dismissDialog, showSpeedIcon and dismissSafely. On API 28 and below, dismissing while
 * resumed sends dismissSafely through the presenter's view state, which calls setStatusBarVisible
 * with false.
 */
package app.player.speed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.player.setStatusBarVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import databinding.DialogSpeedBinding
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.player.speed.PlayerSpeedPresenter
import org.koin.android.ext.android.get

internal class SpeedDialogFragment : MvpAppCompatDialogFragment(), SpeedDialogView {
    /**
     * The binding is built from requireView(), so it can only be read once onCreateView has
     * returned a view, as in onViewCreated. Each step sets id before its lookup, so when a lookup
     * returns null, id still holds the view that was not found.
     */
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Id of the view being looked up; reported if it is missing from the layout
        var id = R.id.iv_speed_025
        // run gives a label to return to: any return@run skips building the binding and falls
        // through to the throw below.
        run {
            val ivSpeed025 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_speed_05
            val ivSpeed05 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_speed_075
            val ivSpeed075 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_speed_1
            val ivSpeed1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_speed_1_25
            val ivSpeed125 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_speed_1_5
            val ivSpeed15 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_speed_2
            val ivSpeed2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tv_speed_025
            val tvSpeed025 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_speed_05
            val tvSpeed05 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_speed_075
            val tvSpeed075 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_speed_1
            val tvSpeed1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_speed_1_25
            val tvSpeed125 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_speed_1_5
            val tvSpeed15 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_speed_2
            val tvSpeed2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root is cast to NestedScrollView, so a layout with any other root type fails
            // here with a ClassCastException.
            return@viewBinding DialogSpeedBinding(
                view as NestedScrollView,
                ivSpeed025, ivSpeed05, ivSpeed075, ivSpeed1, ivSpeed125, ivSpeed15, ivSpeed2,
                tvSpeed025, tvSpeed05, tvSpeed075, tvSpeed1, tvSpeed125, tvSpeed15, tvSpeed2
            )
        }
        // This is reached only after a failed lookup; getResourceName turns the numeric id into a
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * moxyPresenter ties the presenter to Moxy's lifecycle handling, and the instance itself comes
     * from Koin through get.
     */
    private val presenter by moxyPresenter { get<PlayerSpeedPresenter>() }

    /**
     * Being cancelable lets the back button and touches outside the dialog dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCancelable(true) }

    /**
     * The base dialog fragment uses this style when it creates the dialog.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_speed, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // isResumed is read before super.onDismiss runs, so it reflects the state at the moment of
        // dismissal.
        val resumed = isResumed
        // The command is sent only when both hold: the API level is 28 (P) or lower, and the
        // fragment is resumed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && resumed) {
            // Going through viewState, rather than calling the method directly, applies Moxy's
            // command strategy to dismissSafely.
            presenter.viewState.dismissSafely()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each label passes its own fixed speed, from 0.25 to 2.
        binding.tvSpeed025.setOnClickListener { presenter.changeSpeed(0.25f) }
        binding.tvSpeed05.setOnClickListener { presenter.changeSpeed(0.5f) }
        binding.tvSpeed075.setOnClickListener { presenter.changeSpeed(0.75f) }
        binding.tvSpeed1.setOnClickListener { presenter.changeSpeed(1f) }
        binding.tvSpeed125.setOnClickListener { presenter.changeSpeed(1.25f) }
        binding.tvSpeed15.setOnClickListener { presenter.changeSpeed(1.5f) }
        binding.tvSpeed2.setOnClickListener { presenter.changeSpeed(2f) }
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * The comparison uses exact float equality, so only these seven literals match. For example,
     * 1f makes ivSpeed1 visible, while 1.1f matches no branch and leaves every icon as it is.
     */
    override fun showSpeedIcon(speed: Float) {
        if (speed == 0.25f) {
            binding.ivSpeed025.isVisible = true
        } else if (speed == 0.5f) {
            binding.ivSpeed05.isVisible = true
        } else if (speed == 0.75f) {
            binding.ivSpeed075.isVisible = true
        } else if (speed == 1f) {
            binding.ivSpeed1.isVisible = true
        } else if (speed == 1.25f) {
            binding.ivSpeed125.isVisible = true
        } else if (speed == 1.5f) {
            binding.ivSpeed15.isVisible = true
        } else if (speed == 2f) {
            binding.ivSpeed2.isVisible = true
        }
    }

    /**
     * This only calls setStatusBarVisible with false; closing the dialog goes through
     * dismissDialog.
     */
    override fun dismissSafely() {
        setStatusBarVisible(false)
    }
}
