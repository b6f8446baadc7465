/*
 * Produces the subscription status stream by combining the feature flag with the stored
 * preference. The feature flow drives control: each flag value starts a new inner flow, which is
 * either a constant NONE or DataStore data read by PreferenceStatusReader and mapped by
 * StatusFlowMapper.
 */
package app.subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.features.Feature
import app.features.FeaturePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Because status is a getter, each access builds a new cold flow. flatMapLatest cancels the
 * stored-value flow when the flag turns off. distinctUntilChanged collapses repeats, so two
 * preference edits that both leave ACTIVE emit once. flowOn moves all upstream work, including
 * DataStore reads, onto the IO dispatcher.
 */
internal class SubscriptionImpl(private val api: FeaturePrefs, private val dataStore: DataStore<Preferences>) : Subscription {

    // Without the subscription feature the status is always NONE; otherwise it follows the stored value
    @OptIn(ExperimentalCoroutinesApi::class)
    override val status: Flow<SubscriptionStatus>
        get() = api.hasFeature(Feature.SUBSCRIPTION)
            .flatMapLatest { hasFeature ->
                if (!hasFeature) flowOf(SubscriptionStatus.NONE)
                else dataStore.data.map { PreferenceStatusReader(it) }.let(StatusFlowMapper())
            }.distinctUntilChanged().flowOn(Dispatchers.IO)
}
