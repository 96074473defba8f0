/*
 * Binds a UserAccount to a list row. setViewModel stores the account and raises dirty bit 0x1. When
 * bit 0x1 or the full-refresh bit 0x2 is set, executeBindings() reads and clears the bits and
 * writes the role name, first name, last name and email into four text views. Views come from an
 * array indexed by layout position, with the user image at index 5 as registered in sViewsWithIds.
 * hasPendingBindings() reports whether any bit is pending, and invalidateAll() forces a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.distribution.UserAccount;
import com.dalveno.seliconPlus.bizPharma.R;

public class PharmaItemBinding extends AbstractItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the user image is registered by id; the other views are taken by position from the
        // array that mapBindings() returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public PharmaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PharmaItemBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Hands the image at index 5 and the text views at indices 2, 3, 4 and 1 to the
        // superclass, in the order its constructor expects; only the root container at index 0
        // stays private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) object[5]
            , (android.widget.TextView) object[2]
            , (android.widget.TextView) object[3]
            , (android.widget.TextView) object[4]
            , (android.widget.TextView) object[1]
            );
        this.container = (android.widget.LinearLayout) object[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point, and invalidateAll()
        // narrows the flags to 0x2, which still matches the 0x3 mask in executeBindings(), so the
        // first pass fills all four views.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-refresh bit 0x2; since 0x2 & 0x3 is nonzero, the next pass
                // rewrites all four text views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Stores the account before raising bit 0x1, so a pass in executeBindings() that sees the bit
     * also reads the new value.
     */
    @Override
    public void setViewModel(@Nullable UserAccount ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Always false; this row observes no local field, which matches the local field count of 0
     * given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs while views are
        // being written leaves a bit that survives to the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAccount viewModel = this.viewModel;
        String viewModelLastName = null;
        String viewModelRoleName;
        String viewModelFirstName;
        String viewModelEmail;

        // For a null account, the else branch sets role, first name and email to null, and last
        // name keeps its null initializer. The second check tests only the flags, so after
        // setViewModel(null) raises 0x1, all four views are still written with null values.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelRoleName = viewModel.getMarketList();
            viewModelFirstName = viewModel.getName();
            viewModelLastName = viewModel.getCode();
            viewModelEmail = viewModel.getDesignation();
        } else {
            viewModelRoleName = null;
            viewModelFirstName = null;
            viewModelEmail = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Three fields are shown after a string resource label through setLabelWithText, while
            // the first name goes to amountView through setLocalizedText with no label.
            BindingAdapters.setLabelWithText(this.titleView, this.titleView.getResources().getString(R.string.common_code_tv), viewModelLastName);
            BindingAdapters.setLabelWithText(this.subtitleView, this.subtitleView.getResources().getString(R.string.designation_tv), viewModelEmail);
            BindingAdapters.setLabelWithText(this.valueView, this.valueView.getResources().getString(R.string.common_market_tv), viewModelRoleName);
            BindingAdapters.setLocalizedText(this.amountView, viewModelFirstName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
