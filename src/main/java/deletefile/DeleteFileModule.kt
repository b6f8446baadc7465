package deletefile

import net.galvivik.helper.feature.delete.DeleteFilePresenter
import org.koin.dsl.module

val deleteFileModule = module {
    // factory builds a new presenter on each request, with all five arguments resolved by Koin.
    factory {
        DeleteFilePresenter(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
