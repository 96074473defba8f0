package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ChemistBalanceDetailsDto;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Balance summary with five bindable values. The amounts are boxed Doubles, so each can be null.
 */
public abstract class BalanceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView openingLabel;

    @NonNull
    public final TextView creditLimitLabel;

    @NonNull
    public final TextView closingLabel;

    @NonNull
    public final TextView dueLabel;

    @NonNull
    public final TextView balanceLabel;

    @NonNull
    public final TextView detailsLabel;

    @Bindable
    protected ChemistBalanceDetailsDto balanceDetails;

    @Bindable
    protected Double openingBalance;

    @Bindable
    protected Double creditLimit;

    @Bindable
    protected Double closingBalance;

    @Bindable
    protected Double dueAmount;

    /**
     * Arguments are positional. Only the six label views are kept as fields, in the order they
     * appear in the list.
     */
    protected BalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout footerContent, Guideline guideline3, Guideline guideline4,
                                    TextView openingLabel, TextView openingValue,
                                    TextView creditLimitLabel,
                                    TextView closingLabel,
                                    TextView dueLabel, TextView dueValue,
                                    TextView balanceLabel, TextView balanceValue,
                                    TextView detailsLabel, TextView detailsValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openingLabel = openingLabel;
        this.creditLimitLabel = creditLimitLabel;
        this.closingLabel = closingLabel;
        this.dueLabel = dueLabel;
        this.balanceLabel = balanceLabel;
        this.detailsLabel = detailsLabel;
    }


    /**
     * Inflates with the default binding component.
     */
    public static BalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @Deprecated
    public static BalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.balance_details_layout, null, false, component);
    }

    /**
     * The setters are implemented by the concrete subclass. The amount setters accept null.
     */
    public abstract void setOpeningBalance(@Nullable Double openingBalance);

    public abstract void setBalanceDetails(@Nullable ChemistBalanceDetailsDto balanceDetails);

    public abstract void setCreditLimit(@Nullable Double creditLimit);

    public abstract void setClosingBalance(@Nullable Double closingBalance);

    public abstract void setDueAmount(@Nullable Double dueAmount);
}
