package update

import net.galvivik.helper.feature.update.UpdatePresenter
import org.koin.dsl.module

val updateModule = module {
    // Context, downloader, analytics, permission launcher, config and arguments, all from the scope.
    factory {
        // factory builds a new presenter on every request instead of sharing one.
        UpdatePresenter(get(), get(), get(), get(), get(), get())
    }
}
