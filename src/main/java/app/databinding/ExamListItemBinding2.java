/*
 * Abstract binding of one row of the exam list: the exam's name. The exam given to setSurvey is
 * kept in survey; the concrete subclass (ExamListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyDTO;

public abstract class ExamListItemBinding2 extends ViewDataBinding {
    public final TextView nameView;

    protected SurveyDTO survey;

    protected ExamListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    public abstract void setSurvey(SurveyDTO survey);
}
