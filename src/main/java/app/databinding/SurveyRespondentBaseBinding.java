/*
 * Abstract binding base that holds a SurveyRespondentDTO in a protected field; each concrete
 * subclass implements setSurveyRespondent to store the value and refresh its views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyRespondentDTO;

public abstract class SurveyRespondentBaseBinding extends ViewDataBinding {
    protected SurveyRespondentDTO surveyRespondent;

    protected SurveyRespondentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSurveyRespondent(SurveyRespondentDTO surveyRespondent);
}
