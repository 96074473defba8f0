/*
 * Abstract data-binding base for one answered-question row. It holds a container with a question
 * text view and an answer text view, plus one bindable AnsweringQuestionDto whose setter a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.examV2.AnsweringQuestionDto;

public abstract class AnsweringQuestionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView answerText;
    @Bindable
    protected AnsweringQuestionDto answeringQuestion;


    /**
     * Views are stored by position: the LinearLayout becomes container, the first TextView becomes
     * questionText and the second becomes answerText.
     */
    protected AnsweringQuestionBinding(Object bindingComponent, View root, int n, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(bindingComponent, root, n);
        this.container = linearLayout;
        this.questionText = textView;
        this.answerText = textView2;
    }

    public abstract void setAnsweringQuestion(@Nullable AnsweringQuestionDto answeringQuestion);

}
