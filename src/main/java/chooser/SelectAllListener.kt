package chooser

import android.widget.CompoundButton

/** The select-all box ticks or clears every result. */
class SelectAllListener(private val fragment: ChooserDialogFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = fragment.presenter.selectAll(isChecked)
}
