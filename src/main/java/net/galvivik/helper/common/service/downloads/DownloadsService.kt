/*
 * Runs as an Android service that turns commands sent in start intents into DownloadsManager calls
 * and mirrors the manager's download events as notifications. onCreate sets a listener on the
 * manager's gateway that maps Failed, Progress, Paused and Completed events to notification and
 * foreground changes. All of these use one notification id, so each update replaces the previous
 * one. onStartCommand reads a command string plus either a request list or a download id from the
 * extras and collects the resulting flows in the service scope. onDestroy cancels that scope,
 * which ends any flows still being collected.
 */
package net.galvivik.helper.common.service.downloads

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.downloads.DownloadRequest
import app.downloads.DownloadsManager
import app.downloads.DownloadsManager.DownloadEvent.Completed
import app.downloads.DownloadsManager.DownloadEvent.Failed
import app.downloads.DownloadsManager.DownloadEvent.Paused
import app.downloads.DownloadsManager.DownloadEvent.Progress
import app.notify.NotificationHelper
import kotlinx.coroutines.SupervisorJob
import com.example.savefromNew.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DownloadsService : Service() {

    /**
     * A main-dispatcher scope with a SupervisorJob, so one failing flow does not cancel the other
     * collected flows; it is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val downloadManager: DownloadsManager by inject()
    private val notificationHelper: NotificationHelper by inject()

    override fun onBind(intent: Intent?): IBinder? = null

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate() {
        // Events are matched by type, and any event type not listed below is ignored.
        downloadManager.gateway.eventListener = { downloadEvent ->
            when (downloadEvent) {
                is Failed -> {
                    val notification =
                        NotificationCompat.Builder(notificationHelper.context, CHANNEL_ID_DOWNLOADS)
                            .setContentTitle(downloadEvent.message)
                            .setContentText(
                                notificationHelper.context.getString(R.string.notifications_download_in_progress)
                            )
                            .setSmallIcon(android.R.drawable.stat_sys_download)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .build()
                    // Puts the service in the foreground with this notification under the shared
                    // id.
                    startForeground(NOTIFICATION_ID_DOWNLOADS, notification)
                }

                is Progress -> {
                    val context = notificationHelper.context
                    val intent = notificationHelper.intentProvider.createDownloadsIntent()
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        REQUEST_CODE_DOWNLOAD_PROGRESS,
                        intent,
                        NotificationHelper.pendingIntentFlags()
                    )
                    val notification =
                        NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOADS)
                            .setContentTitle(downloadEvent.name)
                            .setContentText(context.getString(R.string.notifications_download_in_progress))
                            .setSmallIcon(android.R.drawable.stat_sys_download)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setProgress(100, downloadEvent.percent, false)
                            .setContentIntent(pendingIntent)
                            .build()
                    // Posted with the same id, replacing the current notification without changing
                    // the foreground state.
                    notificationHelper.notificationManager.notify(NOTIFICATION_ID_DOWNLOADS, notification)
                }

                is Paused -> {
                    // Runs in the service scope on the main dispatcher, and only while that scope
                    // is not cancelled.
                    scope.launch {
                        notificationHelper.notificationManager.cancelAll()
                        // Passing true also removes the foreground notification.
                        stopForeground(true)
                    }
                }

                is Completed -> {
                    notificationHelper.apply {
                        // Takes the text after the last slash as the title, e.g.
                        // /sdcard/Download/a.mp4 gives a.mp4; a path with no slash is used whole.
                        val fileName = downloadEvent.path.substringAfterLast("/")
                        // Clears the progress notification before the completion one is posted.
                        notificationManager.cancelAll()
                        val builder = NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOADS)
                            .setContentText(context.getString(R.string.notifications_download_complete))
                            .setContentTitle(fileName)
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setProgress(0, 0, false)
                        val intent = intentProvider.createOpenFileIntent(downloadEvent.path)
                        // Uses a request code different from the progress intent's, so the two
                        // pending intents are not matched as the same one.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            REQUEST_CODE_DOWNLOAD_COMPLETE,
                            intent,
                            NotificationHelper.pendingIntentFlags()
                        )
                        // Tapping opens the file and dismisses the notification, and because it is
                        // not ongoing the user can swipe it away.
                        val notification = builder
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .build()
                        notificationManager.notify(NOTIFICATION_ID_DOWNLOADS, notification)
                    }
                    // Passing false leaves the completion notification shown after the service
                    // leaves the foreground.
                    stopForeground(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without extras, is ignored.
        if (intent?.extras != null) {
            // A missing command becomes the empty string, which matches no branch.
            when (intent.extras?.get(EXTRA_COMMAND) ?: "") {
                COMMAND_ADD -> {
                    // If the request list is missing, nothing is added.
                    intent.getParcelableArrayListExtra<DownloadRequest>(EXTRA_DOWNLOAD)?.let { requests ->
                        downloadManager.add(requests)
                            .launchIn(scope)
                    }
                }

                COMMAND_REMOVE -> {
                    // -1 is the default when the id extra is absent, and only ids of 0 or more are
                    // acted on; the same check guards resume and pause.
                    val id = intent.getLongExtra(EXTRA_ID, -1L)
                    if (id > -1L) downloadManager.remove(id).launchIn(scope)
                }

                COMMAND_RESUME -> {
                    val id = intent.getLongExtra(EXTRA_ID, -1L)
                    if (id > -1L) downloadManager.resume(id).launchIn(scope)
                }

                COMMAND_PAUSE -> {
                    val id = intent.getLongExtra(EXTRA_ID, -1L)
                    // Pause goes straight to the gateway rather than through the manager.
                    if (id > -1L) downloadManager.gateway.pause(id)
                        .launchIn(scope)
                }
            }
        }
        // The start mode comes from the base Service implementation.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Keys and command values that are read from start intents.
     */
    private companion object {
        const val NOTIFICATION_ID_DOWNLOADS = 2355
        const val CHANNEL_ID_DOWNLOADS = "channel_id_downloads"
        const val REQUEST_CODE_DOWNLOAD_COMPLETE = 202209151
        const val REQUEST_CODE_DOWNLOAD_PROGRESS = 20220915
        const val EXTRA_COMMAND = "extra_command"
        const val EXTRA_DOWNLOAD = "extra_download"
        const val EXTRA_ID = "extra_id"
        const val COMMAND_ADD = "command_add"
        const val COMMAND_PAUSE = "command_pause"
        const val COMMAND_REMOVE = "command_remove"
        const val COMMAND_RESUME = "command_resume"
    }
}
