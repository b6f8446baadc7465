/*
 * Builds a flow of layout and sort settings paired together for DefinitionBase. The layout comes
 * from the layout settings store through ReadLayoutType, with reading and mapping moved to the IO
 * dispatcher. The sort comes from a second preferences store as a name and is turned into a
 * SortType. A pair is emitted once both sources have produced a value, then again on every change
 * of either.
 */
package app.files.subscribe

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.files2.DefinitionBase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import layout.LayoutDataStore
import layout.LayoutType
import layout.ReadLayoutType
import sortdialog.SortType

class LayoutAndSortStateHolder(
    private val settingsRepository: LayoutDataStore,
    private val dataStore: DataStore<Preferences>
) : DefinitionBase<Unit, Pair<LayoutType, SortType>>(0) {
    
    /**
     * Each call of this lambda builds new flows, so every invocation subscribes to both stores on
     * its own.
     */
    private val initializer: () -> Flow<Pair<LayoutType, SortType>> = {
        val layoutTypeFlow = settingsRepository.dataStore
            .data.map(ReadLayoutType)
            .flowOn(Dispatchers.IO)
        
        val sortTypeFlow = SubscribeSortTypeFlow(
            flow = dataStore.data.map(SortTypeValueReader)
        )
        
        combine(layoutTypeFlow, sortTypeFlow) { layoutType, sortType ->
            Pair(layoutType, sortType)
        }
    }
    
    override fun createInitializer(): (() -> Flow<Pair<LayoutType, SortType>>) {
        return initializer
    }
}
