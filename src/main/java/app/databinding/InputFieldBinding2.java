/*
 * Declares an abstract binding for a search bar: a text input plus six icon views that a subclass
 * constructor hands in. It also holds protected variable fields that subclass setters fill. The
 * views are fixed at construction and exposed as public finals. Each subclass decides how the
 * text, hint, clear-icon, enabled, visible and focused state reach those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFieldBinding2 extends ViewDataBinding {
    public final TextInputEditText searchInput;
    public final ImageView clearIcon;
    public final ImageView backIcon;
    public final ImageView filterIcon;
    public final ImageView closeIcon;
    public final ImageView micIcon;
    public final ImageView searchIcon;

    protected InputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText searchInput
        , ImageView clearIcon
        , ImageView backIcon
        , ImageView filterIcon
        , ImageView closeIcon
        , ImageView micIcon
        , ImageView searchIcon
        ) {
        // The base binding is set up with the root and the local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.filterIcon = filterIcon;
        this.closeIcon = closeIcon;
        this.micIcon = micIcon;
        this.searchIcon = searchIcon;
    }
    protected String text;
    protected boolean showClear;
    protected boolean enabled;
    protected boolean visible;
    protected boolean focused;
    protected String hint;

    public abstract void setText(String text);
    public abstract void setShowClear(boolean showClear);
    public abstract void setEnabled(boolean enabled);
    public abstract void setVisible(boolean visible);
    public abstract void setFocused(boolean focused);
    public abstract void setHint(String hint);
}
