/*
 * Holds the profile screen's state and sends its edits to a remote user data source: the user
 * record, city and tag edits, and the photo list. Each public action posts Loading to its own
 * MediatorLiveData, launches a flow call in viewModelScope, and passes that flow to a small
 * private FlowCollector that writes the results back into the LiveData. Photo edits send the whole
 * list as one JSON array, and successful results are written into the cached UserVo, which is then
 * posted again as Success. Batch uploads run one file at a time through a queue, uploadNext and
 * two collectors, and end with a count and a bus event.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import event.Resource
import app.event.UserIdEvent
import app.event.UserRemoteDataSource
import app.injection.UserInfoHelper
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.City
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import util.PrefUtils
import util.getAsUri
import java.io.File
import java.util.LinkedList

class ProfileViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel() {
    /**
     * Holds the user record that the photo collectors update in place and post again. sortImages
     * and DeleteImageCollector read their UserVo from here.
     */
    private val userInfoLiveData = MediatorLiveData<Resource<UserVo>>()
    private val uploadLiveData = MediatorLiveData<Resource<UploadImageResponse>>()
    val uploadResult: MediatorLiveData<Resource<UploadImageResponse>> get() = uploadLiveData
    private val imagesLiveData = MediatorLiveData<Resource<List<ImageData>>>()
    private val deleteLiveData = MediatorLiveData<Resource<*>>()
    private val updateLiveData = MediatorLiveData<Resource<*>>()
    private val imageAddLiveData = MediatorLiveData<Resource<*>>()

    private val uploadProgressLiveData = MediatorLiveData<Resource<Int>>()
    val uploadProgress: MediatorLiveData<Resource<Int>> get() = uploadProgressLiveData
    /**
     * Counts the photos in the current batch whose list edit came back with data. startUpload
     * resets it, ImageListCollector increments it, and uploadNext reports it when the queue is
     * empty.
     */
    private var uploadedCount = 0

    fun fetchUserInfo() {
        // The user id is read from preferences on each call. Loading is posted before the launch,
        // so observers see it before any value from the flow.
        val uid = PrefUtils.getInt(App.instance, "shared_uid")
        userInfoLiveData.value = Resource.Loading()
        viewModelScope.launch { dataRepository.fetchUserVo(uid).collect(UserInfoCollector(this@ProfileViewModel)) }
    }

    fun getUserInfoResult(): MediatorLiveData<Resource<UserVo>> = userInfoLiveData

    var selectedCity: City? = null
    /**
     * A null city sends an empty array, "[]", so the request carries no location entries.
     */
    fun updateCity(city: City?) {
        val arr = JSONArray()
        if (city != null) {
            // Add lat and lng
            arr.put(JSONObject().apply { put("id", -1); put("content", city.lat) })
            arr.put(JSONObject().apply { put("id", -2); put("content", city.lng) })
            // Add city name under ids 23 and -3
            val addrObj = JSONObject().apply { put("id", -3); put("content", city.name) }
            val addressObj = JSONObject().apply { put("id", 23); put("content", city.name) }
            arr.put(addressObj)
            arr.put(addrObj)
        }

        updateLiveData.value = Resource.Loading<Any>()
        // City and tag edits both report to updateLiveData, so an observer cannot tell from the
        // value which of the two requests produced it.
        viewModelScope.launch { dataRepository.updateProfileInfo(arr.toString()).collect(CityUpdateCollector(this@ProfileViewModel)) }
    }

    /**
     * Entries are sent in this map's iteration order. The default LinkedHashMap keeps insertion
     * order, but the property can be replaced with any map.
     */
    var tagMap: Map<Int, String> = LinkedHashMap()
    fun updateTags() {
        val arr = JSONArray()
        // The chosen city goes first, with the same four entries as updateCity, and the tag
        // entries follow it.
        selectedCity?.let { city ->
            // Add lat and lng
            arr.put(JSONObject().apply { put("id", -1); put("content", city.lat) })
            arr.put(JSONObject().apply { put("id", -2); put("content", city.lng) })
            // Add city name under ids 23 and -3
            val addrObj = JSONObject().apply { put("id", -3); put("content", city.name) }
            val addressObj = JSONObject().apply { put("id", 23); put("content", city.name) }
            arr.put(addressObj)
            arr.put(addrObj)
        }
        tagMap.forEach { (id, content) ->
            arr.put(JSONObject().apply { put("id", id); put("content", content) })
        }
        updateLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch { dataRepository.updateProfileInfo(arr.toString()).collect(TagUpdateCollector(this@ProfileViewModel)) }
    }

    fun sortImages() {
        // Does nothing unless user info has already loaded and has a photo list. The current order
        // of that list is sent as it stands.
        val vo = userInfoLiveData.value?.data ?: return
        val images = vo.imageArray ?: return
        imagesLiveData.value = Resource.Loading()
        viewModelScope.launch { dataRepository.editPhoto(toJsonString(images)).collect(SortedImagesCollector(this@ProfileViewModel, vo)) }
    }

    fun getImageAddResult(): MediatorLiveData<Resource<*>> = imageAddLiveData
    fun getDeleteResultLiveView(): MediatorLiveData<Resource<*>> = deleteLiveData
    fun getImagesResultLiveView(): MediatorLiveData<Resource<List<ImageData>>> = imagesLiveData
    fun getUpdateResultLiveView(): MediatorLiveData<Resource<*>> = updateLiveData

    fun uploadImageFile(file: File) {
        uploadLiveData.value = Resource.Loading()
        viewModelScope.launch { dataRepository.uploadFile("image", "userImage.png", file).collect(UploadResultCollector(this@ProfileViewModel)) }
    }

    private val pendingMedia = LinkedList<LocalMedia>()

    /**
     * Replaces any queue left from an earlier batch and resets the count. This must happen before
     * uploadNext, or stale items and counts would carry into the new batch.
     */
    fun startUpload(result: List<LocalMedia>) {
        pendingMedia.clear()
        pendingMedia.addAll(result)
        uploadedCount = 0
        uploadProgressLiveData.value = Resource.Loading()
        uploadNext()
    }

    fun addImageAndSave(image: UploadImageResponse?) {
        // Unlike the batch path, this reads the user from UserInfoHelper rather than
        // userInfoLiveData. A null image or user returns without posting anything.
        if (image == null) return
        val vo = UserInfoHelper.getUserInfo().value
        if (vo == null) return
        val images = vo.imageArray
        images?.add(ImageData("", -1, 0, PrefUtils.getInt(App.instance, "shared_uid"), image.image.toString()))
        // The list is sorted ascending by sort and then renumbered from 1, so gaps close. For
        // example, sorts 3 and 1 plus the new photo become 1, 2 and 3 in sorted order. sortWith is
        // stable, so photos with equal sort values keep their relative order.
        images?.sortWith(Comparator { a, b -> a.sort - b.sort })
        images?.withIndex()?.forEach { (index, value) -> value.sort = index + 1 }
        // A user with no photo list reaches this point without any change and returns before
        // Loading is posted.
        if (images == null) return
        imageAddLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch { dataRepository.editPhoto(toJsonString(images)).collect(UploadImagesCollector(this@ProfileViewModel, vo)) }
    }

    private fun uploadNext() {
        // An empty queue ends the batch: progress becomes Success carrying the number of photos
        // whose list edit returned data, and a UserIdEvent with the stored uid goes out on the
        // bus.
        if (pendingMedia.isEmpty()) {
            uploadProgressLiveData.value = Resource.Success(uploadedCount)
            LiveEventBus.get(UserIdEvent::class.java).post(UserIdEvent(PrefUtils.getInt(App.instance, "shared_uid")))
        } else {
            // pop removes the head of the queue, so items upload in the order they were given to
            // startUpload.
            val item = pendingMedia.pop()
            uploadMedia(item)
        }
    }

    private fun addImageToProfile(image: UploadImageResponse?) {
        // Each early return still calls uploadNext, so one bad item does not stall the rest of the
        // queue.
        if (image == null) return uploadNext()
        val vo = UserInfoHelper.getUserInfo().value
        if (vo == null) return uploadNext()
        // A missing photo list starts as a new empty list. This local list is sent, but it is not
        // stored on vo until ImageListCollector receives data.
        val images = vo.imageArray ?: ArrayList()
        images.add(ImageData("", -1, 0, PrefUtils.getInt(App.instance, "shared_uid"), image.image.toString()))
        images.sortWith(Comparator { a, b -> a.sort - b.sort })
        images.withIndex().forEach { (index, value) -> value.sort = index + 1 }
        viewModelScope.launch { dataRepository.editPhoto(toJsonString(images), false).collect(ImageListCollector(this@ProfileViewModel, vo)) }
    }

    fun deleteImage(imageId: Int) {
        deleteLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch { dataRepository.deleteImage(imageId).collect(DeleteImageCollector(this@ProfileViewModel, imageId)) }
    }

    fun saveImages(images: MutableList<ImageData>) {
        imagesLiveData.value = Resource.Loading()
        viewModelScope.launch { dataRepository.editPhoto(toJsonString(images), true).collect(SaveImagesCollector(this@ProfileViewModel)) }
    }

    // Images are serialized from the last to the first
    private fun toJsonString(images: MutableList<ImageData>): String {
        val arr = JSONArray()
        for (index in images.indices.reversed()) {
            val obj = JSONObject()
            val img = images[index]
            obj.put("sort", img.sort)
            obj.put("url", img.url)
            obj.put("pid", img.id)
            obj.put("uid", img.uid.toString())
            arr.put(obj)
        }
        return arr.toString()
    }

    private fun uploadMedia(media: LocalMedia) {
        viewModelScope.launch { dataRepository.uploadImage("image", "userImage.png", media.getAsUri()).collect(UploadFileCollector(this@ProfileViewModel)) }
    }

    /**
     * On data, the cached UserVo takes the returned list and is posted again as Success. The raw
     * value, including Loading or errors, always goes to imageAddLiveData.
     */
    private class UploadImagesCollector(private val model: ProfileViewModel, private val vo: UserVo) : FlowCollector<Resource<List<ImageData>>> {
        override suspend fun emit(value: Resource<List<ImageData>>) {
            val images = value.data
            if (images != null) {
                vo.imageArray = images as MutableList<ImageData>?
                model.getUserInfoResult().value = Resource.Success(vo)
            }
            model.getImageAddResult().value = value
        }
    }

    private class ImageListCollector(private val model: ProfileViewModel, private val vo: UserVo) : FlowCollector<Resource<List<ImageData>>> {
        override suspend fun emit(value: Resource<List<ImageData>>) {
            val images = value.data
            if (images != null) {
                // Only a value that carries data counts as an uploaded photo, yet every emitted
                // value calls uploadNext below.
                model.uploadedCount++
                vo.imageArray = images as MutableList<ImageData>?
                model.getUserInfoResult().value = Resource.Success(vo)
            }
            model.uploadNext()
        }
    }

    private class DeleteImageCollector(private val model: ProfileViewModel, private val imageId: Int) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            model.getDeleteResultLiveView().value = value
            // The cached user is changed only after the server reports Success. On devices below
            // API N, removeIf is skipped, so the user is posted again without the deleted photo
            // being removed.
            if (value is Resource.Success) {
                val vo = model.getUserInfoResult().value?.data
                if (vo != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        vo.imageArray?.removeIf { it.id == imageId }
                    }
                    model.getUserInfoResult().value = Resource.Success(vo)
                }
            }
        }
    }

    private class SaveImagesCollector(private val model: ProfileViewModel) : FlowCollector<Resource<List<ImageData>>> {
        override suspend fun emit(value: Resource<List<ImageData>>) {
            model.getImagesResultLiveView().value = value
        }
    }

    /**
     * The launch and these collectors run on viewModelScope's main dispatcher, so they can set
     * LiveData values directly.
     */
    private class UserInfoCollector(private val model: ProfileViewModel) : FlowCollector<Resource<UserVo>> {
        override suspend fun emit(value: Resource<UserVo>) {
            model.getUserInfoResult().value = value
        }
    }

    private class CityUpdateCollector(private val model: ProfileViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            model.getUpdateResultLiveView().value = value
        }
    }

    private class TagUpdateCollector(private val model: ProfileViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            model.getUpdateResultLiveView().value = value
        }
    }

    private class SortedImagesCollector(private val model: ProfileViewModel, private val vo: UserVo) : FlowCollector<Resource<List<ImageData>>> {
        override suspend fun emit(value: Resource<List<ImageData>>) {
            // The returned list is sorted with the highest sort value first before it replaces the
            // cached photo list.
            val images = value.data as MutableList<ImageData>?
            if (images != null) {
                images.sortWith(ImageDescendingComparator)
                vo.imageArray = images
                model.getUserInfoResult().value = Resource.Success(vo)
            }
            model.getImagesResultLiveView().value = value
        }
    }

    private class UploadResultCollector(private val model: ProfileViewModel) : FlowCollector<Resource<UploadImageResponse>> {
        override suspend fun emit(value: Resource<UploadImageResponse>) {
            model.uploadResult.value = value
        }
    }

    private class UploadFileCollector(private val model: ProfileViewModel) : FlowCollector<Resource<UploadImageResponse>> {
        override suspend fun emit(value: Resource<UploadImageResponse>) {
            // A Success value sends the uploaded image on to be added to the profile. Any other
            // value skips this item and moves on to the next one.
            if (value is Resource.Success) {
                model.addImageToProfile(value.data)
            } else {
                model.uploadNext()
            }
        }
    }

    private object ImageDescendingComparator : Comparator<ImageData> {
        override fun compare(lhs: ImageData, rhs: ImageData): Int {
            // Subtracting reverses the natural order. For example, a sort of 5 against a sort of 2
            // gives -3, so 5 comes first.
            return rhs.sort - lhs.sort
        }
    }
}
