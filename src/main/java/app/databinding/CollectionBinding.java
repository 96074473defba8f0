/*
 * Abstract binding for a screen holding one RecyclerView, with a SurveyListViewModel as its
 * bindable input that the subclass's setViewModel wires into the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.ui.SurveyListViewModel;

public abstract class CollectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Protected so the generated subclass's setter can store the model; null is accepted.
     */
    @Bindable
    protected SurveyListViewModel viewModel;

    protected CollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SurveyListViewModel viewModel);
}
