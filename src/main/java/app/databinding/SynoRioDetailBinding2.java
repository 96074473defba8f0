/*
 * Shows one SynoRioDetailDTO as two texts: the product's name through setLocalizedText and the
 * quantity through setDoubleCurrency. Nothing is observed: there are zero local fields and
 * onFieldChange always returns false. The view therefore changes only when setItem is called,
 * which sets bit 0x1. invalidateAll() sets 0x2 for the first pass, and executeBindings() binds whenever either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SynoRioDetailDTO;

public class SynoRioDetailBinding2 extends SeenRxDetailProductItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; all three slots come from views tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public SynoRioDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SynoRioDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so no registrations ever reach onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(SynoRioDetailDTO synoRioDetail) {
        // The DTO is read only during a pass, so edits made to the same object later are not shown
        // until this setter is called again.
        this.synoRioDetail = synoRioDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.Double synoRioDetailQuantity = null;
        com.dalveno.generic.dto.SynoRioDetailDTO synoRioDetail = this.synoRioDetail;
        com.dalveno.generic.dto.ProductDTO synoRioDetailProduct = null;

        // 0x3 is 0x1 | 0x2: a new DTO or the full pass from invalidateAll().
        if ((dirtyFlags & 0x3L) != 0) {


                // A null DTO or a null product leaves productName and synoRioDetailQuantity null,
                // and both adapters receive null.
                if (synoRioDetail != null) {
                    // read synoRioDetail.product
                    synoRioDetailProduct = synoRioDetail.getProduct();
                    // read synoRioDetail.quantity
                    synoRioDetailQuantity = synoRioDetail.getQuantity();
                }


                if (synoRioDetailProduct != null) {
                    // read synoRioDetail.product.name
                    productName = synoRioDetailProduct.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.adapters.BindingAdapters.setLocalizedText(this.mboundView1, productName);
            // The quantity is a boxed Double and may arrive here as null.
            app.binding.adapters.BindingAdapters.setDoubleCurrency(this.mboundView2, synoRioDetailQuantity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops other bits; 0x2 alone is within the 0x3 mask, so the next pass
            // binds both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
