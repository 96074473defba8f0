/*
 * Abstract binding of the exam details screen: the approval and comment lists the screen fills and
 * the start exam button. The ExamAnswerViewModel given to setViewModel is kept in viewModel; the
 * concrete subclass (ExamDetailsFragmentBinding) observes it and shows the exam.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import survey2.ExamAnswerViewModel;

public abstract class SurveyDetailBindingBase extends ViewDataBinding {
    public final TitleListLayoutBinding firstIncluded;

    public final Button startExamButton;

    public final TitleListLayoutBinding secondIncluded;

    protected ExamAnswerViewModel viewModel;

    protected SurveyDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      TitleListLayoutBinding firstIncluded, Button startExamButton,
                                      TitleListLayoutBinding secondIncluded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIncluded = firstIncluded;
        this.startExamButton = startExamButton;
        this.secondIncluded = secondIncluded;
    }

    public abstract void setViewModel(ExamAnswerViewModel viewModel);
}
