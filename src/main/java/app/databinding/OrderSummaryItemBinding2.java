/*
 * Fills an order summary row: code and name labels plus four figures taken from a summary record.
 * Each setter stores its value in a base field, sets one dirty bit, notifies the property and
 * schedules a rebind. executeBindings takes the bits under the lock and refreshes only the views
 * whose mask matches. Each mask pairs one value's bit with the full-rebind bit 0x40. The "from"
 * line reads the base field mFrom and refreshes on bit 0x4 or on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderSummaryItemBinding2 extends OrderSummaryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title views are reachable by id only, in slots 8 to 11; slot 0 holds the container and
        // slots 1 to 7 hold the tagged value views.
        sViewsWithIds.put(R.id.orderQtyTitle, 8);
        sViewsWithIds.put(R.id.freeQtyTitle, 9);
        sViewsWithIds.put(R.id.qtyTitle, 10);
        sViewsWithIds.put(R.id.amountTitle, 11);
    }

    private final TextView bonusQuantityText;
    private final TextView quantityText;
    private final TextView totalQuantityText;
    private final TextView amountText;
    private long mDirtyFlags = -1L;

    private final TextView fromText;

    public OrderSummaryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 12 is the slot count: the root plus eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OrderSummaryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the four title views, the container, and the views in slots 3 and 1;
        // slots 2 and 4 to 7 are kept in this class.
        super(bindingComponent, root, 0, (TextView) bindings[11], (TextView) bindings[9],
                (LinearLayout) bindings[0], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[1]);
        this.containerLayout.setTag(null);
        this.fromText = (TextView) bindings[2];
        this.fromText.setTag(null);
        this.quantityText = (TextView) bindings[4];
        this.quantityText.setTag(null);
        this.bonusQuantityText = (TextView) bindings[5];
        this.bonusQuantityText.setTag(null);
        this.totalQuantityText = (TextView) bindings[6];
        this.totalQuantityText.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAmount(double amount) {
    }

    @Override
    public void setCount(Integer bonus) {
    }
    
  @Override
    public void setTitle(String name) {
        this.mName = name;
        synchronized (this) {
            // Bit 0x20 appears only in the name mask 0x60, so a new title refreshes just the name
            // view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    
  @Override
    public void setCode(String code) {
        this.mCode = code;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setSummary(DmsOrderSummaryDto orderSummary) {
        this.mOrderSummary = orderSummary;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer bonus = null;
        String from = this.mFrom;

        String code = this.mCode;

        double amount = 0.0d;
        Integer quantity = null;
        DmsOrderSummaryDto orderSummary = this.mOrderSummary;

        Integer totalQuantity = null;

        String name = this.mName;

        // Example: after setCode alone the flags are 0x8, which matches only 0x48, so only the
        // code label is redrawn. After invalidateAll the flags are 0x40 and every block runs.
        boolean englishFromCondition = (dirtyFlags & 0x44L) != 0;
        boolean englishCodeCondition = (dirtyFlags & 0x48L) != 0;
        boolean englishOrderSummaryCondition = (dirtyFlags & 0x50L) != 0;
        boolean nameCondition = (dirtyFlags & 0x60L) != 0;

        // A null summary under a matching mask leaves the three quantities null and the amount at
        // 0.0. Those values are still written to the views below.
        if (englishOrderSummaryCondition && orderSummary != null) {
            bonus = orderSummary.getBonusQuantity();
            quantity = orderSummary.getQuantity();
            totalQuantity = orderSummary.getTotalQuantity();
            amount = orderSummary.getAmount();
        }

        if (englishFromCondition) {
            // The label prefix comes from a string resource and is handed to the adapter together
            // with the value.
            BindingAdapters.setLabelWithText(this.fromText,this.fromText.getResources().getString(R.string.order_summary_from_tv),from);
        }

            if (englishOrderSummaryCondition) {
                BindingAdapters.setCodeText(quantityText, quantity);
                BindingAdapters.setCodeText(bonusQuantityText, bonus);
                BindingAdapters.setCodeText(totalQuantityText, totalQuantity);
                BindingAdapters.setDoubleAmount(amountText, amount);
            }
            if (englishCodeCondition) {
                BindingAdapters.setLabelWithText(this.codeText, this.codeText.getResources().getString(R.string.order_summary_code_colon),code);
            }
          if (nameCondition) {
            TextViewBindingAdapter.setText(this.nameText, name);
          }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x40 is enough for a full rebind, because every mask contains it.
            mDirtyFlags = 0x40L;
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
}
