package app.di

import bluesnap.BluesnapOrderRepository

internal class CoreServiceProvider : Function2<zh.d_2, wh.a_2, Any?> {

    override fun invoke(scope: zh.d_2, params: wh.a_2): Any {
        // Uses the \$this\$single label; whatever b returns for BluesnapOrderRepository is handed
        // back.
        val bluesnapApiService = (androidx.fragment.app.i_2.c(
            scope, "\$this\$single", params, "it", bi.b0_2::class.java, null, null
        ) as bi.b0_2).b(BluesnapOrderRepository::class.java)
        return bluesnapApiService
    }

    companion object {

        val instance = CoreServiceProvider()
    }
}
