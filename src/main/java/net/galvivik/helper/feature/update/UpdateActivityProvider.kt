package net.galvivik.helper.feature.update

import app.extensions.activityExtras

internal class UpdateActivityProvider(private val activity: UpdateActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.activityExtras()
    }
}
