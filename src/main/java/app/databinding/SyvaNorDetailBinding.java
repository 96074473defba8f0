/*
 * Concrete binding that shows a user's code, designation, market list and name from the
 * UserAccount held in a SyvaNorViewModel's details LiveData. setViewModel stores the model and
 * requests a rebind. executeBindings then re-registers that LiveData in local field slot 0 and
 * reads its current value. Later emissions of the LiveData arrive through onFieldChange, which
 * marks bit 0x1 so the next pass rewrites the four texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.distribution.UserAccount;

import com.dalveno.generic.ui.syvaNor.SyvaNorViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Binds a SyvaNorViewModel's details LiveData into four text views. The dirtyFlags bits are 0x1
 * for a details LiveData change, 0x2 for a replaced view model and 0x4 for a full invalidation.
 */
public class SyvaNorDetailBinding extends FragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag: the user image goes to slot 5 and the menu
     * container to slot 6 of the mapped array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_user, 5);
        viewsWithIds.put(R.id.menu_fragment_container, 6);
    }

    @NonNull
    private final NestedScrollView scrollView;
    private long dirtyFlags = -1L;

    public SyvaNorDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the scroll view, 1 to 4 the bound texts, and 5 and 6 the id-only
        // views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SyvaNorDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the details LiveData. The superclass receives the image, the container
        // and four texts in the order it declares them, so the slot order 2, 3, 4, 1 here must
        // match that declaration.
        super(bindingComponent, root, 1,
                (ImageView) bindings[5],
                (FrameLayout) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Only tagged views have their tags cleared; the id-only views in slots 5 and 6 were found
        // by id.
        this.codeText.setTag(null);
        this.designationText.setTag(null);
        this.marketText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onViewModelDataChanged(LiveData<UserAccount> LiveData, int fieldId) {
        // Field id 0 is the whole-object id, sent when the LiveData emits a new value; any other
        // id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                // Returning true makes ViewDataBinding request a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, matching the count of one given to the superclass.
        switch (localFieldId) {
            case 0:
                return onViewModelDataChanged((LiveData<UserAccount>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SyvaNorViewModel SyvaNorViewModel) {
        // Bit 0x2 marks a replaced model; the next executeBindings moves the LiveData registration
        // to the new model's details.
        this.viewModel = SyvaNorViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mViewModelDetailsLastName = null;
        String mViewModelDetailsName = null;
        String mViewModelDetailsEmail = null;
        String mViewModelDetailsRoleName = null;
        SyvaNorViewModel SyvaNorViewModel = this.viewModel;

        // Mask 0x7 accepts any of the three bits. For example, a LiveData emission leaves 0x1, and
        // 0x1 & 0x7 is 1, so the registration is renewed and the value read again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<UserAccount> LiveData_details = null;
            if (SyvaNorViewModel != null) LiveData_details = SyvaNorViewModel.getDetails();
            // Registering null, when the model is null or returns no LiveData, drops the previous
            // observation. LiveData updates arrive only while the binding has a lifecycle owner
            // set.
            updateLiveDataRegistration(0, LiveData_details);
            // Null before the LiveData has a value, which leaves all four strings null.
            UserAccount mediatorUserAccountDetails = LiveData_details != null ? LiveData_details.getValue() : null;
            if (mediatorUserAccountDetails != null) {
                // The getters decide the destinations: code goes to codeText, designation to
                // designationText, market list to marketText and name to nameText.
                mViewModelDetailsLastName = mediatorUserAccountDetails.getCode();
                mViewModelDetailsName = mediatorUserAccountDetails.getName();
                mViewModelDetailsEmail = mediatorUserAccountDetails.getDesignation();
                mViewModelDetailsRoleName = mediatorUserAccountDetails.getMarketList();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Three texts get a localized label from the view's resources plus the value; the name
            // is written without a label.
            BindingAdapters.setLabelWithText(this.codeText, this.codeText.getResources().getString(R.string.common_code_tv), mViewModelDetailsLastName);
            BindingAdapters.setLabelWithText(this.designationText, this.designationText.getResources().getString(R.string.designation_tv), mViewModelDetailsEmail);
            BindingAdapters.setLabelWithText(this.marketText, this.marketText.getResources().getString(R.string.common_market_tv), mViewModelDetailsRoleName);
            BindingAdapters.setLocalizedText(this.nameText, mViewModelDetailsName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, so also right after construction until the first pass
            // runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 over any pending bits; 0x4 alone passes the 0x7 mask, so the model and
            // its LiveData are reread.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
