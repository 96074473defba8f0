/*
 * Describes a decoder in two calls: handles reports whether a source can be decoded under the
 * given options, and decode produces a Resource aimed at the requested width and height. Either
 * call may throw IOException.
 */
package app.codec;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if this decoder knows how to decode the given resource and {@code false}
   * if it doesn't.
   *
   * @param source   The model representing the resource that should be decoded.
   * @param options  A set of configurable options.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Returns a decoded resource for the given {@link T}.
   *
   * @param source    The model representing the resource that should be decoded.
   * @param width   The ideal width in pixels of the decoded resource.
   * @param height  The ideal height in pixels of the decoded resource.
   * @param options A set of options.
   * @return A new resource containing the decoded resource.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
