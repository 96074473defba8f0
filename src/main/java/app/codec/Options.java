/*
 * Maps Option keys to values and, as a Key, writes each pair into a cache key digest through that
 * option's updater. set returns this so calls can be chained.
 */
package app.codec;


import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  private final androidx.collection.SimpleArrayMap<Option<?>, Object> values = new ArrayMap<>();

  public <T> Options set(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

 
  public <T> T get(Option<T> option) {
    // Uses containsKey rather than a null check, so an option explicitly set to null returns null,
    // not its default.
    return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
  }

  public void putAll(Options options) {
    values.putAll(options.values);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateOption(key, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  /**
   * The unchecked cast passes the stored Object to the option's typed updater.
   */
  private static <T> void updateOption(
      Option<T> option,
      Object value,
      MessageDigest digest) {
    option.updateDigest((T) value, digest);
  }
}
