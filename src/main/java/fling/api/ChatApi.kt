/*
 * Declares Retrofit suspend calls for chat endpoints; each posts one form field and returns the
 * server reply wrapped in BaseResponse, so callers must invoke them from a coroutine.
 */
package fling.api

import com.quatavex.hookupapp.fling.data.dto.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChatApi {

    @FormUrlEncoded
    @POST("chat/getToken")
    suspend fun getToken(
        @Field("p") p: Int
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("chat/refreshToken")
    suspend fun refreshToken(
        @Field("p") p: Int
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("chat/permission")
    suspend fun checkPermission(
        @Field("uid") uid: Int
    ): BaseResponse<Any>
}
