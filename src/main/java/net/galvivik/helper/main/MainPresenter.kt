/*
 * Runs the main screen's startup work and the view's later callbacks. On the first attach it
 * starts flows in presenterScope. They route an incoming key to an intent or to the default screen
 * with ads, read and clear the first-launch flag, merge per-media badge outcomes into one promo
 * state, and show the pay-in-RU dialog once. They also save geo data and reschedule three reminder
 * alarms. The first-launch read sets shouldCopySamples, which prepareSampleFiles later checks
 * before copying the bundled samples into the download folder. The view's answers come back
 * through refreshPermissionState, onFragmentResult and prepareSampleFiles, and the presenter
 * answers only through viewState.
 */
package net.galvivik.helper.main

import analytics.AnalyticsManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import dalnenia.Outcome
import app.subscription.Subscription
import androidx.datastore.preferences.core.edit
import app.payinru.PayInRuDialog
import brirebex.PayInRuPreferences
import brirebex.SyncRepository
import app.downloads.cleanup.DatabaseHolder
import app.downloads.cleanup.DeleteSuccessDownloadFlow
import altenor.ResourceProvider
import datastore.editFlow
import datastore.preferenceFlow
import geo.GeoCodeStore
import intents.IntentFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.time.Duration.Companion.days
import app.main.presenter.AdsListener
import app.notify.NotificationHelper
import app.main.presenter.ForegroundListener
import app.main.presenter.MainView
import app.model.MediaType
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.lib.notifications.RemindAlarmReceiver
import permission.StoragePermissionLauncher
import app.preferences.ClearFirstLaunch
import app.preferences.FirstLaunchPreferences
import app.preferences.PreferencesStore
import app.preferences.ReadFirstLaunch
import app.settings4.GetUpdateUrlAndSaveConfigsUseCase
import app.settings4.SubscribeBadgesStatesUseCase
import app.storage.Storage
import subscription.SubscriptionParamsStore
import subscription.SubscriptionStatusUseCase
import subscription.SubscriptionUseCases
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MainPresenter(
    private val payInRu: SyncRepository,
    private val context: Context,
    private val dataSource: SubscriptionUseCases,
    private val eventFlowSource: GetUpdateUrlAndSaveConfigsUseCase,
    val settings: SubscriptionParamsStore,
    val preferences: SubscriptionStatusUseCase,
    private val stateFlowSource: SubscribeBadgesStatesUseCase,
    private val downloadRepository: DatabaseHolder,
    private val adsConfig: PreferencesStore,
    private val storage: FirstLaunchPreferences,
    private val remindersRepository: GeoCodeStore,
    val analytics: AnalyticsManager,
    val updateChecker: ResourceProvider,
    val featureFlags: Subscription,
    private val permissionChecker: StoragePermissionLauncher,
    private val fileRepository: Storage,
    private val intentFactory: IntentFeed
) : MvpPresenter<MainView>() {

    var isLoading = false
    var isAttached = false
    /**
     * Starts true, so a prepareSampleFiles call that arrives before the first-launch read finishes
     * still copies; the read then sets it once to the stored flag.
     */
    private var shouldCopySamples = true
    var isReady = true

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onFirstViewAttach() {
        // An empty key sets up the default screen and loads an interstitial, and ad listeners are
        // registered again on every empty key; any other key becomes an intent that the view
        // opens.
        eventFlowSource.observe().onEach { key ->
            if (key.isEmpty()) {
                refreshPermissionState()
                viewState.showEmptyState()

                updateChecker.setInterstitialListener(AdsListener(this))
                updateChecker.setRewardedVideoListener(presenterScope, ForegroundListener(this))
                updateChecker.loadInterstitial()
            } else {
                val intent = intentFactory.createIntent(key)
                viewState.openIntent(intent)
                viewState.hideProgress()
            }
        }.launchIn(presenterScope)

        // Collected only for its side effects; the emitted values are dropped.
        dataSource.observeSubscriptionInfo().launchIn(presenterScope)

        // flowOn moves only the upstream first-launch read to IO; the onEach below still runs in
        // presenterScope. Only the value at start counts: the clear below must not turn the
        // sample copy off before the permission is granted.
        preferenceFlow(storage.dataStore, ReadFirstLaunch)
            .take(1)
            .flowOn(Dispatchers.IO)
            .onEach { shouldLoad ->
                shouldCopySamples = shouldLoad
            }
            .flatMapLatest {
                // The first-launch flag is cleared only when it reads true.
                if (it) storage.dataStore.editFlow(ClearFirstLaunch) else flowOf(Unit)
            }
            .launchIn(presenterScope)

        // Folds all badge outcomes pairwise. Dismissed gives way to the other side, Skipped beats
        // Loading, Loading beats Success, and two Successes add their counts; any other pairing
        // gives Dismissed. For example, Dismissed, Success(2) and Success(3) fold to Success(5),
        // and adding Loading yields Loading. reduce needs at least one entry, so an empty map
        // throws.
        stateFlowSource.observe()
            .onEach { badgeStates: Map<MediaType, Outcome> ->
                val resultState = badgeStates.values.reduce { currentState, result ->
                    when {
                        currentState is Outcome.Dismissed -> result
                        result is Outcome.Dismissed -> currentState
                        currentState is Outcome.Skipped ||
                                result is Outcome.Skipped -> Outcome.Skipped
                        currentState is Outcome.Loading ||
                                result is Outcome.Loading -> Outcome.Loading
                        currentState is Outcome.Success &&
                                result is Outcome.Success -> {
                            val counter = currentState.count + result.count
                            Outcome.Success(counter)
                        }
                        else -> Outcome.Dismissed
                    }
                }
                viewState.showPromo(resultState)

                // A media type missing from the map is passed on as Dismissed, so the bundle
                // always carries all three keys.
                val videoState = badgeStates[MediaType.VIDEO] ?: Outcome.Dismissed
                val audioState = badgeStates[MediaType.AUDIO] ?: Outcome.Dismissed
                val imageState = badgeStates[MediaType.IMAGE] ?: Outcome.Dismissed

                val bundle = bundleOf(
                    "bundle_key_badge_state_video" to videoState,
                    "bundle_key_badge_state_audio" to audioState,
                    "bundle_key_badge_state_image" to imageState
                )
                viewState.restoreState(bundle)
            }
            .launchIn(presenterScope)

        // The pay-in-RU popup once it is due; showing it marks it shown, so it does not come back.
        payInRu.observe().take(1).onEach {
            viewState.showDialog(PayInRuDialog())
            payInRu.dataStoreFlow.edit { preferences -> preferences[PayInRuPreferences.payInRuPopupKey] = false }
        }.launchIn(presenterScope)

        // Collected only to run the geo fetch and save on IO; nothing is read back here.
        remindersRepository
            .getAndSaveGeo()
            .flowOn(Dispatchers.IO)
            .launchIn(presenterScope)

        // Reschedules every reminder alarm from now on
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
            // All three alarms share one intent; only their request codes keep the PendingIntents
            // apart.
            val alarmIntent = Intent(context, RemindAlarmReceiver::class.java)
            reminderIntervals.forEach { (interval, requestCode) ->
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    alarmIntent,
                    NotificationHelper.pendingIntentFlags())
                // Cancelling first drops any earlier alarm with the same request code, so each
                // first attach pushes the reminders out again. RTC does not wake the device, so a
                // due alarm fires at the next wake.
                cancel(pendingIntent)
                set(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + interval,
                    pendingIntent
                )
            }
        }
    }

    /**
     * The boolean holds the result of hasStoragePermission: true shows the rate dialog, false
     * makes the FAB visible.
     */
    fun refreshPermissionState() {
        val showRetryDialog = permissionChecker.hasStoragePermission(context)
        if (showRetryDialog) {
            viewState.showRateDialog()
        } else {
            viewState.setFabVisible(true)
        }
    }

    // A new intent is routed like the first one, once the storage permission is held.
    fun onNewIntent() = refreshPermissionState()

    /**
     * Unknown request keys are ignored. The banner defaults to visible when the result lacks the
     * flag. A delete result without a path does nothing; otherwise that single path is deleted on
     * IO.
     */
    fun onFragmentResult(bundle: Bundle, requestKey: String) {
        when (requestKey) {
            "request_key_main_animate_nav_bar" -> {
                val isBannerVisible = bundle.getBoolean("result_key_is_visible", true)
                viewState.setBannerVisible(isBannerVisible)
            }
            "request_key_main_delete_success_download" -> {
                bundle.getString("result_key_path")?.let { path ->
                    flow(DeleteSuccessDownloadFlow(downloadRepository, setOf(path))::invoke)
                        .flowOn(Dispatchers.IO)
                        .launchIn(presenterScope)
                }
            }
        }
    }

    /**
     * With shouldLoad false only the FAB is hidden. With true, the samples are copied only while
     * shouldCopySamples holds, and the rate dialog is shown either way.
     */
    fun prepareSampleFiles(shouldLoad: Boolean) {
        if (shouldLoad) {
            if (shouldCopySamples) {
                val videoPath = File(fileRepository.getDownloadPath())
                val folderPath = File("$videoPath/Sample Files")

                // A single IOException ends the whole copy, so files after the failing one are
                // skipped; the rate dialog still follows.
                try {
                    // mkdir results are not checked: an existing folder is fine, and a failed one
                    // surfaces as an IOException once a file is opened.
                    videoPath.mkdir()
                    folderPath.mkdir()
                    // Names are listed from the samples folder in assets; a null list skips
                    // copying.
                    val sampleFiles = context.assets.list("samples")

                    if (sampleFiles != null) {
                        for (file in sampleFiles) {
                            // A file of the same name already in the folder is overwritten.
                            val outputFile = File("$folderPath/$file")
                            FileOutputStream(outputFile).use { output ->
                                val asset = context.assets.open("samples/$file")
                                asset.use { input ->
                                    val buffer = ByteArrayOutputStream(Math.max(8192, input.available()))
                                    val data = ByteArray(8192)
                                    var count = input.read(data)
                                    while (count >= 0) {
                                        buffer.write(data, 0, count)
                                        count = input.read(data)
                                    }
                                    output.write(buffer.toByteArray())
                                }
                            }
                            // Each file's path goes to scanFile right after that file is written,
                            // before the next asset is copied.
                            Storage.StorageDefaults.scanFile(fileRepository, outputFile.path)
                        }
                    }
                } catch (e: IOException) {
                    // ignored
                }
            }
            viewState.showRateDialog()
        } else {
            viewState.setFabVisible(false)
        }
    }

    /**
     * Each delay counts from the attach time; 7 days is 604,800,000 ms, under request code 1.
     */
    companion object {
        // Reminder delays in milliseconds paired with their request codes
        private val reminderIntervals = listOf(
            Pair(7.days.inWholeMilliseconds, 1),
            Pair(14.days.inWholeMilliseconds, 2),
            Pair(28.days.inWholeMilliseconds, 3)
        )
    }
}
