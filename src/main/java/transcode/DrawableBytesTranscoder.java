/*
 * Encodes a Drawable resource to bytes, choosing an encoder by the drawable's runtime type. A
 * BitmapDrawable's bitmap is rewrapped with the bitmap pool and sent to bitmapEncoder, and a
 * GifDrawable resource goes to gifDrawableEncoder. Any other drawable yields null. The caller
 * supplies both encoders.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
  private final ResourceTranscoder<GifDrawable, byte[]> gifDrawableEncoder;

  public DrawableBytesTranscoder(BitmapPool bitmapPool,
      ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
      ResourceTranscoder<GifDrawable, byte[]> gifDrawableEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
    this.gifDrawableEncoder = gifDrawableEncoder;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // Wraps only the bitmap taken from the drawable, tied to bitmapPool, so the bitmap encoder
      // gets the Resource<Bitmap> it expects.
      Resource<Bitmap> bitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(
          ((BitmapDrawable) drawable).getBitmap(), bitmapPool);
      return bitmapEncoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      return gifDrawableEncoder.transcode(asGifResource(toTranscode), options);
    } else {
      // We can only handle Bitmap and GifDrawable Resources.
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  private static Resource<GifDrawable> asGifResource(Resource<Drawable> drawableResource) {
    // This is an unchecked double cast. It holds only because transcode calls it after get() was
    // seen to return a GifDrawable.
    return (Resource<GifDrawable>) (Resource) drawableResource;
  }
}
