package t2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class c_2<T> {
  private final LottieFrameInfo<T> a = new LottieFrameInfo<>();
  /**
   * Null until the value constructor sets it; the no-argument constructor leaves it null.
   */
  protected T b = null;

  public c_2() {
  }

  public c_2(T value) {
    b = value;
  }

  public T a(LottieFrameInfo<T> mapper) {
    return b;
  }

  public final T b(float min1, float max1, T min2, T max2, float value, float min, float max) {
    return a(a.set(min1, max1, min2, max2, value, min, max));
  }

  public final void c(BaseKeyframeAnimation<?, ?> ctx) {
  }
}
