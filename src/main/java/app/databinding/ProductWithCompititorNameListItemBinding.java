/*
 * Binds a list row's title, subtitle, bracket label and selection state onto its views. Each
 * setter stores its value in a field inherited from DetailRowBase, ORs its own bit into dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. invalidateAll sets bit 0x20, which every mask in
 * executeBindings includes, so the first pass after construction pushes all values. No observable
 * sources are registered, so new values arrive only through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class ProductWithCompititorNameListItemBinding extends DetailRowBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_name is found by id, into slot 6. The other views are found through their binding
     * tags, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 6);
    }

    // views
    private final TextView nameText;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1;

    public ProductWithCompititorNameListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array whose indexes the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductWithCompititorNameListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no local fields. The view slots
        // are passed in the order the base constructor declares them.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.upButton.setTag(null);
        this.downButton.setTag(null);
        this.rowContainer.setTag(null);
        // The title TextView in slot 2 is kept here because the base class has no field for it.
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.countInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone reaches every branch because each mask in
                // executeBindings contains it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x20, means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCode(@Nullable String BracketText) {
        this.code = BracketText;
        synchronized(this) {
            // Bit 0x8 feeds only the 0x28 mask that redraws the bracket label. The field is
            // written before the bit, so the next pass reads the new value.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String TitleText) {
        this.title = TitleText;
        synchronized(this) {
            // Title uses bit 0x1, subtitle 0x2 and selection 0x10. Each is checked by its own mask
            // together with 0x20.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable String SubtitleText) {
        this.count = SubtitleText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setRemarks(@Nullable String FooterText) {
    }
    @Override
    public void setCountEnabled(boolean Selected) {
        this.countEnabled = Selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String count = this.count;
        java.lang.String code = this.code;
        boolean countEnabled = this.countEnabled;
        boolean nameTextIsNotBlank = false;
        boolean subtitleInputIsNotBlank = false;

        // For example, after only setTitle, dirtyFlags is 0x1. 0x1 & 0x21 is nonzero, so the
        // title is recomputed, while 0x1 & 0x22, 0x28 and 0x30 are all zero, leaving subtitle,
        // bracket and icons untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            nameTextIsNotBlank = app.util2.CollectionUtils.isNotBlank(title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            subtitleInputIsNotBlank = app.util2.CollectionUtils.isNotBlank(count);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // A null or blank title hides the view, but the text is still assigned.
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.nameText, nameTextIsNotBlank);
            this.nameText.setText(title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The subtitle text is set before its visibility. A blank subtitle hides the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countInput, count);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.countInput, subtitleInputIsNotBlank);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The label comes from the common_bracket_text resource and is combined with
            // code by setLabelWithText.
            app.binding.adapters.BindingAdapters.setLabelWithText(this.codeText, this.codeText.getResources().getString(R.string.common_bracket_text), code);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both icons follow the same countEnabled flag.
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.upButton, countEnabled);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.downButton, countEnabled);
        }
    }
}
