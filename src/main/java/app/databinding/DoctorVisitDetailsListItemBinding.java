/*
 * Binds one row of a doctor visit detail list. setVisitDetail stores a DoctorVisitDetailDTO and
 * sets bit 0x1. executeBindings() then reads the visit type, brand, promotion type, product and quantity from it
 * and writes them into five text views. Nothing is observed, so changes reach the row only through
 * the setter or through invalidateAll(), which sets bit 0x2 for a full refresh. Both bits fall in mask 0x3.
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
import com.dalveno.generic.dto.DoctorVisitDetailDTO;
import com.dalveno.generic.dto.GalraToDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductDTO;

public class DoctorVisitDetailsListItemBinding extends AbstractDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // All six views carry binding tags, so they are found through their tags alone and no id
        // map is needed.
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvVisitType;
    @NonNull
    private final TextView tvBrandName;
    @NonNull
    private final TextView tvPromotionType;
    @NonNull
    private final TextView tvProductName;
    @NonNull
    private final TextView tvQuantity;
    private long dirtyFlags = -1;

    public DoctorVisitDetailsListItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private DoctorVisitDetailsListItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the row observes nothing.
        super(
                bindingComponent,
                root,
                0);
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        tvVisitType = (TextView) bindings[1];
        tvVisitType.setTag(null);
        tvBrandName = (TextView) bindings[2];
        tvBrandName.setTag(null);
        tvPromotionType = (TextView) bindings[3];
        tvPromotionType.setTag(null);
        tvProductName = (TextView) bindings[4];
        tvProductName.setTag(null);
        tvQuantity = (TextView) bindings[5];
        tvQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setItem(@Nullable DoctorVisitDetailDTO visitDetail) {
        this.visitDetail = visitDetail;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the setter's lock, so a setVisitDetail call made
        // during the pass stays pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DoctorVisitDetailDTO visitDetailDbl = this.visitDetail;


        String visitTypeDTODataName = null;

        GalraToDTO visitTypeDTOData = null;

        String brandDataName = null;

        ProductBrandDTO brandData = null;

        String promotionTypeData = null;

        String productDTODataName = null;

        ProductDTO productDTOData = null;

        Double quantitydbl = null;


        // Example: calling setVisitDetail after the first pass leaves 0x1, and 0x1 & 0x3 is
        // nonzero, so the row is rebuilt.
        if ((dirtyFlags & 0x3) != 0) {


            // A null detail leaves every value null. Each nested DTO is checked too, so a missing
            // type, brand or product gives a null name rather than failing.
            if (visitDetailDbl != null) {
                visitTypeDTOData = visitDetailDbl.getGalraTo();
                brandData = visitDetailDbl.getBrand();
                promotionTypeData = visitDetailDbl.getPromotionType();
                productDTOData = visitDetailDbl.getProduct();

                quantitydbl = visitDetailDbl.getQuantity();
            }


            if (visitTypeDTOData != null) {
                visitTypeDTODataName = visitTypeDTOData.getName();
            }

            if (brandData != null) {
                brandDataName = brandData.getName();
            }

            if (productDTOData != null) {
                productDTODataName = productDTOData.getName();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            // Each view receives a value resolved above. Names go through setLocalizedText and the
            // quantity goes through setDoubleCurrency.
            BindingAdapters.setLocalizedText(this.tvVisitType, visitTypeDTODataName);
            BindingAdapters.setLocalizedText(this.tvBrandName, brandDataName);
            BindingAdapters.setLocalizedText(this.tvPromotionType, promotionTypeData);
            BindingAdapters.setLocalizedText(this.tvProductName, productDTODataName);
            BindingAdapters.setDoubleCurrency(this.tvQuantity, quantitydbl);
        }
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

    /**
     * Overwrites the bits with 0x2, which mask 0x3 covers, so the next pass redraws every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

}
