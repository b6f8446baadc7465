package deletefile

import net.galvivik.helper.feature.delete.DeleteFilePresenter
import org.koin.dsl.module

val deleteFileModule = module {
    // factory builds a new presenter on each request: the dialog's arguments come as its parameter,
    // the other four are resolved by Koin.
    factory { params ->
        DeleteFilePresenter(
            get(),
            params.get(),
            get(),
            get(),
            get()
        )
    }
}
