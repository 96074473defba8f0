/*
 * Concrete two-way binding for a text input card. setText and setHint store their values in
 * TextInputIntLayoutBinding fields and mark dirty bits. executeBindings then writes the text into
 * editText, sets the hint on the TextInputLayout and, on a full refresh, attaches a text watcher.
 * User edits travel back through that watcher to setText, which marks the text bit again.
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

public class TextInputCardBinding extends TextInputIntLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Two-way binding: pushes the edited text back into the bound property.
    private InverseBindingListener listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of editText and routes it through setText, so the edit is
            // stored and notified like any change made in code.
            String textString = TextViewBindingAdapter.getTextString(editText);
            String textOld = text;
            if(TextInputCardBinding.this != null) {
                TextInputCardBinding.this.setText(textString);
            }
        }
    };
    @NonNull
    private final CardView cardView;
    @Nullable
    private final TextInputLayout textInputLayout;
    /**
     * Bit layout: 0x1 hint, 0x2 text, 0x4 invalidate-all.
     */
    private long mDirtyFlags;

    public TextInputCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are three slots: 0 is the card, 1 the input layout and 2 the edit text. No view
        // has an id entry, so all three are located through binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private TextInputCardBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0, (TextInputEditText)object[2]);
        this.mDirtyFlags = -1L;
        editText.setTag(null);
        cardView = (CardView)object[0];
        cardView.setTag(null);
        textInputLayout = (TextInputLayout)object[1];
        textInputLayout.setTag(null);
        setRootTag(view);
        // Leaves only the 0x4 bit set. The text, watcher and hint checks all include that bit, so
        // the first pass does all three.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int i2) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }
    
    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(202);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String hint = super.hint;
        String text = this.text;
        long mask5 = 5L & dirtyFlags;
        // Example: setText("ab") sets 0x2; 6 & 0x2 is non-zero, so the text is written, while 4 &
        // 0x2 and 5 & 0x2 are zero, so the watcher and the hint are left alone. The androidx
        // setText adapter returns early when the contents already match, so a value that came from
        // the watcher does not write back again.
        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(editText, text);
        }
        if ((dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, listener);
        }
        if (mask5 != 0L) {
            textInputLayout.setHint(hint);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
