package app.content.di

import bi.b0_2
import wh.a_2
import zh.d_2

object SavefromApiProvider : Function2<d_2, a_2, SavefromApi> {
    override fun invoke(scope: d_2, parameters: a_2): SavefromApi {
        // Builds the API implementation from the b0_2 instance resolved from scope. The parameters
        // argument is ignored.
        val retrofit: b0_2 = scope.a(null, b0_2::class, null)
        return retrofit.b(SavefromApi::class.java)
    }
}
