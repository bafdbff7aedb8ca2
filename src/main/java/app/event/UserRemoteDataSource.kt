package app.event

import android.content.Context
import android.location.Location
import android.net.Uri
import app.api.ApiRepository
import event.Resource
import com.quatavex.hookupapp.fling.data.dto.City
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem
import com.quatavex.hookupapp.fling.data.dto.RechargeItemBean
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Remote calls for user, image, location and payment data. Each method returns a cold flow, so
 * every new collection repeats the request.
 */
class UserRemoteDataSource(
    private val remoteRepository: ApiRepository,
    private val ioDispatcher: CoroutineContext
) : PhotoEditor {

    /**
     * JSONObject.put drops the key when the value is null, so a null content yields {"id":n} with
     * no "content" field.
     */
    private fun buildJsonItem(id: Int, content: Any?): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("content", content)
        }
    }

    suspend fun fetchPage(
        userId: String,
        reason: String,
        type: Int
    ): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.reportUser(userId, reason, type)) }
            .flowOn(ioDispatcher)
    }

    suspend fun fetchPagedUsers(
        page: Int,
        pageSize: Int
    ): Flow<Resource<ListBean<UserVo>?>> {
        return flow { emit(remoteRepository.getPagedUsers(page, pageSize)) }
            .flowOn(ioDispatcher)
            .UserListBeanFlow()
    }

    suspend fun fetchSelectResult(
        page: Int,
        pageSize: Int
    ): Flow<Resource<SelectResultBean?>> {
        return flow { emit(remoteRepository.getSelectResult(page, pageSize)) }
            .flowOn(ioDispatcher)
            .SelectResultFlow(page, pageSize)
    }

    suspend fun submitFeedback(content: String): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.submitFeedback(content)) }
            .flowOn(ioDispatcher)
            .EventFlow()
    }

    suspend fun fetchAccountInfo(userId: String): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.getProfileDetail(userId)) }
            .flowOn(ioDispatcher)
    }

    suspend fun fetchUserSelectType(type: Int): Flow<Resource<Int?>> {
        return flow { emit(remoteRepository.getUserSelectType(type)) }
            .flowOn(ioDispatcher)
            .SelectTypeFlow()
    }

    /**
     * The request runs on ioDispatcher, and ImageListFlow runs after flowOn in the collector's
     * context.
     */
    override suspend fun editPhoto(
        userId: String,
        notifyUserInfoUpdated: Boolean
    ): Flow<Resource<List<ImageData>?>> {
        return flow { emit(remoteRepository.getUserImages(userId)) }
            .flowOn(ioDispatcher)
            .ImageListFlow(notifyUserInfoUpdated)
    }

    suspend fun saveUser(userInfo: UserVo?): Flow<Resource<Int?>> {
        return flow {
            // A null user emits an error and ends the flow without any request.
            if (userInfo == null) {
                emit(error("用户信息为空"))
                return@flow
            }
            val resp = remoteRepository.saveOrUpdateUser(userInfo)
            val code = resp.code
            // The cache is updated only on SUCCESS_CODE, using the values that were sent rather
            // than values read back from the server. Success carries 0 as its data.
            if (code == SUCCESS_CODE) {
                UserVoCache.upSertCacheByPartialInfo(userInfo)
                emit(success(0, resp.message))
            } else {
                emit(error(resp.message))
            }
        }.flowOn(ioDispatcher)
    }

    suspend fun lookupAddress(
        context: Context,
        location: Location?
    ): Flow<Resource<City?>> {
        return flow {
            // A null location emits an error and ends the flow before any network lookup.
            if (location == null) {
                emit(error("定位服务未开启"))
                return@flow
            }
            runCatching {
                LocationRepository.getAddressUseNetWork(context, location.latitude, location.longitude)
            }.onSuccess {
                emit(success(it))
            }.onFailure {
                emit(error(it))
            }
        }.flowOn(ioDispatcher)
    }

    suspend fun updateCoordinates(userId: Int, coordinate: Double): Flow<Resource<Int>> {
        return flow { emit(remoteRepository.updateCoordinates(userId, coordinate)) }
            .flowOn(ioDispatcher)
    }

    suspend fun deleteUser(userId: Int): Flow<Resource<Int?>> {
        return flow {
            val resp = remoteRepository.deleteUser(userId)
            // A null code is read as 0 and then falls into the branches below like any other
            // value.
            val code = resp.code ?: 0
            when {
                code == SUCCESS_CODE -> emit(Resource.success(code, resp.message))
                code == SYSTEM_ERROR_CODE -> emit(Resource.systemError("系统错误", app.contract.ResultType.SYSTEM))
                else -> emit(error(resp.message))
            }
        }.flowOn(ioDispatcher)
    }

    suspend fun fetchUserDetail(userId: Int): Flow<Resource<*>> {
        return flow { emit(remoteRepository.getUserDetail(userId)) }
            .flowOn(ioDispatcher)
            .PrimaryImageFlow(userId)
    }

    suspend fun checkNickname(nickname: String): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.checkNickname(nickname)) }
            .flowOn(ioDispatcher)
    }

    suspend fun login(username: String, password: String): Flow<Resource<UserTokenBean?>> {
        // TokenSaveFlow comes before flowOn, so it runs on ioDispatcher together with the login
        // request.
        return flow { emit(remoteRepository.login(username, password)) }
            .TokenSaveFlow(username)
            .flowOn(ioDispatcher)
    }

    /**
     * The JSON array is built when the method is called, not when the flow is collected. For
     * example, {3 to "a"} gives [{"id":3,"content":"a"}], with entries in the map's iteration
     * order.
     */
    suspend fun uploadJson(images: Map<Int, Any?>, imageUri: Uri?): Flow<Resource<String?>> {
        val imagesJson = JSONArray()
        images.forEach { (id, content) ->
            imagesJson.put(buildJsonItem(id, content))
        }
        return flow {
                emit(remoteRepository.uploadUserImage(imagesJson.toString(), imageUri))
            }
            .StringResultFlow()
    }

    suspend fun uploadImage(
        userId: String,
        filename: String,
        file: Uri?
    ): Flow<Resource<UploadImageResponse?>> {
        return flow { emit(remoteRepository.uploadImageFromUri(userId, filename, file)) }
            .flowOn(ioDispatcher)
    }

    suspend fun uploadImageFile(
        userId: String,
        filename: String,
        imageFile: File?
    ): Flow<Resource<UploadImageResponse?>> {
        return flow { emit(remoteRepository.uploadImageFromFile(userId, filename, imageFile)) }
            .flowOn(ioDispatcher)
    }

    suspend fun deleteImage(imageId: String): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.deleteImage(imageId)) }
            .flowOn(ioDispatcher)
            .UserAttrFlow(imageId)
    }

    suspend fun fetchConfig(userId: Int): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.getConfig(userId)) }
            .flowOn(ioDispatcher)
    }

    suspend fun fetchAppConfig(): Flow<Resource<String?>> {
        return flow { emit(remoteRepository.getAppConfig()) }
            .flowOn(ioDispatcher)
    }

    /**
     * This reads only from the local database and never makes a network request.
     */
    suspend fun fetchLocalUserList(): Flow<Resource<ListBean<UserVo>?>> {
        return flow {
            emit(
                success(
                    ListBean<UserVo>().apply {
                        list = UserVoCache.getAllFromLocalDb()
                    }
                )
            )
        }.flowOn(ioDispatcher)
    }

    suspend fun fetchProfileOptions(): Flow<Resource<List<ProfileOptionsItem>?>> {
        return flow { emit(remoteRepository.getProfileOptions()) }
            .flowOn(ioDispatcher)
            .ProfileOptionsFlow()
    }

    suspend fun fetchRechargeItems(): Flow<Resource<List<RechargeItemBean>?>> {
        return flow { emit(remoteRepository.getRechargeItems()) }
            .flowOn(ioDispatcher)
    }

    suspend fun fetchSearchPreference(userId: Int?): Flow<Resource<SearchPreferenceBean?>> {
        return flow { emit(remoteRepository.getSearchPreference(userId)) }
            .flowOn(ioDispatcher)
    }

    suspend fun fetchUserVo(userId: Int): Flow<Resource<UserVo?>> {
        // UserInfoFlow runs upstream of flowOn, on ioDispatcher. UserResultFlow runs downstream,
        // in the collector's context.
        return flow { emit(remoteRepository.getUserVo(userId)) }
            .UserInfoFlow(userId)
            .flowOn(ioDispatcher)
            .UserResultFlow()
    }

    suspend fun fetchNearbyUsers(
        page: Int,
        pageSize: Int
    ): Flow<Resource<ListBean<UserVo>?>> {
        return flow { emit(remoteRepository.getNearbyUsers(page, pageSize)) }
            .flowOn(ioDispatcher)
            .UserListFlow()
    }

    suspend fun fetchUserVoList(): Flow<Resource<List<UserVo?>?>> {
        return flow { emit(remoteRepository.getUserVoList()) }
            .flowOn(ioDispatcher)
            .UserListFlow2()
    }

    suspend fun fetchOperation(userId: Int, priceOptionId: Int): Flow<Resource<Any?>> {
        return flow { emit(remoteRepository.updateChargeStatus(userId, priceOptionId)) }
            .flowOn(ioDispatcher)
    }

    suspend fun submitOrder(
        userId: Int,
        orderNo: String,
        paymentMethod: String
    ): Flow<Resource<Any?>> {
        return flow {
            emit(remoteRepository.submitChargeOrder(userId, orderNo, paymentMethod))
        }.flowOn(ioDispatcher)
    }

    suspend fun fetchUploadToken(): Flow<Resource<String?>> {
        return flow { emit(remoteRepository.getUploadToken()) }
            .flowOn(ioDispatcher)
    }
}
