/*
 * Binds a sales-return form driven by a SalesReturnFormViewModel. The form holds a chemist panel
 * and a market spinner included from other layouts, a two-way market text field, an add-product
 * label and a total-payable figure. setViewModel and setTotalPayable set their own dirty bits. The
 * view model's product info, product list, market text and invoice lines are registered as
 * observed slots 0, 1, 2 and 5, and each change callback ORs in the bit 1 << slot. executeBindings
 * re-reads only the sources whose bit or the view-model bit is set, pushes the values into views
 * and child bindings, and then runs the children's pending bindings. Text typed into the market
 * field flows back through marketListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class SalesReturnManageFragmentBinding extends ProductFormBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 12 to match the bindings array. Both includes hang under slot
        // 1, the content LinearLayout, and land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"chemist_layout", "spinner_layout"},
            new int[] {5, 6},
            new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.chemist_layout,
                com.dalveno.seliconPlus.bizPharma.R.layout.spinner_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no bound expression fill slots 7 to 11.
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.product_tv, 7);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.add_product_icon, 8);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_add_product, 9);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_total_payable, 10);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.btn_submit, 11);
    }

    // views
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    private final TextInputEditText marketInput;
    // Inverse Binding Event Handlers
            private InverseBindingListener marketListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // current text of marketInput
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(marketInput);
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableField<java.lang.String> viewModelMarketText = null;
                boolean viewModelMarketTextJavaLangObjectNull = false;
                app.salesreturn.SalesReturnFormViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelMarketText = viewModel.getMessages();

                    viewModelMarketTextJavaLangObjectNull = (viewModelMarketText) != (null);
                    if (viewModelMarketTextJavaLangObjectNull) {

                        // Setting the observed field notifies this binding through registration 2,
                        // so the change returns as bit 0x4 on the next pass.
                        viewModelMarketText.set(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
    private long dirtyFlags = -1;

    public SalesReturnManageFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SalesReturnManageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves local field ids 0 to 5, which are the cases handled in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[8]
                , (android.widget.Button) bindings[11]
                , (app.databinding.ChemistLayoutBinding2) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (app.databinding.PickerBinding) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // Linking the included binding as contained makes its rebind requests go through this
        // binding's pass.
        setContainedBinding(this.chemistLayout);
        this.totalPayableText.setTag(null);
        this.productSearchButton.setTag(null);
        setContainedBinding(this.marketSpinnerLayout);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.marketInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.marketInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all-inclusive bit: every mask in executeBindings contains it. It is
                // also the only bit that sets the spinner hint and attaches marketListener.
                dirtyFlags = 0x100L;
        }
        // The included bindings are invalidated as well, because hasPendingBindings and the end of
        // executeBindings consult them.
        chemistLayout.invalidateAll();
        marketSpinnerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when its own flags are clear.
        if (chemistLayout.hasPendingBindings()) {
            return true;
        }
        if (marketSpinnerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their LiveData observation follows the same
        // lifecycle.
        this.chemistLayout.setLifecycleOwner(lifecycleOwner);
        this.marketSpinnerLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setTotal(@Nullable Double TotalPayable) {
        this.totalPayable = TotalPayable;
        synchronized(this) {
            // 0x40 appears only in the 0x140 mask, so a new total redraws just that text.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.salesreturn.SalesReturnFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every view-model mask (0x181, 0x182, 0x184 and 0x1a0). A new view model
            // therefore re-reads and re-registers all four sources.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings. Each handler below ORs in the bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onProductInfoChanged((androidx.lifecycle.LiveData<app.distribution.ListingRecord>) object, fieldId);
            case 1 :
                return onProductsChanged((androidx.lifecycle.LiveData<java.util.List<app.distribution.InvoiceRecord>>) object, fieldId);
            case 2 :
                return onMarketTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSpinnerChanged((app.databinding.PickerBinding) object, fieldId);
            case 4 :
                return onChemistChanged((app.databinding.ChemistLayoutBinding2) object, fieldId);
            case 5 :
                return onStockChanged((androidx.lifecycle.LiveData<java.util.List<app.model.SaleRecord>>) object, fieldId);
        }
        return false;
    }
    private boolean onProductInfoChanged(androidx.lifecycle.LiveData<app.distribution.ListingRecord> ProductInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observed value, dirties the binding. Any other
            // id returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProductsChanged(androidx.lifecycle.LiveData<java.util.List<app.distribution.InvoiceRecord>> Products, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMarketTextChanged(androidx.databinding.ObservableField<java.lang.String> MarketText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSpinnerChanged(app.databinding.PickerBinding Spinner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChemistChanged(app.databinding.ChemistLayoutBinding2 Chemist, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStockChanged(androidx.lifecycle.LiveData<java.util.List<app.model.SaleRecord>> Stock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets changes that arrive mid-pass set new bits and schedule
            // another pass.
            this.dirtyFlags = 0;
        }
        java.lang.Double totalPayable = this.totalPayable;
        //         is viewModel
        app.salesreturn.SalesReturnFormViewModel viewModel = mViewModel;
        //         is viewModel.getProductInfo()
        androidx.lifecycle.LiveData<app.distribution.ListingRecord> viewModelProductInfo = null;
        //         is viewModelProductInfo.getValue()
        app.distribution.ListingRecord viewModelProductInfoValue1 = null;
        //         is viewModel.getProducts()
        androidx.lifecycle.LiveData<java.util.List<app.distribution.InvoiceRecord>> viewModelProducts = null;
        //         is viewModelProducts.getValue()
        java.util.List<app.distribution.InvoiceRecord> viewModelProductsValue2 = null;
        //         is DialogUtils.hasValue(viewModelProductsValue2)
        boolean dialogUtilsHasValueViewModelProductsValue = false;
        //         is viewModel.getMarketText()
        androidx.databinding.ObservableField<java.lang.String> viewModelMarketText = null;
        //         is viewModelMarketText.get()
        java.lang.String viewModelMarketTextValue = null;
        //         is viewModel.getInvoiceLines()
        androidx.lifecycle.LiveData<java.util.List<app.model.SaleRecord>> viewModelStock = null;
        //         is viewModelStock.getValue()
        java.util.List<app.model.SaleRecord> viewModelStockValue = null;
        //         is CollectionUtils.hasItems(viewModelStockValue)
        boolean collectionUtilsHasItemsViewModelStockValue = false;

        // 0x1a7 is the union 0x181 | 0x182 | 0x184 | 0x1a0. A pass triggered only by 0x40
        // therefore skips every view-model read.
        if ((dirtyFlags & 0x1a7L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    // With no view model the LiveData is null. Registering null drops any earlier
                    // observer on slot 0, and the chemist panel later receives null.
                    viewModelProductInfo = (viewModel != null) ? viewModel.getPartyFilter() : null;
                updateLiveDataRegistration(0, viewModelProductInfo);

                if (viewModelProductInfo != null) {
                    // read viewModel.getProductInfo().getValue()
                    viewModelProductInfoValue1 = viewModelProductInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    viewModelProducts = (viewModel != null) ? viewModel.getItems() : null;
                updateLiveDataRegistration(1, viewModelProducts);

                if (viewModelProducts != null) {
                    // read viewModel.getProducts().getValue()
                    viewModelProductsValue2 = viewModelProducts.getValue();
                }

                    // read DialogUtils.hasValue(viewModelProductsValue2)
                    dialogUtilsHasValueViewModelProductsValue = app.util2.DialogUtils.hasValue(viewModelProductsValue2);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    viewModelMarketText = (viewModel != null) ? viewModel.getMessages() : null;
                updateRegistration(2, viewModelMarketText);

                if (viewModelMarketText != null) {
                    // read viewModel.getMarketText().get()
                    viewModelMarketTextValue = viewModelMarketText.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // Invoice lines use registration slot 5, so their changes arrive as bit 0x20
                    // and are checked through the 0x1a0 mask.
                    viewModelStock = (viewModel != null) ? viewModel.getInvoiceLines() : null;
                updateLiveDataRegistration(5, viewModelStock);

                if (viewModelStock != null) {
                    // read viewModel.getInvoiceLines().getValue()
                    viewModelStockValue = viewModelStock.getValue();
                }

                // read CollectionUtils.hasItems(viewModelStockValue)
                collectionUtilsHasItemsViewModelStockValue = app.util2.CollectionUtils.hasItems(viewModelStockValue);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The chemist panel receives the current product-info value, which may be null.
            this.chemistLayout.setChemist(viewModelProductInfoValue1);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The Double may be null when setTotalPayable was never called or was given null.
            app.binding.adapters.BindingAdapters.setDoubleLocalizedAmount(this.totalPayableText, totalPayable);
        }
        // For example, when only the invoice lines change, dirtyFlags is 0x20. It matches 0x1a7
        // and 0x1a0 but not 0x181, 0x182 or 0x184, so only the add-product label's visibility is
        // recomputed.
        if ((dirtyFlags & 0x1a0L) != 0) {

            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.productSearchButton, collectionUtilsHasItemsViewModelStockValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.marketSpinnerLayout.getRoot(), dialogUtilsHasValueViewModelProductsValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.marketSpinnerLayout.setTitle(getRoot().getResources().getString(R.string.common_market));
            // This runs only in passes carrying 0x100, that is after invalidateAll, not on
            // ordinary data changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.marketInput, null, null, null, marketListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The market text is pushed into the field when bit 0x4, 0x80 or 0x100 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketInput, viewModelMarketTextValue);
        }
        // The children run after this binding has handed them their values, so they render in the
        // same pass.
        executeBindingsOn(chemistLayout);
        executeBindingsOn(marketSpinnerLayout);
    }
}
