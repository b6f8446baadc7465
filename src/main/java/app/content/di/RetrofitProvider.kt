package app.content.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The Retrofit that the API definitions resolve, on the app's service. The setting [SERVER_SETTING]
 * (a system property that a run or a test sets to an address on this machine) sends every request
 * there instead, with its original host in X-Forwarded-Host.
 */
object RetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {
    const val SERVER_SETTING = "app.server.url"

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://mobile.app-service.example/")
            .client(OkHttpClient.Builder().addInterceptor(::toServer).build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(scope.get<Json>().asConverterFactory("application/json".toMediaType()))
            .build()

    private fun toServer(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(SERVER_SETTING)?.toHttpUrl() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url.host).build())
    }
}
