/*
 * Lets the user pick one photo from the gallery for registration, keeps it in the shared view
 * model and moves on once a photo is chosen. The avatar image and the upload button both open the
 * same single-item picker. The chosen item becomes photoUri, whose observer shows it in the image
 * view, and validateAndNext() then advances the step.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RegisterImageFragmentBinding
import app.injection.ToastUtil
import com.quatavex.hookupapp.fling.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import util.getAsUri
import util.openGallerySingle

class RegisterPhotoFragment : RegisterPhotoHiltFragment() {
    private lateinit var bindings: RegisterImageFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        bindings = RegisterImageFragmentBinding.inflate(inflater, container, false)
        bindings.ivHeadImg.setOnClickListener(this::onAvatarClick)
        bindings.btnUpload.setOnClickListener(this::onUploadClick)
        return bindings.root
    }

    override fun onResumeData() {

    }

    override fun setupObservers() {
        viewModel.photoUri.observe(this) {
            showPhoto(it)
        }
    }

    private fun onUploadClick(v: View) {
        openGallery()
    }

    private fun onAvatarClick(v: View) {
        openGallery()
    }

    private fun showPhoto(uri: Uri?) {
        bindings.ivHeadImg.setImageURI(uri)
    }

    /**
     * Stays on this step with a toast while photoUri is null; otherwise it advances by one.
     */
    fun validateAndNext() {
        if (viewModel.photoUri.value == null) {
            ToastUtil.showToast(requireContext(), getString(R.string.require_photo))
            return
        }
        viewModel.nextStep()
    }

    private fun openGallery() {
        openGallerySingle(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: MutableList<LocalMedia?>?) {
                try {
                    if (!result.isNullOrEmpty()) {
                        // Only the first picked item is used; a null first entry ends the callback
                        // without any change.
                        val localMedia = result.getOrNull(0) ?: return
                        viewModel.photoUri.value = localMedia.getAsUri()
                        validateAndNext()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancel() {

            }
        })
    }
}
