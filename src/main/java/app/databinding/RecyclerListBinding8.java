/*
 * Abstract binding for a layout holding one RecyclerView, exposed as itemList; a subclass
 * implements setViewModel for a TrainingListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.training.TrainingListViewModel;

public abstract class RecyclerListBinding8 extends ViewDataBinding {

    public final RecyclerView itemList;

    protected RecyclerListBinding8(Object bindingComponent, View view, int fieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, fieldCount);
        this.itemList = recyclerView;
    }

    public abstract void setViewModel(TrainingListViewModel viewModel);
}
