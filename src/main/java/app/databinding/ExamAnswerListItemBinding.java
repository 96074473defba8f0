/*
 * Binds one survey respondent row, showing the survey name, employee, creator, creation time and
 * exam score from a SurveyRespondentDTO given to setSurveyRespondent. Nothing is observed, so the
 * row changes only when a respondent is set or the binding is invalidated. Both paths set a dirty
 * bit and request a rebind, and executeBindings then formats and writes every field in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.DateUtils;

public class ExamAnswerListItemBinding extends SurveyRespondentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView tvCreatedAt;
    private final TextView tvCreatedBy;
    private final TextView tvEmployee;
    private final TextView tvExamScore;
    private final TextView tvSurveyName;
    private long dirtyFlags;

    static {
        // There are no included layouts and no id-only views; mapBindings finds the six bound
        // views by their tags, with the root at index 0 and the text views at 1 to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ExamAnswerListItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ExamAnswerListItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Zero observable slots are registered, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.tvSurveyName = (TextView) objArr[1];
        this.tvSurveyName.setTag(null);
        this.tvEmployee = (TextView) objArr[2];
        this.tvEmployee.setTag(null);
        this.tvCreatedBy = (TextView) objArr[3];
        this.tvCreatedBy.setTag(null);
        this.tvCreatedAt = (TextView) objArr[4];
        this.tvCreatedAt.setTag(null);
        this.tvExamScore = (TextView) objArr[5];
        this.tvExamScore.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full invalidation and bit 1 a new respondent; executeBindings treats both
            // alike through mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setSurveyRespondent(SurveyRespondentDTO surveyRespondent) {
        this.surveyRespondent = surveyRespondent;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        Double examScore;
        // hasEmployee and surveyName start as false and null because the else branch below does
        // not assign them, while the other locals are set on both paths.
        boolean hasEmployee = false;
        String employeeName;
        String surveyName = null;
        String createdByText;
        String createdAtText;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SurveyRespondentDTO surveyRespondent = this.surveyRespondent;
        if ((dirtyFlag & 3) != 0) {
            String createdAt;
            SurveyDTO survey;
            UserDTO employee;
            UserDTO createdBy;
            // A null respondent turns every source into null, so the row renders empty values with
            // the employee line hidden instead of throwing.
            if (surveyRespondent != null) {
                createdAt = surveyRespondent.getCreatedAt();
                examScore = surveyRespondent.getExamScore();
                survey = surveyRespondent.getSurvey();
                employee = surveyRespondent.getEmployee();
                createdBy = surveyRespondent.getCreatedBy();
            } else {
                createdAt = null;
                examScore = null;
                survey = null;
                employee = null;
                createdBy = null;
            }
            // Formatting always runs on this path, so formatDate and formatUserNameAndCode may
            // receive null inputs when the respondent or its fields are missing.
            createdAtText = DateUtils.formatDate(createdAt);
            hasEmployee = employee != null;
            createdByText = UserPrefs.formatUserNameAndCode(getRoot().getContext(), createdBy);
            surveyName = survey != null ? survey.getName() : null;
            employeeName = employee != null ? employee.getName() : null;
        } else {
            employeeName = null;
            createdAtText = null;
            examScore = null;
            createdByText = null;
        }
        if ((dirtyFlag & 3) != 0) {
            BindingAdapters.setLocalizedText(this.tvSurveyName, surveyName);
            // Visibility depends only on a non-null employee, not on a non-null name, so an
            // employee with a null name still shows its labelled line.
            BindingAdapters.setVisibleIfTrue(this.tvEmployee, hasEmployee);
            BindingAdapters.setLabelWithText(
                    this.tvEmployee, this.tvEmployee.getResources().getString(R.string.employee_tv), employeeName);
            BindingAdapters.setLabelWithText(
                    this.tvCreatedBy, this.tvCreatedBy.getResources().getString(R.string.created_by_tv), createdByText);
            BindingAdapters.setLabelWithText(
                    this.tvCreatedAt, this.tvCreatedAt.getResources().getString(R.string.created_at_tv), createdAtText);
            // The score reaches setDoubleMoney as a nullable Double, so a missing score is left
            // for that adapter to handle.
            BindingAdapters.setDoubleMoney(this.tvExamScore, examScore);
        }
    }
}
