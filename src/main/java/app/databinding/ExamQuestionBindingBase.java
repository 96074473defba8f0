/*
 * Abstract binding of the exam question screen (no screen inflates it): the finish and save and
 * next buttons, the title, exam name and question count texts, and the screen's variables, the
 * exam name, the can-go-next and loading flags and the ExamViewModel whose question count, timer
 * and answered count the concrete subclass (ExamQuestionBinding) shows. The swipe, options,
 * description and button rows, the preview, the time line list, the root and the remaining time
 * text are handed in but kept in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.exam.ExamViewModel;

public abstract class ExamQuestionBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final Button saveAndNextButton;

    @NonNull
    public final TextView examNameText;

    @NonNull
    public final TextView questionText;

    @Bindable
    protected String mExamName;

    @Bindable
    protected boolean mCanGoNext;

    @Bindable
    protected boolean mLoading;

    @Bindable
    protected ExamViewModel mViewModel;

    protected ExamQuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, Button finishButton, Button nextButton, Button saveAndNextButton,
            ImageView previewImage, LinearLayout buttonLayout, LinearLayout descriptionLayout,
            LinearLayout optionsLayout, LinearLayout swipeLayout, RecyclerView timeLineList,
            RelativeLayout rootLayout, TextView examNameText, TextView questionText,
            TextView remainingTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.finishButton = finishButton;
        this.saveAndNextButton = saveAndNextButton;
        this.examNameText = examNameText;
        this.questionText = questionText;
    }

    public abstract void setExamName(@Nullable String examName);

    public abstract void setCanGoNext(boolean canGoNext);

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(@Nullable ExamViewModel viewModel);
}
