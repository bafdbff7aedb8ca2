/*
 * Shows the user's profile photos in a head-image grid and sends add, delete and save actions to
 * ProfileViewModel. Each action's outcome returns through one of four LiveData observers set up in
 * observeData, which show or hide loading and start the next step. An upload result goes on to
 * addImageAndSave, a successful delete reloads the user info, and a successful images result shows
 * a dialog that closes the screen. The grid calls back into this activity through
 * EditHeadImgView.Callback.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import android.view.View
import androidx.activity.viewModels
import app.databinding.EditPhotoActivityBinding
import event.Resource
import app.location.BaseActivity
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel
import com.quatavex.hookupapp.fling.widget.EditHeadImgView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import util.ImageEngineFactory
import util.observeNonNull
import java.io.File

class EditPhotoActivity : BaseEditPhotoActivity(), EditHeadImgView.Callback {
    /**
     * Assigned in setupViews; any watcher that reaches bindUserInfo before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindings: EditPhotoActivityBinding
    private val viewModel: ProfileViewModel by viewModels()

    override fun setupViews() {
        bindings = EditPhotoActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        // Registers this activity so that add and delete taps in the grid reach onAddClick and
        // onDeleteClick.
        bindings.rvHeadImg.setCallback(this)

        bindings.btnDone.setOnClickListener(this::onSaveClick)
        bindings.ivBack.setOnClickListener(this::onBackClick)
    }

    override fun observeData() {
        observeNonNull(this, viewModel.getUserInfoResult(), ::userInfoWatcher)
        observeNonNull(this, viewModel.getDeleteResultLiveView(), ::editImageWatcher)
        observeNonNull(this, viewModel.getImagesResultLiveView(), ::editInfoWatcher)
        observeNonNull(this, viewModel.uploadResult, ::uploadWatcher)
        // The fetch starts only after all observers are attached, so userInfoWatcher receives this
        // load's states.
        viewModel.fetchUserInfo()
    }

    private fun bindUserInfo(userInfo: UserVo?) {
        userInfo ?: return
        // Clears the grid first, so a profile with a null or empty imageArray shows no images
        // instead of whatever an earlier bind left.
        bindings.rvHeadImg.setHeadImages(null)
        val imageArray = userInfo.imageArray ?: return
        if (imageArray.isEmpty()) {
            return
        }
        bindings.rvHeadImg.setHeadImages(imageArray)
    }

    private fun userInfoWatcher(resource: Resource<UserVo>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success -> {
                hideLoading()
                bindUserInfo(resource.data)
            }
            is Resource.Error -> {
                showError(resource.exception)
            }
        }
    }

    private fun editImageWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success -> {
                hideLoading()
                // After a delete succeeds, the profile is reloaded, so the grid is rebound from
                // the user info result rather than from this result.
                viewModel.fetchUserInfo()
            }
            is Resource.Error -> {
                // A failed delete only hides the loading state, and the grid keeps its current
                // images.
                hideLoading()
            }
        }
    }

    private fun editInfoWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success -> {
                hideLoading()
                val message = getString(R.string.profile_save_success)
                // The activity closes only from the dialog's callback, so the user sees the
                // confirmation before the screen finishes.
                BaseActivity.showMessageDialog(this, message, {
                    finish()
                })
            }
            is Resource.Error -> {
                showError(resource.exception)
            }
        }
    }

    private fun uploadWatcher(resource: Resource<UploadImageResponse>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success -> {
                hideLoading()
                // The upload response goes on to addImageAndSave instead of being put into the
                // grid here.
                viewModel.addImageAndSave(resource.data)
            }
            is Resource.Error -> {
                showError(resource.exception)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        // Save asks the view model to sortImages and reads nothing from the grid in this method.
        viewModel.sortImages()
    }

    // Pick a single image, crop it to a square and compress it before uploading.
    override fun onAddClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(ImageEngineFactory.createEngine())
                .isWeChatStyle(true)
                .setLanguage(2)
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(true)
                .cameraFileName("capture" + System.currentTimeMillis() + ".png")
                .renameCompressFile("compressed" + System.currentTimeMillis() + ".png")
                .renameCropFileName("crop" + System.currentTimeMillis() + ".png")
                .isEnableCrop(true)
                .isCompress(true)
                .selectionMode(1)
                .cropImageWideHigh(500, 500)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .compressQuality(80)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(500)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Cancelling the picker does nothing, and no upload starts.
                    override fun onCancel() {}
                    override fun onResult(result: List<LocalMedia>?) {
                        try {
                            // isReturnEmpty(true) lets the picker return an empty list, so null
                            // and empty results are dropped here.
                            if (result == null || result.isEmpty()) {
                                return
                            }
                            // Uploads cutPath, the cropped square file, because crop is enabled;
                            // with maxSelectNum(1) only the first item counts. If cutPath is null,
                            // the File constructor throws, and the catch below prints the error
                            // instead of crashing. The outcome arrives in uploadWatcher.
                            viewModel.uploadImageFile(File(result[0].cutPath))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun onDeleteClick(imageData: ImageData?) {
        // A null item from the grid is ignored; otherwise the delete outcome arrives in
        // editImageWatcher.
        imageData ?: return
        viewModel.deleteImage(imageData.id)
    }
}
