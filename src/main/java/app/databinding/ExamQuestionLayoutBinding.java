/*
 * Binds exam_question_layout. Each setter sets its own dirty bit; executeBindings shows the
 * question, prefixed with its number when setNumbered is true, and the score when there is one.
 * setReadOnly keeps the answers from being changed by disabling the answer container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyQuestionDTO;

import app.binding.adapters.BindingAdapters;

public class ExamQuestionLayoutBinding extends ExamQuestionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView scoreText;
    /** 0x1 surveyQuestion, 0x2 index, 0x4 numbered, 0x8 readOnly, 0x10 score, 0x20 full refresh */
    private long mDirtyFlags = -1L;

    public ExamQuestionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExamQuestionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionText.setTag(null);
        this.scoreText = (TextView) bindings[2];
        this.scoreText.setTag(null);
        this.answerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSurveyQuestion(SurveyQuestionDTO surveyQuestion) {
        this.surveyQuestion = surveyQuestion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setNumbered(boolean numbered) {
        this.numbered = numbered;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setScore(String score) {
        this.score = score;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SurveyQuestionDTO surveyQuestion = this.surveyQuestion;
        int index = this.index;
        boolean numbered = this.numbered;
        boolean readOnly = this.readOnly;
        String score = this.score;
        if ((dirtyFlags & 0x27L) != 0) {
            String question = surveyQuestion != null ? surveyQuestion.getQuestion() : null;
            if (numbered && question != null) {
                question = index + ". " + question;
            }
            BindingAdapters.setLocalizedText(this.questionText, question);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setStringOrHide(this.scoreText, score);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.answerContainer.setEnabled(!readOnly);
        }
    }
}
