package push

import analytics.AnalyticsManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import net.galvivik.helper.App
import org.koin.android.ext.android.get

class PushTokenListener(private val app: App) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // An unsuccessful task sends nothing. The token goes out in two parts of at most 100
        // characters each.
        if (task.isSuccessful) {
            val token = task.result.toString()
            app.get<AnalyticsManager>().sendPushToken(
                linkedMapOf<String, Any>("push_token_0" to token.take(100), "push_token_1" to token.drop(100).take(100))
            )
        }
    }
}
