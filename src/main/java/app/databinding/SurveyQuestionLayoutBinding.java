package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.SurveyQuestionDTO;
import com.dalveno.seliconPlus.bizPharma.BR;

/**
 * One question of a survey: its text, numbered unless it is a header, over the container the
 * screen fills with the answer widgets. Bits: 0x1 question, 0x2 number, 0x4 numbered, 0x8 full
 * refresh.
 */
public class SurveyQuestionLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView titleView;
    public final LinearLayout answersContainer;
    private final LinearLayout mboundView0;
    protected SurveyQuestionDTO question;
    protected int number;
    protected boolean numbered;

    private long dirtyFlags = -1L;

    public SurveyQuestionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SurveyQuestionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.answersContainer = (LinearLayout) bindings[2];
        this.answersContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setQuestion(SurveyQuestionDTO question) {
        this.question = question;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    public void setNumber(int number) {
        this.number = number;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }

    public void setNumbered(boolean numbered) {
        this.numbered = numbered;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numbered);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SurveyQuestionDTO question = this.question;
        int number = this.number;
        boolean numbered = this.numbered;
        String questionText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (question != null) {
                // read question.question
                questionText = question.getQuestion();
            }
            // a numbered question reads "2. text"; headers carry no number
            if (numbered && questionText != null) {
                questionText = number + ". " + questionText;
            }
            BindingAdapters.setLocalizedText(this.titleView, questionText);
        }
    }
}
