/*
 * Names a typed option by a string key with an optional default and decides how a value set for it
 * feeds a MessageDigest. Options made by ofKeyOnly or ofDefault share a do-nothing updater, so
 * their values never change the digest. Equality and hash use only the key, so options with the
 * same key match as map keys whatever their defaults.
 */
package app.codec;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
  private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  private final String key;
  private final T defaultValue;
  private final CacheKeyUpdater<T> cacheKeyUpdater;
  /**
   * Filled lazily by getKeyBytes; volatile makes the write visible to other threads, and threads
   * that race compute equal arrays.
   */
  private volatile byte[] keyBytes;

  public static <T> Option<T> ofKeyOnly(String string) {
    return new Option<>(string, null /*defaultValue*/, Option.<T>emptyUpdater());
  }

  public static <T> Option<T> ofDefault(String key, T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());

  }

  public static <T> Option<T> ofUpdater(String key, T defaultValue,
      CacheKeyUpdater<T> cacheKeyUpdater) {
    return new Option<>(key, defaultValue, cacheKeyUpdater);

  }

  private Option(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.defaultValue = defaultValue;
    this.cacheKeyUpdater = Preconditions.checkNotNull(cacheKeyUpdater);
  }

  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    // The cast is unchecked; the shared updater never reads its value, so one instance serves
    // every T.
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  public T getDefaultValue() {
    return defaultValue;
  }


  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  public void updateDigest(T value, MessageDigest messageDigest) {
    cacheKeyUpdater.update(getKeyBytes(), value, messageDigest);
  }

  public interface CacheKeyUpdater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }


}
