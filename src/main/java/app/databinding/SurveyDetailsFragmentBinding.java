/*
 * Binds a survey respondent's detail screen. It reads three LiveData values from a
 * SurveyViewModel: the respondent, the survey and an approval flag. From them it builds label
 * text, button text and row visibility, and writes the results into thirteen views and two nested
 * title_list_layout bindings. onFieldChange, setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * recomputes only the sections whose masks they hit. setLifecycleOwner must be given an owner, or
 * the LiveData registrations never observe changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.survey.ui.SurveyDetailViewModel;
import app.util.UserPrefs;

import java.util.List;

/**
 * The superclass receives the two include bindings and the action button and exposes them as
 * firstInclude, secondInclude and actionButton; the viewModel field written in setViewModel is
 * also inherited.
 */
public class SurveyDetailsFragmentBinding extends DialogFooterBinding {

    /**
     * Describes the two title_list_layout includes inside the LinearLayout at index 1, so
     * mapBindings can build their bindings at indices 14 and 15.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Null, so mapBindings fills the array only from tagged views and the includes.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Each mboundViewN holds the view at index N of the array built in the constructor: 0 is the
     * scrolling root, 1 is the container of the includes, 2 to 11 are the text rows and 12 is the
     * WebView for the survey description.
     */
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final WebView mboundView12;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * Pending-change bits: 1 respondent, 2 survey, 4 and 8 the two includes, 0x10 the approval
     * flag, 0x20 a new view model and 0x40 a full invalidation. Bits from 0x80 upward are set only
     * on the local copy inside executeBindings, to record which approval branch was taken.
     */
    private long mDirtyFlags;

