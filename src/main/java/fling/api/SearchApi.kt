/*
 * Declares Retrofit suspend calls for search preferences, a paged search list, match lists and
 * selections, viewed marks, chat user lists and reports. Each posts form-encoded fields and
 * returns BaseResponse; preferences are written back as a single jsonData string the caller
 * serializes.
 */
package fling.api

import com.quatavex.hookupapp.fling.data.dto.BaseResponse
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UserSelectType
import com.quatavex.hookupapp.fling.data.dto.UserVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SearchApi {

    /**
     * The Kotlin parameter is named p, but its value goes out as the uid field.
     */
    @FormUrlEncoded
    @POST("search/getPreferences")
    suspend fun getPreferences(
        @Field("uid") p: Int
    ): BaseResponse<SearchPreferenceBean>

    @FormUrlEncoded
    @POST("search/updatePreferences")
    suspend fun updatePreferences(
        @Field("jsonData") jsonData: String
    ): BaseResponse<Any>

    /**
     * The page argument is sent under the field name start, the same field getUserList fills from
     * its own start parameter.
     */
    @FormUrlEncoded
    @POST("search/getList")
    suspend fun getSearchList(
        @Field("start") page: Int, @Field("sortType") sortType: Int
    ): BaseResponse<ListBean<UserVo>>

    /**
     * The sole form field is literally named any.
     */
    @FormUrlEncoded
    @POST("match/getList")
    suspend fun getMatchList(
        @Field("any") any: Int
    ): BaseResponse<List<UserVo>>

    @FormUrlEncoded
    @POST("match/select")
    suspend fun selectMatch(
        @Field("type") type: Int, @Field("uid") uid: Int
    ): BaseResponse<SelectResultBean>

    @FormUrlEncoded
    @POST("user/viewed")
    suspend fun viewedUser(
        @Field("uid") uid: Int
    ): BaseResponse<UserSelectType>

    @FormUrlEncoded
    @POST("chat/getUserList")
    suspend fun getUserList(
        @Field("type") type: Int, @Field("start") start: Int
    ): BaseResponse<ListBean<UserVo>>

    /**
     * detail is sent under the field name desc, next to reason and uid.
     */
    @FormUrlEncoded
    @POST("report/submit")
    suspend fun submitReport(
        @Field("reason") reason: String, @Field("desc") detail: String, @Field("uid") uid: Int
    ): BaseResponse<Any>
}
