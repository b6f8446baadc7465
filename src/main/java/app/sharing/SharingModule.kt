/*
 * A Koin factory builds a new SharingPresenter on each request, taking the bundle from the
 * caller's parameters.
 */
package app.sharing

import org.koin.dsl.module
import net.galvivik.helper.feature.sharing.SharingPresenter

val sharingModule = module {
    factory { params ->
        SharingPresenter(
            context = get(),
            analytics = get(),
            fileResolver = get(),
            bundle = params.get(),
        )
    }
}
