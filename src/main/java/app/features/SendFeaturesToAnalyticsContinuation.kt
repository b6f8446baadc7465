/*
 * Builds a cold flow that formats the features into one string, passes it on with the analytics
 * manager, then emits Unit once.
 */
package app.features

import androidx.appcompat.widget.x_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Set<Feature>.sendFeaturesToAnalyticsFlow(dependencies: UseCaseDependencies): Flow<Unit> =
    flow {
        // For {SUBSCRIPTION, TEST} this gives subscription0test; with no features the string is
        // empty and becomes "empty".
        val featuresString = map { it.value }
            .joinToString(separator = "0") {
                it.removePrefix("feature_")
            }

        x_2.d(
            "features",
            featuresString.ifEmpty { "empty" },
            dependencies.analytics,
            "app_features"
        )

        emit(Unit)
    }
