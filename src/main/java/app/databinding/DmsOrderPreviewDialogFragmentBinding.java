/*
 * Binding for the distributor order preview: the order lines and additional discounts the dialog
 * adds, the price, discount, VAT and total of the preview from the view model, a progress bar while
 * it loads, and the cancel and confirm buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.order.PricePreviewViewModel;
import com.dalveno.generic.dto.dms.PricePreviewDto;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class DmsOrderPreviewDialogFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_item_container, 1);
        sViewsWithIds.put(R.id.additional_discount_container, 2);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    public final LinearLayout lineItemContainer;
    @NonNull
    public final LinearLayout additionalDiscountContainer;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView discountText;
    @NonNull
    private final TextView vatText;
    @NonNull
    private final TextView totalText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @Nullable
    private PricePreviewViewModel mViewModel;

    /** 0x1: viewModel, 0x2: pricePreview, 0x4: loading, 0x8: full rebind. */
    private long mDirtyFlags = -1L;

    public DmsOrderPreviewDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DmsOrderPreviewDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.lineItemContainer = (LinearLayout) bindings[1];
        this.additionalDiscountContainer = (LinearLayout) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.discountText = (TextView) bindings[4];
        this.discountText.setTag(null);
        this.vatText = (TextView) bindings[5];
        this.vatText.setTag(null);
        this.totalText = (TextView) bindings[6];
        this.totalText.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.cancelButton = (Button) bindings[9];
        this.confirmButton = (Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    public void setViewModel(@Nullable PricePreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        PricePreviewViewModel viewModel = mViewModel;
        LiveData<PricePreviewDto> pricePreview = null;
        LiveData<Boolean> loading = null;
        PricePreviewDto preview = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                pricePreview = viewModel.getPricePreview();
            }
            updateLiveDataRegistration(0, pricePreview);
            if (pricePreview != null) {
                preview = pricePreview.getValue();
            }
            BindingAdapters.setDoubleCurrency(this.priceText, preview != null ? preview.getPrice() : null);
            BindingAdapters.setDoubleCurrency(this.discountText, preview != null ? preview.getDiscount() : null);
            BindingAdapters.setDoubleCurrency(this.vatText, preview != null ? preview.getVat() : null);
            BindingAdapters.setDoubleCurrency(this.totalText, preview != null ? preview.getTotal() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateLiveDataRegistration(1, loading);
            boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
            BindingAdapters.setVisibleIfTrue(this.progressBar, isLoading);
            BindingAdapters.setVisibleIfTrue(this.contentLayout, !isLoading);
        }
    }
}
