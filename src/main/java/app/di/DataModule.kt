package app.di

import download.FetchManager

object DataModule {

    internal val dataModule = ci.f_2.l {

        val instanceFactory = androidx.activity.result.c_2.c(
            rh.a_2(yh.a_2.c, FetchManager::class, null, FetchManagerFactory.instance, 1), this
        )
        // FetchManager registration joins c only while a is true.
        if (this.a) {
            this.c.add(instanceFactory)
        }
    }
}
