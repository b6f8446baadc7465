/*
 * Bundles the remote config source, preferences DataStore and analytics manager that the feature
 * use cases share.
 */
package app.features

import analytics.AnalyticsManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import config.ConfigFlowSource

class UseCaseDependencies(
    val featureConfig: ConfigFlowSource,
    val dataStore: DataStore<Preferences>,
    val analytics: AnalyticsManager,
)
