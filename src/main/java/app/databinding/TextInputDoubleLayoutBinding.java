/*
 * Binds a card holding a Material text input: it pushes the text variable into the edit field and
 * the hint into its TextInputLayout. It also attaches a listener that feeds typed text back into
 * the binding. Setters only mark bits in dirtyFlags and request a rebind, and executeBindings
 * applies the matching updates. No fields are observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextInputDoubleLayoutBinding extends TextInputBinding {
  private static final IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  // Writes the text typed into the field back to the bound variable
  private InverseBindingListener textWatcher = new InverseBindingListener() {

    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(inputField);
      TextInputDoubleLayoutBinding binding = TextInputDoubleLayoutBinding.this;
      String currentText = binding.text;
      if (binding != null) {
        binding.setText(value);
      }
    }
  };
  /**
   * Bits: 0x1 from setHint, 0x2 from setText, 0x4 from invalidateAll.
   */
  private long dirtyFlags = -1L;
  private final CardView cardView;
  private final TextInputLayout inputLayout;
  static {
    // With no includes and no id-only views, mapBindings finds all three views by tag: slot 0 the
    // card, slot 1 the input layout, slot 2 the edit field.
    includes = null;
    viewIds = null;
  }
  public TextInputDoubleLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private TextInputDoubleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[2]
        );
    this.inputField.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.inputLayout = (TextInputLayout) bindings[1];
    this.inputLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  public void setHint(String hint) {
    this.hint = hint;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String hint = this.hint;
    String text = this.text;

    // After the listener fires only 0x2 is set, so 0x6 matches and the field text is rewritten
    // while the listener and hint blocks are skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.inputField, text);
    }
    // Only a full invalidate attaches the listener, so it is installed once rather than on every
    // text change.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.inputLayout.setHint(hint);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in all three masks, so a full invalidate reapplies text, listener and hint.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
