/*
 * Fades from the drawable the view currently shows to the new one by putting both into a two-layer
 * TransitionDrawable and starting it. The view is given that TransitionDrawable in place of the
 * plain new drawable.
 */
package app.image.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A {@link Transition} that animates from the {@link Drawable} currently shown by the {@link
 * ViewAdapter} (or a transparent one) to the given new {@link Drawable}.
 */
public class DrawableCrossFadeTransition implements Transition<Drawable> {
    private final int duration;
    private final boolean crossFadeEnabled;

    public DrawableCrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        crossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, ViewAdapter adapter) {
        Drawable previous = adapter.getCurrentDrawable();
        if (previous == null) {
            // With nothing currently shown, the new image fades in from transparent, and
            // TransitionDrawable still gets two layers.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[]{previous, current});
        // When this is false, TransitionDrawable keeps drawing the first layer opaque while the
        // second fades in on top of it.
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(duration);
        adapter.setDrawable(transitionDrawable);
        // Returns true because the new drawable has been handed to the adapter already, inside the
        // TransitionDrawable.
        return true;
    }
}
