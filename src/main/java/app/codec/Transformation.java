/*
 * Turns a Resource into another of the same type at a target size, and also serves as a cache Key.
 */
package app.codec;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
