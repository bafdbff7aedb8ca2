/*
 * Declares Retrofit suspend calls for account and profile endpoints: login, registration, profile
 * reads, edit options, image upload and editing, the verify image and account deletion. Most post
 * form-encoded fields, and updateImage and submitEdit each pack a whole structure into one
 * jsonData string the caller must serialize first. Every call returns its payload wrapped in
 * BaseResponse and must run inside a coroutine.
 */
package fling.api

import com.quatavex.hookupapp.fling.data.dto.BaseResponse
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProfileApi {

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("email") email: String, @Field("password") password: String
    ): BaseResponse<UserTokenBean>

    @POST("user/register")
    suspend fun register(
        @Body data: RequestBody?
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("user/getUserProfile")
    suspend fun getUserProfile(
        @Field("uid") uid: Int
    ): BaseResponse<UserVo>

    @FormUrlEncoded
    @POST("edit/getProfileEditOptions")
    suspend fun getEditOptions(
        @Field("p") p: String
    ): BaseResponse<List<ProfileOptionsItem>>

    /**
     * Like register, the body goes out unchanged, so the caller prepares the image bytes and
     * content type in the RequestBody.
     */
    @POST("upload/image")
    suspend fun uploadImage(
        @Body body: RequestBody,
    ): BaseResponse<UploadImageResponse>

    @FormUrlEncoded
    @POST("edit/updateImage")
    suspend fun updateImage(
        @Field("jsonData") jsonData: String
    ): BaseResponse<List<ImageData>>

    @FormUrlEncoded
    @POST("edit/deleteImage")
    suspend fun deleteImage(
        @Field("id") id: Int
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("edit/submit")
    suspend fun submitEdit(
        @Field("jsonData") jsonData: String
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("user/updateVerifyImage")
    suspend fun updateVerifyImage(
        @Field("imageUrl") imageUrl: String,
    ): BaseResponse<Any>

    /**
     * The Kotlin parameter is pwd, but it is sent under the form field name password.
     */
    @FormUrlEncoded
    @POST("user/deleteAccount")
    suspend fun deleteAccount(
        @Field("password") pwd: String
    ): BaseResponse<Any>

}
