/*
 * Decides where the app goes after launch. On first view attach it handles any push extras, then
 * waits for the feature set to be built and the first-launch flag to be read. It then routes to
 * the onboarding or the main screen and closes the splash.
 */
package net.galvivik.helper.splash

import analytics.AnalyticsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.x_2
import app.features.buildFeatures
import app.features.FeatureSetFlow
import app.features.UseCaseDependencies
import kotlinx.coroutines.Dispatchers
import datastore.readFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import moxy.MvpPresenter
import moxy.presenterScope
import app.preferences.FirstLaunchPreferences
import app.preferences.ReadFirstLaunch
import splashview.SplashView

class SplashPresenter(
    private val dataSource: UseCaseDependencies,
    private val startupState: FirstLaunchPreferences,
    private val analytics: AnalyticsManager,
    private val arguments: Bundle
) : MvpPresenter<SplashView>() {

    override fun onFirstViewAttach() {
        if (arguments.keySet().contains("push_id")) {
            val pushId = arguments.getString("push_id").orEmpty()
            // Reports the push click to analytics
            x_2.d("push_id", pushId, analytics, "push_click")
            // Only the push_id value "1" opens the url extra in a browsable view intent; other
            // push ids go straight on to normal routing.
            if (pushId == "1") {
                val url = arguments.getString("url").orEmpty()
                viewState.launchIntent(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                )
            }
        }

        val featureFlow =
            FeatureSetFlow(dataSource.featureConfig.fetch())
                .flatMapLatest { it.buildFeatures(dataSource) }
                .flowOn(Dispatchers.IO)
        val startupFlow =
            startupState.dataStore.readFlow(ReadFirstLaunch).flowOn(Dispatchers.IO)
        // zip waits until both flows have emitted and pairs their values in order. The feature
        // emission is dropped and each pair routes once, so routing cannot start before the
        // features are built.
        featureFlow.zip<Unit, Boolean, Boolean>(
            startupFlow
        ) { _, isFirstOpen ->
            isFirstOpen
        }.onEach { isFirstOpen ->
            // The first launch shows the onboarding, which then opens the main screen; the main
            // screen clears the flag (MainPresenter) once it has used it for the sample files.
            if (isFirstOpen) {
                analytics.logEvent("app_first_open", emptyMap())
                viewState.openOnboarding()
            } else {
                viewState.openMainScreen()
            }
            // The splash finishes after either screen is started, so pressing back from that
            // screen does not return to it.
            viewState.closeScreen()
        }.launchIn(presenterScope)
    }
}
