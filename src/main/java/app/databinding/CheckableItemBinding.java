/*
 * Binds a check-box row to a checked flag, two Double values and a CustomerProfile. Each setter
 * stores its value, ORs in its dirty bit, notifies with a property id and asks for a rebind.
 * executeBindings then takes the bits and clears them under the lock, reads only the inputs whose
 * bits are set, and writes them to the views through BindingAdapters and the stock adapters.
 * Nothing observable is registered, so every update has to come through a setter or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;
import app.distribution.CustomerProfile;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Binds a selectable product row. Dirty bits: 0x1 checked, 0x2 quantity, 0x4 available quantity, 0x8 product, 0x10
 * full refresh. Each view group updates only when its own bit or the refresh bit is set.
 */
public class CheckableItemBinding extends CheckableItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout llCheckRow;
    private final TextView tvItemCode;
    private final TextView tvItemName;
    private long dirtyFlags;

    static {
        viewsWithIds = null;
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, each of the 6 slots is filled from a view's binding tag, and the
        // constructor below casts slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);
        // Every bit is set until invalidateAll at the end of the constructor replaces the value
        // with the refresh bit alone.
        this.dirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find this view.
        this.checkBox.setTag(null);
        this.llCheckRow = (LinearLayout) bindings[0];
        this.llCheckRow.setTag(null);
        this.tvItemCode = (TextView) bindings[4];
        this.tvItemCode.setTag(null);
        this.tvItemName = (TextView) bindings[5];
        this.tvItemName.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending single bits are dropped; this loses nothing
            // because every mask in executeBindings includes 0x10.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observable fields are registered, so no change is ever reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setQuantity(Double Price) {
        // Stored in quantity, which executeBindings writes to tvItemCode as an amount.
        this.quantity = Price;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setAvailableQuantity(Double Discount) {
        this.availableQuantity = Discount;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setProduct(CustomerProfile Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a setter that runs during
            // binding sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // When the bit is clear, the default is never used, because the matching view block below
        // is skipped as well.
        boolean Checked = ((dirtyFlags & 0x11L) != 0) ? this.checked : false;
        Double Price = ((dirtyFlags & 0x12L) != 0) ? this.quantity : null;
        String iD = null;
        String discountLabel = null;
        Double Discount = ((dirtyFlags & 0x14L) != 0) ? this.availableQuantity : null;
        CustomerProfile item = this.item;

        String itemModelNameValue = null;
        String itemModelIDValue = null;
        boolean codeMissing = false;
        if ((dirtyFlags & 0x18L) != 0) {

            // A null item leaves both values null, so the placeholder path below is taken.
            if (item != null) {
                itemModelIDValue = item.getPhone();
                itemModelNameValue = item.getCustomerName();
            }
            // Decided by the name, not the phone value; for example, an item with a phone but no
            // name still gets the placeholder.
            codeMissing = (itemModelNameValue) == null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (codeMissing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // Shows a placeholder when the item has no code
            String codeValue = codeMissing ? this.valueText.getResources().getString(R.string.dummy_string) : itemModelNameValue;
            // The chosen value is inserted into the common_code_tv format string to build the text
            // for valueText.
            iD = this.valueText.getResources().getString(R.string.common_code_tv, codeValue);
        }
        String discountText = null;
        if ((dirtyFlags & 0x14L) != 0) {
            // Formatted with the root view's context; the result becomes the bracket label for
            // tvItemName.
            discountText = DialogUtils.formatNumber(getRoot().getContext(), Discount);

            discountLabel = discountText;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The same flag is also passed to setVisibleIfTrue for tvItemCode, so tvItemCode's
            // visibility follows the check box.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, Checked);
            BindingAdapters.setVisibleIfTrue(this.tvItemCode, Checked);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // tvItemCode is written by two blocks; on a full refresh the visibility call runs
            // first and then the amount.
            BindingAdapters.setDoubleAmount(this.tvItemCode, Price);

        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The string_in_bracket resource is passed as the template and the formatted number as
            // the text.
            BindingAdapters.setLabelWithText(this.tvItemName, this.tvItemName.getResources().getString(R.string.string_in_bracket), discountLabel);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // valueText gets the formatted name-or-placeholder string, and labelText gets the
            // getPhone value.
            TextViewBindingAdapter.setText(this.valueText, iD);

            BindingAdapters.setLocalizedText(this.labelText, itemModelIDValue);
        }
    }
}
