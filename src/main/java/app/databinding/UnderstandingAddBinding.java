/*
 * Binding of the understanding-with-doctor form of a service proposal: the brand and Rx target
 * inputs, the add button and the list of added brands, with the form's BrandFilterViewModel and the
 * proposal's shared ServiceProposalViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.welvovia.BrandFilterViewModel;
import app.welvovia.ServiceProposalViewModel;

public abstract class UnderstandingAddBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glBrand;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final TextView tvBrandTitle;

    @Bindable
    protected BrandFilterViewModel viewModel;

    protected UnderstandingAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline glBrand, ImageView addButton, LinearLayout itemsContainer,
            TextView tvBrandTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glBrand = glBrand;
        this.addButton = addButton;
        this.itemsContainer = itemsContainer;
        this.tvBrandTitle = tvBrandTitle;
    }

    public abstract void setSharedViewModel(@Nullable ServiceProposalViewModel sharedViewModel);

    public abstract void setViewModel(@Nullable BrandFilterViewModel viewModel);
}
