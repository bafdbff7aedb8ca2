/*
 * Runs photo verification in two steps: the verify button opens the camera through
 * PictureSelector, and the cropped and compressed file is passed to the view model for upload. The
 * upload result and the code result are observed one after the other. A successful upload calls
 * sendVerificationCode with the returned image. A successful submission shows a dialog that opens
 * the main screen. An error at either step shows the message and closes this screen.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.databinding.VerificationActivityBinding
import event.Resource
import app.location.BaseActivity
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import util.ImageEngineFactory
import util.observeNonNull
import java.io.File

/**
 * Lets the user take a photo with the camera, uploads it, then submits it for verification.
 */
class VerificationActivity : BaseVerificationActivity() {

    /**
     * The handlers take the activity as a parameter because companion functions have no instance,
     * and as companion members they can still read the private viewModel.
     */
    companion object {
        private fun navigateToMain(activity: VerificationActivity, view: View) {
            // Finishing after the start removes this screen from the back stack, so Back from the
            // main screen does not return here.
            activity.startActivity(Intent(activity, MainActivity::class.java)); activity.finish()
        }

        private fun closeScreen(activity: VerificationActivity, view: View) {
            activity.finish()
        }

        private fun openCameraPicker(activity: VerificationActivity, view: View) {
            // Takes one camera image, crops it to 500x500 at a 1:1 ratio and compresses it at
            // quality 80. Timestamped names keep each capture, crop and compressed file apart.
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(ImageEngineFactory.createEngine())
                .isWeChatStyle(true)
                .setLanguage(2)
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                .maxSelectNum(1).imageSpanCount(3).isReturnEmpty(true)
                .cameraFileName("capture${System.currentTimeMillis()}.png")
                .renameCompressFile("compressed${System.currentTimeMillis()}.png")
                .renameCropFileName("crop${System.currentTimeMillis()}.png")
                .isEnableCrop(true).isCompress(true).selectionMode(1)
                .cropImageWideHigh(500, 500).isSingleDirectReturn(true)
                .isPreviewImage(true).compressQuality(80).withAspectRatio(1, 1)
                .showCropFrame(true).showCropGrid(true).minimumCompressSize(500)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Cancelling does nothing, so the user stays on this screen.
                    override fun onCancel() {}
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        try {
                            // isReturnEmpty(true) lets the picker deliver an empty result, which
                            // is ignored here.
                            if (result.isNullOrEmpty()) return
                            // Uploads the cropped file path, not the original capture. Any
                            // exception is printed and swallowed, so the screen just stays as it
                            // was.
                            activity.viewModel.uploadImage(File(result[0].cutPath))
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                })
        }
    }

    private lateinit var bindings: VerificationActivityBinding
    /**
     * Comes from viewModels(), so it survives configuration changes and is the same instance the
     * camera callback reaches.
     */
    private val viewModel: VerificationViewModel by viewModels()

    override fun setupViews() {
        bindings = VerificationActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        bindings.tvSkip.setOnClickListener { navigateToMain(this, it) }
        bindings.btnCancel.setOnClickListener { closeScreen(this, it) }
        bindings.btnVerify.setOnClickListener { openCameraPicker(this, it) }
    }

    override fun observeData() {
        // If the upload fails, the screen closes and nothing is retried. The code step starts only
        // from this success branch.
        observeNonNull(this, viewModel.uploadResult) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Error -> { showError(result.exception); finish() }
                is Resource.Success -> {
                    hideLoading()
                    // sendVerificationCode receives null when the upload result has no data.
                    viewModel.sendVerificationCode(result.data?.image)
                }
            }
        }

        // The second step, started from the upload success handler. Leaving through the dialog's
        // action both opens MainActivity and finishes this screen.
        observeNonNull(this, viewModel.codeResult) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Error -> { showError(result.exception); finish() }
                is Resource.Success -> {
                    hideLoading()
                    BaseActivity.showDialog(this, getString(R.string.upload_verify_success), {
                        startActivity(Intent(this, MainActivity::class.java)); finish()
                    })
                }
            }
        }
    }

    override fun setupStatusBar() {
        // Makes the status bar transparent and draws its icons dark over the content.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
    }
}
