/*
 * Abstract binding of the sales return form: the chemist header, the market spinner, the product
 * pick and search buttons, the returned products container the screen fills, the return amount
 * field, the total payable and the submit button, bound to the total payable and a
 * SalesReturnFormViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.salesreturn.SalesReturnFormViewModel;

public abstract class ProductFormBase extends ViewDataBinding {
    @NonNull
    public final ImageView productPickButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ChemistLayoutBinding2 chemistLayout;

    @NonNull
    public final EditText returnAmountInput;

    @NonNull
    public final LinearLayout productContainer;

    @NonNull
    public final PickerBinding marketSpinnerLayout;

    @NonNull
    public final TextView productSearchButton;

    @NonNull
    public final TextView totalPayableText;

    @NonNull
    public final TextView totalPayableLabel;

    @Bindable
    protected Double totalPayable;

    @Bindable
    protected SalesReturnFormViewModel mViewModel;

    protected ProductFormBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView productPickButton, Button submitButton, ChemistLayoutBinding2 chemistLayout,
            EditText returnAmountInput, LinearLayout productContainer,
            PickerBinding marketSpinnerLayout, TextView productSearchButton,
            TextView totalPayableText, TextView totalPayableLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productPickButton = productPickButton;
        this.submitButton = submitButton;
        this.chemistLayout = chemistLayout;
        this.returnAmountInput = returnAmountInput;
        this.productContainer = productContainer;
        this.marketSpinnerLayout = marketSpinnerLayout;
        this.productSearchButton = productSearchButton;
        this.totalPayableText = totalPayableText;
        this.totalPayableLabel = totalPayableLabel;
    }

    public abstract void setTotal(@Nullable Double total);

    public abstract void setViewModel(@Nullable SalesReturnFormViewModel viewModel);
}
