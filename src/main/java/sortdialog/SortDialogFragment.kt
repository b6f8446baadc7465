/*
 * Bottom sheet offering six sort orders as rows with radio buttons. Each row's click passes its
 * SortType to the presenter's sortClick. The presenter then calls back through the view state to
 * clear all checks, check the chosen one and finally dismiss. The view is inflated in onCreateView
 * and only bound afterwards, so the binding works from onViewCreated on.
 */
package sortdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogSortBinding
import net.galvivik.helper.files.dialogs.sort.SortPresenter
import org.koin.android.ext.android.get

class SortDialogFragment : MvpBottomSheetDialogFragment(), SortView {

    /**
     * Binds the view already inflated by onCreateView instead of inflating one, so reading it
     * earlier fails in requireView.
     */
    private val binding by viewBinding { fragment: SortDialogFragment ->
        DialogSortBinding.bind(fragment.requireView())
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.llSortNameAsc.bindSortOption(this, SortType.NAME)
        binding.llSortNameDesc.bindSortOption(this, SortType.NAME_DESC)
        binding.llSortDateAsc.bindSortOption(this, SortType.DATE)
        binding.llSortDateDesc.bindSortOption(this, SortType.DATE_DESC)
        binding.llSortSizeAsc.bindSortOption(this, SortType.SIZE)
        binding.llSortSizeDesc.bindSortOption(this, SortType.SIZE_DESC)
    }

    /**
     * Unchecks all six buttons, so calling it before setSortChecked leaves only the chosen one
     * checked.
     */
    override fun clearSortChecks() {
        binding.rbSortNameAsc.isChecked = false
        binding.rbSortNameDesc.isChecked = false
        binding.rbSortDateAsc.isChecked = false
        binding.rbSortDateDesc.isChecked = false
        binding.rbSortSizeAsc.isChecked = false
        binding.rbSortSizeDesc.isChecked = false
    }

    /**
     * The when is an expression over every SortType, so a new constant must be mapped here before
     * it compiles; DATE_DESC, for instance, checks rbSortDateDesc.
     */
    override fun setSortChecked(sortType: SortType) {
        when (sortType) {
            SortType.NAME -> binding.rbSortNameAsc
            SortType.DATE -> binding.rbSortDateAsc
            SortType.SIZE -> binding.rbSortSizeAsc
            SortType.NAME_DESC -> binding.rbSortNameDesc
            SortType.DATE_DESC -> binding.rbSortDateDesc
            SortType.SIZE_DESC -> binding.rbSortSizeDesc
        }.isChecked = true
    }

    override fun closeDialog() {
        dismiss()
    }

    private val presenter by moxyPresenter { get<SortPresenter>() }

    private companion object {
        // Clicking a row passes its sort type to the presenter.
        fun LinearLayout.bindSortOption(fragment: SortDialogFragment, sortType: SortType) {
            setOnClickListener { fragment.presenter.sortClick(sortType) }
        }
    }
}
