/*
 * A transition changes what a view shows through ViewAdapter, which reads the current Drawable and
 * sets a new one.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;

public interface Transition<R> {
    interface ViewAdapter {
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }

    boolean transition(R current, ViewAdapter adapter);
}
