/*
 * Binds a doctor service proposal detail DTO, read from the view model's LiveData, into a
 * scrolling detail screen with an included approve button pair. Changes arrive through
 * setViewModel, the observed LiveData or the nested binding; each one ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * refreshes only the views the set bits cover. Most views get text with a localized prefix and are
 * hidden when their value is absent, and several sections show only when a list has entries. The
 * approve buttons are enabled only when the proposal says it can be approved and the view model
 * also allows approval.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.welvovia.ProposalDetailViewModel;
import app.model.PaymentFrequency;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * Holds the views that carry binding expressions and turns dirty bits into view updates; the base
 * class owns the shared view fields, the view model field and the nested approve binding.
 */
public class DoctorServiceProposalDetailsFragmentBinding extends ProposalBindingBase {

    /**
     * Describes the one included layout: slot 1, the root LinearLayout, contains approve_layout,
     * whose binding is stored at slot 45 of the 67-entry view array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the 67-entry array so mapBindings can find views that have
     * an id but no binding tag; these slots are 46 to 66.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        sIncludes.setIncludes(1, new String[]{"approve_layout"}, new int[]{45}, new int[]{R.layout.approve_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUserTitle, 46);
        sViewsWithIds.put(R.id.userBar, 47);
        sViewsWithIds.put(R.id.tvDoctorSectionTitle, 48);
        sViewsWithIds.put(R.id.tvDoctorSectionBar, 49);
        sViewsWithIds.put(R.id.llSelectedChemist, 50);
        sViewsWithIds.put(R.id.tvBrandTitle, 51);
        sViewsWithIds.put(R.id.llProductBrand, 52);
        sViewsWithIds.put(R.id.tvPracticeDaysTitle, 53);
        sViewsWithIds.put(R.id.llPracticeDays, 54);
        sViewsWithIds.put(R.id.tvProposalDetails, 55);
        sViewsWithIds.put(R.id.tvProposalSectionBar, 56);
        sViewsWithIds.put(R.id.tvUnderstandingWithDoc, 57);
        sViewsWithIds.put(R.id.tvUnderstandingWithDocSectionBar, 58);
        sViewsWithIds.put(R.id.tvRxTargetTitle, 59);
        sViewsWithIds.put(R.id.llRxTarget, 60);
        sViewsWithIds.put(R.id.tvSpecialSupportTitle, 61);
        sViewsWithIds.put(R.id.tvSpecialSupportBar, 62);
        sViewsWithIds.put(R.id.tvLastThreeMonthsTitle, 63);
        sViewsWithIds.put(R.id.tvLastThreeMonthPerformanceBar, 64);
        sViewsWithIds.put(R.id.tvOtherDonationsDoctorsTitle, 65);
        sViewsWithIds.put(R.id.tvOtherDonationsDoctorsBar, 66);
    }

    /**
     * Views that the base class does not expose, taken from fixed slots of the mapped array. All
     * of them are updated only from executeBindings.
     */
    private final LinearLayout rootLayout;
    private final ConstraintLayout doctorLayout;
    private final Group hospitalNameGroup;
    private final Group hospitalAddressGroup;
    private final Group hospitalDesignationGroup;
    private final Group patientPerDayGroup;
    private final Group adjacentChemistGroup;
    private final Group chemistDetailsGroup;
    private final Group practiceDaysGroup;
    private final ConstraintLayout hospitalLayout;
    private final ConstraintLayout specialSupportLayout;
    private final TextView approvedText;
    private final ConstraintLayout otherDonationsLayout;
    private final ConstraintLayout amountLayout;
    private final Group joiningDateGroup;
    // Bits: 0x1 detail data, 0x2 approve layout, 0x4 view model, 0x8 initial binding,
    // 0x10 / 0x20 whether the proposal can not / can be approved
    private long mDirtyFlags = -1L;

    public DoctorServiceProposalDetailsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated hierarchy once and fills a 67-slot array by tag and id,
        // and the private constructor then reads views from that array by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 67, sIncludes, sViewsWithIds));
    }

    private DoctorServiceProposalDetailsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for the detail
        // LiveData and slot 1 for the nested approve binding, matching the cases in onFieldChange.
        super(bindingComponent, view, 2, (ButtonPairBinding) objects[45],
                (LinearLayout) objects[44], (LinearLayout) objects[54], (LinearLayout) objects[42], (LinearLayout) objects[52],
                (LinearLayout) objects[60], (LinearLayout) objects[50], (LinearLayout) objects[40], (ScrollView) objects[0], (TextView) objects[26],
                (TextView) objects[31], (TextView) objects[51], (TextView) objects[21], (TextView) objects[27], (TextView) objects[3],
                (TextView) objects[32], (TextView) objects[20], (TextView) objects[19], (View) objects[49], (TextView) objects[48],
                (TextView) objects[35], (TextView) objects[36], (TextView) objects[38], (TextView) objects[23], (TextView) objects[24],
                (TextView) objects[22], (View) objects[64], (TextView) objects[63], (TextView) objects[10], (TextView) objects[8],
                (View) objects[66], (TextView) objects[65], (TextView) objects[25], (TextView) objects[30], (TextView) objects[29],
                (TextView) objects[53], (TextView) objects[55], (View) objects[56], (TextView) objects[2], (TextView) objects[37],
                (TextView) objects[59], (View) objects[62], (TextView) objects[61], (TextView) objects[33], (TextView) objects[34],
                (TextView) objects[57], (View) objects[58], (TextView) objects[7], (TextView) objects[9], (TextView) objects[6], (TextView) objects[46],
                (View) objects[47]);
        // Registers the included binding as a child so its changes reach onChangeApproveLayout and
        // it is bound together with this one.
        setContainedBinding(actionButtons);
        // mapBindings found these views through their binding tags; clearing the tags afterwards
        // leaves each view's tag free for other uses.
        otherDonationDoctorsContainer.setTag(null);
        performancesContainer.setTag(null);
        specialSupportContainer.setTag(null);
        this.rootLayout = (LinearLayout) objects[1];
        this.rootLayout.setTag(null);
        this.doctorLayout = (ConstraintLayout) objects[11];
        this.doctorLayout.setTag(null);
        this.hospitalNameGroup = (Group) objects[12];
        this.hospitalNameGroup.setTag(null);
        this.hospitalAddressGroup = (Group) objects[13];
        this.hospitalAddressGroup.setTag(null);
        this.hospitalDesignationGroup = (Group) objects[14];
        this.hospitalDesignationGroup.setTag(null);
        this.patientPerDayGroup = (Group) objects[15];
        this.patientPerDayGroup.setTag(null);
        this.adjacentChemistGroup = (Group) objects[16];
        this.adjacentChemistGroup.setTag(null);
        this.chemistDetailsGroup = (Group) objects[17];
        this.chemistDetailsGroup.setTag(null);
        this.practiceDaysGroup = (Group) objects[18];
        this.practiceDaysGroup.setTag(null);
        this.hospitalLayout = (ConstraintLayout) objects[28];
        this.hospitalLayout.setTag(null);
        this.specialSupportLayout = (ConstraintLayout) objects[39];
        this.specialSupportLayout.setTag(null);
        this.approvedText = (TextView) objects[4];
        this.approvedText.setTag(null);
        this.otherDonationsLayout = (ConstraintLayout) objects[41];
        this.otherDonationsLayout.setTag(null);
        this.amountLayout = (ConstraintLayout) objects[43];
        this.amountLayout.setTag(null);
        this.joiningDateGroup = (Group) objects[5];
        this.joiningDateGroup.setTag(null);
        scrollView.setTag(null);
        adjacentChemistsTextView.setTag(null);
        paymentAmountView.setTag(null);
        chamberView.setTag(null);
        adjacentChemistListView.setTag(null);
        createdAtView.setTag(null);
        descriptionView.setTag(null);
        doctorCodeView.setTag(null);
        doctorNameView.setTag(null);
        endingMonthView.setTag(null);
        endingMonthTitleView.setTag(null);
        expectedBusinessView.setTag(null);
        hospitalAddressView.setTag(null);
        hospitalDesignationView.setTag(null);
        hospitalNameView.setTag(null);
        marketLevelView.setTag(null);
        mobileView.setTag(null);
        patientPerDayView.setTag(null);
        paymentMethodView.setTag(null);
        paymentTypeView.setTag(null);
        proposalTypeView.setTag(null);
        targetRxView.setTag(null);
        startingMonthView.setTag(null);
        startingMonthFormattedView.setTag(null);
        codeView.setTag(null);
        joiningDateView.setTag(null);
        nameView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Runs last, after every view field is assigned, because the first binding pass touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to the included binding so any LiveData it observes also follows the owner's
        // lifecycle; without it only this binding's observers would be lifecycle-aware.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any dirty bit is set here or if the nested binding has its own;
        // the nested check happens outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return actionButtons.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 8 and does not OR. Bit 8 alone passes the 0xd, 0xc and 8
            // masks in executeBindings, so the next pass runs every block, including the one-time
            // ending-month title text.
            mDirtyFlags = 8L;
        }
        // Invalidates the nested binding too, so the approve buttons are fully rebound in the same
        // pass.
        this.actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed when the source was registered: 0 for the detail
        // LiveData and 1 for the approve binding. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelData((LiveData<DoctorServiceProposalDetailDto>) object, fieldId);
            case 1:
                return onChangeApproveLayout((ButtonPairBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(LiveData<DoctorServiceProposalDetailDto> ViewModelData, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Setting bit 1 makes the next
        // executeBindings re-read every field of the DTO, because 1 & 0xd is non-zero.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApproveLayout(ButtonPairBinding ApproveLayout, int fieldId) {
        // Bit 2 is not in the 0xd or 0xc masks. A change in the approve layout therefore only
        // reaches the executeBindingsOn call at the end of executeBindings and never refreshes
        // this screen's own views.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProposalDetailViewModel Vm) {
        // The field is written before the bit is set, so a pass that sees bit 4 reads the new view
        // model. 4 & 0xd and 4 & 0xc are both non-zero, so the detail block and the
        // hospital-layout visibility both rerun.
        this.viewModel = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies listeners of the property id passed, then schedules a rebind rather than
        // binding at once.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<DoctorServiceProposalDetailDto> viewModelData = null;
        String createdAt = null;
        String description = null;
        Boolean approved = null;
        String userMobile = null;
        DoctorServiceProposalDetailDto.ItemDto paymentMethod = null;
        Double expectedBusiness = null;
        String hospitalAddress = null;
        String paymentMethodName = null;
        List<DoctorServiceProposalDetailDto.PreviousPerformanceDto> previousPerformances = null;
        String hospitalName = null;
        DoctorServiceProposalTypeDto proposalType = null;
        String proposalTypeName = null;
        String hospitalDesignation = null;
        DoctorServiceProposalDetailDto.UserDto user = null;
        List<DoctorServiceProposalDetailDto.ChamberDto.DoctorPracticeDayDto> doctorPracticeDays = null;
        DoctorServiceProposalDetailDto.ChamberDto chamber = null;
        String chamberName = null;
        PaymentFrequency paymentFrequency = null;
        String paymentType = null;
        String userName = null;
        String userCode = null;
        List<DoctorServiceProposalDetailDto.ItemDto> rxHabitBrands = null;
        Boolean canApprove = null;
        Double paymentAmount = null;
        String adjacentChemistsText = null;
        String doctorCode = null;
        String doctorName = null;
        List<DoctorServiceProposalDetailDto.OtherDonationDoctorDto> otherDonationDoctors = null;
        DoctorServiceProposalListDto.UserDto forwardedBy = null;
        Long forwardedBy_Id = null;
        List<DoctorServiceProposalDetailDto.SpecialSupportDoctorDto> specialSupportDoctors = null;
        String endingDate = null;
        DoctorServiceProposalDetailDto.MarketDto market = null;
        DoctorServiceProposalDetailDto.MarketDto.MarketLevelDto marketLevel = null;
        DoctorServiceProposalDetailDto viewModelDataE = null;
        String marketLevelName = null;
        DoctorServiceProposalDetailDto.DoctorDto doctor = null;
        Integer targetRxPerDay = null;
        String startingDate = null;
        String joiningDate = null;
        List<DoctorServiceProposalDetailDto.AdjacentChemistDto> adjacentChemistList = null;
        boolean DoctorDoctorCode = false;
        boolean ChamberChamberName = false;
        boolean PreviousPerformancesGE1 = false;
        boolean AdjacentChemistListGE1 = false;
        boolean OtherDonationDoctorsGE1 = false;
        boolean SpecialSupportDoctorsinGradSupp = false;
        boolean DoctorDoctorCode1 = false;
        boolean ViewModelVMIsApproveAllowed = false;
        boolean RxHabitBrandsGE1 = false;
        boolean MarketMarketLevelName = false;
        Integer patientPerDay = null;
        // Runs when the data (1), the view model (4) or the initial binding (8) is dirty. Every
        // local above stays null, false or 0 unless it is filled here.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getDetailLiveData();
            }
            // Observes the current view model's LiveData in slot 0 and replaces any earlier
            // registration. When the view model is null, null is registered, so no LiveData is
            // observed.
            updateLiveDataRegistration(0, viewModelData);
            if (viewModelData != null) {
                viewModelDataE = viewModelData.getValue();
            }
            // With no value yet, every field stays null, so the visibility adapters below receive
            // null or false and the text adapters receive null values.
            if (viewModelDataE != null) {
                createdAt = viewModelDataE.getCreatedAt();
                description = viewModelDataE.getDescription();
                approved = viewModelDataE.getApproved();
                paymentMethod = viewModelDataE.getPaymentMethod();
                expectedBusiness = viewModelDataE.getExpectedBusiness();
                rxHabitBrands = viewModelDataE.getRxHabitBrands();
                canApprove = viewModelDataE.getCanApprove();
                hospitalAddress = viewModelDataE.getHospitalAddress();
                previousPerformances = viewModelDataE.getPreviousPerformances();
                user = viewModelDataE.getUser();
                hospitalName = viewModelDataE.getHospitalName();
                proposalType = viewModelDataE.getProposalType();
                startingDate = viewModelDataE.getStartingYearMonth();
                hospitalDesignation = viewModelDataE.getHospitalDesignation();
                paymentFrequency = viewModelDataE.getPaymentFrequency();
                chamber = viewModelDataE.getChamber();
                paymentAmount = viewModelDataE.getPaymentAmount();
                adjacentChemistsText = viewModelDataE.getAdjacentChemistsText();
                specialSupportDoctors = viewModelDataE.getSpecialSupportDoctors();
                endingDate = viewModelDataE.getEndingYearMonth();
                market = viewModelDataE.getMarket();
                doctor = viewModelDataE.getDoctor();
                targetRxPerDay = viewModelDataE.getTargetRxPerDay();
                otherDonationDoctors = viewModelDataE.getOtherDonationDoctors();
                forwardedBy = viewModelDataE.getForwardedBy();
                patientPerDay = viewModelDataE.getPatientPerDay();
                adjacentChemistList = viewModelDataE.getAdjacentChemistList();
            }
            // In spite of its name, this holds canApprove unboxed, and a null canApprove becomes
            // false. The next line is true only when the proposal has no ending month.
            DoctorDoctorCode = ViewDataBinding.safeUnbox(canApprove);
            ChamberChamberName = endingDate == null;
            if ((dirtyFlags & 0xdL) != 0) {
                // Chooses bit 32 when canApprove is true and bit 16 otherwise. Only bit 32 is read
                // later, to decide whether isApproveAllowed is asked at all.
                if (DoctorDoctorCode) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (paymentMethod != null) {
                paymentMethodName = paymentMethod.getName();
            }
            // A null list counts as size 0, so a missing list and an empty list both end up hiding
            // the section tied to it.
            int rxHabitBrandsSizeGE1 = 0;
            if (rxHabitBrands != null) {
                rxHabitBrandsSizeGE1 = rxHabitBrands.size();
            }
            int previousPerformancesSizeGE1 = 0;
            if (previousPerformances != null) {
                previousPerformancesSizeGE1 = previousPerformances.size();
            }
            if (user != null) {
                userMobile = user.getMobile();
                userName = user.getName();
                userCode = user.getCode();
                joiningDate = user.getJoiningDate();
            }
            if (proposalType != null) {
                proposalTypeName = proposalType.getName();
            }
            if (paymentFrequency != null) {
                paymentType = paymentFrequency.getDisplayName();
            }
            if (chamber != null) {
                chamberName = chamber.getName();
                doctorPracticeDays = chamber.getDoctorPracticeDays();
            }
            // Both counts come from the same list and feed two flags: one controls
            // specialSupportLayout and the other, despite its name, controls
            // specialSupportContainer, so the two always agree.
            int specialSupportDoctorsinGradSuppSize = 0;
            int specialSupportDoctorsSize = 0;
            if (specialSupportDoctors != null) {
                specialSupportDoctorsinGradSuppSize = specialSupportDoctors.size();
                specialSupportDoctorsSize = specialSupportDoctors.size();
            }
            if (market != null) {
                marketLevel = market.getMarketLevel();
            }
            if (doctor != null) {
                doctorCode = doctor.getCode();
                doctorName = doctor.getName();
            }
            int otherDonationDoctorsGE1 = 0;
            if (otherDonationDoctors != null) {
                otherDonationDoctorsGE1 = otherDonationDoctors.size();
            }
            if (forwardedBy != null) {
                forwardedBy_Id = forwardedBy.getId();
            }
            int adjacentChemistListGE1 = 0;
            if (adjacentChemistList != null) {
                adjacentChemistListGE1 = adjacentChemistList.size();
            }
            // Each flag is true when its list has at least one entry, e.g. two rx-habit brands
            // give 2 > 0, which shows chemistDetailsGroup; a null list gives 0 and hides it.
            DoctorDoctorCode1 = rxHabitBrandsSizeGE1 > 0;
            PreviousPerformancesGE1 = previousPerformancesSizeGE1 > 0;
            SpecialSupportDoctorsinGradSupp = specialSupportDoctorsinGradSuppSize > 0;
            RxHabitBrandsGE1 = specialSupportDoctorsSize > 0;
            OtherDonationDoctorsGE1 = otherDonationDoctorsGE1 > 0;
            // True once the proposal has a forwarding user with an id; this is passed with
            // approved to setForwardedStatus to choose the status text.
            ViewModelVMIsApproveAllowed = forwardedBy_Id != null;
            AdjacentChemistListGE1 = adjacentChemistListGE1 != 0;
            // The practice-days group shows only when the chamber exists and lists at least one
            // practice day; a null chamber leaves the list null and gives size 0.
            MarketMarketLevelName = (doctorPracticeDays != null ? doctorPracticeDays.size() : 0) > 0;
            if (marketLevel != null) {
                marketLevelName = marketLevel.getName();
            }
        }
        boolean safeUnbox6 = false;
        boolean DoctorUserDoctorPracticeDayDoctorDoctorCode = false;
        // The view model is asked only when bit 32 was set, which means canApprove was true. If
        // canApprove is null or false, isApproveAllowed is never called and the buttons get false.
        if ((dirtyFlags & 32L) != 0 && viewModel != null) {
            DoctorUserDoctorPracticeDayDoctorDoctorCode = viewModel.isApproveAllowed();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Enables approval only when both hold, e.g. canApprove true and isApproveAllowed
            // false gives false. This runs before executeBindingsOn at the end, so the nested pass
            // uses the new value.
            if (DoctorDoctorCode) {
                safeUnbox6 = DoctorUserDoctorPracticeDayDoctorDoctorCode;
            }
            actionButtons.setEnabled(safeUnbox6);
            BindingAdapters.setVisibleIfTrue(this.otherDonationDoctorsContainer, OtherDonationDoctorsGE1);
            BindingAdapters.setVisibleIfTrue(this.performancesContainer, PreviousPerformancesGE1);
            BindingAdapters.setVisibleIfTrue(this.specialSupportContainer, RxHabitBrandsGE1);
            BindingAdapters.setVisibleIfNotEmpty(this.doctorLayout, doctor);
            BindingAdapters.setVisibleIfNotEmpty(this.hospitalNameGroup, hospitalName);
            BindingAdapters.setVisibleIfNotEmpty(this.hospitalAddressGroup, hospitalAddress);
            BindingAdapters.setVisibleIfNotEmpty(this.hospitalDesignationGroup, hospitalDesignation);
            BindingAdapters.setVisibleIfNotEmpty(this.patientPerDayGroup, patientPerDay);
            BindingAdapters.setVisibleIfNotEmpty(this.adjacentChemistGroup, adjacentChemistList);
            BindingAdapters.setVisibleIfTrue(this.chemistDetailsGroup, DoctorDoctorCode1);
            BindingAdapters.setVisibleIfTrue(this.practiceDaysGroup, MarketMarketLevelName);
            BindingAdapters.setVisibleIfTrue(this.specialSupportLayout, SpecialSupportDoctorsinGradSupp);
            BindingAdapters.setForwardedStatus(this.approvedText, approved, ViewModelVMIsApproveAllowed);
            BindingAdapters.setVisibleIfTrue(this.otherDonationsLayout, PreviousPerformancesGE1);
            BindingAdapters.setVisibleIfTrue(this.amountLayout, OtherDonationDoctorsGE1);
            BindingAdapters.setVisibleIfNotEmpty(this.joiningDateGroup, joiningDate);
            // Each prefix is a localized string read from the view's resources on every pass, so a
            // change of locale or configuration is picked up on the next binding.
            BindingAdapters.setPrefixedText(this.adjacentChemistsTextView, this.adjacentChemistsTextView.getResources().getString(R.string.service_proposal_chemist_title_colon), adjacentChemistsText);
            BindingAdapters.setVisibleIfNotEmpty(this.paymentAmountView, paymentAmount);
            BindingAdapters.setPrefixedText(this.paymentAmountView, this.paymentAmountView.getResources().getString(R.string.common_amount_colon), paymentAmount);
            BindingAdapters.setPrefixedText(this.chamberView, this.chamberView.getResources().getString(R.string.service_proposal_doctor_chamber_colon), chamberName);
            BindingAdapters.setVisibleIfTrue(this.adjacentChemistListView, AdjacentChemistListGE1);
            BindingAdapters.setVisibleIfNotEmpty(this.createdAtView, createdAt);
            // The created-at text is parsed with the first pattern and shown with the second, as
            // date, hour, minute and AM/PM.
            BindingAdapters.setPrefixedFormatted(this.createdAtView, this.createdAtView.getResources().getString(R.string.service_proposal_created_at_colon), "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy hh:mm a", createdAt);
            BindingAdapters.setPrefixedText(this.descriptionView, this.descriptionView.getResources().getString(R.string.common_description_colon), description);
            BindingAdapters.setPrefixedObject(this.doctorCodeView, this.doctorCodeView.getResources().getString(R.string.common_bracket_tv), doctorCode);
            BindingAdapters.setStringOrHide(this.doctorNameView, doctorName);
            BindingAdapters.setVisibleIfNotEmpty(this.endingMonthView, endingDate);
            // The ending month uses year-month patterns. The title view on the next line shows
            // only when endingDate is null, so at most one of the two ending-month views is
            // visible.
            BindingAdapters.setPrefixedFormatted(this.endingMonthView, this.endingMonthView.getResources().getString(R.string.service_proposal_ending_month_title_colon), "yyyy-MM", "MMMM, yyyy", endingDate);
            BindingAdapters.setVisibleIfTrue(this.endingMonthTitleView, ChamberChamberName);
            BindingAdapters.setVisibleIfNotEmpty(this.expectedBusinessView, expectedBusiness);
            BindingAdapters.setPrefixedText(this.expectedBusinessView, this.expectedBusinessView.getResources().getString(R.string.service_understanding_with_doc_expected_business_amount_colon), expectedBusiness);
            BindingAdapters.setPrefixedText(this.hospitalAddressView, this.hospitalAddressView.getResources().getString(R.string.service_proposal_hospital_address_colon), hospitalAddress);
            BindingAdapters.setPrefixedText(this.hospitalDesignationView, this.hospitalDesignationView.getResources().getString(R.string.service_proposal_hospital_designation_colon), hospitalDesignation);
            BindingAdapters.setPrefixedText(this.hospitalNameView, this.hospitalNameView.getResources().getString(R.string.service_proposal_hospital_name_colon), hospitalName);
            BindingAdapters.setPrefixedText(this.marketLevelView, this.marketLevelView.getResources().getString(R.string.customer_market_level_title), marketLevelName);
            BindingAdapters.setVisibleIfNotEmpty(this.mobileView, userMobile);
            BindingAdapters.setPrefixedText(this.mobileView, this.mobileView.getResources().getString(R.string.common_mobile_colon), userMobile);
            BindingAdapters.setPrefixedText(this.patientPerDayView, this.patientPerDayView.getResources().getString(R.string.service_proposal_patient_per_day_colon), patientPerDay);
            BindingAdapters.setVisibleIfNotEmpty(this.paymentMethodView, paymentMethod);
            BindingAdapters.setPrefixedText(this.paymentMethodView, this.paymentMethodView.getResources().getString(R.string.service_proposal_payment_method_colon), paymentMethodName);
            BindingAdapters.setVisibleIfNotEmpty(this.paymentTypeView, paymentType);
            BindingAdapters.setPrefixedText(this.paymentTypeView, this.paymentTypeView.getResources().getString(R.string.service_proposal_payment_type_colon), paymentType);
            // Set directly with no prefix; a null name from a missing proposal type leaves the
            // view empty.
            this.proposalTypeView.setText(proposalTypeName);
            BindingAdapters.setVisibleIfNotEmpty(this.targetRxView, targetRxPerDay);
            BindingAdapters.setPrefixedText(this.targetRxView, this.targetRxView.getResources().getString(R.string.service_understanding_with_doc_rx_target_per_day), targetRxPerDay);
            BindingAdapters.setVisibleIfNotEmpty(this.startingMonthView, startingDate);
            // The starting-month container is shown or hidden by startingDate, and a separate view
            // gets the formatted month.
            BindingAdapters.setFormattedIfValid(this.startingMonthFormattedView, "yyyy-MM", "MMMM, yyyy", startingDate);
            BindingAdapters.setPrefixedText(this.codeView, this.codeView.getResources().getString(R.string.common_code_colon), userCode);
            BindingAdapters.setVisibleIfNotEmpty(this.joiningDateView, joiningDate);
            // The joining date is parsed as year-month-day and shown as day, month name and year;
            // joiningDateGroup and this view both depend on the same value.
            BindingAdapters.setPrefixedFormatted(this.joiningDateView, this.joiningDateView.getResources().getString(R.string.common_date_of_joining_colon), "yyyy-MM-dd", "dd MMMM, yyyy", joiningDate);
            BindingAdapters.setStringOrHide(this.nameView, userName);
        }
        // Bits 4 and 8 only, so this visibility changes when a view model is set or on the first
        // pass, not when the LiveData value changes.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.hospitalLayout, viewModel);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Text that does not depend on data is set only on the initial pass (bit 8); later
            // data changes only toggle this view's visibility.
            BindingAdapters.setPrefixedText(this.endingMonthTitleView, this.endingMonthTitleView.getResources().getString(R.string.service_proposal_ending_month_title_colon), this.endingMonthTitleView.getResources().getString(R.string.service_proposal_end_month_continues));
        }
        // Always runs, even when no bit of this binding was set, so pending changes in the approve
        // layout, including the setCanApprove value set above, reach its views.
        ViewDataBinding.executeBindingsOn(actionButtons);
    }
}
