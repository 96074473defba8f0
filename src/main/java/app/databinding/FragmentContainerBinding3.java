/*
 * Abstract binding base for a fragment container screen whose included month and year filter
 * header is exposed as contentBinding, another binding through which that header's button and
 * image view are reached. A concrete subclass implements setViewModel for a
 * UserSelectionViewModel, which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.market.UserSelectionViewModel;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final FilterMonthYearLayoutBinding contentBinding;

    protected FragmentContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                        FilterMonthYearLayoutBinding contentBinding,
                                        FragmentContainerView frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(@Nullable UserSelectionViewModel viewModel);

}
