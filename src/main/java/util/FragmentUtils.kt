/*
 * These are Fragment extensions that open the image picker in single or multiple selection mode
 * and show toasts through the hosting activity's showToast.
 */
package util

import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * Selection is capped at one image in SINGLE mode. The camera file name is always capture.png, so
 * every capture from this picker reuses that one name.
 */
fun Fragment.openGallerySingle(callback: OnResultCallbackListener<LocalMedia?>) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .isCamera(true)//是否显示拍照按钮
        .imageEngine(ImageEngineFactory.createEngine())
        .isWeChatStyle(true)
        .setLanguage(LanguageConfig.ENGLISH)
        .maxSelectNum(1)
        .imageSpanCount(3)
        .isReturnEmpty(true)
        .cameraFileName("capture.png")
        .renameCompressFile("compressed${System.currentTimeMillis()}.png")
        .renameCropFileName("crop${System.currentTimeMillis()}.png")
        .isEnableCrop(false)
        .isCompress(true)
        .selectionMode(PictureConfig.SINGLE)
        .cropImageWideHigh(500,500)
        .isSingleDirectReturn(true)
        .isPreviewImage(true)
        .compressQuality(80)
        .withAspectRatio(1, 1)
        .showCropFrame(true)
        .showCropGrid(true)
        .minimumCompressSize(500)
        .forResult(callback)
}
/**
 * This matches the Activity version, but the picker is created from the fragment, so the result is
 * tied to the fragment.
 */
fun Fragment.openPictureGallery(callback: OnResultCallbackListener<LocalMedia?>,count:Int) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .isCamera(true)//是否显示拍照按钮
        .imageEngine(ImageEngineFactory.createEngine())
        .isWeChatStyle(true)
        .setLanguage(LanguageConfig.ENGLISH)
        .maxSelectNum(count)
        .imageSpanCount(3)
        .isReturnEmpty(true)
        .cameraFileName("capture${System.currentTimeMillis()}.png")
        .renameCompressFile("compressed${System.currentTimeMillis()}.png")
        .renameCropFileName("crop${System.currentTimeMillis()}.png")
        .isEnableCrop(false)
        .isCompress(true)
        .selectionMode(PictureConfig.MULTIPLE)
        .cropImageWideHigh(500,500)
        .isSingleDirectReturn(true)
        .isPreviewImage(true)
        .compressQuality(80)
        .withAspectRatio(1, 1)
        .showCropFrame(true)
        .showCropGrid(true)
        .minimumCompressSize(500)
        .forResult(callback)
}
/**
 * The message comes from getString, so an id with no string resource throws
 * Resources.NotFoundException.
 */
fun Fragment.showToastRes(msgId:Int){
    showToast(getString(msgId))
}
fun Fragment.showToast(msg:String){
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while attached.
    requireActivity().showToast(msg)
}
