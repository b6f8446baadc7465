package sortdialog

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import moxy.presenterScope
import net.galvivik.helper.files.dialogs.sort.SortPresenter
import settings.sorting.SortingTypeWriter

// Reports the chosen sort type, saves it for the lists, checks only its button and closes the
// dialog.
internal fun SortPresenter.sortClick(sortType: SortType) {
    analytics.logEvent("files_sort", mapOf("sort_type" to sortType.name))
    presenterScope.launch { sortRepository.dataStore.edit { SortingTypeWriter(sortType)(it) } }
    // Clear first, or the previously chosen button stays checked alongside the new one.
    viewState.clearSortChecks()
    viewState.setSortChecked(sortType)
    viewState.closeDialog()
}
