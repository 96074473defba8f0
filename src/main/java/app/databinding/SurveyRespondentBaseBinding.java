/*
 * Abstract binding base that holds a SurveyRespondentDTO in a protected field; each concrete
 * subclass implements setSurvey to store the value and refresh its views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyRespondentDTO;

public abstract class SurveyRespondentBaseBinding extends ViewDataBinding {
    protected SurveyRespondentDTO survey;

    protected SurveyRespondentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSurvey(SurveyRespondentDTO survey);
}
