package app.content.di

import di.a_2
import di.c_2
import di.e_2
import di.f_2
import di.i_2
import di.o_2
import di.t_2
import di.y_2
import net.galvivik.helper.lib.content.usecases.GetInfoFromInstagramUseCase
import net.galvivik.helper.lib.content.usecases.GetInfoFromYoutubeUseCase
import response.z_2

/**
 * postSavefrom returns the raw response text. The YouTube calls may return null, while
 * getInstagramContent does not, so callers must handle missing YouTube data.
 */
interface SavefromApi {
    @e_2
    @o_2("savefrom.php")
    suspend fun postSavefrom(
        @c_2("sf_url") sfUrl : String,
        @c_2("pagebody") pageBody : String,
        @c_2("sf_submit") sfSubmit : String,
        @c_2("new") isNew : Int,
        @c_2("lang") lang :String,
        @c_2("app") app : String,
        @c_2("version") version : String
    ) : String

    /**
     * The full endpoint URL comes from the caller on each request.
     */
    @o_2
    suspend fun getYoutubeInfo(
        @y_2 url : String,
        @t_2("key") apiKey : String,
        @a_2 requestParams : z_2
    ) : GetInfoFromYoutubeUseCase.YoutubeInfo?

    @f_2
    suspend fun getYoutubeSignature(
        @y_2 url : String,
        @t_2("sig") signature : String,
        @t_2("expires") expires : String
    ) : GetInfoFromYoutubeUseCase.Signature?

    @f_2
    suspend fun getInstagramContent(
        @y_2 url:String,
        @i_2("Cookie") cookies : String
    ) : GetInfoFromInstagramUseCase.InstagramContent
}
