package t2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class LottieValueCallback<T> {
  private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
  /**
   * Null until the value constructor sets it; the no-argument constructor leaves it null.
   */
  protected T value = null;

  public LottieValueCallback() {
  }

  public LottieValueCallback(T value) {
    this.value = value;
  }

  public T getValue(LottieFrameInfo<T> frameInfo) {
    return value;
  }

  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  public final void setAnimation(BaseKeyframeAnimation<?, ?> animation) {
  }
}
