/*
 * Keeps the sort dialog's checked option in step with the stored sorting. From first attach it
 * collects sortingTypeFlow in presenterScope and checks each emitted type.
 */
package net.galvivik.helper.files.dialogs.sort

import analytics.AnalyticsManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import settings.sorting.SortingPreferences
import settings.sorting.SortingPreferencesReader
import sortdialog.SortView

class SortPresenter(
    private val sortSettings: SortingPreferencesReader,
    val sortRepository: SortingPreferences,
    val analytics: AnalyticsManager
) : MvpPresenter<SortView>() {

    override fun onFirstViewAttach() {
        // Collection lasts until presenterScope is cancelled, so later changes also move the
        // check.
        sortSettings.sortingTypeFlow
            .onEach {
                viewState.setSortChecked(it)
            }
            .launchIn(presenterScope)
    }

}
