/*
 * Shows the question text of one answered question in a list row. setAnsweredQuestion stores the
 * item, sets dirty bit 0x2, notifies observers and schedules a rebind. executeBindings later takes
 * and clears the dirty bits under the lock. When the item bit or the full-rebind bit 0x4 is
 * flagged, it passes the item's question to BindingAdapters.setLocalizedText. No observable fields
 * are tracked, so changes inside the item are only picked up when the item is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.examV2.AnsweredQuestionDto;
import com.dalveno.generic.dto.examV2.ExamAnswerDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;

public class AnsweredQuestionItemBinding extends AnsweredQuestionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reachable by id only: tv_sequence fills slot 2 and ll_options slot 3 of the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_sequence, 2);
        sViewsWithIds.put(R.id.ll_options, 3);
    }

    /**
     * All bits are set at construction so hasPendingBindings is true before the first pass; the
     * constructor then narrows this to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
  public AnsweredQuestionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AnsweredQuestionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setExamAnswer(ExamAnswerDto examAnswer) {
    }

    @Override
    public void setAnsweredQuestion(AnsweredQuestionDto answeredQuestion) {
        this.mAnsweredQuestion = answeredQuestion;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String question = null;
        AnsweredQuestionDto answeredQuestion = this.mAnsweredQuestion;

        // Mask 0x6 joins the item bit 0x2 and the full-rebind bit 0x4. For example, after
        // setAnsweredQuestion the flags are 0x2, and 0x2 & 0x6 is nonzero, so the text is rebound.
        // A null item still rebinds, with a null question.
        boolean answeredQuestionCondition = (dirtyFlags & 0x6L) != 0;

        if (answeredQuestionCondition) {
            if (answeredQuestion != null) {
                question = answeredQuestion.getQuestion();
            }
        }

            if (answeredQuestionCondition) {
                BindingAdapters.setLocalizedText(questionText, question);
            }


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
