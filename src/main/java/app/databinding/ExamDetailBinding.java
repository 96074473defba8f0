/*
 * Binds an exam detail screen to an ExamSessionViewModel set through setSummary. Six LiveData
 * values from the view model are observed in slots 0 to 5, and a change in any of them sets its
 * own bit in dirtyFlags. A new view model sets bit 64 and a full invalidation sets bit 128.
 * executeBindings takes and clears the bits and checks each slot's mask, which is that slot's bit
 * plus 64 and 128. For each match it re-registers the observer, reads the value and writes only
 * the views fed by that slot, and the presence of an exam answer decides the visibility of the
 * result views.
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
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.examV2.ExamAnswerDto;
import com.dalveno.generic.dto.examV2.ExamInfoDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.exam2.ExamSessionViewModel;
import app.util2.DateUtils;

public class ExamDetailBinding extends MaterialCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * iv_status, tv_evaluation_status and btn_try_another_exam (indices 15 to 17) carry ids but no
     * expressions, so they are only handed to the superclass and never get values or tag clearing
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout llMarks;
    private final LinearLayout llScore;
    private final ScrollView scrollView;
    private final TextView tvDuration;
    private final TextView tvLiveFrom;
    private final TextView tvLiveTo;
    private final TextView tvMarksValue;
    private final TextView tvPassMark;
    private final TextView tvScore;
    private final TextView tvStatusText;
    private final TextView tvTitle;
    private final TextView tvTotalMarksValue;
    /**
     * Bits: 1 total count, 2 error message, 4 question index, 8 message, 16 exam info, 32 answer,
     * 64 new view model, 128 full invalidation.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 15);
        sViewsWithIds.put(R.id.tv_evaluation_status, 16);
        sViewsWithIds.put(R.id.btn_try_another_exam, 17);
    }

    public ExamDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ExamDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 in
        // onFieldChange; the six views after it go to MaterialCardBinding, which supplies the
        // cardView, subtitleView and valueView fields used below.
        super(
                bindingComponent,
                view,
                6,
                (Button) objArr[17],
                (MaterialCardView) objArr[3],
                (ImageView) objArr[15],
                (TextView) objArr[16],
                (TextView) objArr[13],
                (TextView) objArr[14]);
        this.dirtyFlags = -1;
        // cardView, subtitleView and valueView are assigned by the superclass but receive bound
        // values, so their tags are cleared like those of the views declared here.
        this.cardView.setTag(null);
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.tvTitle = (TextView) objArr[1];
        this.tvTitle.setTag(null);
        this.llMarks = (LinearLayout) objArr[10];
        this.llMarks.setTag(null);
        this.tvMarksValue = (TextView) objArr[11];
        this.tvMarksValue.setTag(null);
        this.tvTotalMarksValue = (TextView) objArr[12];
        this.tvTotalMarksValue.setTag(null);
        this.tvLiveFrom = (TextView) objArr[2];
        this.tvLiveFrom.setTag(null);
        this.tvLiveTo = (TextView) objArr[4];
        this.tvLiveTo.setTag(null);
        this.llScore = (LinearLayout) objArr[5];
        this.llScore.setTag(null);
        this.tvScore = (TextView) objArr[6];
        this.tvScore.setTag(null);
        this.tvPassMark = (TextView) objArr[7];
        this.tvPassMark.setTag(null);
        this.tvStatusText = (TextView) objArr[8];
        this.tvStatusText.setTag(null);
        this.tvDuration = (TextView) objArr[9];
        this.tvDuration.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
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
            // Bit 128 lies in every mask used by executeBindings, and 255 covers all eight bits,
            // so a full invalidation recomputes and rewrites every view.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slots match the registration calls: 0 getTotalCount feeds tvScore, 1 getErrorMessage
        // feeds subtitleView, 2 getQuestionIndex feeds tvPassMark, 3 getMessage feeds
        // tvStatusText, 4 getExamInfo feeds the title, date range and duration, and 5 getAnswer
        // feeds the marks and the visibility flags.
        switch (localFieldId) {
            case 0:
                return onChangeScore((LiveData) obj, fieldId);
            case 1:
                return onChangeStatusText((LiveData) obj, fieldId);
            case 2:
                return onChangePassMark((LiveData) obj, fieldId);
            case 3:
                return onChangeLiveTo((LiveData) obj, fieldId);
            case 4:
                return onChangeExamInfo((LiveData) obj, fieldId);
            case 5:
                return onChangeAnswer((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScore(LiveData<Integer> liveData, int fieldId) {
        // As in every handler here, only field id 0 marks the slot dirty; any other id is reported
        // as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeStatusText(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePassMark(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLiveTo(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeExamInfo(LiveData<ExamInfoDTO> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeAnswer(LiveData<ExamAnswerDto> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void setSummary(ExamSessionViewModel summary) {
        this.summary = summary;
        synchronized (this) {
            // Bit 64 is in every per-slot mask, so a new view model re-reads all six values and
            // moves each observer to its own LiveData.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        Integer score;
        String subtitle;
        Integer passMark;
        String statusText;
        String title;
        String liveRange;
        String duration;
        boolean hasAnswer;
        Integer marks;
        Integer totalMarks;
        boolean marksNull;
        // Copy and reset under the lock so notifications arriving during the pass set bits for the
        // next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExamSessionViewModel viewModel = this.summary;
        // Worked case: only the exam info changes, giving dirtyFlag 16; 16 & 208 is nonzero, so
        // the title, range and duration are recomputed, while 16 masked with 193, 194, 196, 200
        // and 224 is 0, so those values stay null and their views are not rewritten.
        if ((dirtyFlag & 255) != 0) {
            if ((dirtyFlag & 193) != 0) {
                LiveData<Integer> scoreData;
                if (viewModel != null) {
                    scoreData = viewModel.getTotalCount();
                } else {
                    scoreData = null;
                }
                // Re-registering on each pass keeps slot 0 on the current view model's LiveData;
                // with a null view model the slot is given null and stops observing.
                updateLiveDataRegistration(0, scoreData);
                if (scoreData != null) {
                    score = scoreData.getValue();
                } else {
                    score = null;
                }
            } else {
                score = null;
            }
            if ((dirtyFlag & 194) != 0) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getErrorMessage();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(1, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlag & 196) != 0) {
                LiveData<Integer> passMarkData;
                if (viewModel != null) {
                    passMarkData = viewModel.getQuestionIndex();
                } else {
                    passMarkData = null;
                }
                updateLiveDataRegistration(2, passMarkData);
                passMark = passMarkData != null ? passMarkData.getValue() : null;
            } else {
                passMark = null;
            }
            if ((dirtyFlag & 200) != 0) {
                LiveData<String> statusTextData;
                if (viewModel != null) {
                    statusTextData = viewModel.getMessage();
                } else {
                    statusTextData = null;
                }
                updateLiveDataRegistration(3, statusTextData);
                if (statusTextData != null) {
                    statusText = statusTextData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlag & 208) != 0) {
                LiveData<ExamInfoDTO> examInfoData;
                if (viewModel != null) {
                    examInfoData = viewModel.getExamInfo();
                } else {
                    examInfoData = null;
                }
                updateLiveDataRegistration(4, examInfoData);
                ExamInfoDTO examInfo;
                if (examInfoData != null) {
                    examInfo = examInfoData.getValue();
                } else {
                    examInfo = null;
                }
                String liveFrom;
                Integer examDuration;
                String liveTo;
                // Null exam info leaves all four fields null, and both date helpers still run with
                // those null inputs and the root view's context.
                if (examInfo != null) {
                    liveFrom = examInfo.getLiveFrom();
                    liveTo = examInfo.getLiveTo();
                    title = examInfo.getTitle();
                    examDuration = examInfo.getDuration();
                } else {
                    liveTo = null;
                    title = null;
                    examDuration = null;
                    liveFrom = null;
                }
                // liveFrom and liveTo are merged into one range string shown in tvLiveFrom;
                // tvLiveTo only has its visibility bound, further down.
                liveRange = DateUtils.formatDateRange(getRoot().getContext(), liveFrom, liveTo);
                duration = DateUtils.formatDuration(getRoot().getContext(), examDuration);
            } else {
                liveRange = null;
                title = null;
                duration = null;
            }
            long answerFlag = dirtyFlag & 224;
            if (answerFlag != 0) {
                LiveData<ExamAnswerDto> answerData;
                if (viewModel != null) {
                    answerData = viewModel.getAnswer();
                } else {
                    answerData = null;
                }
                updateLiveDataRegistration(5, answerData);
                ExamAnswerDto answer;
                if (answerData != null) {
                    answer = answerData.getValue();
                } else {
                    answer = null;
                }
                // A null answer gives null marks and total and a false hasAnswer, while an answer
                // with null marks still counts as present.
                if (answer != null) {
                    marks = answer.getMarks();
                    totalMarks = answer.getTotalMarks();
                } else {
                    totalMarks = null;
                    marks = null;
                }
                if (answer != null) {
                    hasAnswer = true;
                } else {
                    hasAnswer = false;
                }
                // With an answer whose marks are null, marksNull is true, so marksValue below
                // becomes 0 instead of unboxing null.
                marksNull = marks == null;
                if (answerFlag != 0) {
                    dirtyFlag |= marksNull ? 512 : 256;
                }
            } else {
                hasAnswer = false;
                marks = null;
                totalMarks = null;
                marksNull = false;
            }
        } else {
            hasAnswer = false;
            score = null;
            passMark = null;
            liveRange = null;
            title = null;
            duration = null;
            statusText = null;
            subtitle = null;
            marks = null;
            totalMarks = null;
            marksNull = false;
        }
        // Marks are only unboxed when the answer part is dirty and a value is present
        int marksValue = (dirtyFlag & 224) != 0 && !marksNull ? marks.intValue() : 0;
        // The card, the marks row, tvLiveTo, the score row and valueView all get the same
        // hasAnswer flag through setVisibleIfTrue, so they appear or disappear together.
        if ((224 & dirtyFlag) != 0) {
            BindingAdapters.setVisibleIfTrue(this.cardView, hasAnswer);
            BindingAdapters.setVisibleIfTrue(this.llMarks, hasAnswer);
            // tvMarksValue gets the unboxed int while tvTotalMarksValue gets the nullable Integer,
            // so missing marks arrive as 0 but a missing total reaches setCodeText as null.
            BindingAdapters.setCodeText(this.tvMarksValue, marksValue);
            BindingAdapters.setCodeText(this.tvTotalMarksValue, totalMarks);
            BindingAdapters.setVisibleIfTrue(this.tvLiveTo, hasAnswer);
            BindingAdapters.setVisibleIfTrue(this.llScore, hasAnswer);
            BindingAdapters.setVisibleIfTrue(this.valueView, hasAnswer);
        }
        // The title goes through setLocalizedText, while the range and duration texts are set
        // through TextViewBindingAdapter.setText.
        if ((dirtyFlag & 208) != 0) {
            BindingAdapters.setLocalizedText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvLiveFrom, liveRange);
            TextViewBindingAdapter.setText(this.tvDuration, duration);
        }
        if ((dirtyFlag & 193) != 0) {
            BindingAdapters.setCodeText(this.tvScore, score);
        }
        if ((dirtyFlag & 196) != 0) {
            BindingAdapters.setCodeText(this.tvPassMark, passMark);
        }
        if ((dirtyFlag & 200) != 0) {
            BindingAdapters.setLocalizedText(this.tvStatusText, statusText);
        }
        if ((dirtyFlag & 194) != 0) {
            BindingAdapters.setLocalizedText(this.subtitleView, subtitle);
        }
    }
}
