package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * An interface for converting {@link Resource}s of one type to <code>Resource</code>s of a
 * different type.
 *
 * @param <Z> The type of data returned by the input {@link Resource}.
 * @param <R> The type of data that will be contained by the transcoded {@link Resource}.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes the given {@link Resource} containing an intermediate data type into a {@link
   * Resource} containing a resource type.
   *
   * @param toTranscode The {@link Resource} to transcode.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
