/*
 * Abstract binding of one row of the exam answer list: the respondent given to
 * setSurveyRespondent is kept in surveyRespondent, and the concrete subclass
 * (ExamAnswerListItemBinding) shows the exam, the employee, who created it, when, and the score.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyRespondentDTO;

public abstract class SurveyRespondentBinding extends ViewDataBinding {

    protected SurveyRespondentDTO surveyRespondent;

    protected SurveyRespondentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSurveyRespondent(SurveyRespondentDTO surveyRespondent);
}
