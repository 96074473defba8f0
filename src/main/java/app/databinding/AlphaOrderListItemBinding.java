/*
 * Binds an order list entry from three variables: the order object, a depot name string and a
 * created-by string. Each variable has its own dirty bit. Each setter stores its value, ORs in its
 * bit and requests a rebind. executeBindings snapshots and clears the flags. It derives chemist,
 * date, depot, invoice type, approval and amount from the order only when bit 0x4 or the
 * full-rebind bit 0x8 is present. It then updates only the views whose mask matches, so changing
 * one string does not recompute the order fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DateUtils;

import java.util.Calendar;

@SuppressWarnings({"unchecked", "deprecation"})
public class AlphaOrderListItemBinding extends AlphaOrderItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so every one of the nine slots is resolved without a view id lookup.
        sViewsWithIds = null;
    }
    private final android.widget.TextView tvChemist;
    private final android.widget.TextView tvCreatedBy;
    private final android.widget.TextView tvCreatedAt;
    private final android.widget.TextView tvDepot;
    private final android.widget.TextView tvInvoiceType;
    private final android.widget.TextView tvApproval;
    private final android.widget.TextView tvNetPayable;

    public AlphaOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlphaOrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, and slot 6 go to the base class. Their tags are then
        // cleared through the inherited itemContainer and tvInfo fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        this.itemContainer.setTag(null);
        this.tvChemist = (android.widget.TextView) bindings[1];
        this.tvChemist.setTag(null);
        this.tvCreatedBy = (android.widget.TextView) bindings[2];
        this.tvCreatedBy.setTag(null);
        this.tvCreatedAt = (android.widget.TextView) bindings[3];
        this.tvCreatedAt.setTag(null);
        this.tvDepot = (android.widget.TextView) bindings[4];
        this.tvDepot.setTag(null);
        this.tvInvoiceType = (android.widget.TextView) bindings[5];
        this.tvInvoiceType.setTag(null);
        this.tvApproval = (android.widget.TextView) bindings[7];
        this.tvApproval.setTag(null);
        this.tvNetPayable = (android.widget.TextView) bindings[8];
        this.tvNetPayable.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. It lies in all three masks (0x9, 0xc and 0xa), so the first
                // pass fills every view.
                mDirtyFlags = 0x8L;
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
    public void setStatus(String CreatedBy) {
        this.mCreatedBy = CreatedBy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setUserName(String DepotName) {
        this.mDepotName = DepotName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setOrder(AlphaOrderListDto AlphaOrder) {
        this.mAlphaOrder = AlphaOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.String depotName = mDepotName;
        java.lang.String createdBy = mCreatedBy;
        AlphaOrderListDto alphaOrder = mAlphaOrder;
        java.lang.String chemistName = null;
        java.lang.String formatedOrderDate = null;
        // netPayable defaults to 0.0, so with no order the amount view is still given zero rather
        // than left unchanged.
        double netPayable = 0.0;
        java.lang.String depotDepotName = null;
        AlphaOrderListDto.ChemistDto alphaOrderChemist = null;
        Calendar orderDate = null;
        java.lang.String alphaOrderCreatedAt = null;
        AlphaOrderListDto.DepotDto depot = null;
        AlphaOrderListDto.InvoiceTypeDto invoiceType = null;
        java.lang.Boolean approved = null;
        java.lang.String invoiceTypeName = null;

        // 0xc is 0x4 (order) plus 0x8 (full rebind). For example, after setDepotName alone the
        // flags are 0x1 and this whole block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                if (alphaOrder != null) {
                    alphaOrderChemist = alphaOrder.getChemist();
                    alphaOrderCreatedAt = alphaOrder.getCreatedAt();
                    netPayable = alphaOrder.getNetPayable();
                    approved = alphaOrder.isApproved();
                    depot = alphaOrder.getDepot();
                    invoiceType = alphaOrder.getInvoiceType();
                }
                if (alphaOrderChemist != null) {
                    chemistName = alphaOrderChemist.getName();
                }
                // parseDate and formatDate run even when the order is null; parseDate then
                // receives a null string, and formatDate receives whatever parseDate returned.
                orderDate = DateUtils.parseDate(alphaOrderCreatedAt);
                if (depot != null) {
                    depotDepotName = depot.getName();
                }
                if (invoiceType != null) {
                    invoiceTypeName = invoiceType.getName();
                }
                formatedOrderDate = DateUtils.formatDate(orderDate);
        }
        // 0x9 is the depot-name bit 0x1 plus 0x8. This view receives the created_by_tv label and
        // the stored depot name value.
        if ((dirtyFlags & 0x9L) != 0) {
                BindingAdapters.setLabelWithText(this.tvCreatedBy, tvCreatedBy.getResources().getString(R.string.created_by_tv), depotName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                BindingAdapters.setLocalizedText(this.tvChemist, chemistName);
                // The formatted date goes in as a format argument to the created_at_tv string
                // rather than as a separate value to a label adapter.
                BindingAdapters.setLocalizedText(this.tvCreatedAt, tvCreatedAt.getResources().getString(R.string.created_at_tv, formatedOrderDate));
                BindingAdapters.setLabelWithText(this.tvDepot, tvDepot.getResources().getString(R.string.common_depot_tv), depotDepotName);
                BindingAdapters.setPrefixedObject(this.tvInvoiceType, tvInvoiceType.getResources().getString(R.string.invoice_type), invoiceTypeName);
                // approved stays null when no order is set, and that null is what
                // setApprovalStatus receives.
                BindingAdapters.setApprovalStatus(this.tvApproval, approved);
                BindingAdapters.setPlainNumber(this.tvNetPayable, netPayable);
        }
        // 0xa is the created-by bit 0x2 plus 0x8. The value is written directly with setText
        // rather than through an adapter.
        if ((dirtyFlags & 0xaL) != 0) {
                this.tvInfo.setText(createdBy);
        }
    }
    // dirty flag; 0x1L: depot name, 0x2L: created by, 0x4L: alpha order, 0x8L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
