package update

import app.di.FetchManagerFactory
import net.galvivik.helper.feature.update.UpdatePresenter
import org.koin.dsl.module

val updateModule = module {
    // Context, downloader, analytics, permission launcher, config and arguments, all from the scope.
    factory {
        // factory builds a new presenter on every request instead of sharing one. The presenter
        // closes its downloader when it is destroyed, so it gets a Fetch of its own, not the
        // download service's shared one.
        UpdatePresenter(get(), FetchManagerFactory(this, it), get(), get(), get(), get())
    }
}
