/*
 * Binds a TaDa claim detail screen: a view model set through setSurvey exposes two LiveData
 * sources, the claim and its visit, prescription and order counts, whose values fill the text
 * views and two included layouts. Every change, whether from the view model, either LiveData or an
 * included binding, sets a bit in dirtyFlags. executeBindings later snapshots those bits and
 * updates only the views that depend on them. The included bindings are registered as contained
 * bindings, share this binding's lifecycle owner and are bound after the parent in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.dto.TourTypeDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.VisitPrescriptionAndOrderCountDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.pelrera.PelreRaViewModel;
import app.util.UserPrefs;
import app.util2.FormatUtils;

public class PelreRaDetailsFragmentBinding extends BaseSurveyBinding {
    /**
     * Tells mapBindings that the container at index 1 holds the two included layouts at indices 15
     * and 16; the size 17 matches the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ScrollView scrollRoot;

    private final LinearLayout container;

    private final CardView cardView;

    private final TextView tvDoctorVisitCount;

    private final TextView tvPrescriptionCount;

    private final TextView tvOrderCount;

    private final TextView tvOrderAmount;

    private final TextView tvLabelOne;

    private final TextView tvValueOne;

    private final TextView tvMarket;

    private final TextView tvTourType;

    private final TextView tvTaAmount;

    private final TextView tvDaAmount;

    private final TextView tvComment;

    private final TextView tvApproval;

    /**
     * Pending change bits: 1 approve layout, 2 title list, 4 claim LiveData, 8 counts LiveData, 16
     * view model, 32 full refresh. Every read and write happens under this object's monitor.
     */
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"title_list_layout", "approve_layout"}, new int[]{15, 16}, new int[]{R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = null;
    }

    public PelreRaDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 17 entries, one per tagged view or
        // include, which the private constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PelreRaDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, matching ids 0 to 3 in onFieldChange; entries 15 and 16
        // are passed to the base class as its included bindings.
        super(bindingComponent, root, 4, (TitleListLayoutBinding) bindings[15], (ButtonPairBinding) bindings[16]);
        // All bits are set while construction runs; invalidateAll at the end replaces them with
        // the full-refresh bit alone.
        this.dirtyFlags = -1L;
        // Makes this binding the container of each included one, so a rebind requested by either
        // child is routed through this binding.
        this.setContainedBinding(this.buttonView);
        this.setContainedBinding(this.searchView);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view; the same is
        // done for every bound view below.
        this.scrollRoot.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.cardView = (CardView) bindings[10];
        this.cardView.setTag(null);
        this.tvDoctorVisitCount = (TextView) bindings[11];
        this.tvDoctorVisitCount.setTag(null);
        this.tvPrescriptionCount = (TextView) bindings[12];
        this.tvPrescriptionCount.setTag(null);
        this.tvOrderCount = (TextView) bindings[13];
        this.tvOrderCount.setTag(null);
        this.tvOrderAmount = (TextView) bindings[14];
        this.tvOrderAmount.setTag(null);
        this.tvLabelOne = (TextView) bindings[2];
        this.tvLabelOne.setTag(null);
        this.tvValueOne = (TextView) bindings[3];
        this.tvValueOne.setTag(null);
        this.tvMarket = (TextView) bindings[4];
        this.tvMarket.setTag(null);
        this.tvTourType = (TextView) bindings[5];
        this.tvTourType.setTag(null);
        this.tvTaAmount = (TextView) bindings[6];
        this.tvTaAmount.setTag(null);
        this.tvDaAmount = (TextView) bindings[7];
        this.tvDaAmount.setTag(null);
        this.tvComment = (TextView) bindings[8];
        this.tvComment.setTag(null);
        this.tvApproval = (TextView) bindings[9];
        this.tvApproval.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 are the LiveData slots registered in executeBindings, and ids 0 and 1
        // receive the included bindings. Returning true marks a change that needs a rebind, and
        // false ignores it.
        switch (localFieldId) {
            case 0: {
                return this.onChangeApproveLayout((ButtonPairBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeTitleList((TitleListLayoutBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeTaDa((LiveData<PelreRaDTO>) object, fieldId);
            }
            case 3: {
                return this.onChangeOrderCount((LiveData<VisitPrescriptionAndOrderCountDTO>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleList(TitleListLayoutBinding object, int fieldId) {
        // Only field id 0 counts; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApproveLayout(ButtonPairBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderCount(LiveData<VisitPrescriptionAndOrderCountDTO> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTaDa(LiveData<PelreRaDTO> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so the LiveData they observe follows the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonView.setLifecycleOwner(lifecycleOwner);
        this.searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSurvey(PelreRaViewModel survey) {
        this.survey = survey;
        synchronized (this) {
            // Bit 16 is in the masks 48, 52, 56 and 60, so a new view model refreshes all views
            // and re-registers both LiveData sources; it is not in mask 32, so the approval list
            // title is not set again.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(219);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to a single pass.
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PelreRaViewModel viewModel = this.survey;
        // These defaults cover branches that skip a computation; each value reaches a view only
        // under the same mask that computed it.
        boolean hasApprovals = false;
        boolean valueTaDaModelGetCanApprove;
        String lineOneLabel;
        String valueTaDaModelGetValueDate;
        String market;
        String tourTypeName;
        String taAmountStr;
        String daAmountStr;
        String comment;
        Boolean isApproved;
        List<ApprovalDTO> valueTaDaModelGetValueApprovalList;
        boolean isTourTypeWithTaDaEnabled;
        boolean valueVisitPrescriptionCount;
        Integer doctorVisitCount;
        Integer prescriptionCount;
        Integer orderCount;
        Double orderAmount;
        // left early once the visit, prescription and order counts have been read
        counts:
        {
            // 60 is 4|8|16|32, so nothing is read unless the claim, the counts, the view model or
            // a full refresh is pending. Example: after invalidateAll the flags are 32, and 32 &
            // 60, 48, 52 and 56 are all nonzero, so every view is rebuilt.
            if ((dirtyFlags & 60L) != 0) {
                // The two feature switches come only from the view model; a pending LiveData bit
                // alone (4 or 8) leaves them false, which is harmless because they are applied
                // only under mask 48.
                if ((dirtyFlags & 48L) != 0 && viewModel != null) {
                    isTourTypeWithTaDaEnabled = viewModel.isTourTypeWithTaDaEnabled();
                    valueVisitPrescriptionCount = viewModel.isVisitPrescriptionCountEnabled();
                } else {
                    isTourTypeWithTaDaEnabled = false;
                    valueVisitPrescriptionCount = false;
                }
                // 52 is 4|16|32. Example: if only the claim LiveData fired, the flags are 4, so 4
                // & 52 = 4 re-reads the claim while 4 & 56 = 0 leaves the count views untouched.
                if ((dirtyFlags & 52L) != 0) {
                    LiveData<PelreRaDTO> taDaClaims;
                    if (viewModel != null) {
                        taDaClaims = viewModel.getTaDaClaims();
                    } else {
                        taDaClaims = null;
                    }
                    // Re-registering on every pass moves the observer to the current LiveData; a
                    // null argument drops the old registration when there is no view model.
                    this.updateLiveDataRegistration(2, taDaClaims);
                    PelreRaDTO pelreRaDTO;
                    if (taDaClaims != null) {
                        pelreRaDTO = taDaClaims.getValue();
                    } else {
                        pelreRaDTO = null;
                    }
                    UserDTO user;
                    TourTypeDTO tourTypeDTO;
                    MarketDTO marketDTO;
                    Boolean canApprove;
                    Double daAmount;
                    Double taAmount;
                    if (pelreRaDTO != null) {
                        comment = pelreRaDTO.getNote();
                        user = pelreRaDTO.getUser();
                        isApproved = pelreRaDTO.getIsApproved();
                        tourTypeDTO = pelreRaDTO.getTourType();
                        marketDTO = pelreRaDTO.getMarket();
                        canApprove = pelreRaDTO.getCanApprove();
                        valueTaDaModelGetValueApprovalList = pelreRaDTO.getApprovalList();
                        valueTaDaModelGetValueDate = pelreRaDTO.getClaimDate();
                        daAmount = pelreRaDTO.getDa();
                        taAmount = pelreRaDTO.getTa();
                    } else {
                        user = null;
                        isApproved = null;
                        taAmount = null;
                        comment = null;
                        tourTypeDTO = null;
                        marketDTO = null;
                        canApprove = null;
                        valueTaDaModelGetValueApprovalList = null;
                        valueTaDaModelGetValueDate = null;
                        daAmount = null;
                    }
                    lineOneLabel = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), user);
                    // safeUnbox turns a null canApprove into false, so a missing flag disables
                    // searchView.
                    valueTaDaModelGetCanApprove = ViewDataBinding.safeUnbox(canApprove);
                    // hasApprovals decides below whether the root of buttonView is visible.
                    hasApprovals = FormatUtils.isNotEmpty(valueTaDaModelGetValueApprovalList);
                    daAmountStr = FormatUtils.formatDouble(daAmount);
                    taAmountStr = FormatUtils.formatDouble(taAmount);
                    if (tourTypeDTO != null) {
                        tourTypeName = tourTypeDTO.getName();
                    } else {
                        tourTypeName = null;
                    }
                    if (marketDTO != null) {
                        market = marketDTO.getName();
                    } else {
                        market = null;
                    }
                } else {
                    lineOneLabel = null;
                    isApproved = null;
                    taAmountStr = null;
                    valueTaDaModelGetCanApprove = false;
                    comment = null;
                    tourTypeName = null;
                    market = null;
                    daAmountStr = null;
                    valueTaDaModelGetValueApprovalList = null;
                    valueTaDaModelGetValueDate = null;
                }
                // 56 is 8|16|32: the counts are read only when the counts LiveData, the view model
                // or a full refresh is pending.
                if ((dirtyFlags & 56L) != 0) {
                    LiveData<VisitPrescriptionAndOrderCountDTO> visitPrescriptionCountsLiveData;
                    if (viewModel != null) {
                        visitPrescriptionCountsLiveData = viewModel.getVisitPrescriptionCounts();
                    } else {
                        visitPrescriptionCountsLiveData = null;
                    }
                    // Slot 3 must match case 3 in onFieldChange so that changes to this LiveData
                    // set bit 8.
                    this.updateLiveDataRegistration(3, visitPrescriptionCountsLiveData);
                    VisitPrescriptionAndOrderCountDTO countsDTO;
                    if (visitPrescriptionCountsLiveData != null) {
                        countsDTO = visitPrescriptionCountsLiveData.getValue();
                    } else {
                        countsDTO = null;
                    }
                    if (countsDTO != null) {
                        prescriptionCount = countsDTO.getPrescriptionCount();
                        orderCount = countsDTO.getOrderCount();
                        orderAmount = countsDTO.getOrderAmount();
                        doctorVisitCount = countsDTO.getDoctorVisitCount();
                        // A non-null counts value jumps past the labelled block and skips the four
                        // null assignments that follow; every other path through the 60 branch
                        // reaches them.
                        break counts;
                    }
                }
                doctorVisitCount = null;
                prescriptionCount = null;
                orderCount = null;
                orderAmount = null;
            } else {
                // With none of bits 4, 8, 16 or 32 pending, only bits 1 or 2 from the included
                // bindings can be set; they need no parent view updates because the included
                // bindings rebind themselves at the end.
                valueTaDaModelGetValueDate = null;
                isApproved = null;
                valueTaDaModelGetValueApprovalList = null;
                market = null;
                tourTypeName = null;
                daAmountStr = null;
                comment = null;
                taAmountStr = null;
                valueTaDaModelGetCanApprove = false;
                lineOneLabel = null;
                isTourTypeWithTaDaEnabled = false;
                valueVisitPrescriptionCount = false;
                doctorVisitCount = null;
                prescriptionCount = null;
                orderCount = null;
                orderAmount = null;
            }
        }
        // Applies every claim-derived value together, so the text views, the visibility of
        // buttonView and the enabled state of searchView reflect the same claim snapshot.
        if ((dirtyFlags & 52L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.buttonView.getRoot(), hasApprovals);
            this.searchView.setEnabled(valueTaDaModelGetCanApprove);
            BindingAdapters.setLocalizedText(this.tvLabelOne, lineOneLabel);
            BindingAdapters.setDateStringText(this.tvValueOne, valueTaDaModelGetValueDate);
            BindingAdapters.setLabelWithText(this.tvMarket, this.tvMarket.getResources().getString(R.string.common_market_tv), market);
            BindingAdapters.setLabelWithText(this.tvTourType, this.tvTourType.getResources().getString(R.string.tour_plan_type_tv), tourTypeName);
            BindingAdapters.setLabelWithText(this.tvTaAmount, this.tvTaAmount.getResources().getString(R.string.ta_da_ta_tv), taAmountStr);
            BindingAdapters.setLabelWithText(this.tvDaAmount, this.tvDaAmount.getResources().getString(R.string.ta_da_da_tv), daAmountStr);
            BindingAdapters.setLabelWithText(this.tvComment, this.tvComment.getResources().getString(R.string.comment_tv), comment);
            BindingAdapters.setStatusOrCount(this.tvApproval, isApproved, valueTaDaModelGetValueApprovalList);
        }
        if ((dirtyFlags & 32L) != 0) {
            // The approval list title is set only on a full refresh, because it comes from a
            // string resource and does not depend on the view model.
            this.buttonView.setTitle(this.getRoot().getResources().getString(R.string.approval_list));
        }
        if ((48L & dirtyFlags) != 0) {
            // The counts card and the tour type line stay hidden unless the view model enables
            // them; with no view model both are hidden.
            BindingAdapters.setVisibleIfTrue(this.cardView, valueVisitPrescriptionCount);
            BindingAdapters.setVisibleIfTrue(this.tvTourType, isTourTypeWithTaDaEnabled);
        }
        if ((56L & dirtyFlags) != 0) {
            BindingAdapters.setCodeText(this.tvDoctorVisitCount, doctorVisitCount);
            BindingAdapters.setCodeText(this.tvPrescriptionCount, prescriptionCount);
            BindingAdapters.setCodeText(this.tvOrderCount, orderCount);
            BindingAdapters.setDoubleMoney(this.tvOrderAmount, orderAmount);
        }
        // The included bindings are bound last so they pick up the title and enabled state just
        // pushed to them in this pass.
        ViewDataBinding.executeBindingsOn(this.buttonView);
        ViewDataBinding.executeBindingsOn(this.searchView);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonView.hasPendingBindings()) {
            return true;
        }
        if (this.searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: any bits pending before the call are replaced by the
            // full-refresh bit. Nothing is lost, because that bit is in every mask that
            // executeBindings checks.
            this.dirtyFlags = 32;
        }
        this.buttonView.invalidateAll();
        this.searchView.invalidateAll();
        this.requestRebind();
    }
}
