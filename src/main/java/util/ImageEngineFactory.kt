/*
 * Gives the picture picker a single Glide-backed ImageEngine. createEngine returns the same
 * GlideEngine object on every call, and each of its methods starts one Glide request into the
 * given ImageView.
 */
package util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Gives the picture picker an image loader backed by Glide.
 */
object ImageEngineFactory {

    @JvmStatic
    fun createEngine(): ImageEngine = GlideEngine

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * The long-image view is not used: the image goes into imageView like any other.
         */
        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?
        ) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            // asBitmap decodes to a still bitmap, so an animated image shows as one frame.
            // centerCrop fills the view and cuts off whatever overflows.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            // centerCrop keeps every grid cell filled edge to edge, whatever the image's shape.
            Glide.with(context).load(url).centerCrop().into(imageView)
        }
    }
}
