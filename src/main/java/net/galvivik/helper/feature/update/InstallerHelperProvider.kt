package net.galvivik.helper.feature.update

import android.content.ComponentCallbacks
import di.dependencyContainer
import permission.InstallerHelper

internal class InstallerHelperProvider(
    private val callbacks: ComponentCallbacks
) : () -> InstallerHelper {
    override fun invoke(): InstallerHelper {
        return callbacks.dependencyContainer().resolve(null, InstallerHelper::class, null) as InstallerHelper
    }
}
