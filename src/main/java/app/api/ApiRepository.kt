/*
 * Turns each backend endpoint into a suspend call that returns a Resource, by routing the
 * ApiClient service call through call. The multipart calls build their form body inside the call
 * lambda, so a failure while building the body is caught and returned as Error, like a network
 * failure. deleteAccount alone bypasses call, so its failures are thrown to the caller.
 */
package app.api

import android.net.Uri
import app.event.SUCCESS_CODE
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.BaseResponse
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import com.quatavex.hookupapp.fling.data.dto.RechargeItemBean
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import event.Resource
import kotlinx.coroutines.CancellationException
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import util.LocationUtils
import util.asRequestBody

/**
 * One call per backend endpoint. A reply with SUCCESS_CODE becomes Success with its data; any
 * other reply becomes Error carrying the reply's msg, and a failed request becomes Error with its
 * exception.
 */
class ApiRepository(private val client: ApiClient) {

    /**
     * request runs inside the try, so HTTP errors that Retrofit throws, IO failures and JSON
     * errors from the converter all end as Error rather than escaping.
     */
    private suspend fun <T> call(request: suspend () -> BaseResponse<T>): Resource<T> {
        return try {
            val resp = request()
            // The reply code decides the branch. SUCCESS_CODE wraps the data that the envelope
            // adapter read, which may be null. Any other code wraps msg in a plain Exception, and
            // that adapter turns a missing msg into an empty string.
            if (resp.code == SUCCESS_CODE) Resource.Success(resp.data) else Resource.Error(Exception(resp.msg))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun login(email: String, password: String): Resource<UserTokenBean> =
        call { client.profileApi.login(email, password) }

    /**
     * Sends the register answers (jsonData) with the avatar image as one multipart body.
     */
    suspend fun register(jsonData: String, image: Uri?): Resource<String> = call {
        // jsonData goes in as a plain form field. The image part follows only when image is not
        // null, so registration can be sent without an avatar.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("jsonData", jsonData)
        if (image != null) {
            // Whatever format the Uri points to, the part is named userImage.png and typed
            // image/png, and its bytes are read through the app's ContentResolver.
            body.addFormDataPart(
                "image", "userImage.png",
                image.asRequestBody(App.app.contentResolver, LocationUtils.buildMediaType("image/png"))
            )
        }
        client.profileApi.register(body.build())
    }

    suspend fun getUserProfile(uid: Int): Resource<UserVo> =
        call { client.profileApi.getUserProfile(uid) }

    suspend fun getProfileOptions(): Resource<List<ProfileOptionsItem>> =
        call { client.profileApi.getEditOptions("") }

    /**
     * The File and Uri overloads build the same one-part form under the caller's field and file
     * name, always typed image/png. They differ only in where the bytes come from.
     */
    suspend fun uploadImage(field: String, fileName: String, file: File): Resource<UploadImageResponse> = call {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(field, fileName, file.asRequestBody(LocationUtils.buildMediaType("image/png")))
            .build()
        client.profileApi.uploadImage(body)
    }

    suspend fun uploadImage(field: String, fileName: String, uri: Uri): Resource<UploadImageResponse> = call {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                field, fileName,
                uri.asRequestBody(App.app.contentResolver, LocationUtils.buildMediaType("image/png"))
            )
            .build()
        client.profileApi.uploadImage(body)
    }

    /**
     * Like submitEdit and updatePreferences, this takes a payload that the caller has already
     * serialised to a JSON string and passes it on unchanged. Success holds the image list the
     * server returns.
     */
    suspend fun updateImage(jsonData: String): Resource<List<ImageData>> =
        call { client.profileApi.updateImage(jsonData) }

    /**
     * Endpoints typed Resource<Any> are used for their outcome. Their data is read through Moshi's
     * Any adapter as plain JSON values: maps, lists, strings, numbers and booleans.
     */
    suspend fun deleteImage(id: Int): Resource<Any> = call { client.profileApi.deleteImage(id) }

    suspend fun submitEdit(jsonData: String): Resource<Any> = call { client.profileApi.submitEdit(jsonData) }

    suspend fun updateVerifyImage(imageUrl: String): Resource<Any> =
        call { client.profileApi.updateVerifyImage(imageUrl) }

    /**
     * The raw reply, so the caller can tell its codes apart.
     */
    suspend fun deleteAccount(password: String): BaseResponse<Any> = client.profileApi.deleteAccount(password)

    suspend fun getPreferences(uid: Int): Resource<SearchPreferenceBean> =
        call { client.searchApi.getPreferences(uid) }

    suspend fun updatePreferences(jsonData: String): Resource<Any> =
        call { client.searchApi.updatePreferences(jsonData) }

    suspend fun getSearchList(page: Int, sortType: Int): Resource<ListBean<UserVo>> =
        call { client.searchApi.getSearchList(page, sortType) }

    suspend fun getMatchList(): Resource<List<UserVo>> = call { client.searchApi.getMatchList(0) }

    suspend fun selectMatch(type: Int, uid: Int): Resource<SelectResultBean> =
        call { client.searchApi.selectMatch(type, uid) }

    suspend fun viewedUser(uid: Int): Resource<Any> = call { client.searchApi.viewedUser(uid) }

    suspend fun getUserList(type: Int, start: Int): Resource<ListBean<UserVo>> =
        call { client.searchApi.getUserList(type, start) }

    suspend fun submitReport(reason: String, detail: String, uid: Int): Resource<Any> =
        call { client.searchApi.submitReport(reason, detail, uid) }

    suspend fun getChatToken(): Resource<String> = call { client.chatApi.getToken(0) }

    suspend fun refreshChatToken(): Resource<String> = call { client.chatApi.refreshToken(0) }

    suspend fun checkChatPermission(uid: Int): Resource<Any> = call { client.chatApi.checkPermission(uid) }

    suspend fun getPayList(): Resource<List<RechargeItemBean>> = call { client.rechargeApi.getPayList(0) }

    suspend fun createOrder(pid: Int, price: Double): Resource<Int> =
        call { client.rechargeApi.createOrder(pid, price) }

    suspend fun confirmPayment(oid: Int, tid: String, tr: String): Resource<Any> =
        call { client.rechargeApi.confirmPayment(oid, tid, tr) }

    suspend fun updatePayResult(oid: Int, status: Int): Resource<Any> =
        call { client.rechargeApi.updatePayResult(oid, status) }
}
