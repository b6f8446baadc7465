package sortdialog

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import moxy.presenterScope
import net.galvivik.helper.files.dialogs.sort.SortPresenter
import settings.sorting.SortingTypeWriter

// Reports the chosen sort type, checks only its button, saves it for the lists and then closes
// the dialog: closing destroys this presenter and would cancel a write still under way.
internal fun SortPresenter.sortClick(sortType: SortType) {
    analytics.logEvent("files_sort", mapOf("sort_type" to sortType.name))
    // Clear first, or the previously chosen button stays checked alongside the new one.
    viewState.clearSortChecks()
    viewState.setSortChecked(sortType)
    presenterScope.launch {
        sortRepository.dataStore.edit { SortingTypeWriter(sortType)(it) }
        viewState.closeDialog()
    }
}
