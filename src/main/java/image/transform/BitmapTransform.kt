/*
 * Adapts a BitmapTransformer into a Glide Transformation. transform checks the requested size,
 * swaps Target.SIZE_ORIGINAL for the source's own dimensions and passes the bitmap, Glide's bitmap
 * pool and the application context to the subclass's transformBitmap. The disk cache key comes
 * only from the transformer's key, so instances with equal keys share cached results.
 */
package image.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.Util
import transformer.BitmapTransformer
import java.security.MessageDigest

abstract class BitmapTransform(
    val transformer: BitmapTransformer,
) : Transformation<Bitmap> {

    /**
     * A subclass returns either the source itself or a new bitmap, ideally drawn from pool;
     * returning the source makes transform hand back the original resource.
     */
    protected abstract fun transformBitmap(
        context: Context,
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap?

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int,
    ): Resource<Bitmap> {
        require(Util.isValidDimensions(outWidth, outHeight)) {
            ("Cannot apply transformation on width: " + outWidth +
                    " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL")
        }

        val pool = Glide.get(context)
            .bitmapPool
        val toTransform = resource.get()
        // Each axis is resolved separately: with SIZE_ORIGINAL for both and an 800x600 source, the
        // subclass receives 800 and 600.
        val width = if (outWidth == Target.SIZE_ORIGINAL) toTransform.width else outWidth
        val height = if (outHeight == Target.SIZE_ORIGINAL) toTransform.height else outHeight
        val context: Context = context.applicationContext
        val result = transformBitmap(context, pool, toTransform, width, height)
        // Equality decides the outcome: the same bitmap keeps the incoming resource, and a new one
        // is wrapped with the pool so Glide can recycle it later.
        return if (toTransform == result) {
            resource
        } else {
            BitmapResource.obtain(result, pool)!!
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(transformer.key().toByteArray(Key.CHARSET))
    }

}
