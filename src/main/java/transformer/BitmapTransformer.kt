package transformer

import android.graphics.Bitmap

/**
 * Draws a changed copy of a bitmap into a destination bitmap.
 */
interface BitmapTransformer {
    /**
     * Names the transformation and its settings; equal keys mean equal results.
     */
    fun key(): String

    /**
     * Writes the changed source into destination and returns destination.
     */
    fun transform(source: Bitmap, destination: Bitmap): Bitmap
}

/**
 * The config to give a bitmap made from source: its own, or ARGB_8888 when it has none.
 */
fun bitmapConfig(source: Bitmap): Bitmap.Config = source.config ?: Bitmap.Config.ARGB_8888
