/*
 * Abstract binding of the seen Rx details screen: the approvals section (a title_list_layout
 * include), the approve/reject pair and the container of products the screen fills, bound to a
 * SynoRioViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsavan.SynoRioViewModel;

public abstract class SynoRioDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final TitleListLayoutBinding approvalSection;

    @NonNull
    public final ButtonPairBinding actionSection;

    @NonNull
    public final LinearLayout productContainer;

    @Bindable
    protected SynoRioViewModel mViewModel;

    protected SynoRioDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TitleListLayoutBinding approvalSection, ButtonPairBinding actionSection,
            LinearLayout productContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalSection = approvalSection;
        this.actionSection = actionSection;
        this.productContainer = productContainer;
    }

    public abstract void setViewModel(@Nullable SynoRioViewModel viewModel);
}
