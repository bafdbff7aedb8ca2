package transcode;

import resource.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import util.Preconditions;

import options.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap Bitmaps} into
 * {@link android.graphics.drawable.BitmapDrawable BitmapDrawables}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  /**
   * The same Resources instance is used for every bitmap this transcoder wraps.
   */
  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  /**
   * Options are not consulted; the result depends only on the stored Resources and the input.
   */
  @Override public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode,
      Options options) {
    return com.bumptech.glide.load.resource.bitmap.v_2.e(resources, toTranscode);
  }
}
