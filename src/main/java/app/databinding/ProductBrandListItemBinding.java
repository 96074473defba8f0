package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.seliconPlus.bizPharma.BR;

/**
 * Binds one brand of a doctor's details: its numbered title, the brand's name and a divider under
 * them. Dirty bits are 0x1 title, 0x2 brand, 0x4 showDivider and 0x8 for a full rebind; the divider
 * shows unless showDivider is set false.
 */
public class ProductBrandListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout layoutRoot;
    private final TextView tvTitle;
    private final TextView tvName;
    private final View divider;
    protected String title;
    protected ProductBrandDTO brand;
    protected Boolean showDivider;

    private long dirtyFlags = -1L;

    public ProductBrandListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductBrandListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setBrand(ProductBrandDTO brand) {
        this.brand = brand;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }

    public void setShowDivider(Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        ProductBrandDTO brand = this.brand;
        Boolean showDivider = this.showDivider;
        String name = null;
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (brand != null) {
                name = brand.getName();
            }
            TextViewBindingAdapter.setText(tvName, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            divider.setVisibility(Boolean.FALSE.equals(showDivider) ? View.GONE : View.VISIBLE);
        }
    }
}
