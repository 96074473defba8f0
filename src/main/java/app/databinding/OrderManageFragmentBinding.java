/*
 * Binds the order form. The OrderViewModel given to setViewModel is observed: the customer's
 * name heads the form, the delivery date card shows its delivery date (while a delivery date is
 * required), the collection date field its collection date (while one is required), save follows
 * saveEnabled and the progress bar loading; the remarks are bound both ways. The campaign section
 * shows while campaigns are enabled and the payment choice while payment options are; the products
 * section gets the same view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.distribution.ListingRecord;
import app.order2.OrderViewModel;
import app.util2.DateUtils;

import java.util.Calendar;

public class OrderManageFragmentBinding extends OrderManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"spinner_layout", "date_layout", "order_manage_product_layout"}, new int[]{3, 4, 5}, new int[]{R.layout.spinner_layout, R.layout.date_layout, R.layout.order_manage_product_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_radio, 19);
        sViewsWithIds.put(R.id.credit_radio, 20);
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView customerText;
    private final LinearLayout campaignSection;
    private final LinearLayout paymentSection;
    private final TextInputLayout collectionDateLayout;
    private final TextInputEditText remarksInput;
    private final ProgressBar loadingBar;
    /** 0x1 customer, 0x2 deliveryDate, 0x4 collectionDate, 0x8 saveEnabled, 0x10 loading, 0x20 remarksField, 0x40 viewModel, 0x80 full refresh */
    private long mDirtyFlags = -1L;

    public OrderManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private OrderManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (PickerBinding) bindings[3], (DateCardBase) bindings[4], (AbstractAddOrderItemBinding) bindings[5], (LinearLayout) bindings[6], (Button) bindings[8], (LinearLayout) bindings[9], (RadioGroup) bindings[11], (RadioButton) bindings[19], (RadioButton) bindings[20], (TextInputEditText) bindings[13], (Button) bindings[15], (Button) bindings[16], (Button) bindings[17]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.customerText = (TextView) bindings[2];
        this.customerText.setTag(null);
        this.llDetails.setTag(null);
        this.campaignSection = (LinearLayout) bindings[7];
        this.campaignSection.setTag(null);
        this.btnApplyCampaign.setTag(null);
        this.llOffers.setTag(null);
        this.paymentSection = (LinearLayout) bindings[10];
        this.paymentSection.setTag(null);
        this.rgPaymentType.setTag(null);
        this.collectionDateLayout = (TextInputLayout) bindings[12];
        this.collectionDateLayout.setTag(null);
        this.etCollectionDate.setTag(null);
        this.remarksInput = (TextInputEditText) bindings[14];
        this.remarksInput.setTag(null);
        this.btnDiscard.setTag(null);
        this.btnSave.setTag(null);
        this.btnSubmit.setTag(null);
        this.loadingBar = (ProgressBar) bindings[18];
        this.loadingBar.setTag(null);
        setContainedBinding(this.layoutMarket);
        setContainedBinding(this.layoutDeliveryDate);
        setContainedBinding(this.layoutProduct);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        layoutMarket.invalidateAll();
        layoutDeliveryDate.invalidateAll();
        layoutProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMarket.hasPendingBindings()) {
            return true;
        }
        if (layoutDeliveryDate.hasPendingBindings()) {
            return true;
        }
        if (layoutProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMarket.setLifecycleOwner(lifecycleOwner);
        layoutDeliveryDate.setLifecycleOwner(lifecycleOwner);
        layoutProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = this.viewModel;
        LiveData<ListingRecord> customer = null;
        ListingRecord customerValue = null;
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                customer = viewModel.getCustomer();
            }
            updateLiveDataRegistration(0, customer);
            if (customer != null) {
                customerValue = customer.getValue();
            }
        }
        LiveData<Calendar> deliveryDate = null;
        Calendar deliveryDateValue = null;
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                deliveryDate = viewModel.getDeliveryDate();
            }
            updateLiveDataRegistration(1, deliveryDate);
            if (deliveryDate != null) {
                deliveryDateValue = deliveryDate.getValue();
            }
        }
        LiveData<Calendar> collectionDate = null;
        Calendar collectionDateValue = null;
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                collectionDate = viewModel.getCollectionDate();
            }
            updateLiveDataRegistration(2, collectionDate);
            if (collectionDate != null) {
                collectionDateValue = collectionDate.getValue();
            }
        }
        LiveData<Boolean> saveEnabled = null;
        Boolean saveEnabledValue = null;
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                saveEnabled = viewModel.getSaveEnabled();
            }
            updateLiveDataRegistration(3, saveEnabled);
            if (saveEnabled != null) {
                saveEnabledValue = saveEnabled.getValue();
            }
        }
        LiveData<Boolean> loading = null;
        Boolean loadingValue = null;
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateLiveDataRegistration(4, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
        }
        ObservableField<String> remarksField = null;
        if ((dirtyFlags & 0xe0L) != 0) {
            if (viewModel != null) {
                remarksField = viewModel.getRemarks();
            }
            updateRegistration(5, remarksField);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setLocalizedText(this.customerText, customerValue != null ? customerValue.getName() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.layoutDeliveryDate.setDate(deliveryDateValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.etCollectionDate, collectionDateValue != null ? DateUtils.formatDate(collectionDateValue) : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.btnSave.setEnabled(!Boolean.FALSE.equals(saveEnabledValue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.loadingBar, loadingValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean deliveryDateRequired = viewModel != null && viewModel.isDeliveryDateRequired();
            boolean collectionDateRequired = viewModel != null && viewModel.isCollectionDateRequired();
            BindingAdapters.setVisibleIfTrue(this.layoutDeliveryDate.getRoot(), deliveryDateRequired);
            BindingAdapters.setVisibleIfTrue(this.collectionDateLayout, collectionDateRequired);
            BindingAdapters.setVisibleIfTrue(this.campaignSection, viewModel != null && viewModel.isCampaignViewEnabled());
            BindingAdapters.setVisibleIfTrue(this.paymentSection, viewModel != null && viewModel.isPaymentOptionEnabled());
            this.layoutProduct.setItem(viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, remarksField != null ? remarksField.get() : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null,
                    TextWriteBack.toField(this.remarksInput, () -> this.viewModel != null ? this.viewModel.getRemarks() : null));
            this.layoutMarket.setTitle(getRoot().getResources().getString(R.string.market));
            this.layoutDeliveryDate.setTitle(getRoot().getResources().getString(R.string.label_delivery_date));
            this.layoutDeliveryDate.setActive(true);
        }
        executeBindingsOn(layoutMarket);
        executeBindingsOn(layoutDeliveryDate);
        executeBindingsOn(layoutProduct);
    }
}
