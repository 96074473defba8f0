package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payment.ui.FormViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Payment form driven by a FormViewModel: the chemist header and collection date includes, the
 * amount and note inputs, the select and clear bank account icons, the market and payment method
 * spinners, and the submit button.
 */
public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ChemistLayoutBinding2 layoutChemist;
    @NonNull
    public final DateCardBase layoutCollectionDate;
    @NonNull
    public final TextInputEditText etAmount;
    @NonNull
    public final TextInputEditText etNote;
    @NonNull
    public final ImageView btnBankAccount;
    @NonNull
    public final ImageView btnClearBankAccount;
    @NonNull
    public final PickerBinding layoutMarket;
    @NonNull
    public final PickerBinding layoutPaymentMethod;
    @Bindable
    protected FormViewModel viewModel;

    /**
     * Several parameters come in same-typed pairs: two inputs, two images and two PickerBinding
     * spinners. Swapping a pair at the call site compiles but wires the wrong views.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Button btnSubmit, ChemistLayoutBinding2 layoutChemist, DateCardBase layoutCollectionDate,
                          TextInputEditText etAmount, TextInputEditText etNote, ImageView btnBankAccount,
                          ImageView btnClearBankAccount, PickerBinding layoutMarket, PickerBinding layoutPaymentMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.layoutChemist = layoutChemist;
        this.layoutCollectionDate = layoutCollectionDate;
        this.etAmount = etAmount;
        this.etNote = etNote;
        this.btnBankAccount = btnBankAccount;
        this.btnClearBankAccount = btnClearBankAccount;
        this.layoutMarket = layoutMarket;
        this.layoutPaymentMethod = layoutPaymentMethod;
    }

    public abstract void setViewModel(@Nullable FormViewModel viewModel);
}
