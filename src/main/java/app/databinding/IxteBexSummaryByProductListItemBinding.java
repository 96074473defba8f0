/*
 * Binds one row of a per-product doctor order summary. The row's DTO supplies a count, an amount
 * and a product whose name is shown, and these are written to three text views through the shared
 * integer, money and text adapters. setDto raises bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags and rewrites all three views whenever the DTO changed or a full
 * rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.IxteBexProductSummaryReportDTO;
import com.dalveno.generic.dto.ProductDTO;

public class IxteBexSummaryByProductListItemBinding extends OrderSummaryBindingBase3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs a separate id mapping: all four slots are found through the layout's binding
     * tags, so this map stays null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout container;

    public IxteBexSummaryByProductListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IxteBexSummaryByProductListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the markers that mapBindings used to find these views, now that references to
        // them are held in fields.
        this.container.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.productText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag and bit 0x1 belongs to the dto variable. Mask
                // 0x3 in executeBindings therefore matches either one.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setSummary(@Nullable IxteBexProductSummaryReportDTO Dto) {
        this.dto = Dto;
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
        IxteBexProductSummaryReportDTO dto = this.dto;
        String dtoProductName = null;
        Integer dtoCount = null;
        Double dtoAmount = null;
        ProductDTO dtoProduct = null;

        // A new DTO or a full rebind re-reads every value. A null DTO leaves count, amount and
        // product null, and a null product leaves the name null. Those nulls are still handed to
        // the adapters below, so a cleared row overwrites the previous row's text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dto != null) {
                    // read dto.count
                    dtoCount = dto.getCount();
                    // read dto.amount
                    dtoAmount = dto.getAmount();
                    // read dto.product
                    dtoProduct = dto.getProduct();
                }


                if (dtoProduct != null) {
                    // read dto.product.name
                    dtoProductName = dtoProduct.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setDoubleMoney(this.amountText, dtoAmount);
            BindingAdapters.setCodeText(this.countText, dtoCount);
            TextViewBindingAdapter.setText(this.productText, dtoProductName);
        }
    }
}
