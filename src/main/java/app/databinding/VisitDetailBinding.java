/*
 * Shows one visit's details by observing the view model's visit LiveData. On each pass it copies
 * the VisitDTO's fields into labelled text views, visibility flags, an edit button, an approval
 * status line and two included layouts. Change callbacks only set bits in dirtyFlags.
 * executeBindings snapshots and clears them, reads every visit field together when any data bit is
 * set, and then pushes all values through the BindingAdapters helpers. The included title-list and
 * approve bindings share the lifecycle owner, invalidation and pending checks, and are executed at
 * the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.visits.VisitDetailViewModel;
import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.dto.VisitTypeDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class VisitDetailBinding extends BaseVisitDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Seventeen slots: 0 and 1 are the scroll view and its content layout, 2 to 11 the text
        // views, and 12 the button. Slots 13 and 14 are the included layouts hosted by slot 1, and
        // 15 and 16 are views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(1, new String[]{"title_list_layout", "approve_layout"}, new int[]{13, 14}, new int[]{R.layout.title_list_layout, R.layout.approve_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ll_field, 15);
        VIEW_ID_MAP.put(R.id.iv_location, 16);
    }

    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    private final TextView tvApprovalStatus;
    private final TextView tvChemist;
    private final TextView tvCheckIn;
    private final TextView tvCheckOut;
    private final TextView tvCreatedAt;
    private final TextView tvCreatedBy;
    private final TextView tvDuration;
    private final TextView tvNote;
    private final TextView tvSite;
    private final TextView tvVisitType;


    /**
     * Bits 0x1, 0x2 and 0x4 follow local fields 0 to 2, 0x8 the view model and 0x10 full
     * invalidation. The constructor's invalidateAll replaces the all-ones start value with 0x10.
     */
    private long dirtyFlags = -1L;

    public VisitDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
    }

    private VisitDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, ids 0 to 2 as routed in onFieldChange; the included
        // bindings, the button, the location image and the field layout go to the base class.
        super(bindingComponent, root, 3, (TitleListLayoutBinding) bindings[13], (ButtonPairBinding) bindings[14], (Button) bindings[12], (ImageView) bindings[16], (LinearLayout) bindings[15]);
        setContainedBinding(titleListLayout);
        setContainedBinding(approveLayout);
        this.button.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvApprovalStatus = (TextView) bindings[10];
        this.tvApprovalStatus.setTag(null);
        this.tvNote = (TextView) bindings[11];
        this.tvNote.setTag(null);
        this.tvVisitType = (TextView) bindings[2];
        this.tvVisitType.setTag(null);
        this.tvChemist = (TextView) bindings[3];
        this.tvChemist.setTag(null);
        this.tvSite = (TextView) bindings[4];
        this.tvSite.setTag(null);
        this.tvCreatedBy = (TextView) bindings[5];
        this.tvCreatedBy.setTag(null);
        this.tvCreatedAt = (TextView) bindings[6];
        this.tvCreatedAt.setTag(null);
        this.tvCheckIn = (TextView) bindings[7];
        this.tvCheckIn.setTag(null);
        this.tvCheckOut = (TextView) bindings[8];
        this.tvCheckOut.setTag(null);
        this.tvDuration = (TextView) bindings[9];
        this.tvDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleListLayout.hasPendingBindings()) {
            return true;
        }
        if (approveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null or false, so with no view model or no loaded visit, the same
        // setters below run with these defaults.
        VisitDetailViewModel vm = this.viewModel;
        Boolean canApproveValue = null;
        boolean approveLayoutEnabled = false;
        String chemistValue = null;
        String noteValue = null;
        String createdAtValue = null;
        boolean chemistVisibility = false;
        String checkInValue = null;
        Integer durationValue = null;
        Boolean showEdit = null;
        Boolean isApproved = null;
        String checkOutValue = null;
        String createdByValue = null;
        String visitTypeValue = null;
        LiveData<VisitDTO> visitData = null;
        boolean siteVisibility = false;
        String siteValue = null;
        VisitDTO visitDTO = null;
        List<ApprovalDTO> list = null;
        ChemistDTO chemist = null;
        boolean listVisibility = false;
        UserDTO user = null;
        VisitTypeDTO visitType = null;
        SiteDTO site = null;

        // 0x1a combines the visit LiveData (0x2), the view model (0x8) and full invalidation
        // (0x10). Bits 0x1 and 0x4, from the included layouts, are in no mask and lead only to the
        // included bindings being executed.
        if ((dirtyFlags & ((long) 0x1a)) != 0) {
            if (vm != null) {
                visitData = vm.getVisit();
            }
            // Re-registering swaps observation to the current view model's LiveData, or drops it
            // when there is none.
            updateLiveDataRegistration(1, visitData);
            if (visitData != null) {
                visitDTO = visitData.getValue();
            }

            // All fields are read in one block, since any of the triggering bits may mean a
            // different visit object.
            if (visitDTO != null) {
                durationValue = visitDTO.getDuration();
                noteValue = visitDTO.getNote();
                showEdit = visitDTO.getCanEdit();
                isApproved = visitDTO.getIsApproved();
                checkOutValue = visitDTO.getCheckOutTime();
                user = visitDTO.getUser();
                visitType = visitDTO.getVisitType();
                site = visitDTO.getSite();
                list = visitDTO.getApprovalList();
                chemist = visitDTO.getChemist();
                createdAtValue = visitDTO.getCreatedAt();
                checkInValue = visitDTO.getCheckInTime();
                canApproveValue = visitDTO.getCanApprove();
            }
            // formatted even when no visit is loaded yet
            createdByValue = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
            // Example: a visit with a chemist but no site gives chemistVisibility true and
            // siteVisibility false, so tvSite is hidden and chemistValue carries the chemist's
            // name.
            siteVisibility = (site != null);
            listVisibility = CollectionUtils.isNotEmpty(list);
            chemistVisibility = (chemist != null);
            // The raw createdAt string is replaced by its formatted form before binding; the
            // check-in and check-out strings are passed raw to setLabelWithDate.
            createdAtValue = DateUtils.formatDate(createdAtValue);
            // safeUnbox turns a null canApprove into false, so the approve layout stays disabled
            // unless the visit sets it.
            approveLayoutEnabled = ViewDataBinding.safeUnbox(canApproveValue);
            if (visitType != null) {
                visitTypeValue = visitType.getName();
            }
            if (site != null) {
                siteValue = site.getName();
            }
            if (chemist != null) {
                chemistValue = chemist.getName();
            }
        }
        if ((dirtyFlags & ((long) 0x1a)) != 0) {
            // The approval list title is shown only when the visit has approvals, and the same
            // list feeds the count on tvApprovalStatus.
            BindingAdapters.setVisibleIfTrue(titleListLayout.getRoot(), listVisibility);
            approveLayout.setEnabled(approveLayoutEnabled);
            BindingAdapters.setVisibleIfTrue(button, showEdit);
            BindingAdapters.setStatusWithCount(tvApprovalStatus, isApproved, list);
            BindingAdapters.setLocalizedText(tvNote, noteValue);
            // Each label comes from a string resource and is combined with its value by the
            // adapter, so the resource lookup repeats on every data pass.
            BindingAdapters.setLabelWithText(tvVisitType, tvVisitType.getResources().getString(R.string.visit_type_tv), visitTypeValue);
            BindingAdapters.setVisibleIfTrue(tvChemist, chemistVisibility);
            BindingAdapters.setLabelWithText(tvChemist, tvChemist.getResources().getString(R.string.chemist_tv), chemistValue);
            BindingAdapters.setVisibleIfTrue(tvSite, siteVisibility);
            BindingAdapters.setLabelWithText(tvSite, tvSite.getResources().getString(R.string.site_tv), siteValue);
            BindingAdapters.setLabelWithText(tvCreatedBy, tvCreatedBy.getResources().getString(R.string.created_by_tv), createdByValue);
            BindingAdapters.setLabelWithText(tvCreatedAt, tvCreatedAt.getResources().getString(R.string.created_at_tv), createdAtValue);
            BindingAdapters.setLabelWithDate(tvCheckIn, tvCheckIn.getResources().getString(R.string.check_in_time_tv), checkInValue);
            BindingAdapters.setLabelWithDate(tvCheckOut, tvCheckOut.getResources().getString(R.string.check_out_time_tv), checkOutValue);
            BindingAdapters.setLabelWithCode(tvDuration, tvDuration.getResources().getString(R.string.visit_duration_tv), durationValue);
        }
        // The title text is constant, so it is set only on full invalidation (0x10), not on each
        // visit change.
        if ((dirtyFlags & ((long) 0x10)) != 0) {
            titleListLayout.setTitle(getRoot().getResources().getString(R.string.approval_list));
        }
        // Included bindings run on every pass, after their inputs have been set above.
        ViewDataBinding.executeBindingsOn(titleListLayout);
        ViewDataBinding.executeBindingsOn(approveLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x10 is in both masks used by executeBindings, so this bit alone
            // causes a complete rebind.
            dirtyFlags = 0x10;
        }
        titleListLayout.invalidateAll();
        approveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow registration order; returning true asks the base class for a rebind, false
        // ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeTitleListLayout((TitleListLayoutBinding) object, fieldId);
            case 1:
                return onChangeVisitData((LiveData<VisitDTO>) object, fieldId);
            case 2:
                return onChangeApproveLayout((ButtonPairBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleListLayout(TitleListLayoutBinding titleListLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApproveLayout(ButtonPairBinding buttonPairBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitData(LiveData<VisitDTO> liveData, int fieldId) {
        // Only a whole-value change (field id 0) is handled; no VisitDTO field is observed on its
        // own.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included layouts get the same owner so their LiveData observers follow this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleListLayout.setLifecycleOwner(lifecycleOwner);
        approveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(VisitDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in the data mask 0x1a, so the new view model's visit is read and bound on
            // the pass that requestRebind schedules.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
}
