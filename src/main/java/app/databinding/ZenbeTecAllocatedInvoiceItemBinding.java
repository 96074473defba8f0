/*
 * Binding for an invoice row of the gross payment form's allocation: the invoice id and the
 * allocated amount, which the form writes itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class ZenbeTecAllocatedInvoiceItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_text_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView invoiceIdText;
    @NonNull
    public final TextView amountTextView;
    @Nullable
    private String mInvoiceId;

    /** 0x1: invoiceId, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public ZenbeTecAllocatedInvoiceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ZenbeTecAllocatedInvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.invoiceIdText = (TextView) bindings[1];
        this.invoiceIdText.setTag(null);
        this.amountTextView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public void setInvoiceId(@Nullable String invoiceId) {
        this.mInvoiceId = invoiceId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invoiceId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String invoiceId = mInvoiceId;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceIdText, invoiceId);
        }
    }
}
