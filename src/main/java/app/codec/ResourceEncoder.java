/*
 * Narrows Encoder to Resource values and adds a choice of EncodeStrategy that depends on the given
 * options.
 */
package app.codec;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Returns the {@link EncodeStrategy} to use for the given options.
   *
   * @param options A set of options to apply to the encoding.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
