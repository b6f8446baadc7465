/*
 * Shows a bottom-sheet menu of actions built from dialog_downloads and driven by a Moxy presenter
 * that Koin resolves with the fragment's arguments. Taps on pause and remove go to the presenter;
 * the view methods below change which rows are visible and what the pause row says, and close
 * dismisses the sheet. The binding is created lazily, so its views are first touched in
 * onViewCreated.
 */
package app.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter
import org.koin.android.ext.android.get

class DownloadsMenuFragment : MvpBottomSheetDialogFragment(), DownloadsMenuView {

    companion object

    /**
     * The delegate builds the binding on first access via the factory, which needs the view, so
     * read it no earlier than onViewCreated.
     */
    val binding by viewBinding(DownloadsMenuBindingFactory())

    val presenter by moxyPresenter {
        // Moxy runs this factory when it has no stored presenter for the fragment;
        // FragmentScopeFactory passes requireArguments(), so the fragment must have arguments set.
        get<DownloadsMenuPresenter>(parameters = FragmentScopeFactory(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root of dialog_downloads must be a LinearLayout holding the six views the binding
        // factory looks up.
        return layoutInflater.inflate(R.layout.dialog_downloads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only pause and remove get listeners here; the open and share rows have none.
        binding.tvPause.setOnClickListener {
            presenter.clickPause()
        }
        binding.tvRemove.setOnClickListener {
            presenter.clickRemove()
        }
    }

    override fun getTheme(): Int{
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    /**
     * Dismisses the sheet; the click handlers reach this through presenter.viewState.close().
     */
    override fun close() {
        dismiss()
    }

    override fun showRetryState() {
        with(binding) {
            vDividerSecond.isVisible = false
            tvShare.isVisible = false
            tvOpen.isVisible = false
            tvPause.isVisible = true
            with(tvPause) {
                // Inside with(tvPause) the bare context is the TextView's own, which also supplies
                // the drawable; this line uses the fragment's context, which is null once
                // detached.
                text = this@DownloadsMenuFragment.context?.getString(R.string.downloads_menu_retry)
                text = context?.getString(R.string.downloads_menu_retry)
                setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_downloads_retry),
                    null,
                    null,
                    null,
                )
            }
        }
    }

    override fun showDownloadingState() {
        with(binding) {
            vDividerSecond.isVisible = false
            tvShare.isVisible = false
            tvOpen.isVisible = false
            tvPause.isVisible = true
            with(tvPause) {
                text = this@DownloadsMenuFragment.context?.getString(R.string.downloads_menu_pause)
                text = context?.getString(R.string.downloads_menu_pause)
                setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_downloads_pause),
                    null,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Uses the same pause label and pause icon as showDownloadingState; only the method, and so
     * its Moxy command, differs.
     */
    override fun showPauseState() {
        with(binding) {
            vDividerSecond.isVisible = false
            tvShare.isVisible = false
            tvOpen.isVisible = false
            tvPause.isVisible = true
            with(tvPause) {
                text = context?.getString(R.string.downloads_menu_pause)
                setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_downloads_pause),
                    null,
                    null,
                    null,
                )
            }
        }
    }

    override fun showResumeState() {
        with(binding) {
            vDividerSecond.isVisible = false
            tvShare.isVisible = false
            tvOpen.isVisible = false
            tvPause.isVisible = true
            with(tvPause) {
                text = this@DownloadsMenuFragment.context?.getString(R.string.downloads_menu_resume)
                text = context?.getString(R.string.downloads_menu_resume)
                setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_downloads_play),
                    null,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * tvRemove is left as is. No method here makes vDividerFirst visible again, so after this call
     * it stays hidden even if a show method later restores tvPause.
     */
    override fun hideAllActions() {
        with(binding) {
            vDividerSecond.isVisible = false
            vDividerFirst.isVisible = false
            tvShare.isVisible = false
            tvOpen.isVisible = false
            tvPause.isVisible = false
        }
    }

    /**
     * Same as hideAllActions except that vDividerFirst keeps its current visibility.
     */
    override fun hideActionsExceptRemove() {
        with(binding) {
            vDividerSecond.isVisible = false
            tvShare.isVisible = false
            tvOpen.isVisible = false
            tvPause.isVisible = false
        }
    }
}
