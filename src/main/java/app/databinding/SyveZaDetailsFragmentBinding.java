/*
 * Binds a mileage claim held by a SelectedClaimViewModel to the text views, meter image and two
 * included layouts of a claim detail screen. Setters and observer callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the claim from the view model's LiveData and pushes each field through
 * BindingAdapters. The included title and approve bindings get the same lifecycle owner and
 * invalidation as this one, and they are executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.mileage.SelectedClaimViewModel;
import app.util.UserPrefs;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.generic.dto.TransportDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class SyveZaDetailsFragmentBinding extends SyveZaDetailBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    /**
     * Holds one bit per change source, as listed in the flag mapping at the end of the class, and
     * is always read and written inside synchronized(this). It starts with every bit set; the
     * constructor's invalidateAll call then replaces that with just the 0x10 bit.
     */
    private long dirtyFlags = -1L;

    
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout layoutContent;
    @NonNull
    private final TextView approveText;
    @NonNull
    private final TextView approveLabel;
    @NonNull
    private final TextView claimantText;
    @NonNull
    private final TextView claimDateText;
    @NonNull
    private final TextView marketText;
    @NonNull
    private final TextView transportText;
    @NonNull
    private final TextView mileageText;
    @NonNull
    private final TextView expenseText;
    @NonNull
    private final TextView meterReadingText;
    @NonNull
    private final TextView commentText;

    static {
        // The fifteen slots match the 15 passed to mapBindings. The two included layouts sit
        // inside the view at index 1 (layoutContent) and land in slots 13 and 14, which the
        // private constructor casts to the title and approve bindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1, new String[] {"title_list_layout", "approve_layout"},
                new int[] {13, 14},
                new int[] {R.layout.title_list_layout, R.layout.approve_layout});
        // Null means that no view is placed into the bindings array by its id alone.
        VIEWS_WITH_IDS = null;
    }


    public SyveZaDetailsFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
        }
    private SyveZaDetailsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, matching local field ids 0
        // to 2 routed in onFieldChange. Slot 12 becomes meterImageView in the base class.
        super(bindingComponent, root, 3
            , (TitleListLayoutBinding) bindings[13]
            , (ButtonPairBinding) bindings[14]
            , (ImageView) bindings[12]
            );
        // This marks the included bindings as children of this one, so a rebind they request goes
        // through this binding.
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.approveLayout);
        // Clearing the tags that mapBindings used to find each view frees them again; setRootTag
        // then ties the root view to this binding.
        this.meterImageView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.approveText = (TextView) bindings[10];
        this.approveText.setTag(null);
        this.approveLabel = (TextView) bindings[11];
        this.approveLabel.setTag(null);
        this.claimantText = (TextView) bindings[2];
        this.claimantText.setTag(null);
        this.claimDateText = (TextView) bindings[3];
        this.claimDateText.setTag(null);
        this.marketText = (TextView) bindings[4];
        this.marketText.setTag(null);
        this.transportText = (TextView) bindings[5];
        this.transportText.setTag(null);
        this.mileageText = (TextView) bindings[6];
        this.mileageText.setTag(null);
        this.expenseText = (TextView) bindings[7];
        this.expenseText.setTag(null);
        this.meterReadingText = (TextView) bindings[8];
        this.meterReadingText.setTag(null);
        this.commentText = (TextView) bindings[9];
        this.commentText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // This binding's own flags are checked under the lock and the child checks run outside it.
        // Any child with pending work makes the whole binding report pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (approveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is part of every mask tested
                // in executeBindings, so all views are refreshed. The fixed title text is written
                // only under this bit.
                dirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        approveLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Runs for local id 2. fieldId 0 means the included title binding changed as a whole and sets
     * 0x4. That bit is in neither the 0x1a nor the 0x10 mask, so such a change only re-executes
     * the child bindings. Any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeTitleLayout(TitleListLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Follows the same pattern for local id 0 and sets 0x1. For example, flags of 0x1 give 0x1 &
     * 0x1a = 0, so no text view is rewritten.
     */
    private boolean onChangeApproveLayout(ButtonPairBinding ApproveLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Fires when the observed selected-claim LiveData emits (fieldId 0). It sets 0x2, which lies
     * inside the 0x1a mask, so the whole claim is read again.
     */
    private boolean onChangeViewModelData(LiveData<SyveZaDTO> ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by the slot its source was registered under. An unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeApproveLayout((ButtonPairBinding) object, fieldId);
            case 1 :
                return onChangeViewModelData((LiveData<SyveZaDTO>) object, fieldId);
            case 2 :
                return onChangeTitleLayout((TitleListLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows the same lifecycle
        // as the selected claim.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        approveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SelectedClaimViewModel ViewModel) {
        // Stores the model and sets 0x8 so that the next pass calls getSelectedClaim again. It
        // then notifies property listeners and schedules that pass. A null model leaves every
        // bound value null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that changes arriving during this
        // pass set fresh bits and cause another pass; they are not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectedClaimViewModel viewModel = mViewModel;
        boolean collectionUtilsIsNotEmptyViewModelDataApprovalList = false;
        List<ApprovalDTO> viewModelDataApprovalList = null;
        boolean viewModelDataCanApprove = false;
        boolean collectionUtilsIsNotBlankViewModelDataMeterImage = false;
        boolean collectionUtilsIsValidUrlViewModelDataMeterImage = false;
        String viewModelDataTransportName = null;
        String viewModelDataMarketName = null;
        String viewModelDataUserText = null;
        Double viewModelDataExpense = null;
        Double viewModelDataMeterReading = null;
        Boolean viewModelDataIsApproved = null;
        String viewModelDataNote = null;
        Double viewModelDataMileage = null;
        String viewModelDataClaimDate = null;

        // 0x1a is the union of the selected-claim (0x2), view model (0x8) and invalidateAll (0x10)
        // bits. Changes that only touch the children skip this whole block.
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<SyveZaDTO> viewModelSelectedClaim = null;
                if (viewModel != null) {
                    viewModelSelectedClaim = viewModel.getSelectedClaim();
                }
                // Registering again on every such pass moves the observer under local id 1 to the
                // current model's LiveData, or drops it when there is no model.
                updateLiveDataRegistration(1, viewModelSelectedClaim);


                SyveZaDTO viewModelData = null;
                if (viewModelSelectedClaim != null) {
                    viewModelData = viewModelSelectedClaim.getValue();
                }
            UserDTO viewModelDataUser = null;
            TransportDTO viewModelDataTransport = null;
            Boolean viewModelDataCanApproveValue = null;
            MarketDTO viewModelDataMarket = null;
            String viewModelDataMeterImage = null;
            // A null model, LiveData or value leaves every local at its default of null or false,
            // and the adapters below receive those defaults.
            if(viewModelData != null) {
                viewModelDataApprovalList = viewModelData.getApprovalList();
                viewModelDataMileage = viewModelData.getMileage();
                viewModelDataIsApproved = viewModelData.getIsApproved();
                viewModelDataUser = viewModelData.getUser();
                viewModelDataNote = viewModelData.getNote();
                viewModelDataTransport = viewModelData.getTransport();
                viewModelDataCanApproveValue = viewModelData.getCanApprove();
                viewModelDataMarket = viewModelData.getMarket();
                viewModelDataClaimDate = viewModelData.getClaimDate();
                viewModelDataMeterReading = viewModelData.getMeterReading();
                viewModelDataMeterImage = viewModelData.getMeterImage();
                viewModelDataExpense = viewModelData.getExpense();
            }

            collectionUtilsIsNotEmptyViewModelDataApprovalList = CollectionUtils.isNotEmpty(viewModelDataApprovalList);
            viewModelDataUserText = UserPrefs.formatUserNameAndCode(getRoot().getContext(), viewModelDataUser);
            // safeUnbox turns a null canApprove into false, so the approve buttons always get a
            // plain boolean.
            viewModelDataCanApprove = ViewDataBinding.safeUnbox(viewModelDataCanApproveValue);
            collectionUtilsIsNotBlankViewModelDataMeterImage = CollectionUtils.isNotBlank(viewModelDataMeterImage);
            collectionUtilsIsValidUrlViewModelDataMeterImage = CollectionUtils.isValidUrl(viewModelDataMeterImage);
            if(viewModelDataTransport != null) {
                viewModelDataTransportName = viewModelDataTransport.getName();
            }
            if(viewModelDataMarket != null) {
                viewModelDataMarketName = viewModelDataMarket.getName();
            }
        }
        // Uses the same mask as the read block above, so every value written here was computed in
        // that block.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The approval title is shown only when the claim has a non-empty approval list.
            BindingAdapters.setVisibleIfTrue(this.titleLayout.getRoot(), collectionUtilsIsNotEmptyViewModelDataApprovalList);
            this.approveLayout.setEnabled(viewModelDataCanApprove);
            BindingAdapters.setVisibleIfTrue(this.meterImageView, collectionUtilsIsNotBlankViewModelDataMeterImage);
            BindingAdapters.setStatusWithCount(this.approveText, viewModelDataIsApproved, viewModelDataApprovalList);
            BindingAdapters.setVisibleIfTrue(this.approveLabel, collectionUtilsIsValidUrlViewModelDataMeterImage);
            BindingAdapters.setLocalizedText(this.claimantText, viewModelDataUserText);
            BindingAdapters.setDateStringText(this.claimDateText, viewModelDataClaimDate);
            // Label strings are fetched from resources on each pass. The value passed is null when
            // the market or transport is missing.
            BindingAdapters.setLabelWithText(this.marketText, this.marketText.getResources().getString(R.string.common_market_tv), viewModelDataMarketName);
            BindingAdapters.setLabelWithText(this.transportText, this.transportText.getResources().getString(R.string.transport_tv), viewModelDataTransportName);
            BindingAdapters.setLabelWithAmount(this.mileageText, this.mileageText.getResources().getString(R.string.mileage_in_km_tv), viewModelDataMileage);
            BindingAdapters.setLabelWithAmount(this.expenseText, this.expenseText.getResources().getString(R.string.expense_tv), viewModelDataExpense);
            BindingAdapters.setLabelWithAmount(this.meterReadingText, this.meterReadingText.getResources().getString(R.string.meter_reading_tv), viewModelDataMeterReading);
            BindingAdapters.setLabelWithText(this.commentText, this.commentText.getResources().getString(R.string.comment_tv), viewModelDataNote);
        }
        // This text depends on no data, so it is written only after invalidateAll, for example on
        // the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            titleLayout.setTitle(getRoot().getResources().getString(R.string.approval_list));
        }
        // The children are executed on every pass, even when none of this binding's bits were set,
        // so their own pending changes are applied here.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
        ViewDataBinding.executeBindingsOn(this.approveLayout);
    }

    /* flag mapping
        flag 0 (0x1L): approveLayout
        flag 1 (0x2L): viewModel.selectedClaim
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
