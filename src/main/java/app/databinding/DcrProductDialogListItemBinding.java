/*
 * Binds a checkable list row to a customer profile, a target amount and an achieved amount. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. invalidateAll sets bit 0x10, which every branch mask includes, so a full refresh
 * redraws every view. The constructor ends with invalidateAll so that the first pass binds
 * everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util2.DialogUtils;
import com.dalveno.seliconPlus.bizPharma.R;

public class DcrProductDialogListItemBinding extends AbstractToggleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.widget.TextView bracketText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any pass runs. Bits 0x1 to 0x8 belong to the four setters.
     */
    private long mDirtyFlags = -1L;
    public DcrProductDialogListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views. Index 0 is the root layout and 1 to 5 are the bound
        // views, in the order the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedViews, viewsWithIds));
    }

    private DcrProductDialogListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // mapBindings found each view by its tag. Once the view is held in a field, its tag is
        // cleared.
        this.checkBox.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[4];
        this.summaryText.setTag(null);
        this.bracketText = (android.widget.TextView) bindings[5];
        this.bracketText.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty
        // and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // mDirtyFlags. A setter that runs during a pass therefore leaves its bit for the next
        // pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setTargetAmount(@Nullable Double TargetAmount) {
        this.targetAmount = TargetAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setAchievedAmount(@Nullable Double AchievedAmount) {
        this.achievedAmount = AchievedAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setDataModel(@Nullable app.distribution.CustomerProfile DataModel) {
        this.dataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so each pass handles exactly the
        // bits set before it started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        java.lang.Double targetAmount = this.targetAmount;
        java.lang.Double achievedAmount = this.achievedAmount;
        app.distribution.CustomerProfile dataModel = this.dataModel;
        java.lang.String achievedAmountText = null;
        java.lang.String codeLabel = null;
        java.lang.String dataModelCustomerName = null;
        java.lang.String dataModelCode = null;

        // 0x14 is the achievedAmount bit 0x4 plus the invalidate bit 0x10. For example, after only
        // setAchievedAmount the flags are 0x4: this branch runs, and the data-model branch (0x18)
        // is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
                achievedAmountText = DialogUtils.formatAmount(getRoot().getContext(), achievedAmount);
        }
        // 0x18 covers setDataModel (0x8) and invalidateAll (0x10). With a null dataModel, both the
        // name and the code stay null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (dataModel != null) {
                    dataModelCustomerName = dataModel.getPhone();
                    dataModelCode = dataModel.getCustomerName();
            }
                boolean dataModelCodeNull = (dataModelCode) == (null);
            // marks which branch of the code placeholder was taken
            if(dataModelCodeNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
                // When the profile has no code, a fixed string resource is used instead, so the
                // common_code_tv template is never formatted with null.
                java.lang.String code = dataModelCodeNull ? labelText.getResources().getString(R.string.dummy_string) : dataModelCode;
                codeLabel = labelText.getResources().getString(R.string.common_code_tv, code);
        }
        // 0x11 is the checked bit or invalidate. summaryText is also written in the 0x12 branch,
        // so both the checked state and the target amount drive that view.
        if ((dirtyFlags & 0x11L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
                app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.summaryText, checked);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                app.binding.adapters.BindingAdapters.setDoubleCurrency(this.summaryText, targetAmount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // achievedAmountText is computed only under the identical 0x14 mask above. If the
                // two masks diverged, null would be passed here.
                app.binding.adapters.BindingAdapters.setLabelWithText(this.bracketText, bracketText.getResources().getString(R.string.string_in_bracket), achievedAmountText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, codeLabel);
                app.binding.adapters.BindingAdapters.setLocalizedText(this.subLabelText, dataModelCustomerName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending setter bits are dropped. No binding
                // is lost, because 0x10 is in every branch mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
