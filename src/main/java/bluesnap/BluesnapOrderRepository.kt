package bluesnap

import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The backend's order-status and geo endpoints (Retrofit service; Koin builds it in BluesnapOrderRepositoryProvider). */
interface BluesnapOrderRepository {

    @GET("billing/order")
    suspend fun getOrderInfo(
        @Query("invoice_id") invoiceId: String,
        @Query("email") email: String,
        @Query("provider") provider: String,
    ): GetBluesnapOrderInfoUseCase.Order

    @GET("billing/robokassa/order")
    suspend fun fetch(@Query("invoice_id") id: String, @Query("email") email: String): GetRobokassaOrderInfoUseCase.Order

    @GET("billing/robokassa/order")
    suspend fun getRobokassaOrderInfo(@Query("params") params: String): GetRobokassaOrderInfoUseCase.Order

    /** The geo lookup answers the country code as text, e.g. `country: RU.` */
    @GET
    suspend fun fetchGeo(@Url url: String = geoUrl): ResponseBody

    companion object {
        /** Setting: the geo lookup's address (a run or test points it at this machine). */
        val geoUrl: String get() = System.getProperty("helper.geo.url", "https://geo.app-service.example/")
    }
}
