/*
 * Wraps each ApiRepository call, and a few local store reads, in a cold Flow of Resource that is
 * moved to ioDispatcher with flowOn. Most methods build flow { emit(remoteRepository.x(...)) } and
 * return it either as is or passed to a wrapper type, sometimes with the request arguments.
 * Nothing is sent until a caller collects the returned flow, and each collection repeats the
 * request. Several public methods only delegate to another one under a second name. The class
 * keeps no state beyond the repository and the dispatcher, and implements PhotoEditor through
 * editPhoto.
 */
package app.event

import android.content.Context
import android.location.Location
import android.net.Uri
import app.api.ApiRepository
import event.Resource
import com.quatavex.hookupapp.fling.App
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONObject
import util.PrefUtils

/**
 * ioDispatcher is the context given to flowOn, so the code inside flow { } runs there rather than
 * in the collector's context; the suspend modifier on the methods is not needed to build these
 * flows.
 */
class UserRemoteDataSource(
    private val remoteRepository: ApiRepository,
    private val ioDispatcher: CoroutineContext
) : PhotoEditor {

    /**
     * Builds one {"id","content"} element for the registration array; with org.json a null content
     * removes the key, so id 2 with null content becomes {"id":2}.
     */
    private fun buildJsonItem(id: Int, content: Any?): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("content", content)
        }
    }

    /**
     * The same result, typed to allow null data.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<Resource<T>>.nullableData(): Flow<Resource<T?>> = map { it as Resource<T?> }

    /**
     * A report on user uid; feedback is sent as a report with uid -1.
     */
    suspend fun submitReport(
        reason: String,
        detail: String,
        uid: Int
    ): Flow<Resource<Any>> {
        // The request is not sent here: the flow is cold, so the repository's submitReport runs
        // once per collection, on ioDispatcher.
        return flow { emit(remoteRepository.submitReport(reason, detail, uid)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Page (from 1) of the users linked to the caller by type.
     */
    suspend fun fetchPage(
        type: Int,
        page: Int
    ): Flow<Resource<ListBean<UserVo>>> {
        // The raw page result is passed to UserListBeanFlow, and that wrapper is what the caller
        // collects.
        return UserListBeanFlow(
            flow { emit(remoteRepository.getUserList(type, page)) }
                .flowOn(ioDispatcher)
        )
    }

    /**
     * Same request as fetchPage under a second name.
     */
    suspend fun fetchUsers(type: Int, page: Int): Flow<Resource<ListBean<UserVo>>> = fetchPage(type, page)

    suspend fun sendChoice(
        type: Int,
        uid: Int
    ): Flow<Resource<SelectResultBean>> {
        // type and uid are passed to SelectResultFlow together with the response flow.
        return SelectResultFlow(
            flow { emit(remoteRepository.selectMatch(type, uid)) }
                .flowOn(ioDispatcher),
            type, uid
        )
    }

    /**
     * Reuses sendChoice and only widens the data type: nullableData maps each element to itself
     * with an unchecked cast, which generic erasure lets through with no runtime check.
     */
    suspend fun selectUser(action: Int, uid: Int): Flow<Resource<SelectResultBean?>> =
        sendChoice(action, uid).nullableData()

    suspend fun saveSearchPreference(json: String): Flow<Resource<Any>> {
        return SettingsChangeFlow(
            flow { emit(remoteRepository.updatePreferences(json)) }
                .flowOn(ioDispatcher)
        )
    }

    suspend fun updateVerifyImage(imageUrl: String): Flow<Resource<Any>> {
        // The repository result is emitted as returned, with no wrapper.
        return flow { emit(remoteRepository.updateVerifyImage(imageUrl)) }
            .flowOn(ioDispatcher)
    }

    suspend fun markViewed(uid: Int): Flow<Resource<Int>> {
        // The response goes through SelectTypeFlow before reaching the caller.
        return SelectTypeFlow(
            flow { emit(remoteRepository.viewedUser(uid)) }
                .flowOn(ioDispatcher)
        )
    }

    /**
     * Implements PhotoEditor; notifyUserInfoUpdate is passed to ImageListFlow together with the
     * response flow.
     */
    override suspend fun editPhoto(
        jsonData: String,
        notifyUserInfoUpdate: Boolean
    ): Flow<Resource<List<ImageData>>> {
        return ImageListFlow(
            flow { emit(remoteRepository.updateImage(jsonData)) }
                .flowOn(ioDispatcher),
            notifyUserInfoUpdate
        )
    }

    /**
     * Stores the user in the local favourites; the uid is the Success data.
     */
    suspend fun saveUser(userInfo: UserVo): Flow<Resource<Int>> {
        // LocalUserSaver is invoked with this flow's collector, so it does the emitting itself,
        // and flowOn moves that local work to ioDispatcher.
        return flow<Resource<Int>> { LocalUserSaver(userInfo)(this) }.flowOn(ioDispatcher)
    }

    /**
     * Same as saveUser, with the data typed as nullable Int.
     */
    suspend fun requestMatch(userInfo: UserVo): Flow<Resource<Int?>> = saveUser(userInfo).nullableData()

    /**
     * Removes the user from the local favourites.
     */
    suspend fun removeUser(uid: Int): Flow<Resource<Int>> {
        // Like saveUser, LocalUserRemover receives the collector and emits the result.
        return flow<Resource<Int>> { LocalUserRemover(uid)(this) }.flowOn(ioDispatcher)
    }

    suspend fun getCitiesNearby(
        context: Context,
        location: Location?
    ): Flow<Resource<City>> {
        return flow<Resource<City>> {
            // With no location the flow emits one error with a fixed message and ends, without any
            // network lookup.
            if (location == null) {
                emit(error("定位服务未开启"))
                return@flow
            }
            // runCatching turns a thrown lookup into an error element instead of failing the flow;
            // the emits run in onSuccess and onFailure, outside the guarded block.
            runCatching {
                LocationRepository.getAddressUseNetWork(context, location.latitude, location.longitude)
            }.onSuccess {
                emit(success(it))
            }.onFailure {
                emit(error(it))
            }
        }.flowOn(ioDispatcher)
    }

    suspend fun createPurchaseOrder(pid: Int, price: Double): Flow<Resource<Int>> {
        return flow { emit(remoteRepository.createOrder(pid, price)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Deletes the caller's account once the password (md5) matches.
     */
    suspend fun deleteAccount(password: String): Flow<Resource<Int>> {
        // Only the response code is checked: SUCCESS_CODE yields success carrying that code,
        // SYSTEM_ERROR_CODE a fixed message, and any other code the server's msg. The catch sits
        // before flowOn, so an exception from the request becomes one error element instead of
        // reaching the collector.
        return flow<Resource<Int>> {
            val resp = remoteRepository.deleteAccount(password)
            val code = resp.code
            when {
                code == SUCCESS_CODE -> emit(success(code))
                code == SYSTEM_ERROR_CODE -> emit(error("系统错误"))
                else -> emit(error(resp.msg))
            }
        }.catch { emit(error(it)) }
            .flowOn(ioDispatcher)
    }

    suspend fun deleteImage(imageId: Int): Flow<Resource<Any>> {
        // imageId is passed to ImageDeleteFlow together with the response flow.
        return ImageDeleteFlow(
            flow { emit(remoteRepository.deleteImage(imageId)) }
                .flowOn(ioDispatcher),
            imageId
        )
    }

    suspend fun login(username: String, password: String): Flow<Resource<UserTokenBean>> {
        // Here flowOn is applied after the TokenSaveFlow wrapper, so the wrapper's own work also
        // runs on ioDispatcher; username is passed to it.
        return TokenSaveFlow(flow { emit(remoteRepository.login(username, password)) }, username)
            .flowOn(ioDispatcher)
    }

    /**
     * Signing in right after registering is the same login.
     */
    suspend fun registerUser(username: String, password: String): Flow<Resource<UserTokenBean>> =
        login(username, password)

    suspend fun submitRegistration(images: Map<Int, Any?>, imageUri: Uri?): Flow<Resource<String>> {
        // images is iterated when submitRegistration is called, not when the flow is collected; a
        // map {1 to "a"} gives [{"id":1,"content":"a"}].
        val imagesJson = JSONArray()
        images.forEach { (id, content) ->
            imagesJson.put(buildJsonItem(id, content))
        }
        return RegisterResultFlow(
            flow {
                // The array is sent as text together with imageUri, which may be null.
                emit(remoteRepository.register(imagesJson.toString(), imageUri))
            }.flowOn(ioDispatcher)
        )
    }

    suspend fun uploadImage(
        field: String,
        fileName: String,
        file: Uri
    ): Flow<Resource<UploadImageResponse>> {
        // Calls the Uri overload of the repository's uploadImage; uploadFile below calls the File
        // overload of the same method.
        return flow { emit(remoteRepository.uploadImage(field, fileName, file)) }
            .flowOn(ioDispatcher)
    }

    suspend fun uploadFile(
        field: String,
        fileName: String,
        imageFile: File
    ): Flow<Resource<UploadImageResponse>> {
        return flow { emit(remoteRepository.uploadImage(field, fileName, imageFile)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Profile edits as a JSON array of {"id","content"}; on success they are applied to the
     * cached user.
     */
    suspend fun updateProfileInfo(json: String): Flow<Resource<Any>> {
        // The JSON text is given to UserAttrFlow as well as sent to submitEdit.
        return UserAttrFlow(
            flow { emit(remoteRepository.submitEdit(json)) }
                .flowOn(ioDispatcher),
            json
        )
    }

    /**
     * Only delegates to updateProfileInfo.
     */
    suspend fun saveOptions(json: String): Flow<Resource<Any>> = updateProfileInfo(json)

    /**
     * Whether the caller may chat with targetId: Success when allowed.
     */
    suspend fun checkChatPermission(targetId: Int): Flow<Resource<Any>> {
        return flow { emit(remoteRepository.checkChatPermission(targetId)) }
            .flowOn(ioDispatcher)
    }

    /**
     * A new chat token.
     */
    suspend fun refreshChatToken(): Flow<Resource<String>> {
        return flow { emit(remoteRepository.refreshChatToken()) }
            .flowOn(ioDispatcher)
    }

    suspend fun fetchRecentUsers(): Flow<Resource<ListBean<UserVo>>> {
        // No network call: the list comes from UserVoCache's local store, read on ioDispatcher,
        // and is emitted as success; with no catch, a failing read reaches the collector as an
        // exception.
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

    suspend fun getProfileOptions(): Flow<Resource<List<ProfileOptionsItem>>> {
        // The options response goes through ProfileOptionsFlow.
        return ProfileOptionsFlow(
            flow { emit(remoteRepository.getProfileOptions()) }
                .flowOn(ioDispatcher)
        )
    }

    suspend fun loadProducts(): Flow<Resource<List<RechargeItemBean>>> {
        return flow { emit(remoteRepository.getPayList()) }
            .flowOn(ioDispatcher)
    }

    /**
     * loadSearchPreference calls this with the int stored under shared_uid in PrefUtils when it is
     * given null.
     */
    suspend fun fetchSearchPreference(userId: Int): Flow<Resource<SearchPreferenceBean>> {
        return flow { emit(remoteRepository.getPreferences(userId)) }
            .flowOn(ioDispatcher)
    }

    /**
     * A null userId means the signed-in user.
     */
    suspend fun loadSearchPreference(userId: Int?): Flow<Resource<SearchPreferenceBean>> =
        fetchSearchPreference(userId ?: PrefUtils.getInt(App.instance, "shared_uid"))

    suspend fun fetchUserVo(userId: Int): Flow<Resource<UserVo>> {
        // flowOn is applied to UserInfoFlow, so it covers the request and that wrapper;
        // UserResultFlow wraps the result outside it.
        return UserResultFlow(
            UserInfoFlow(flow { emit(remoteRepository.getUserProfile(userId)) }, userId)
                .flowOn(ioDispatcher)
        )
    }

    /**
     * Page (from 1) of the search results in the given sort order.
     */
    suspend fun searchUsers(
        page: Int,
        sortType: Int
    ): Flow<Resource<ListBean<UserVo>>> {
        // Page and sort order go to getSearchList; the response goes through UserListFlow.
        return UserListFlow(
            flow { emit(remoteRepository.getSearchList(page, sortType)) }
                .flowOn(ioDispatcher)
        )
    }

    suspend fun fetchUserList(): Flow<Resource<List<UserVo>>> {
        // No paging arguments: the whole match list comes from one request and goes through
        // MatchListFlow.
        return MatchListFlow(
            flow { emit(remoteRepository.getMatchList()) }
                .flowOn(ioDispatcher)
        )
    }

    suspend fun fetchOperation(oid: Int, status: Int): Flow<Resource<Any>> {
        // Sends oid and status to updatePayResult and emits its result unchanged.
        return flow { emit(remoteRepository.updatePayResult(oid, status)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Reports a completed store purchase: tid is the store's order id, tr its purchase record.
     */
    suspend fun verifyOrder(
        oid: Int,
        tid: String,
        tr: String
    ): Flow<Resource<Any>> {
        return flow {
            emit(remoteRepository.confirmPayment(oid, tid, tr))
        }.flowOn(ioDispatcher)
    }

    /**
     * Only delegates to verifyOrder with the same arguments.
     */
    suspend fun sendMessage(oid: Int, tid: String, tr: String): Flow<Resource<Any>> = verifyOrder(oid, tid, tr)

    /**
     * Also only delegates to verifyOrder.
     */
    suspend fun submitTransaction(oid: Int, tid: String, tr: String): Flow<Resource<Any>> = verifyOrder(oid, tid, tr)

    /**
     * The caller's chat token.
     */
    suspend fun getChatToken(): Flow<Resource<String>> {
        // Same flow shape as refreshChatToken, but it calls the repository's getChatToken.
        return flow { emit(remoteRepository.getChatToken()) }
            .flowOn(ioDispatcher)
    }
}
