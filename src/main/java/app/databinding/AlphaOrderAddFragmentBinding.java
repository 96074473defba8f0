/*
 * Binding for the order form: order date, market and invoice type sections, delivery date,
 * cash or credit choice, the product section, the order total and the campaign, save, preview and
 * discard buttons. Dates and the cash/credit choice's visibility come from the form view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.alphaorder.AlphaOrderFormViewModel;
import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class AlphaOrderAddFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"date_layout", "spinner_layout", "spinner_layout", "alpha_order_add_product_layout"}, new int[] {2, 3, 4, 5},
                new int[] {R.layout.date_layout, R.layout.spinner_layout, R.layout.spinner_layout, R.layout.alpha_order_add_product_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_radio, 9);
        sViewsWithIds.put(R.id.credit_radio, 10);
        sViewsWithIds.put(R.id.campaign_button, 11);
        sViewsWithIds.put(R.id.save_button, 12);
        sViewsWithIds.put(R.id.preview_button, 13);
        sViewsWithIds.put(R.id.discard_button, 14);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    public final TextView deliveryDateField;
    @NonNull
    private final TextView totalText;
    @NonNull
    public final RadioGroup paymentTypeGroup;
    @NonNull
    public final RadioButton cashRadio;
    @NonNull
    public final RadioButton creditRadio;
    @NonNull
    public final Button campaignButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button previewButton;
    @NonNull
    public final Button discardButton;
    @NonNull
    public final DateCardBase orderDateSection;
    @NonNull
    public final PickerBinding marketSection;
    @NonNull
    public final PickerBinding invoiceTypeSection;
    @NonNull
    public final AlphaOrderAddProductLayoutBinding productSection;

    private double mAmount;
    @Nullable
    private AlphaOrderFormViewModel mItem;

    /** 0x1: amount, 0x2: item, 0x4: orderDate, 0x8: deliveryDate, 0x10: cashCreditVisible, 0x20: full rebind. */
    private long mDirtyFlags = -1L;

    public AlphaOrderAddFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AlphaOrderAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.deliveryDateField = (TextView) bindings[6];
        this.deliveryDateField.setTag(null);
        this.totalText = (TextView) bindings[7];
        this.totalText.setTag(null);
        this.paymentTypeGroup = (RadioGroup) bindings[8];
        this.paymentTypeGroup.setTag(null);
        this.cashRadio = (RadioButton) bindings[9];
        this.creditRadio = (RadioButton) bindings[10];
        this.campaignButton = (Button) bindings[11];
        this.saveButton = (Button) bindings[12];
        this.previewButton = (Button) bindings[13];
        this.discardButton = (Button) bindings[14];
        this.orderDateSection = (DateCardBase) bindings[2];
        setContainedBinding(this.orderDateSection);
        this.marketSection = (PickerBinding) bindings[3];
        setContainedBinding(this.marketSection);
        this.invoiceTypeSection = (PickerBinding) bindings[4];
        setContainedBinding(this.invoiceTypeSection);
        this.productSection = (AlphaOrderAddProductLayoutBinding) bindings[5];
        setContainedBinding(this.productSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        orderDateSection.invalidateAll();
        marketSection.invalidateAll();
        invoiceTypeSection.invalidateAll();
        productSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderDateSection.hasPendingBindings()) {
            return true;
        }
        if (marketSection.hasPendingBindings()) {
            return true;
        }
        if (invoiceTypeSection.hasPendingBindings()) {
            return true;
        }
        if (productSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setAmount(double amount) {
        this.mAmount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    public void setItem(@Nullable AlphaOrderFormViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderDateSection.setLifecycleOwner(lifecycleOwner);
        marketSection.setLifecycleOwner(lifecycleOwner);
        invoiceTypeSection.setLifecycleOwner(lifecycleOwner);
        productSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double amount = mAmount;
        AlphaOrderFormViewModel item = mItem;
        LiveData<Calendar> orderDate = null;
        LiveData<Calendar> deliveryDate = null;
        LiveData<Boolean> cashCreditVisible = null;
        Calendar orderDateValue = null;
        Calendar deliveryDateValue = null;
        Boolean cashCreditVisibleValue = null;
        if ((dirtyFlags & 0x26L) != 0) {
            if (item != null) {
                orderDate = item.getOrderDateLive();
            }
            updateLiveDataRegistration(0, orderDate);
            if (orderDate != null) {
                orderDateValue = orderDate.getValue();
            }
            this.orderDateSection.setDate(orderDateValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (item != null) {
                deliveryDate = item.getDeliveryDate();
            }
            updateLiveDataRegistration(1, deliveryDate);
            if (deliveryDate != null) {
                deliveryDateValue = deliveryDate.getValue();
            }
            BindingAdapters.setCalendarDate(this.deliveryDateField, deliveryDateValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (item != null) {
                cashCreditVisible = item.getCashCreditVisible();
            }
            updateLiveDataRegistration(2, cashCreditVisible);
            if (cashCreditVisible != null) {
                cashCreditVisibleValue = cashCreditVisible.getValue();
            }
            BindingAdapters.setVisibleIfTrue(this.paymentTypeGroup, cashCreditVisibleValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setDoubleCurrency(this.totalText, amount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The order date is picked from its card, so the card always takes clicks.
            this.orderDateSection.setTitle(this.orderDateSection.getRoot().getResources().getString(R.string.label_order_date));
            this.orderDateSection.setActive(true);
        }
        executeBindingsOn(orderDateSection);
        executeBindingsOn(marketSection);
        executeBindingsOn(invoiceTypeSection);
        executeBindingsOn(productSection);
    }
}
