/*
 * Wraps a RenderScriptBlur, built from radius, sampling and the RenderScript flag, as a Glide
 * transformation; @JvmOverloads gives Java callers overloads for the defaulted arguments.
 */
package image.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import transformer.RenderScriptBlur
import transformer.bitmapConfig

private const val DEFAULT_RADIUS = 25
private const val DEFAULT_SAMPLING = 1

class BlurTransform @JvmOverloads constructor(
    context: Context,
    radius: Int = DEFAULT_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING,
    useRenderScript: Boolean = true,
) : BitmapTransform(
    RenderScriptBlur(context, radius, sampling, useRenderScript)
) {

    override fun transformBitmap(
        context: Context,
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // Target bitmap shrunk by the sampling factor
        val bitmap = pool.get(
            source.width / sampling,
            source.height / sampling,
            bitmapConfig(source)
        )
        // The target from the pool is sized by sampling alone, ignoring outWidth and outHeight,
        // and integer division truncates: at sampling 4 a 400x300 source gives 100x75. sampling
        // must be positive, since 0 would divide by zero.
        return transformer.transform(source, bitmap)
    }

}
