package brirebex

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.features.ReadFeatureSetOrEmpty
import app.settings4.PreferencesHolder
import geo.IsGeoRuUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * When the pay-in-RU popup is due, step by step through the classes beside it: the features with
 * the subscription on, a user in Russia, no active subscription, the popup not shown yet.
 */
class SyncRepository(
    private val dataStore: DataStore<Preferences>,
    preferencesHolder: PreferencesHolder,
    dataStoreHolder: PayInRuPreferences,
    isGeoRuUseCase: IsGeoRuUseCase,
) {
    val dataStoreFlow = dataStoreHolder.dataStore
    val subscriptionSettings = preferencesHolder
    val dataSource = isGeoRuUseCase

    /** Emits true each time the popup is due. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(): Flow<Boolean> {
        val features = FeatureSetFlow(dataStore.data.map { ReadFeatureSetOrEmpty(it) })
        val inRu = PayInRuTrueFlow(features.flatMapLatest { PayInRuSetAction(this)(it) })
        val unpaid = PayInRuFalseFlow(inRu.flatMapLatest { PayInRuStateFlowBuilder(this)(it) })
        return PayInRuFlagFlow(unpaid.flatMapLatest { PayInRuPrefsAction(this)(it) })
    }
}
