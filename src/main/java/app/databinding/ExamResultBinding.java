/*
 * Abstract binding of the exam result screen (no screen inflates it): the answered count, date
 * range, error, marks and message texts, bound to the ExamSessionViewModel given to setViewModel.
 * The concrete subclass (ExamResultBindingImpl) keeps it in viewModel and fills the texts from its
 * LiveData. The result data layout is handed in but kept in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.exam2.ExamSessionViewModel;

public abstract class ExamResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView answeredText;

    @NonNull
    public final TextView dateRangeView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView marksText;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected ExamSessionViewModel viewModel;

    protected ExamResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout resultDataLayout, TextView answeredText, TextView dateRangeView,
            TextView errorText, TextView marksText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answeredText = answeredText;
        this.dateRangeView = dateRangeView;
        this.errorText = errorText;
        this.marksText = marksText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable ExamSessionViewModel viewModel);
}
