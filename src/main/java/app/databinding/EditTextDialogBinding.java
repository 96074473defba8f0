/*
 * Abstract binding base for a dialog with confirm and cancel buttons, an input field and a message
 * text; setLoading and setItem pass a loading flag and a SaleRecord to a concrete subclass that
 * binds them to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.model.SaleRecord;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView messageText;

  /**
   * Neither this flag nor item below is written in this class, so both keep Java defaults, false
   * and null, until a subclass assigns them.
   */
  protected boolean loading;

  protected SaleRecord item;

  protected EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatButton cancelButton, EditText inputText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputText = inputText;
    this.messageText = messageText;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setItem(SaleRecord item);
}
