/*
 * Binding for the distributor order form: market and invoice type sections, delivery date, cash or
 * credit sale, collection date, the product section, the additional discounts and the discard,
 * preview and save buttons. Dates come from the order view model, which the product section shares.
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

import app.binding.adapters.BindingAdapters;
import app.order.OrderViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class DmsOrderManageFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"spinner_layout", "spinner_layout", "date_layout", "dms_order_manage_product_layout"}, new int[] {2, 3, 4, 9},
                new int[] {R.layout.spinner_layout, R.layout.spinner_layout, R.layout.date_layout, R.layout.dms_order_manage_product_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_radio, 7);
        sViewsWithIds.put(R.id.credit_radio, 8);
        sViewsWithIds.put(R.id.additional_discount_layout, 10);
        sViewsWithIds.put(R.id.discard_button, 11);
        sViewsWithIds.put(R.id.preview_button, 12);
        sViewsWithIds.put(R.id.save_button, 13);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    public final TextView deliveryDateText;
    @NonNull
    public final RadioGroup saleTypeGroup;
    @NonNull
    public final RadioButton cashRadio;
    @NonNull
    public final RadioButton creditRadio;
    @NonNull
    public final LinearLayout additionalDiscountLayout;
    @NonNull
    public final Button discardButton;
    @NonNull
    public final Button previewButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final PickerBinding marketLayout;
    @NonNull
    public final PickerBinding invoiceTypeLayout;
    @NonNull
    public final DateCardBase collectionDateLayout;
    @NonNull
    public final PricePreviewBaseBinding productLayout;
    @Nullable
    private OrderViewModel mViewModel;

    /** 0x1: viewModel, 0x2: deliveryDate, 0x4: collectionDate, 0x8: full rebind. */
    private long mDirtyFlags = -1L;

    public DmsOrderManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DmsOrderManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.deliveryDateText = (TextView) bindings[5];
        this.deliveryDateText.setTag(null);
        this.saleTypeGroup = (RadioGroup) bindings[6];
        this.saleTypeGroup.setTag(null);
        this.cashRadio = (RadioButton) bindings[7];
        this.creditRadio = (RadioButton) bindings[8];
        this.additionalDiscountLayout = (LinearLayout) bindings[10];
        this.discardButton = (Button) bindings[11];
        this.previewButton = (Button) bindings[12];
        this.saveButton = (Button) bindings[13];
        this.marketLayout = (PickerBinding) bindings[2];
        setContainedBinding(this.marketLayout);
        this.invoiceTypeLayout = (PickerBinding) bindings[3];
        setContainedBinding(this.invoiceTypeLayout);
        this.collectionDateLayout = (DateCardBase) bindings[4];
        setContainedBinding(this.collectionDateLayout);
        this.productLayout = (PricePreviewBaseBinding) bindings[9];
        setContainedBinding(this.productLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        marketLayout.invalidateAll();
        invoiceTypeLayout.invalidateAll();
        collectionDateLayout.invalidateAll();
        productLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (marketLayout.hasPendingBindings()) {
            return true;
        }
        if (invoiceTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (collectionDateLayout.hasPendingBindings()) {
            return true;
        }
        if (productLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        marketLayout.setLifecycleOwner(lifecycleOwner);
        invoiceTypeLayout.setLifecycleOwner(lifecycleOwner);
        collectionDateLayout.setLifecycleOwner(lifecycleOwner);
        productLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        OrderViewModel viewModel = mViewModel;
        LiveData<Calendar> deliveryDate = null;
        LiveData<Calendar> collectionDate = null;
        if ((dirtyFlags & 0x9L) != 0) {
            this.productLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                deliveryDate = viewModel.getDeliveryDate();
            }
            updateLiveDataRegistration(0, deliveryDate);
            BindingAdapters.setCalendarDate(this.deliveryDateText, deliveryDate != null ? deliveryDate.getValue() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                collectionDate = viewModel.getCollectionDate();
            }
            updateLiveDataRegistration(1, collectionDate);
            this.collectionDateLayout.setDate(collectionDate != null ? collectionDate.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.marketLayout.setTitle(getRoot().getResources().getString(R.string.label_market));
            this.invoiceTypeLayout.setTitle(getRoot().getResources().getString(R.string.invoice_type_title));
            this.collectionDateLayout.setTitle(getRoot().getResources().getString(R.string.label_collection_date));
            this.collectionDateLayout.setActive(true);
        }
        executeBindingsOn(marketLayout);
        executeBindingsOn(invoiceTypeLayout);
        executeBindingsOn(collectionDateLayout);
        executeBindingsOn(productLayout);
    }
}
