/*
 * A bottom-sheet dialog for picking the app theme. The presenter drives it through the
 * ChoiceThemeView calls, which check one of three radio buttons. The apply button closes the
 * dialog by routing close() through the presenter's view state rather than dismissing directly.
 * Radio-group changes go to a ThemeChoiceListener that holds this dialog.
 */
package app.theme.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter
import net.galvivik.helper.databinding.DialogChoiceThemeBinding
import org.koin.android.ext.android.getKoin

internal class ChoiceThemeDialog : MvpBottomSheetDialogFragment(),
    ChoiceThemeView {

    /**
     * The binding attaches to the view created in onCreateView, so it is only usable from
     * onViewCreated onwards.
     */
    private val binding: DialogChoiceThemeBinding by viewBinding(DialogChoiceThemeBinding::bind)

    /**
     * The instance comes from Koin, but moxyPresenter keeps it across configuration changes
     * instead of fetching a new one each time.
     */
    val presenter: ChoiceThemePresenter by moxyPresenter {
        getKoin().get<ChoiceThemePresenter>()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.dialog_choice_theme, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close() command goes through the view state, so it runs once on the attached view
        // and ends in dismiss().
        binding.btnApply.setOnClickListener { presenter.viewState.close() }
        binding.rgAppTheme.setOnCheckedChangeListener(ThemeChoiceListener(this))
    }

    override fun close() = dismiss()

    /**
     * Setting a radio button checked programmatically also fires the group's checked-change
     * listener registered above.
     */
    override fun checkSystemTheme() {
        binding.rbSystemTheme.isChecked = true
    }

    override fun checkDarkTheme() {
        binding.rbDarkTheme.isChecked = true
    }

    override fun checkLightTheme() {
        binding.rbLightTheme.isChecked = true
    }
}
