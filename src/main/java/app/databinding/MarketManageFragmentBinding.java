/*
 * Binds the market form: the market's name and code and the submit button. Both fields are bound
 * both ways to the ObservableFields of the MarketEditViewModel given to setViewModel, the name to
 * its code field and the code to its name field, as MarketManageFragment reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;

import app.market.MarketEditViewModel;

public class MarketManageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextInputEditText nameInput;
    private final TextInputEditText codeInput;
    public final Button btnSubmit;
    private MarketEditViewModel viewModel;
    /** 0x1 nameField, 0x2 codeField, 0x4 viewModel, 0x8 full refresh */
    private long mDirtyFlags = -1L;

    public MarketManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MarketManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameInput = (TextInputEditText) bindings[2];
        this.nameInput.setTag(null);
        this.codeInput = (TextInputEditText) bindings[3];
        this.codeInput.setTag(null);
        this.btnSubmit = (Button) bindings[4];
        this.btnSubmit.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(MarketEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        MarketEditViewModel viewModel = this.viewModel;
        ObservableField<String> nameField = null;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                nameField = viewModel.getCode();
            }
            updateRegistration(0, nameField);
        }
        ObservableField<String> codeField = null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                codeField = viewModel.getName();
            }
            updateRegistration(1, codeField);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, nameField != null ? nameField.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeField != null ? codeField.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null,
                    TextWriteBack.toField(this.nameInput, () -> this.viewModel != null ? this.viewModel.getCode() : null));
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null,
                    TextWriteBack.toField(this.codeInput, () -> this.viewModel != null ? this.viewModel.getName() : null));
        }
    }
}
