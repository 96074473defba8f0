/*
 * Abstract binding of text_input_int_layout, a card with one whole-number field: the edit text,
 * with the text bound both ways and the hint shown on its input layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputIntLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editText;

    @Bindable
    protected String text;

    @Bindable
    protected String hint;

    protected TextInputIntLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    /**
     * The text last given to setText; the edit text's watcher passes each edit through setText,
     * so this is what the user typed. Includers read it when the text changes (property text).
     */
    @Nullable
    public String getText() {
        return text;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setHint(@Nullable String hint);
}
