package sortdialog

import androidx.appcompat.widget.x_2
import net.galvivik.helper.files.dialogs.sort.SortPresenter

// Reports the chosen sort type, checks only its button and closes the dialog.
internal fun SortPresenter.sortClick(sortType: SortType) {
    x_2.d(
        "sort_type", sortType.name, analytics, "files_sort"
    )
    // Clear first, or the previously chosen button stays checked alongside the new one.
    viewState.clearSortChecks()
    viewState.setSortChecked(sortType)
    viewState.closeDialog()
}
