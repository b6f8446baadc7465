package app.sharing

import app.screen.createModule
import net.galvivik.helper.feature.sharing.SharingPresenter

/**
 * factory builds a new SharingPresenter on each request rather than sharing one.
 */
val sharingModule = createModule {
    factory {
        SharingPresenter(
            context = get(),
            analyticsManager = get(),
            fetchConfig = get(),
            fragmentArguments = get(),
        )
    }
}
