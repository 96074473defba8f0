/*
 * Concrete binding that renders one SurveyRespondentDTO into a LinearLayout of nine text views:
 * the survey name, four optional related parties each with a localized label, who created the
 * response and when, the approval status and the achieved score. setSurveyRespondent stores the
 * DTO and marks bit 0x1 dirty, invalidateAll marks bit 0x2, and both request a rebind.
 * executeBindings then takes and clears the dirty bits under the instance lock, reads every value
 * out of the DTO and writes all views. No fields are observed, so a change inside the DTO shows
 * only after the setter or invalidateAll runs again.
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

import app.util.UserPrefs;
import app.util2.DateUtils;
import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class SurveyRespondentDetailBinding extends SurveyRespondentBaseBinding {

    // Both are null because the layout has no includes and no id-only views, so mapBindings finds
    // all ten views through their binding tags.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView surveyText;
    @NonNull
    private final TextView chemistText;
    @NonNull
    private final TextView siteText;
    @NonNull
    private final TextView doctorText;
    @NonNull
    private final TextView employeeText;
    @NonNull
    private final TextView createdByText;
    @NonNull
    private final TextView createdAtText;
    @NonNull
    private final TextView approvalText;
    @NonNull
    private final TextView scoreText;
    // Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
    // any binding runs.
    private long dirtyFlags = -1L;

    public SurveyRespondentDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns ten slots, indexed as the casts in the private constructor expect: 0
        // is the root LinearLayout and 1 through 9 are the text views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private SurveyRespondentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for observation, which is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the tag free for other uses.
        this.rootLayout.setTag(null);
        this.surveyText = (TextView) bindings[1];
        this.surveyText.setTag(null);
        this.chemistText = (TextView) bindings[2];
        this.chemistText.setTag(null);
        this.siteText = (TextView) bindings[3];
        this.siteText.setTag(null);
        this.doctorText = (TextView) bindings[4];
        this.doctorText.setTag(null);
        this.employeeText = (TextView) bindings[5];
        this.employeeText.setTag(null);
        this.createdByText = (TextView) bindings[6];
        this.createdByText.setTag(null);
        this.createdAtText = (TextView) bindings[7];
        this.createdAtText.setTag(null);
        this.approvalText = (TextView) bindings[8];
        this.approvalText.setTag(null);
        this.scoreText = (TextView) bindings[9];
        this.scoreText.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from the view
        // later; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or LiveData is registered, so no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public void setSurveyRespondent(@Nullable SurveyRespondentDTO surveyRespondent) {
        // Null is accepted; executeBindings then passes null names and false presence flags to the
        // adapters.
        this.surveyRespondent = surveyRespondent;
        synchronized (this) {
            // Bit 0x1 marks a new DTO; it falls inside the 0x3 mask checked by executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits in one locked step means a setter call that arrives while
        // views are being written sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value defaults to null or false, so a null DTO or a missing related object flows
        // through to the views as empty input rather than throwing.
        String mSurveyRespondentSurveyName = null;
        String mSurveyRespondentChemistName = null;
        String mSurveyRespondentSiteName = null;
        String mSurveyRespondentDoctorName = null;
        String mSurveyRespondentEmployeeName = null;
        String mSurveyRespondentCreatedByDetails = null;
        Double mSurveyRespondentAchievedScore = null;
        String mSurveyRespondentCreatedAtFDate = null;
        boolean mSurveyRespondentHasChemistDTOInt0Non = false;
        boolean mSurveyRespondentHasSiteDTOInt0Non = false;
        List<ApprovalDTO> mSurveyRespondentApprovalList = null;
        SurveyRespondentDTO surveyRespondent = this.surveyRespondent;
        Boolean mSurveyRespondentIsApproved = null;
        boolean mSurveyRespondentHasEmployeeDTOIn = false;
        boolean mSurveyRespondentHasDoctorDTOInt0 = false;

        // The mask covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 is
        // 2, so the first bind reads the DTO even before any setter call; with no DTO set yet,
        // every value stays null or false.
        if ((dirtyFlags & 0x3L) != 0) {
            ChemistDTO SurveyRespondentChemist = null;
            String SurveyRespondentCreatedAt = null;
            SurveyDTO SurveyRespondentSurvey = null;
            UserDTO SurveyRespondentCreatedBy = null;
            UserDTO SurveyRespondentEmployee = null;
            DoctorDTO SurveyRespondentDoctor = null;
            SiteDTO SurveyRespondentSite = null;
            // Only the top-level DTO is null-checked here; each related object is checked
            // separately below before its name is read.
            if (surveyRespondent != null) {
                mSurveyRespondentAchievedScore = surveyRespondent.getAchievedScore();
                SurveyRespondentChemist = surveyRespondent.getChemist();
                SurveyRespondentCreatedAt = surveyRespondent.getCreatedAt();
                SurveyRespondentSurvey = surveyRespondent.getSurvey();
                mSurveyRespondentApprovalList = surveyRespondent.getApprovalList();
                SurveyRespondentCreatedBy = surveyRespondent.getCreatedBy();
                mSurveyRespondentIsApproved = surveyRespondent.getIsApproved();
                SurveyRespondentEmployee = surveyRespondent.getEmployee();
                SurveyRespondentDoctor = surveyRespondent.getDoctor();
                SurveyRespondentSite = surveyRespondent.getSite();
            }
            // Presence flags depend only on whether the related object exists, not on whether it
            // has a name, so a chemist with a null name still gets true here.
            mSurveyRespondentHasChemistDTOInt0Non = (SurveyRespondentChemist) != null;
            // Both formatters run even when the DTO is null, so DateUtils.formatDate and
            // UserPrefs.formatUserNameAndCode then receive null inputs; the latter uses the root
            // view's Context.
            mSurveyRespondentCreatedAtFDate = DateUtils.formatDate(SurveyRespondentCreatedAt);
            mSurveyRespondentCreatedByDetails = UserPrefs.formatUserNameAndCode(getRoot().getContext(), SurveyRespondentCreatedBy);
            mSurveyRespondentHasEmployeeDTOIn = (SurveyRespondentEmployee) != null;
            mSurveyRespondentHasDoctorDTOInt0 = (SurveyRespondentDoctor) != null;
            mSurveyRespondentHasSiteDTOInt0Non = (SurveyRespondentSite) != null;
            if (SurveyRespondentChemist != null) {
                mSurveyRespondentChemistName = SurveyRespondentChemist.getName();
            }
            if (SurveyRespondentSurvey != null) {
                mSurveyRespondentSurveyName = SurveyRespondentSurvey.getName();
            }
            if (SurveyRespondentEmployee != null) {
                mSurveyRespondentEmployeeName = SurveyRespondentEmployee.getName();
            }
            if (SurveyRespondentDoctor != null) {
                mSurveyRespondentDoctorName = SurveyRespondentDoctor.getName();
            }
            if (SurveyRespondentSite != null) {
                mSurveyRespondentSiteName = SurveyRespondentSite.getName();
            }
        }
        // Views are written only after every value is computed; the mask is the same, so the two
        // blocks always run together.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(this.surveyText, mSurveyRespondentSurveyName);
            // Each optional party gets its presence flag and its label-and-name text on the same
            // TextView, with the label read from that view's resources at bind time.
            BindingAdapters.setVisibleIfTrue(this.chemistText, mSurveyRespondentHasChemistDTOInt0Non);
            BindingAdapters.setLabelWithText(this.chemistText, this.chemistText.getResources().getString(R.string.chemist_tv), mSurveyRespondentChemistName);
            BindingAdapters.setVisibleIfTrue(this.siteText, mSurveyRespondentHasSiteDTOInt0Non);
            BindingAdapters.setLabelWithText(this.siteText, this.siteText.getResources().getString(R.string.site_tv), mSurveyRespondentSiteName);
            BindingAdapters.setVisibleIfTrue(this.doctorText, mSurveyRespondentHasDoctorDTOInt0);
            BindingAdapters.setLabelWithText(this.doctorText, this.doctorText.getResources().getString(R.string.doctor_tv), mSurveyRespondentDoctorName);
            BindingAdapters.setVisibleIfTrue(this.employeeText, mSurveyRespondentHasEmployeeDTOIn);
            BindingAdapters.setLabelWithText(this.employeeText, this.employeeText.getResources().getString(R.string.employee_tv), mSurveyRespondentEmployeeName);
            // Created-by and created-at have no presence flag and are written on every pass.
            BindingAdapters.setLabelWithText(this.createdByText, this.createdByText.getResources().getString(R.string.created_by_tv), mSurveyRespondentCreatedByDetails);
            BindingAdapters.setLabelWithText(this.createdAtText, this.createdAtText.getResources().getString(R.string.created_at_tv), mSurveyRespondentCreatedAtFDate);
            // The approval status takes both the approved flag, a Boolean that may be null, and
            // the list of approval entries.
            BindingAdapters.setStatusWithCount(this.approvalText, mSurveyRespondentIsApproved, mSurveyRespondentApprovalList);
            // The score is a boxed Double and is null when the DTO or its score is missing.
            BindingAdapters.setDoubleLocalizedAmount(this.scoreText, mSurveyRespondentAchievedScore);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings clears the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1; 0x2 alone passes the same 0x3
            // mask, so executeBindings still rereads everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
