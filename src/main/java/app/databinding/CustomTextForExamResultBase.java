/*
 * Base binding for an exam answer row: the correct, given and wrong marks, the correct answer row
 * and text, and the given answer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomTextForExamResultBase extends ViewDataBinding {

    public final ImageView ivCorrect;

    public final ImageView ivGiven;

    public final ImageView ivWrong;

    public final LinearLayout llCorrectAnswer;

    public final TextView tvCorrectAnswer;

    public final TextView tvGivenAnswer;

    protected CustomTextForExamResultBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCorrect, ImageView ivGiven, ImageView ivWrong, LinearLayout llCorrectAnswer, TextView tvCorrectAnswer, TextView tvGivenAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCorrect = ivCorrect;
        this.ivGiven = ivGiven;
        this.ivWrong = ivWrong;
        this.llCorrectAnswer = llCorrectAnswer;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvGivenAnswer = tvGivenAnswer;
    }
}
