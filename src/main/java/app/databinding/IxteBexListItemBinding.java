/*
 * Binding for a row of the doctor order list (doctor_order_list_item): who created the order, when,
 * and how many products it holds. The root layout is the base's root, whose bottom margin the
 * adapter sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util2.DateUtils;
import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class IxteBexListItemBinding extends IxteBexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView createdByText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView productCountText;

    /** 0x1: ixteBex, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public IxteBexListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IxteBexListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.createdByText = (TextView) bindings[1];
        this.createdByText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.productCountText = (TextView) bindings[3];
        this.productCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setIxteBex(@Nullable IxteBexDTO ixteBex) {
        this.mIxteBex = ixteBex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ixteBex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IxteBexDTO ixteBex = mIxteBex;
        if ((dirtyFlags & 0x3L) != 0) {
            String createdBy = null;
            String createdAt = null;
            String productCount = null;
            if (ixteBex != null) {
                if (ixteBex.getCreatedBy() != null) {
                    createdBy = ixteBex.getCreatedBy().getName();
                }
                createdAt = ixteBex.getCreatedAt();
                productCount = Integer.toString(ixteBex.getDetailList() != null ? ixteBex.getDetailList().size() : 0);
            }
            BindingAdapters.setLabelWithText(this.createdByText,
                    this.createdByText.getResources().getString(R.string.created_by_tv), createdBy);
            BindingAdapters.setLocalizedText(this.dateText, DateUtils.format(createdAt));
            BindingAdapters.setLabelWithText(this.productCountText,
                    this.productCountText.getResources().getString(R.string.doctor_order_product_count_tv), productCount);
        }
    }
}
