/*
 * Binding of one activity of a training: the user's picture, title, date and status, bound to a
 * TrainingActivityDTO and a selected flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.TrainingActivityDTO;

public abstract class TrainingActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected TrainingActivityDTO trainingActivity;

    @Bindable
    protected boolean selected;

    protected TrainingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivUser, TextView dateView, TextView statusView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUser = ivUser;
        this.dateView = dateView;
        this.statusView = statusView;
        this.titleView = titleView;
    }

    public abstract void setTrainingActivity(@Nullable TrainingActivityDTO trainingActivity);

    public abstract void setSelected(boolean selected);
}
