/*
 * An abstract data-binding base that holds a title and a subtitle string; subclasses implement
 * both setters and decide how each value is stored and rebound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StringPairBinding extends ViewDataBinding {

    protected String title;
    protected String subtitle;

    protected StringPairBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
}
