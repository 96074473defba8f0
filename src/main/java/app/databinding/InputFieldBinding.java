/*
 * Keeps a hinted text field in two-way sync with the text and label values. setText and setLabel
 * store a value, set a dirty bit and request a rebind, and executeBindings then applies only the
 * changed values to the edit text and its TextInputLayout. On the first pass a text watcher is
 * installed on the field, and each user edit runs the listener, which feeds the new string back
 * through setText. The constructor maps the three views and schedules that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a card that holds a hinted text field: text is the field's value and label its hint. The
 * edit text and both values come from BaseInputBinding.
 */
public class InputFieldBinding extends BaseInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextInputLayout hintLayout;
    // writes the edited text back into the bound value
    private InverseBindingListener listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each change of the field text; the string read here goes to setText,
            // which marks bit 2 and triggers a rebind that writes the value to the field again.
            String value = TextViewBindingAdapter.getTextString(input);
            String txt = text;
            if (InputFieldBinding.this != null) {
                InputFieldBinding.this.setText(value);
            }
        }
    };
    // bit 1: hint, bit 2: text, bit 4: initial binding
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views: slot 0 is the card, slot 1 the hint layout and
        // slot 2 the edit text handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[2]);
        this.input.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.hintLayout = (TextInputLayout) bindings[1];
        this.hintLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 4, so the first pass sets both text and hint and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so only the setters ever
        // trigger a rebind.
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 2 is OR-ed in under the same lock that executeBindings uses to swap the flags
            // out, so the change is either seen by the running pass or left for the next one.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Hint) {
        this.label = Hint;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String hint = this.label;
        String txt = this.text;
        // HINT keeps bits 1 and 4, TEXT bits 2 and 4: after setLabel alone the flags are 1, so
        // HINT is 1, TEXT is 0 and only the hint changes; on the first pass the flags are 4 and
        // both are applied.
        final long HINT = 5L & dirtyFlags;
        final long TEXT = 6L & dirtyFlags;

        if (TEXT != 0) {
            TextViewBindingAdapter.setText(this.input, txt);
        }
        // The watcher is installed only on the initial pass; later passes that touch only text or
        // hint leave the installed watcher in place.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, listener);
        }
        if (HINT != 0) {
            this.hintLayout.setHint(hint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 rather than OR-ing because both masks include it, so it covers any
            // pending text or hint bits and also reinstalls the watcher.
            mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
