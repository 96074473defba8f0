/*
 * Binds a list row that shows a title, a name line and a subtitle line from three strings, filling
 * the view fields inherited from FourTextBinding with the views of the inflated layout. Each
 * setter stores its string, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later copies and clears the bits under the lock and refreshes only the views whose bit is set,
 * or all of them when the 0x20 full-refresh bit is set. Bit 0x1 drives nameText, 0x2 drives
 * subtitleText and 0x8 drives titleText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ProductDetailsWithNameListItemBinding extends FourTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_name has no binding expression, so it gets its own slot, 4, in the array that
        // mapBindings fills; that slot is handed to the superclass rather than kept here.
        sViewsWithIds.put(R.id.tv_name, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView nameText;

    public ProductDetailsWithNameListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 3 for the tagged views plus slot 4 for the id-only
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductDetailsWithNameListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Resets each view's tag once mapBindings has located it, so the layout's binding tags do
        // not stay on the views.
        this.layout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything stale so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this one bit forces all three
                // views to update.
                mDirtyFlags = 0x20L;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.titleValue = Title;
        synchronized(this) {
            // Only bit 0x8 is set, so the next pass touches titleText alone through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // The value lands in detailValue under bit 0x1, and executeBindings shows it in nameText.
        this.detailValue = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String detail) {
        // The value is stored in subtitleValue under bit 0x2, which feeds subtitleText.
        this.subtitleValue = detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and schedules another rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailSubtitleValue = detailValue;
        java.lang.String subtitleDetailValue = subtitleValue;
        java.lang.String titleValue = this.titleValue;
            boolean detailSubtitleValueBoolean = false;
        boolean subtitleDetailValueBoolean = false;

        // Example: after setSubtitle alone dirtyFlags is 0x1, so 0x21 matches and the name is
        // re-evaluated, while the 0x22 and 0x28 blocks are skipped.
        if((dirtyFlags & 0x21L)!=0) {
            detailSubtitleValueBoolean = CollectionUtils.isNotEmpty(detailSubtitleValue);
        }
        if((dirtyFlags & 0x22L)!=0) {
            subtitleDetailValueBoolean = CollectionUtils.isNotEmpty(subtitleDetailValue);
        }
        String titleTitleResourceString = null;
        if((dirtyFlags & 0x28L)!=0) {
            // The bracket format string is read from resources only when the title is dirty, and
            // it is passed to setLabelWithText together with the title.
            titleTitleResourceString = this.titleText.getResources().getString(R.string.common_bracket_text);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The visibility flag comes from CollectionUtils.isNotEmpty on the same string that is
            // then set as the text, so the text and its visibility always come from one value.
            BindingAdapters.setVisibleIfTrue(this.nameText, detailSubtitleValueBoolean);
            TextViewBindingAdapter.setText(this.nameText, detailSubtitleValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setLabelWithText(this.titleText, titleTitleResourceString, titleValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleDetailValue);
            BindingAdapters.setVisibleIfTrue(this.subtitleText, subtitleDetailValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
