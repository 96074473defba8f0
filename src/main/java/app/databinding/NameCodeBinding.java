/*
 * Binds a title and a subtitle to a card with a name text, a code text and an image. Each setter
 * stores its value and raises its own dirty bit, title 0x1 and subtitle 0x2, with 0x4 meaning full
 * refresh. executeBindings() then clears the bits and updates only the views whose mask overlaps
 * them. The title fills nameView, and the subtitle decides the visibility of imageView and
 * codeView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.CollectionUtils;

public class NameCodeBinding extends AbstractImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all four come by position from the array, indices 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView card0;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView codeView;

    public NameCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NameCodeBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The image at index 3 goes to the superclass, which this class then reads as imageView;
        // the card, name and code views stay private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) object[3]
            );
        this.imageView.setTag(null);
        this.card0 = (androidx.cardview.widget.CardView) object[0];
        this.card0.setTag(null);
        this.nameView = (android.widget.TextView) object[1];
        this.nameView.setTag(null);
        this.codeView = (android.widget.TextView) object[2];
        this.codeView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which lies in both masks in
        // executeBindings(), 0x6 and 0x5, so the first pass sets the name and both visibilities.
        invalidateAll();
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
                // Bit 0x4 overlaps 0x6 and 0x5 alike, so a full refresh rewrites the name and both
                // visibilities.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Raises only 0x1, so visibility is left alone: 0x1 & 0x6 is 0, while 0x1 & 0x5 is 1 and the
     * name is rewritten.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    /**
     * Raises 0x2, which matches only the 0x6 mask, so a new subtitle switches visibility without
     * rewriting the name.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // Both flags come from the same subtitle in the same pass. The else branch assigns only
        // subtitleNotEmpty because subtitleEmpty already has a value, and Java requires a definite
        // value before use.
        boolean subtitleEmpty = false;
        boolean subtitleNotEmpty;

        if ((dirtyFlags & 0x6L) != 0) {
            subtitleNotEmpty = CollectionUtils.isNotEmpty(subtitle);
            subtitleEmpty = CollectionUtils.isEmpty(subtitle);
        } else {
            subtitleNotEmpty = false;
        }
        // the image stands in for the code when there is none
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.imageView, subtitleEmpty);
            BindingAdapters.setVisibleIfTrue(this.codeView, subtitleNotEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
