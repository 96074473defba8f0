/*
 * Binds an exam details screen to an ExamAnswerViewModel: two included title_list_layout blocks,
 * name, employee, creator, date, score and validity labels, an HTML description and a start
 * button. The respondent, survey, the two includes, saveSucceeded and loading each own one bit of
 * dirtyFlags. Bit 64 marks a new view model and bit 128 a full refresh. executeBindings snapshots
 * the flags, builds display strings from the respondent and the survey, and then settles the
 * start-button and employee visibility through a chain of branch bits from 256 upward. The
 * includes share this binding's lifecycle owner, invalidation and pending state, and they run at
 * the end of every pass.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import survey2.ExamAnswerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class ExamDetailsFragmentBinding extends SurveyDetailBindingBase {

    /**
     * Fourteen slots in all. The view at index 1 holds two includes of title_list_layout, placed
     * at 12 and 13, and no view is mapped by id alone.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(14);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(1,
                new String[]{"title_list_layout", "title_list_layout"},
                new int[]{12, 13},
                new int[]{R.layout.title_list_layout, R.layout.title_list_layout});
        viewsWithIds = null;
    }

    private final TextView achievedScoreTextView;
    private final TextView createdAtTextView;
    private final TextView createdByTextView;
    private final TextView employeeTextView;
    private final WebView descriptionWebView;
    private final TextView endAtTextView;
    private final LinearLayout contentLayout;
    private final NestedScrollView scrollView;
    private final TextView startFromTextView;
    private final TextView totalScoreTextView;
    private final TextView nameTextView;
    /**
     * Starts with every bit set. Bits 1 to 32 follow the six observed slots, 64 a new view model,
     * and 128 a full refresh that also resets the fixed titles of the included lists. Bits from
     * 256 to 524288 are set only within executeBindings, to record which branch was taken.
     */
    private long dirtyFlags = -1L;

    public ExamDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ExamDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                6,
                (TitleListLayoutBinding) bindings[12],
                (Button) bindings[11],
                (TitleListLayoutBinding) bindings[13]
        );

        // Registers each include as a child of this binding; the casts above put the first include
        // at slot 12 and the second at 13.
        setContainedBinding(firstIncluded);
        this.startExamButton.setTag(null);
        setContainedBinding(secondIncluded);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.descriptionWebView = (WebView) bindings[10];
        this.descriptionWebView.setTag(null);
        this.nameTextView = (TextView) bindings[2];
        this.nameTextView.setTag(null);
        this.employeeTextView = (TextView) bindings[3];
        this.employeeTextView.setTag(null);
        this.createdByTextView = (TextView) bindings[4];
        this.createdByTextView.setTag(null);
        this.createdAtTextView = (TextView) bindings[5];
        this.createdAtTextView.setTag(null);
        this.totalScoreTextView = (TextView) bindings[6];
        this.totalScoreTextView.setTag(null);
        this.startFromTextView = (TextView) bindings[7];
        this.startFromTextView.setTag(null);
        this.endAtTextView = (TextView) bindings[8];
        this.endAtTextView.setTag(null);
        this.achievedScoreTextView = (TextView) bindings[9];
        this.achievedScoreTextView.setTag(null);
        setRootTag(root);
        // Forces the first full bind so every label and the included titles are drawn at once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because their bindings run only as part of
        // this binding's pass.
        if (firstIncluded.hasPendingBindings()) {
            return true;
        }
        if (secondIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        // The includes are invalidated as well, so their titles and state are applied again along
        // with this binding.
        firstIncluded.invalidateAll();
        secondIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int view, Object data, int fieldId) {
        // Slots as registered in executeBindings: 0 the respondent, 1 the survey, 2 and 3 the
        // includes, 4 the saveSucceeded source and 5 the loading source. Any other slot reports no
        // change.
        switch (view) {
            case 0:
                return onChangeViewModelRespondent((LiveData<SurveyRespondentDTO>) data, fieldId);
            case 1:
                return onChangeViewModelSurvey((LiveData<SurveyDTO>) data, fieldId);
            case 2:
                return onChangeIncludedSecond((TitleListLayoutBinding) data, fieldId);
            case 3:
                return onChangeIncludedFirst((TitleListLayoutBinding) data, fieldId);
            case 4:
                return onChangeViewModelEditable((LiveData<Boolean>) data, fieldId);
            case 5:
                return onChangeViewModelAnswered((androidx.lifecycle.LiveData<Boolean>) data, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRespondent(LiveData<SurveyRespondentDTO> data, int id) {
        // Only fieldId 0 marks the bit. Returning true asks the base class to schedule a rebind.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSurvey(LiveData<SurveyDTO> data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedSecond(TitleListLayoutBinding data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedFirst(TitleListLayoutBinding data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEditable(LiveData<Boolean> data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAnswered(androidx.lifecycle.LiveData<Boolean> data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both includes so that any LiveData they observe follows the same lifecycle as
        // this binding.
        firstIncluded.setLifecycleOwner(lifecycleOwner);
        secondIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ExamAnswerViewModel viewModel) {
        // The model is stored before bit 64 is set. Every mask in executeBindings includes 64, so
        // the next pass reads every source from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared together, so a change during the pass sets new bits and
        // schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExamAnswerViewModel viewModel = this.viewModel;
        UserDTO employee = null;
        String evaluator = null;
        boolean hasApprovals = false;
        String achievedScoreText = null;
        String examName = null;
        boolean canCreate = false;
        String startExamText = null;
        boolean showComponents = false;
        String createdAtText = null;
        String employeeName = null;
        String totalScoreText = null;
        boolean canEdit = false;
        String description = null;
        String validTo = null;
        LiveData<Boolean> saveSucceededData = null;
        String validFrom = null;
        Boolean answered = null;
        LiveData<SurveyRespondentDTO> respondentData = null;
        SurveyRespondentDTO response = null;

        // Bits 256 and up record which branch each conditional binding takes.
        if ((flags & 243L) != 0L) {
            // 193 = 128 + 64 + 1. Every string is derived even when the response is null, so the
            // helpers receive nulls and the labels are reset instead of keeping the old text.
            if ((flags & 193L) != 0L) {
                respondentData = viewModel != null ? viewModel.getSurveyRespondent() : null;
                updateLiveDataRegistration(0, respondentData);
                if (respondentData != null) {
                    response = respondentData.getValue();
                }
                UserDTO user = null;
                List<ApprovalDTO> approvalList = null;
                Double examResult = null;
                String createdAt = null;
                SurveyDTO survey = null;
                if (response != null) {
                    user = response.getCreatedBy();
                    approvalList = response.getApprovalList();
                    examResult = response.getExamScore();
                    employee = response.getEmployee();
                    createdAt = response.getCreatedAt();
                    survey = response.getSurvey();
                }
                // The creator is formatted with the root view's context. hasApprovals later
                // decides whether both included lists are shown.
                evaluator = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
                hasApprovals = CollectionUtils.hasItems(approvalList);
                achievedScoreText = CollectionUtils.formatNumber(examResult);
                createdAtText = DateUtils.formatDate(createdAt);
                if (employee != null) {
                    employeeName = employee.getName();
                }
                // The total score comes from the survey nested inside the response, not from the
                // separate survey source.
                totalScoreText = CollectionUtils.formatNumber(survey != null ? survey.getScore() : null);
            }
            // 194 = 128 + 64 + 2. The exam name, HTML description and validity dates come from the
            // separate survey source.
            if ((flags & 194L) != 0L) {
                LiveData<SurveyDTO> surveyData = viewModel != null ? viewModel.getSurvey() : null;
                updateLiveDataRegistration(1, surveyData);
                SurveyDTO examSurvey = null;
                if (surveyData != null) {
                    examSurvey = surveyData.getValue();
                }
                String examValidTo = null;
                String examValidFrom = null;
                if (examSurvey != null) {
                    examValidTo = examSurvey.getExamValidTo();
                    examValidFrom = examSurvey.getExamValidFrom();
                    description = examSurvey.getDescription();
                    examName = examSurvey.getName();
                }
                validTo = DateUtils.formatDate(examValidTo);
                validFrom = DateUtils.formatDate(examValidFrom);
            }
            // 240 = 128 + 64 + 32 + 16. isCanCreate is a plain getter, not an observed source, so
            // it is re-read only when one of these bits fires. Bit 32768 records true and 16384
            // records false.
            long createFlags = flags & 240L;
            if (createFlags != 0L) {
                canCreate = viewModel != null ? viewModel.isCanCreate() : false;
                if (createFlags != 0L) {
                    flags |= canCreate ? 32768L : 16384L;
                }
            }
            // 209 = 128 + 64 + 16 + 1. canEdit is true only when saveSucceeded holds true; null
            // counts as false. On masks with 208 it also picks the caption, view_answer when true
            // and start_exam when false, with showComponents set to the inverse.
            if ((flags & 209L) != 0L) {
                saveSucceededData = viewModel != null ? viewModel.getSaveSucceeded() : null;
                updateLiveDataRegistration(4, saveSucceededData);
                if (saveSucceededData != null) {
                    answered = saveSucceededData.getValue();
                }
                canEdit = ViewDataBinding.safeUnbox(answered);
                if ((flags & 208L) != 0L) {
                    flags |= canEdit ? 2048L : 1024L;
                }
                if ((flags & 209L) != 0L) {
                    flags |= canEdit ? 524288L : 262144L;
                }
                if ((flags & 208L) != 0L) {
                    startExamText = this.startExamButton.getResources().getString(canEdit ? R.string.view_answer : R.string.start_exam);
                    showComponents = !canEdit;
                }
            }
        }

        boolean createEnabled;
        // Loading is observed only when canCreate was true; createEnabled then follows the loading
        // value through CollectionUtils.isTrue.
        if ((flags & 32768L) != 0L) {
            LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(5, loadingData);
            createEnabled = CollectionUtils.isTrue(loadingData != null ? loadingData.getValue() : null);
        } else {
            createEnabled = false;
        }
        // Example: canCreate true and loading true gives createEnabled true and bit 8192.
        // canCreate false forces false and bit 4096, even when loading is true.
        long createFlags = flags & 240L;
        if (createFlags != 0L) {
            if (!canCreate) {
                createEnabled = false;
            }
            if (createFlags != 0L) {
                flags |= createEnabled ? 8192L : 4096L;
            }
        } else {
            createEnabled = false;
        }
        // With creation enabled, saveSucceeded is read again so that showComponents reflects the
        // current answer state even if the 209 block did not run.
        if ((flags & 8192L) != 0L) {
            if (viewModel != null) {
                saveSucceededData = viewModel.getSaveSucceeded();
            }
            updateLiveDataRegistration(4, saveSucceededData);
            if (saveSucceededData != null) {
                answered = saveSucceededData.getValue();
            }
            canEdit = ViewDataBinding.safeUnbox(answered);
            if ((flags & 208L) != 0L) {
                flags |= canEdit ? 2048L : 1024L;
            }
            if ((flags & 209L) != 0L) {
                flags |= canEdit ? 524288L : 262144L;
            }
            showComponents = !canEdit;
        }

        // showStart is true only when creation is enabled and the exam is not yet answered. Bit
        // 131072 records true and 65536 records false.
        long startFlags = flags & 240L;
        boolean showStart;
        if (startFlags != 0L) {
            showStart = createEnabled ? showComponents : false;
            if (startFlags != 0L) {
                flags |= showStart ? 131072L : 65536L;
            }
        } else {
            showStart = false;
        }

        // canViewAnswer is read only when showStart was false (bit 65536). It is a plain getter
        // and is not observed.
        long viewAnswerFlags = flags & 65536L;
        boolean canViewAnswer;
        if (viewAnswerFlags != 0L) {
            canViewAnswer = viewModel != null ? viewModel.isCanEdit() : false;
            if (viewAnswerFlags != 0L) {
                flags |= canViewAnswer ? 512L : 256L;
            }
        } else {
            canViewAnswer = false;
        }
        // Bit 512 means canViewAnswer is true, so canEdit is refreshed before it decides the
        // button below.
        if ((flags & 512L) != 0L) {
            if (viewModel != null) {
                saveSucceededData = viewModel.getSaveSucceeded();
            }
            updateLiveDataRegistration(4, saveSucceededData);
            if (saveSucceededData != null) {
                answered = saveSucceededData.getValue();
            }
            canEdit = ViewDataBinding.safeUnbox(answered);
            if ((flags & 208L) != 0L) {
                flags |= canEdit ? 2048L : 1024L;
            }
            if ((flags & 209L) != 0L) {
                flags |= canEdit ? 524288L : 262144L;
            }
        }

        // Example: creation enabled and unanswered shows the button captioned start_exam. Answered
        // with view permission shows it captioned view_answer. Answered without permission, or
        // unanswered with creation disabled, hides it.
        boolean startButtonVisible = (flags & 65536L) != 0L && canViewAnswer ? canEdit : false;
        long buttonFlags = flags & 240L;
        if (buttonFlags != 0L) {
            if (showStart) {
                startButtonVisible = true;
            }
        } else {
            // Outside mask 240 the value is forced false, but the button is touched only when
            // buttonFlags is nonzero.
            startButtonVisible = false;
        }

        boolean hasEmployee;
        boolean employeeVisible;
        // Bit 524288 marks canEdit true in the 209 block. The respondent is then read again to
        // test for an employee, and the earlier employee value is used when the response is null.
        if ((flags & 524288L) != 0L) {
            if (viewModel != null) {
                respondentData = viewModel.getSurveyRespondent();
            }
            employeeVisible = false;
            updateLiveDataRegistration(0, respondentData);
            if (respondentData != null) {
                response = respondentData.getValue();
            }
            hasEmployee = (response != null ? response.getEmployee() : employee) != null;
        } else {
            employeeVisible = false;
            hasEmployee = false;
        }
        // The employee label shows only when the exam is answered and the response names an
        // employee; otherwise it is hidden.
        long employeeFlags = flags & 209L;
        if (employeeFlags != 0L && canEdit) {
            employeeVisible = hasEmployee;
        }

        if ((flags & 193L) != 0L) {
            BindingAdapters.setVisibleIfTrue(firstIncluded.getRoot(), hasApprovals);
            BindingAdapters.setVisibleIfTrue(secondIncluded.getRoot(), hasApprovals);
            BindingAdapters.setLabelWithText(employeeTextView, employeeTextView.getResources().getString(R.string.employee_tv), employeeName);
            BindingAdapters.setLabelWithText(createdByTextView, createdByTextView.getResources().getString(R.string.created_by_tv), evaluator);
            BindingAdapters.setLabelWithText(createdAtTextView, createdAtTextView.getResources().getString(R.string.created_at_tv), createdAtText);
            BindingAdapters.setLabelWithText(totalScoreTextView, totalScoreTextView.getResources().getString(R.string.total_score_tv), totalScoreText);
            BindingAdapters.setLabelWithText(achievedScoreTextView, achievedScoreTextView.getResources().getString(R.string.achieved_score_tv), achievedScoreText);
        }

        // The titles of the two included lists depend on no source, so they are set only on a full
        // refresh.
        if ((flags & 128L) != 0L) {
            firstIncluded.setTitle(getRoot().getResources().getString(R.string.approval_list));
            secondIncluded.setTitle(getRoot().getResources().getString(R.string.comment_list));
        }

        if (buttonFlags != 0L) {
            BindingAdapters.setVisibleIfTrue(startExamButton, startButtonVisible);
        }

        // answered, not canEdit, is passed here, so a null saveSucceeded value reaches
        // setVisibleIfTrue as null. The validity labels use showComponents and hide once the exam
        // is answered.
        if ((flags & 208L) != 0L) {
            TextViewBindingAdapter.setText(startExamButton, startExamText);
            BindingAdapters.setVisibleIfTrue(createdByTextView, answered);
            BindingAdapters.setVisibleIfTrue(createdAtTextView, answered);
            BindingAdapters.setVisibleIfTrue(totalScoreTextView, answered);
            BindingAdapters.setVisibleIfTrue(startFromTextView, showComponents);
            BindingAdapters.setVisibleIfTrue(endAtTextView, showComponents);
            BindingAdapters.setVisibleIfTrue(achievedScoreTextView, answered);
        }

        if ((flags & 194L) != 0L) {
            // The description is loaded into the WebView as HTML, and the name is set through
            // setLocalizedText.
            BindingAdapters.loadHtmlContent(descriptionWebView, description);
            BindingAdapters.setLocalizedText(nameTextView, examName);
            BindingAdapters.setLabelWithText(startFromTextView, startFromTextView.getResources().getString(R.string.start_from), validFrom);
            BindingAdapters.setLabelWithText(endAtTextView, endAtTextView.getResources().getString(R.string.end_at), validTo);
        }

        if (employeeFlags != 0L) {
            BindingAdapters.setVisibleIfTrue(employeeTextView, employeeVisible);
        }

        // The includes run last, so the titles set above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(firstIncluded);
        ViewDataBinding.executeBindingsOn(secondIncluded);
    }
}
