/*
 * Abstract binding of the sales return details screen: the submit button, the return amount and
 * status texts, the container of returned products the screen fills and the total payable, bound to
 * the name of the user who made the return and a SalesReturnDetailViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.salesreturn.SalesReturnDetailViewModel;

public abstract class FragmentSalesReturnDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView tvReturnAmount;

    @NonNull
    public final LinearLayout productContainer;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotalPayable;

    @Bindable
    protected String createdBy;

    @Bindable
    protected SalesReturnDetailViewModel viewModel;

    protected FragmentSalesReturnDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, TextView tvReturnAmount, LinearLayout productContainer,
            TextView tvStatus, TextView tvTotalPayable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvReturnAmount = tvReturnAmount;
        this.productContainer = productContainer;
        this.tvStatus = tvStatus;
        this.tvTotalPayable = tvTotalPayable;
    }

    public abstract void setUserName(@Nullable String userName);

    public abstract void setViewModel(@Nullable SalesReturnDetailViewModel viewModel);
}
