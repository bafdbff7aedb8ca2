/*
 * Turns a Bitmap resource into a BitmapDrawable resource built with the held Resources.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap Bitmaps} into
 * {@link android.graphics.drawable.BitmapDrawable BitmapDrawables}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // Rejects a null Resources when the transcoder is built rather than at transcode time.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode,
      Options options) {
    // Passes the input resource itself to LazyBitmapDrawableResource.obtain, so this method
    // neither reads nor recycles the bitmap.
    return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
