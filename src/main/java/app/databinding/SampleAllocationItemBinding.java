/*
 * Binds a sample stock allocation and a separate title string into a row. The two setters set
 * different dirty bits (0 for title, 1 for allocation) and invalidateAll sets bit 2, so
 * executeBindings rewrites only what changed. The product name and quantity views are written when
 * bit 1 or 2 is set, and the title view when bit 0 or 2 is set. The product name comes from
 * ProductHelper.getProductName on the allocation's product with the root view's context.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.VeldeTroAllocationDTO;

import app.binding.adapters.BindingAdapters;
import app.util.ProductHelper;

public class SampleAllocationItemBinding extends VeldeTroBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table: all four slots are found from view tags alone.
     */
    private static final SparseIntArray viewIdsToIndex = null;

    // bit 0: title changed, bit 1: allocation changed, bit 2: full rebind
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView mboundView1;

    public SampleAllocationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsToIndex));
    }

    private SampleAllocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are handed to the superclass; the quantityText and nameText fields used
        // below come from it.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.quantityText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets 0x4, which passes both masks in executeBindings, so the first pass writes all three
        // views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setAllocation(com.dalveno.generic.dto.VeldeTroAllocationDTO VeldeTroAllocationDTO) {
        this.allocation = VeldeTroAllocationDTO;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDTO allocationProduct = null;
        java.lang.String productHelperPName = null;
        java.lang.Double allocationQuantity = null;
        java.lang.String title = this.title;
        VeldeTroAllocationDTO allocation = this.allocation;

        // With setTitle alone the flags are 0x1, and 0x1 & 0x6 is zero, so this block is skipped
        // while the title block below still runs.
        if ((dirtyFlags & 0x6L) != 0) {
            if (allocation != null) {
                allocationProduct = allocation.getProduct();
                allocationQuantity = allocation.getQuantity();
            }
            // Runs even with a null allocation, passing a null product to the helper.
            productHelperPName = ProductHelper.getProductDisplayName(this.getRoot().getContext(), allocationProduct);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setLocalizedText(this.mboundView1, productHelperPName);
            // The boxed Double is passed unchanged, so a missing allocation or quantity reaches
            // bindQuantity as null.
            BindingAdapters.setDoubleLocalizedAmount(this.quantityText, allocationQuantity);
        }
        // 0x5 is the title bit plus the full-rebind bit; after setAllocation alone (0x2) the title
        // view is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.nameText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
