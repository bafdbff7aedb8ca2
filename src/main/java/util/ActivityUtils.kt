/*
 * These are Activity extensions for opening the image picker, checking location settings, showing
 * toasts and opening this app's system settings page. requestEnableLocationService builds a
 * low-power settings check, and its completion listener passes the finished task to
 * onLocationSettingsResult. When the check fails with a resolvable error, the handler starts the
 * system resolution dialog with request code 988. The result of that dialog returns to the
 * activity's own result handling.
 */
package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.injection.ToastUtil
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * Results go to callback. count sets how many images a user may pick. Each file name embeds the
 * current time in milliseconds, so captures from separate calls do not share a name.
 */
fun Activity.openPictureGallery(callback: OnResultCallbackListener<LocalMedia?>, count: Int) {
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
fun Activity.requestEnableLocationService(){
    // The request only describes which location settings to check, so low-power priority sets what
    // the check asks for.
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_LOW_POWER
    }

    val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)

    val client: SettingsClient = LocationServices.getSettingsClient(this)
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
    task.addOnCompleteListener {
        onLocationSettingsResult(it)
    }
}
private fun Activity.onLocationSettingsResult(task:Task<LocationSettingsResponse>){
    try {
        // Reading result throws when the task failed, which sends failures into the catch. The
        // states value itself is discarded.
        task.result.locationSettingsStates
    } catch (exception: Exception) {
        // 988 is the request code of the settings resolution dialog
        if (exception is ResolvableApiException){
            exception.startResolutionForResult(
                this,
                988)
        }
        // Task.getResult wraps a failure's exception, so a resolvable exception can arrive as the
        // cause instead of the thrown exception itself.
        exception.cause?.let {
            if(it is ResolvableApiException){
                it.startResolutionForResult(
                    this,
                    988)
            }
        }
    }
}
/**
 * A null message returns early and shows nothing.
 */
fun Activity.showToast(msg:String?){
    msg?:return
    ToastUtil.show(this,msg)
}
fun Activity.openAppSettings() {
    val uri = Uri.parse("package:${packageName}")
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        uri
    )
    // NEW_TASK opens the details screen in its own task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
