/*
 * A settings screen that passes each click to a SettingsPresenter and carries out the SettingsView
 * commands the presenter sends back. Listeners set up in onViewCreated call presenter methods. The
 * presenter answers through the overridden view methods, which open dialogs, fill in the download
 * path row, pop the back stack or add a support screen.
 */
package app.download.path

import android.os.Bundle
import android.view.View
import app.downloadpath.ChangeDownloadPathDialog
import app.fragment.BackPressFragment
import app.support.SupportFragment
import app.theme.view.ChoiceThemeDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.settings.SettingsPresenter
import net.galvivik.helper.databinding.FragmentSettingsBinding
import org.koin.android.ext.android.get

class SettingsFragment :
    BackPressFragment(R.layout.fragment_settings),
    SettingsView {
    
    /**
     * Moxy ties the presenter to this fragment's lifetime, and the instance itself is resolved
     * from Koin through get().
     */
    val presenter by moxyPresenter<SettingsPresenter> {
        get()
    }
    
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    
    override fun showChangeDownloadPathDialog() {
        // The child fragment manager makes the dialog belong to this fragment, and it is shown
        // with a null tag.
        ChangeDownloadPathDialog().show(
            childFragmentManager,
            null
        )
    }
    
    override fun showThemeDialog() {
        ChoiceThemeDialog().show(
            childFragmentManager,
            null
        )
    }
    
    /**
     * The AddToEndSingle strategy in SettingsView means the latest path and icon are reapplied
     * when the view is attached again.
     */
    override fun setDownloadPath(iconId: Int, path: String) {
        binding.tvDownloadPathDescription.apply {
            setText(path)
        }
        binding.ivDownloadPath.apply {
            setImageResource(iconId)
        }
    }
    
    override fun closeScreen() {
        parentFragmentManager.popBackStack()
    }
    
    /**
     * SupportFragment is added on top of the container's current content rather than replacing it.
     * The back stack entry lets closeScreen or back navigation remove it again.
     */
    override fun openSupportScreen() {
        parentFragmentManager
            .beginTransaction()
            .add(
                R.id.child_fragment_container,
                SupportFragment(),
                "support_tag",
            )
            .addToBackStack(null)
            .commit()
    }
    
    /**
     * Each listener only reports the click, and the presenter decides what happens next.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        
        binding.tvWriteMessage.setOnClickListener { presenter.onWriteMessageClick() }
        
        binding.llDownloadPath.setOnClickListener { presenter.onChangePath() }
        
        binding.tvTheme.setOnClickListener { presenter.onChangeTheme() }
    }
    
    companion object
}
