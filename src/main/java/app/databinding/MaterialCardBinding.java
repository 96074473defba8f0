/*
 * Abstract binding of the exam detail screen (no screen inflates it): the result card and the
 * subtitle and value texts that the concrete subclass (ExamDetailBinding) fills from the
 * ExamSessionViewModel given to setSummary. The try-another-exam button, status icon and
 * evaluation status text carry no expression and are handed in but kept in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.exam2.ExamSessionViewModel;

public abstract class MaterialCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @Bindable
    protected ExamSessionViewModel summary;

    protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button tryAnotherExamButton, MaterialCardView cardView, ImageView statusImage,
            TextView evaluationStatusText, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setSummary(@Nullable ExamSessionViewModel summary);
}
