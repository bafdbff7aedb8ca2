/*
 * These helpers turn a content Uri into an OkHttp request body that streams through a
 * ContentResolver. They also pick the Uri for a selected LocalMedia and remove elements that match
 * a predicate.
 */
package util

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlin.io.use
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * writeTo opens a new input stream on each call, so the body can be written more than once.
 */
fun Uri.asRequestBody(contentResolver: ContentResolver, mediaType:MediaType?) = object : RequestBody() {
    override fun contentType(): MediaType? = mediaType

    // Returns -1, meaning unknown length, when there is no cursor, no row or no size column.
    override fun contentLength(): Long {
        val cursor = contentResolver.query(this@asRequestBody,null,null,null,null)
            ?:return -1L
        val hasRow = cursor.moveToFirst()
        val sizeIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
        if (!hasRow || sizeIndex < 0) {
            cursor.close()
            return -1L
        }
        val result = cursor.getLong(sizeIndex)
        cursor.close()
        return result
    }

    override fun writeTo(sink: BufferedSink) {
        // The non-null assertion throws NullPointerException when the resolver returns no stream.
        // use closes the source once copying ends.
        contentResolver.openInputStream(this@asRequestBody)!!.source().use {
            sink.writeAll(it)
        }
    }

}
fun LocalMedia.getAsUri() : Uri{
    Log.e("getAsUri",toString())
    // The cropped path is checked first, then a non-null compressed path, then the original. For
    // example, a compressed but uncropped item yields a file Uri of compressPath. Above SDK 29,
    // path is parsed as a Uri string rather than wrapped as a file.
    val result = if(isCut) Uri.fromFile(File(cutPath))
    else if(isCompressed && compressPath != null) Uri.fromFile(File(compressPath))
    else if(Build.VERSION.SDK_INT>29)Uri.parse(path)
    else Uri.fromFile(File(path))
    return result;
}
/**
 * Removing through the iterator lets elements be dropped while traversing without a concurrent
 * modification error.
 */
inline fun <T>MutableIterable<T>.removeMatching(crossinline  test:(T)->Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
            val element = iterator.next()
        if(test(element)){
            iterator.remove()
        }
    }
}
