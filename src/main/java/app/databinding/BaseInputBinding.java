/*
 * Abstract binding base for a layout with one Material text input and two bindable strings, text
 * and label, whose setters a subclass must implement. getText returns the stored text field, not
 * what the user has typed into input.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @Bindable
  protected String text;

  @Bindable
  protected String label;

  protected BaseInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setLabel(@Nullable String label);
}
