/*
 * Binding of a training's details: its title, the pending and seen buttons over the activities
 * list, and the comment with its submit button, bound to the screen's TrainingViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.training.TrainingViewModel;

public abstract class TrainingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button approveButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final Button submitButton;

    @Bindable
    protected TrainingViewModel viewModel;

    protected TrainingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button approveButton, RecyclerView recyclerView, Button rejectButton,
            Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.recyclerView = recyclerView;
        this.rejectButton = rejectButton;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable TrainingViewModel viewModel);
}
