/*
 * Binding for the order edit screen: chemist and invoice type sections, delivery date, cash or
 * credit sale, payment date, the product section, the total and the refresh and save-draft
 * buttons. Dates and the sale type's visibility come from the order view model.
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

import app.alphaorder.OrderViewModel;
import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class AlphaOrderEditFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"spinner_layout", "spinner_layout", "delivery_date_layout", "alpha_order_add_product_layout"}, new int[] {2, 3, 4, 5},
                new int[] {R.layout.spinner_layout, R.layout.spinner_layout, R.layout.delivery_date_layout, R.layout.alpha_order_add_product_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_radio, 7);
        sViewsWithIds.put(R.id.credit_radio, 8);
        sViewsWithIds.put(R.id.campaigns_refresh_button, 11);
        sViewsWithIds.put(R.id.preview_refresh_button, 12);
        sViewsWithIds.put(R.id.save_draft_button, 13);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    public final RadioGroup saleTypeGroup;
    @NonNull
    public final RadioButton cashRadio;
    @NonNull
    public final RadioButton creditRadio;
    @NonNull
    public final Button paymentDateButton;
    @NonNull
    private final TextView totalText;
    @NonNull
    public final Button campaignsRefreshButton;
    @NonNull
    public final Button previewRefreshButton;
    @NonNull
    public final Button saveDraftButton;
    @NonNull
    public final PickerBinding chemistSection;
    @NonNull
    public final PickerBinding invoiceTypeSection;
    @NonNull
    public final DateBaseBinding deliveryDateSection;
    @NonNull
    public final AlphaOrderAddProductLayoutBinding productSection;

    private double mTotal;
    @Nullable
    private OrderViewModel mViewModel;

    /** 0x1: total, 0x2: viewModel, 0x4: deliveryDate, 0x8: collectionDate, 0x10: cashCreditEnabled, 0x20: full rebind. */
    private long mDirtyFlags = -1L;

    public AlphaOrderEditFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AlphaOrderEditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.saleTypeGroup = (RadioGroup) bindings[6];
        this.saleTypeGroup.setTag(null);
        this.cashRadio = (RadioButton) bindings[7];
        this.creditRadio = (RadioButton) bindings[8];
        this.paymentDateButton = (Button) bindings[9];
        this.paymentDateButton.setTag(null);
        this.totalText = (TextView) bindings[10];
        this.totalText.setTag(null);
        this.campaignsRefreshButton = (Button) bindings[11];
        this.previewRefreshButton = (Button) bindings[12];
        this.saveDraftButton = (Button) bindings[13];
        this.chemistSection = (PickerBinding) bindings[2];
        setContainedBinding(this.chemistSection);
        this.invoiceTypeSection = (PickerBinding) bindings[3];
        setContainedBinding(this.invoiceTypeSection);
        this.deliveryDateSection = (DateBaseBinding) bindings[4];
        setContainedBinding(this.deliveryDateSection);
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
        chemistSection.invalidateAll();
        invoiceTypeSection.invalidateAll();
        deliveryDateSection.invalidateAll();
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
        if (chemistSection.hasPendingBindings()) {
            return true;
        }
        if (invoiceTypeSection.hasPendingBindings()) {
            return true;
        }
        if (deliveryDateSection.hasPendingBindings()) {
            return true;
        }
        if (productSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setTotal(double total) {
        this.mTotal = total;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chemistSection.setLifecycleOwner(lifecycleOwner);
        invoiceTypeSection.setLifecycleOwner(lifecycleOwner);
        deliveryDateSection.setLifecycleOwner(lifecycleOwner);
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
        double total = mTotal;
        OrderViewModel viewModel = mViewModel;
        LiveData<Calendar> deliveryDate = null;
        LiveData<Calendar> collectionDate = null;
        LiveData<Boolean> cashCreditEnabled = null;
        Calendar deliveryDateValue = null;
        Calendar collectionDateValue = null;
        Boolean cashCreditEnabledValue = null;
        if ((dirtyFlags & 0x26L) != 0) {
            if (viewModel != null) {
                deliveryDate = viewModel.getDeliveryDate();
            }
            updateLiveDataRegistration(0, deliveryDate);
            if (deliveryDate != null) {
                deliveryDateValue = deliveryDate.getValue();
            }
            this.deliveryDateSection.setDate(deliveryDateValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                collectionDate = viewModel.getCollectionDate();
            }
            updateLiveDataRegistration(1, collectionDate);
            if (collectionDate != null) {
                collectionDateValue = collectionDate.getValue();
            }
            BindingAdapters.setCalendarDate(this.paymentDateButton, collectionDateValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                cashCreditEnabled = viewModel.getCashCreditEnabled();
            }
            updateLiveDataRegistration(2, cashCreditEnabled);
            if (cashCreditEnabled != null) {
                cashCreditEnabledValue = cashCreditEnabled.getValue();
            }
            BindingAdapters.setVisibleIfTrue(this.saleTypeGroup, cashCreditEnabledValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setDoubleCurrency(this.totalText, total);
        }
        executeBindingsOn(chemistSection);
        executeBindingsOn(invoiceTypeSection);
        executeBindingsOn(deliveryDateSection);
        executeBindingsOn(productSection);
    }
}
