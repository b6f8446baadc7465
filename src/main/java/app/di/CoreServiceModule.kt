package app.di

import bluesnap.BluesnapOrderRepository

internal object CoreServiceModule {

    internal val coreServiceModule = ci.f_2.l {

        val instanceFactory = androidx.activity.result.c_2.c(
            rh.a_2(yh.a_2.c, BluesnapOrderRepository::class, null, CoreServiceProvider.instance, 1), this
        )
        // BluesnapOrderRepository registration is added to c only while a is true.
        if (this.a) {
            this.c.add(instanceFactory)
        }
    }
}
