/*
 * Binds a sales-return row: a check box, a customer label with a phone number, and two quantity
 * lines whose visibility follows the checked state. Four setters each store a value and set one
 * bit: 0x1 for the min amount, 0x2 for checked, 0x4 for the max amount and 0x8 for the form, while
 * 0x10 is the full-refresh bit. executeBindings copies and clears the bits under the lock, formats
 * only the dirty values and writes the matching views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.distribution.CustomerProfile;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ReturnItemBinding3 extends SalesReturnProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so every bound view comes from a layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView damagedQuantityText;
    @NonNull
    private final android.widget.TextView fineQuantityText;

    public ReturnItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views fill slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReturnItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cbProduct.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.damagedQuantityText = (android.widget.TextView) bindings[5];
        this.damagedQuantityText.setTag(null);
        this.fineQuantityText = (android.widget.TextView) bindings[4];
        this.fineQuantityText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so it refreshes all views.
                mDirtyFlags = 0x10L;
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
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBonus(@Nullable java.lang.Double minAmount) {
        this.minAmount = minAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setQuantity(@Nullable java.lang.Double maxAmount) {
        this.maxAmount = maxAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable CustomerProfile form) {
        this.formItem = form;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        java.lang.String formCustomerName = null;
        java.lang.String formPhone = null;
        boolean formCustomerNameJavaLangObjectNull = false;
        java.lang.Double minAmountValue = minAmount;
        boolean checkedValue = checked;
        java.lang.Double maxAmountValue = maxAmount;
        CustomerProfile formValue = formItem;
        java.lang.String utilsFMinAmount = null;
        java.lang.String utilsFMaxAmount = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // The min amount is formatted with DialogUtils.formatNumber and shown later in
            // damagedQuantityText; the max amount goes through the same formatter into
            // fineQuantityText.
            utilsFMinAmount = DialogUtils.formatNumber(getRoot().getContext(), minAmountValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            utilsFMaxAmount = DialogUtils.formatNumber(getRoot().getContext(), maxAmountValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null form leaves both the phone and the name null; the name then falls back to the
            // dummy_string resource below.
            if (formValue != null) {
                // read form.phone
                formPhone = formValue.getPhone();
                // read form.customerName
                formCustomerName = formValue.getCustomerName();
            }


            // form.customerName == null
            formCustomerNameJavaLangObjectNull = (formCustomerName) == (null);
        // Sets 0x40 or 0x20 in the local copy to record which branch of the label expression
        // applies; mDirtyFlags was already cleared and is not affected.
        if((dirtyFlags & 0x18L) != 0) {
            if(formCustomerNameJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        }
        java.lang.String labelTextValue = null;
        if((dirtyFlags & 0x18L)!=0) {
            // Example: when customerName is set, the label is common_code_tv formatted with that
            // name; when the form or the name is null, it is formatted with the dummy_string
            // resource.
            labelTextValue = labelText.getResources().getString(R.string.common_code_tv, ((formCustomerNameJavaLangObjectNull)? labelText.getResources().getString(R.string.dummy_string) : formCustomerName));
        }
        java.lang.String damagedQuantityTextViewAndroidReturnDamagedQuantityTvText = null;

        if ((dirtyFlags & 0x11L) != 0) {
                // The label resource is read only when the min amount is dirty, and it is paired
                // with the formatted value in setLabelWithText.
                damagedQuantityTextViewAndroidReturnDamagedQuantityTvText = damagedQuantityText.getResources().getString(R.string.return_damaged_quantity_tv);
        }
        java.lang.String fineQuantityTextViewAndroidReturnFineQuantityTvText = null;

        if ((dirtyFlags & 0x14L) != 0) {
                fineQuantityTextViewAndroidReturnFineQuantityTvText = fineQuantityText.getResources().getString(R.string.return_fine_quantity_tv);
        }

        // Mask 0x12: the checked value also drives the visibility of both quantity lines, so a
        // change to checked alone rebinds three views.
        if ((dirtyFlags & 0x12L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbProduct, checkedValue);
            BindingAdapters.setVisibleIfTrue(this.damagedQuantityText, checkedValue);
            BindingAdapters.setVisibleIfTrue(this.fineQuantityText, checkedValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setLabelWithText(this.damagedQuantityText, damagedQuantityTextViewAndroidReturnDamagedQuantityTvText, utilsFMinAmount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setLabelWithText(this.fineQuantityText, fineQuantityTextViewAndroidReturnFineQuantityTvText, utilsFMaxAmount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
            // The phone goes through setLocalizedText, while the label above uses plain setText.
            BindingAdapters.setLocalizedText(this.valueText, formPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
