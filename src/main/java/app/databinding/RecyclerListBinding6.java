/*
 * Abstract binding base for a survey list layout: an included summary layout, exposed as toolbar,
 * and a RecyclerView are public fields, and a SurveyViewModel is the bindable value a concrete
 * subclass stores through setViewModel. The toolbar field is another binding rather than a view,
 * so the included layout's views are reached through it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SurveyViewModel;

public abstract class RecyclerListBinding6 extends ViewDataBinding {
    @NonNull
    public final SummaryCountLayoutBinding2 toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected SurveyViewModel viewModel;

    protected RecyclerListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                   SummaryCountLayoutBinding2 toolbar,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SurveyViewModel viewModel);

}
