/*
 * Retrofit interface for the content use cases' remote calls, all of them suspend functions that
 * must run in a coroutine. postSavefrom posts a form to savefrom.php relative to the Retrofit base
 * URL. The other three take a full address per call through @Url, so they can reach hosts other
 * than the base.
 */
package app.content.di

import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SavefromApi {
    @FormUrlEncoded
    @POST("savefrom.php")
    suspend fun postSavefrom(
        @Field("sf_url") sfUrl : String,
        @Field("pagebody") pageBody : String,
        @Field("sf_submit") sfSubmit : String,
        @Field("new") isNew : Int,
        @Field("lang") lang :String,
        @Field("app") app : String,
        @Field("version") version : String
    ) : String

    /**
     * The request goes to the passed address, with key added as a query parameter and the body
     * sent as given.
     */
    @POST
    suspend fun getYoutubeInfo(
        @Url url : String,
        @Query("key") apiKey : String,
        @Body requestParams : RequestBody
    ) : GetInfoFromYoutubeUseCase.YoutubeInfo?

    @GET
    suspend fun getYoutubeSignature(
        @Url url : String,
        @Query("sig") signature : String,
        @Query("expires") expires : String
    ) : GetInfoFromYoutubeUseCase.Signature?

    @GET
    suspend fun getInstagramContent(
        @Url url:String,
        @Header("Cookie") cookies : String
    ) : GetInfoFromInstagramUseCase.InstagramContent
}
