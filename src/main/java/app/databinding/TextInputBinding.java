/*
 * Abstract base holding one TextInputEditText plus the text and hint variables, which subclasses
 * write through setText and setHint.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBinding extends ViewDataBinding {
    public final TextInputEditText inputField;

    protected String text;

    protected String hint;

    protected TextInputBinding(Object data, View root, int numBindings, TextInputEditText inputField) {
        super(data, root, numBindings);
        this.inputField = inputField;
    }

    /**
     * Returns the stored variable, not the current contents of inputField, so typing in the field
     * is not reflected here by this code.
     */
    public String getText() {
        return text;
    }

    public abstract void setText(String text);

    public abstract void setHint(String hint);
}
