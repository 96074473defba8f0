/*
 * Binds an exam result screen to an ExamSessionViewModel: the title, date range, marks,
 * answered-question count, message and error text each come from one of the view model's LiveData
 * values. LiveData changes arrive through onFieldChange, which maps a registration slot to one bit
 * in dirtyFlags, while setViewModel and invalidateAll set bits that cover every view.
 * executeBindings takes and clears those bits under the object lock and refreshes only the views
 * whose mask intersects them. Each LiveData is re-read from the view model and re-registered
 * during that pass, so observation always follows the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.exam2.ExamSessionViewModel;
import com.dalveno.generic.dto.examV2.ExamAnswerDto;
import com.dalveno.generic.dto.examV2.ExamInfoDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class ExamResultBindingImpl extends ExamResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // ll_exam_result_data is found by id rather than by tag and takes slot 7 of the bindings
        // array, after the tagged views in slots 0 to 6, which is why mapBindings is asked for 8
        // entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_exam_result_data, 7);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView titleView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80, a bit
     * every refresh mask includes, so the first executeBindings fills all views.
     */
    private long dirtyFlags = -1L;

    public ExamResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ExamResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData registration slots, 0 to 4, that onFieldChange and
        // updateLiveDataRegistration share; the casts depend on the slot positions produced by
        // mapBindings for this layout.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.answeredText.setTag(null);
        this.dateRangeView.setTag(null);
        this.errorText.setTag(null);
        this.marksText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1 is registered on the LiveData returned by getErrorMessage; a value change (fieldId 0)
     * marks 0x2 so only errorText is refreshed, and returning true tells ViewDataBinding that a
     * rebind is needed.
     */
    private boolean onChangeExamName(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the LiveData from getAnswer; its bit 0x10 refreshes only marksText.
     */
    private boolean onChangeAnswerDto(LiveData<ExamAnswerDto> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getMessage; its bit 0x4 refreshes only messageText.
     */
    private boolean onChangeExamCode(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the examInfo LiveData; its bit 0x8 refreshes the title and the date range
     * together, since both come from the same ExamInfoDTO.
     */
    private boolean onChangeExamInfo(LiveData<ExamInfoDTO> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the total count LiveData; its bit 0x1 refreshes only answeredText.
     */
    private boolean onChangeAnsweredCount(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings, so each cast holds only while both places keep the same numbering; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeAnsweredCount((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeExamName((LiveData<String>) object, fieldId);
            case 2:
                return onChangeExamCode((LiveData<String>) object, fieldId);
            case 3:
                return onChangeExamInfo((LiveData<ExamInfoDTO>) object, fieldId);
            case 4:
                return onChangeAnswerDto((LiveData<ExamAnswerDto>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ExamSessionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is part of every refresh mask, so a new view model, or null, makes the next
            // pass re-read all five LiveData values and move every registration onto the new
            // objects.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that lands while the views
        // are being written sets a fresh bit and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExamSessionViewModel viewModel = this.viewModel;
        LiveData<Integer> totalCount = null;
        LiveData<String> name = null;
        LiveData<String> code = null;
        LiveData<ExamInfoDTO> examInfo = null;
        String examInfoTitle = null;
        LiveData<ExamAnswerDto> answerDto = null;
        String countText = null;
        ExamInfoDTO examInfoValue = null;
        ExamAnswerDto answerDtoValue = null;
        String examInfoLiveFrom = null;
        String examInfoLiveTo = null;
        String answerDtoGetMarksText = null;
        Integer answerDtoGetMarks = null;
        String dateRange = null;
        String marks = null;
        String errorMessage = null;
        String message = null;
        String examExamAnsweredCount = null;
        // 0xdf covers bits 0 to 4, 6 and 7, and each inner mask is one LiveData bit plus 0x40 and
        // 0x80. Example: a new examInfo value sets 0x8; 0x8 & 0xc8 is nonzero while 0x8 & 0xc1,
        // 0xc2, 0xc4 and 0xd0 are all zero, so only the title and the date range are recomputed.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    totalCount = viewModel.getTotalCount();
                }
                // Registering on every pass, even with null, replaces the observer held for slot
                // 0, so an old LiveData stops reporting; with no view model the count text is
                // built from a null value.
                updateLiveDataRegistration(0, totalCount);
                countText = app.util2.CollectionUtils.toText(totalCount != null ? totalCount.getValue() : null);
                // The answered line is formatted from the exam_answered_question_tv resource with
                // the text form of the total count.
                examExamAnsweredCount = app.util2.DialogUtils.format(getRoot().getContext(), answeredText.getResources().getString(R.string.exam_answered_question_tv), countText);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    name = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(1, name);
                errorMessage = name != null ? name.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    code = viewModel.getMessage();
                }
                updateLiveDataRegistration(2, code);
                message = code != null ? code.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    examInfo = viewModel.getExamInfo();
                }
                updateLiveDataRegistration(3, examInfo);
                // When examInfo or its value is null, the title stays null and formatDateRange
                // still runs with null bounds.
                examInfoValue = examInfo != null ? examInfo.getValue() : null;
                if (examInfoValue != null) {
                    examInfoLiveFrom = examInfoValue.getLiveFrom();
                    examInfoLiveTo = examInfoValue.getLiveTo();
                    examInfoTitle = examInfoValue.getTitle();
                }
                dateRange = app.util2.DateUtils.formatDateRange(getRoot().getContext(), examInfoLiveFrom, examInfoLiveTo);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    answerDto = viewModel.getAnswer();
                }
                updateLiveDataRegistration(4, answerDto);
                answerDtoValue = answerDto != null ? answerDto.getValue() : null;
                if (answerDtoValue != null) {
                    // getMarks is read only for a non-null answer; otherwise a null Integer goes
                    // to toText and then into the exam_marks template.
                    answerDtoGetMarks = answerDtoValue.getMarks();
                }
                answerDtoGetMarksText = app.util2.CollectionUtils.toText(answerDtoGetMarks);
                marks = app.util2.DialogUtils.format(getRoot().getContext(), marksText.getResources().getString(R.string.exam_marks), answerDtoGetMarksText);
            }
        }
        // Each write repeats the mask of the section that computed its value, so a view is set
        // only when that value was produced in this same pass and never receives the local null
        // default.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setLocalizedText(titleView, examInfoTitle);
            TextViewBindingAdapter.setText(dateRangeView, dateRange);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            marksText.setText(marks);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setLocalizedText(messageText, message);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setLocalizedText(errorText, errorMessage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            answeredText.setText(examExamAnsweredCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x80 from invalidateAll, means executeBindings has not yet
            // consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because 0x80 alone already matches every
            // refresh mask.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCount
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.examInfo
        flag 4 (0x10L): viewModel.answer
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
