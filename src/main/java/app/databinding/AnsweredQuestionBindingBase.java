/*
 * Abstract binding of one answered exam question: its sequence and question texts and the container
 * of its options, bound to the AnsweredQuestionDto (and the exam's answer).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.examV2.AnsweredQuestionDto;
import com.dalveno.generic.dto.examV2.ExamAnswerDto;

public abstract class AnsweredQuestionBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView tvSequence;

    @Bindable
    protected AnsweredQuestionDto mAnsweredQuestion;

    protected AnsweredQuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llOptions, TextView questionText, TextView tvSequence) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOptions = llOptions;
        this.questionText = questionText;
        this.tvSequence = tvSequence;
    }

    public abstract void setExamAnswer(@Nullable ExamAnswerDto examAnswer);

    public abstract void setAnsweredQuestion(@Nullable AnsweredQuestionDto answeredQuestion);
}