    static {
        // Sixteen slots, matching the view count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Index 1 is the parent layout; the arrays pair each layout name with its target slot and
        // layout resource, so both includes use the same layout but get separate bindings.
        INCLUDES.setIncludes(1, new String[]{"title_list_layout", "title_list_layout"}, new int[]{14, 15}, new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.title_list_layout, com.dalveno.seliconPlus.bizPharma.R.layout.title_list_layout});
        VIEW_IDS = null;
    }

    /**
     * mapBindings walks the inflated hierarchy and returns the 16 views and include bindings that
     * the private constructor casts into fields.
     */
    public SurveyDetailsFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_IDS));
    }

    private SurveyDetailsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Five observable slots (0 to 4) are reserved, one for each onChange handler; array
        // entries 14, 15 and 13 become firstInclude, secondInclude and actionButton in the
        // superclass.
        super(bindingComponent, view, 5, (TitleListLayoutBinding) objArr[14], (Button) objArr[13], (TitleListLayoutBinding) objArr[15]);
        this.mDirtyFlags = -1;
        // Links the include to this binding, so a rebind requested by the include is routed
        // through this binding.
        setContainedBinding(this.firstInclude);
        // Clearing the tag removes the binding marker that mapBindings used to find the view;
        // every mboundView below is cleared the same way.
        this.actionButton.setTag(null);
        setContainedBinding(this.secondInclude);
        this.mboundView0 = (NestedScrollView) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) objArr[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) objArr[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (WebView) objArr[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) objArr[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) objArr[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) objArr[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) objArr[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Slot 3: a whole-object change (field id 0) sets bit 8 and returns true so a rebind is
     * requested, and any other field id is ignored. Bit 8 matches no mask in executeBindings, so
     * its only effect is to keep hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeApprovalTitle(TitleListLayoutBinding TitleListLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 2: works like the approval title handler but sets bit 4, which also matches no section
     * mask.
     */
    private boolean onChangeCommentTitle(TitleListLayoutBinding TitleListLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 1: a new survey value sets bit 2, which the 0x62 mask in executeBindings picks up to
     * rewrite the name and description.
     */
    private boolean onChangeSurvey(LiveData<SurveyDTO> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0: a new respondent value sets bit 1, which falls inside the 0x61 and 0x71 masks, so
     * both the respondent text and the row visibility are recomputed.
     */
    private boolean onChangeSurveyRespondent(LiveData<SurveyRespondentDTO> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 4: a new approval value sets bit 0x10, which lies inside the 0x71 and 0x70 masks that
     * drive the button text, score visibility and row visibility.
     */
    private boolean onChangeIsApproved(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSurveyRespondent((LiveData) object, fieldId);
            case 1:
                return onChangeSurvey((LiveData) object, fieldId);
            case 2:
                return onChangeCommentTitle((TitleListLayoutBinding) object, fieldId);
            case 3:
                return onChangeApprovalTitle((TitleListLayoutBinding) object, fieldId);
            case 4:
                return onChangeIsApproved((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The super call lets this binding's own LiveData registrations observe; the includes need
        // the same owner, or their LiveData would never deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstInclude.setLifecycleOwner(lifecycleOwner);
        this.secondInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SurveyDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 lies in every section mask, so a new view model re-reads all three LiveData
            // sources and re-registers the observers on them.
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(219);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // cost a single pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SurveyDetailViewModel surveyViewModel = this.viewModel;
        LiveData<SurveyRespondentDTO> respondentLiveData = null;
        SurveyRespondentDTO dto = null;
        SiteDTO dtoSite = null;
        ChemistDTO dtoChemist = null;
        DoctorDTO dtoDoctor = null;
        UserDTO dtoEmployee = null;
        List<ApprovalDTO> approvalList = null;
        Boolean dtoIsApproved = null;
        Boolean approvedValue = null;
        String achievedScoreText = null;
        String totalScoreText = null;
        String createdByText = null;
        String createdAtText = null;
        String siteName = null;
        String chemistName = null;
        String doctorName = null;
        String employeeName = null;
        String surveyName = null;
        String surveyDescription = null;
        String buttonText = null;
        boolean visibleApproval = false;
        boolean approved = false;

        // 0x73 covers bits 1, 2, 0x10, 0x20 and 0x40; when none is set, no LiveData is read and
        // the locals keep their null or false defaults.
        if ((dirtyFlags & 0x73) != 0) {

            // Respondent section, entered on bits 1, 0x20 or 0x40.
            if ((dirtyFlags & 0x61) != 0) {

                if (surveyViewModel != null) {
                    respondentLiveData = surveyViewModel.getRespondentLiveData();
                }
                // Registering slot 0 even with null drops the observer on any earlier respondent
                // LiveData, so an old view model stops triggering rebinds.
                updateLiveDataRegistration(0, respondentLiveData);

                if (respondentLiveData != null) {
                    dto = respondentLiveData.getValue();
                }

                Double respondentAchievedScore = null;
                UserDTO dtoCreatedBy = null;
                String dtoCreatedAt = null;
                SurveyDTO dtoSurvey = null;
                // A null respondent leaves every extracted value null, and those nulls are passed
                // on to the formatters and label helpers.
                if (dto != null) {
                    respondentAchievedScore = dto.getAchievedScore();
                    dtoCreatedBy = dto.getCreatedBy();
                    dtoSite = dto.getSite();
                    approvalList = dto.getApprovalList();
                    dtoChemist = dto.getChemist();
                    dtoDoctor = dto.getDoctor();
                    dtoIsApproved = dto.getIsApproved();
                    dtoEmployee = dto.getEmployee();
                    dtoCreatedAt = dto.getCreatedAt();
                    dtoSurvey = dto.getSurvey();
                }

                achievedScoreText = CollectionUtils.formatDouble(respondentAchievedScore);
                createdByText = UserPrefs.formatUserNameAndCode(getRoot().getContext(), dtoCreatedBy);
                // Both title includes are shown only when this is true, so they appear only
                // when the approval list has entries.
                visibleApproval = !CollectionUtils.isEmpty(approvalList);
                createdAtText = DateUtils.formatDate(dtoCreatedAt);

                if (dtoSite != null) {
                    siteName = dtoSite.getName();
                }
                if (dtoChemist != null) {
                    chemistName = dtoChemist.getName();
                }
                if (dtoDoctor != null) {
                    doctorName = dtoDoctor.getName();
                }
                if (dtoEmployee != null) {
                    employeeName = dtoEmployee.getName();
                }

                // The total score comes from the survey nested in the respondent, not from the
                // survey LiveData read below.
                totalScoreText = CollectionUtils.formatDouble(dtoSurvey != null ? dtoSurvey.getScore() : null);
            }

            // Survey section, entered on bits 2, 0x20 or 0x40: only the name and description are
            // taken, and slot 1 is re-registered the same way as slot 0.
            if ((dirtyFlags & 0x62) != 0) {
                LiveData<SurveyDTO> surveyLiveData = null;
                if (surveyViewModel != null) {
                    surveyLiveData = surveyViewModel.getSurveyLiveData();
                }
                updateLiveDataRegistration(1, surveyLiveData);

                SurveyDTO surveyDto = null;
                if (surveyLiveData != null) {
                    surveyDto = surveyLiveData.getValue();
                }

                if (surveyDto != null) {
                    surveyDescription = surveyDto.getDescription();
                    surveyName = surveyDto.getName();
                }
            }

            // Approval section, entered on bits 1, 0x10, 0x20 or 0x40.
            if ((dirtyFlags & 0x71) != 0) {
                LiveData<Boolean> isApprovedLiveData = null;
                if (surveyViewModel != null) {
                    isApprovedLiveData = surveyViewModel.getIsApproved();
                }
                updateLiveDataRegistration(4, isApprovedLiveData);

                if (isApprovedLiveData != null) {
                    approvedValue = isApprovedLiveData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing approval value behaves
                // as not approved.
                approved = ViewDataBinding.safeUnbox(approvedValue);

                // Bits 0x100 and 0x80 record the branch taken on the local copy only; they never
                // reach mDirtyFlags.
                if ((dirtyFlags & 0x70) != 0) {
                    if (approved) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }

                // The respondent rows are only checked for content once the survey is approved
                if ((dirtyFlags & 0x71) != 0) {
                    // Example: with approval true and bit 1 set, dirtyFlags gains 0x400, 0x1000,
                    // 0x4000 and 0x10000, which together make up the 0x15400 mask checked below.
                    // When approval is false, the 0x200-series bits are set instead and none of
                    // the four row checks runs.
                    if (approved) {
                        dirtyFlags |= 0x400 | 0x1000 | 0x4000 | 0x10000;
                    } else {
                        dirtyFlags |= 0x200 | 0x800 | 0x2000 | 0x8000;
                    }
                }

                if ((dirtyFlags & 0x70) != 0) {
                    if (approved) {
                        // Button label: view_survey when approved, start_survey otherwise.
                        buttonText = this.actionButton.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.view_survey);
                    } else {
                        buttonText = this.actionButton.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.start_survey);
                    }
                }
            }
        }

        boolean hasSite = false;
        boolean hasChemist = false;
        boolean hasDoctor = false;
        boolean hasEmployee = false;

        // Runs only on the approved branch. The respondent LiveData is fetched and registered
        // again, and each has-flag is true only when its branch bit is set and the matching object
        // is non-null.
        if ((dirtyFlags & 0x15400) != 0) {
            // With no view model this falls back to respondentLiveData, which is also null in that
            // case, so dto keeps whatever the respondent section read.
            LiveData<SurveyRespondentDTO> respondentData = surveyViewModel != null ? surveyViewModel.getRespondentLiveData() : respondentLiveData;
            updateLiveDataRegistration(0, respondentData);
            if (respondentData != null) {
                dto = respondentData.getValue();
            }
            // Example: an approved respondent with a site but no doctor gives hasSite true and
            // hasDoctor false, so only the site row becomes visible.
            hasSite = (dirtyFlags & 0x400) != 0 && (dto != null ? dto.getSite() : dtoSite) != null;
            hasChemist = (dirtyFlags & 0x1000) != 0 && (dto != null ? dto.getChemist() : dtoChemist) != null;
            hasDoctor = (dirtyFlags & 0x4000) != 0 && (dto != null ? dto.getDoctor() : dtoDoctor) != null;
            hasEmployee = (dirtyFlags & 0x10000) != 0 && (dto != null ? dto.getEmployee() : dtoEmployee) != null;
        }

        // A row is visible only when the survey is approved and the row's object exists; when not
        // approved, all four are forced false.
        long isApprovedFlags = dirtyFlags & 0x71;
        boolean siteVisible = false;
        boolean chemistVisible = false;
        boolean doctorVisible = false;
        boolean employeeVisible = false;
        if (isApprovedFlags != 0) {
            siteVisible = approved ? hasSite : false;
            chemistVisible = approved ? hasChemist : false;
            doctorVisible = approved ? hasDoctor : false;
            employeeVisible = approved ? hasEmployee : false;
        }

        // Writes the respondent values; each label helper receives the label resource and the
        // value text separately.
        if ((dirtyFlags & 0x61) != 0) {

            BindingAdapters.setVisibleIfTrue(this.firstInclude.getRoot(), visibleApproval);
            BindingAdapters.setVisibleIfTrue(this.secondInclude.getRoot(), visibleApproval);
            BindingAdapters.setLabelWithText(this.mboundView10, this.mboundView10.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.achieved_score_tv), achievedScoreText);
            // The status row receives the raw approval flag and list rather than formatted text.
            BindingAdapters.setStatusOrCount(this.mboundView11, dtoIsApproved, approvalList);
            BindingAdapters.setLabelWithText(this.mboundView3, this.mboundView3.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.chemist_tv), chemistName);
            BindingAdapters.setLabelWithText(this.mboundView4, this.mboundView4.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.site_tv), siteName);
            BindingAdapters.setLabelWithText(this.mboundView5, this.mboundView5.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.doctor_tv), doctorName);
            BindingAdapters.setLabelWithText(this.mboundView6, this.mboundView6.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.employee_tv), employeeName);
            BindingAdapters.setLabelWithText(this.mboundView7, this.mboundView7.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.created_by_tv), createdByText);
            BindingAdapters.setLabelWithText(this.mboundView8, this.mboundView8.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.created_at_tv), createdAtText);
            BindingAdapters.setLabelWithText(this.mboundView9, this.mboundView9.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.total_score_tv), totalScoreText);
        }

        // The include titles are fixed strings, so they are written only on a full invalidation
        // (bit 0x40), not on every data change.
        if ((dirtyFlags & 64) != 0) {

            this.firstInclude.setTitle(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.approval_list));
            this.secondInclude.setTitle(getRoot().getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.comment_list));
        }

        // The button text and the score, status and creation rows follow the approval LiveData;
        // approvedValue is passed as the raw Boolean, which may be null.
        if ((dirtyFlags & 0x70) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            BindingAdapters.setVisibleIfTrue(this.mboundView10, approvedValue);
            BindingAdapters.setVisibleIfTrue(this.mboundView11, approvedValue);
            BindingAdapters.setVisibleIfTrue(this.mboundView7, approvedValue);
            BindingAdapters.setVisibleIfTrue(this.mboundView8, approvedValue);
            BindingAdapters.setVisibleIfTrue(this.mboundView9, approvedValue);
        }

        // Writes the survey name and loads the description into the WebView as HTML.
        if ((dirtyFlags & 0x62) != 0) {

            BindingAdapters.loadHtmlContent(this.mboundView12, surveyDescription);
            BindingAdapters.setLocalizedText(this.mboundView2, surveyName);
        }

        // Applies the row visibility worked out above; when isApprovedFlags is zero, these views
        // keep their previous state.
        if (isApprovedFlags != 0) {

            BindingAdapters.setVisibleIfTrue(this.mboundView3, chemistVisible);
            BindingAdapters.setVisibleIfTrue(this.mboundView4, siteVisible);
            BindingAdapters.setVisibleIfTrue(this.mboundView5, doctorVisible);
            BindingAdapters.setVisibleIfTrue(this.mboundView6, employeeVisible);
        }

        // Runs after this binding's own writes, so the includes apply their titles and any pending
        // changes of their own in the same pass.
        ViewDataBinding.executeBindingsOn(this.firstInclude);
        ViewDataBinding.executeBindingsOn(this.secondInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending here or in either include, since each include tracks its
        // own flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstInclude.hasPendingBindings()) {
            return true;
        }
        if (this.secondInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone selects every section in executeBindings, including the fixed include
            // titles.
            this.mDirtyFlags = 64;
        }
        // The includes are reset too, so their next pass also rewrites everything.
        this.firstInclude.invalidateAll();
        this.secondInclude.invalidateAll();
        requestRebind();
    }
}
