package transformer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Gaussian-like blur. The source is scaled down into the destination first (sampling), then
 * blurred with radius, through RenderScript when asked and available, else in plain code.
 */
class RenderScriptBlur(
    context: Context,
    private val radius: Int,
    private val sampling: Int,
    private val useRenderScript: Boolean,
) : BitmapTransformer {
    private val context: Context = context.applicationContext

    override fun key(): String = "transformer.RenderScriptBlur(radius=$radius, sampling=$sampling)"

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val canvas = Canvas(destination)
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        if (useRenderScript) {
            try {
                return renderScriptBlur(destination)
            } catch (e: RuntimeException) {
                // RenderScript is missing on this device; the plain blur below does the same job.
            }
        }
        return stackBlur(destination)
    }

    @Suppress("DEPRECATION")
    private fun renderScriptBlur(bitmap: Bitmap): Bitmap {
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(
                rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )
            val output = Allocation.createTyped(rs, input.type)
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // RenderScript takes radii from 1 to 25.
            blur.setRadius(radius.coerceIn(1, 25).toFloat())
            blur.setInput(input)
            blur.forEach(output)
            output.copyTo(bitmap)
            return bitmap
        } finally {
            rs.destroy()
        }
    }

    /**
     * Box blur run three times each way, which comes close to a Gaussian blur.
     */
    private fun stackBlur(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        if (radius < 1 || w == 0 || h == 0) return bitmap
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, buffer, w, h, true)
            boxBlur(buffer, pixels, w, h, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * Each pixel becomes the mean of the pixels within radius along one direction, kept as a
     * running sum along the line.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val sums = IntArray(4)
        for (line in 0 until lines) {
            fun at(k: Int) = if (horizontal) line * w + k else k * w + line
            fun add(c: Int, sign: Int) {
                sums[0] += sign * (c ushr 24); sums[1] += sign * ((c shr 16) and 0xff)
                sums[2] += sign * ((c shr 8) and 0xff); sums[3] += sign * (c and 0xff)
            }
            sums.fill(0)
            var n = 0
            for (k in 0..minOf(radius, length - 1)) { add(src[at(k)], 1); n++ }
            for (pos in 0 until length) {
                dst[at(pos)] = ((sums[0] / n) shl 24) or ((sums[1] / n) shl 16) or
                    ((sums[2] / n) shl 8) or (sums[3] / n)
                val leaving = pos - radius
                if (leaving >= 0) { add(src[at(leaving)], -1); n-- }
                val entering = pos + radius + 1
                if (entering < length) { add(src[at(entering)], 1); n++ }
            }
        }
    }
}
