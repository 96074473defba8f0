/*
 * Binds spinner_layout, a card holding a spinner and a text view, and pushes the title into the
 * text view through the localized-text adapter. setTitle stores the value, raises dirty bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags, then applies the text when that bit or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

@SuppressWarnings({"unchecked", "deprecation"})
public class SpinnerItemBinding extends PickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the spinner has an id entry; the text view at slot 1 and the root at slot 0 are
        // resolved without this map.
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.spinner, 2);
    }
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView textView;

    public SpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpinnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Text) {
        this.title = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that this variable changed; the text view itself is
        // updated only on the later rebind.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setText arriving during binding
        // sets its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Text = title;
        // Mask 0x3 covers both bits. For example, the first pass after construction has 0x2 and a
        // later setText has 0x1, and either way the stored text is passed on, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setLocalizedText(this.textView, Text);
        }
    }
    // dirty flag; 0x1L: title, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
