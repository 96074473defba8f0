/*
 * Lets an object feed its identity into a MessageDigest for disk cache keys; CHARSET is UTF-8 for
 * turning strings into bytes.
 */
package app.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDiskCacheKey(MessageDigest messageDigest);
  @Override
  boolean equals(Object o);
  @Override
  int hashCode();
}
