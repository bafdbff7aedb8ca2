/*
 * Identity transcoder: transcode returns its input resource unchanged, for cases where source and
 * target types match.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

  /**
   * One shared instance serves every type argument.
   */
  public static <Z> ResourceTranscoder<Z, Z> unitTranscoder() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    return toTranscode;
  }
}
