/*
 * Binding of one file answer row of a survey or exam question: the title (hint), the file's name
 * (text) with its open button (showClear, for a file already on the server), the pick button
 * (enabled), the move up/down buttons (visible, for questions taking several files) and the
 * caption input.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FileFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final ImageView openButton;

    @NonNull
    public final ImageView selectButton;

    @NonNull
    public final ImageView upButton;

    @NonNull
    public final ImageView downButton;

    @Bindable
    protected String hint;

    @Bindable
    protected boolean enabled;

    @Bindable
    protected boolean visible;

    @Bindable
    protected String text;

    @Bindable
    protected boolean showClear;

    @Bindable
    protected String caption;

    protected FileFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText input, ImageView openButton, ImageView selectButton,
            ImageView upButton, ImageView downButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.openButton = openButton;
        this.selectButton = selectButton;
        this.upButton = upButton;
        this.downButton = downButton;
    }

    public abstract void setHint(@Nullable String hint);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setText(@Nullable String text);

    public abstract void setShowClear(boolean showClear);

    public abstract void setCaption(@Nullable String caption);
}
