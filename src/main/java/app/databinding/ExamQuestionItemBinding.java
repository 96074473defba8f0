/*
 * Abstract binding of one question of an exam: its text and the container the screen fills
 * with its answers. The question, its number, whether it is numbered, whether it may be answered
 * and its score are kept for the concrete subclass (ExamQuestionLayoutBinding), which shows them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyQuestionDTO;

public abstract class ExamQuestionItemBinding extends ViewDataBinding {
    public final TextView questionText;

    public final LinearLayout answerContainer;

    protected SurveyQuestionDTO surveyQuestion;

    protected int index;

    protected boolean numbered;

    protected boolean readOnly;

    protected String score;

    protected ExamQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView questionText,
            LinearLayout answerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionText = questionText;
        this.answerContainer = answerContainer;
    }

    public abstract void setSurveyQuestion(SurveyQuestionDTO surveyQuestion);

    public abstract void setIndex(int index);

    public abstract void setNumbered(boolean numbered);

    public abstract void setReadOnly(boolean readOnly);

    public abstract void setScore(String score);
}
