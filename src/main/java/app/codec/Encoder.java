/*
 * Defines writing a piece of data to a file, steered by Options and reporting success as a
 * boolean.
 */
package app.codec;

import java.io.File;

public interface Encoder<T> {
  /**
   * @param data The data to encode.
   * @param file The file to write the data to.
   * @param options A set of options to aid in the encoding of the given resource.
   * @return {@code true} if encoding was successful.
   */
  boolean encode(T data, File file, Options options);
}
