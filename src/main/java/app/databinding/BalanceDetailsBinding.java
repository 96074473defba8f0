/*
 * Abstract data-binding base for the balance details layout. inflate creates the concrete binding
 * from R.layout.balance_details_layout, and six TextViews are exposed for direct access. Five
 * bindable values, a ChemistBalanceDetailsDto and four Double amounts, are passed in through
 * abstract setters that a concrete subclass implements.
 */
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

public abstract class BalanceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDueAmount;

    @NonNull
    public final TextView tvClosingBalance;

    @NonNull
    public final TextView balanceOrDueTitle;

    @NonNull
    public final TextView tvBookedAmount;

    @NonNull
    public final TextView tvCreditLimit;

    @NonNull
    public final TextView tvReturnBalance;

    @Bindable
    protected ChemistBalanceDetailsDto mBalanceDetails;

    /**
     * Boxed Double rather than double, so each amount setter accepts null as well as a number.
     */
    @Bindable
    protected Double mOpeningBalance;

    @Bindable
    protected Double mCreditLimit;

    @Bindable
    protected Double mClosingBalance;

    @Bindable
    protected Double mDueAmount;

    /**
     * The constructor takes thirteen views but keeps only six; the layout, both guidelines and the
     * opening, due, balance and details value views are accepted and not exposed. Order matters:
     * among the ten TextViews, tvDueAmount is the first, tvClosingBalance the third,
     * balanceOrDueTitle the fourth, tvBookedAmount the fifth, tvCreditLimit the seventh and
     * tvReturnBalance the ninth.
     */
    protected BalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout footerContent, Guideline guideline3, Guideline guideline4,
                                    TextView tvDueAmount, TextView openingValue,
                                    TextView tvClosingBalance,
                                    TextView balanceOrDueTitle,
                                    TextView tvBookedAmount, TextView dueValue,
                                    TextView tvCreditLimit, TextView balanceValue,
                                    TextView tvReturnBalance, TextView detailsValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDueAmount = tvDueAmount;
        this.tvClosingBalance = tvClosingBalance;
        this.balanceOrDueTitle = balanceOrDueTitle;
        this.tvBookedAmount = tvBookedAmount;
        this.tvCreditLimit = tvCreditLimit;
        this.tvReturnBalance = tvReturnBalance;
    }


    /**
     * Delegates with DataBindingUtil's default component, so binding adapters registered there
     * apply to the inflated layout.
     */
    public static BalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned binding's root is detached
     * and the caller must add getRoot() to a container itself.
     */
    @Deprecated
    public static BalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.balance_details_layout, null, false, component);
    }

    /**
     * Every setter here is abstract and accepts null; the concrete subclass decides how each value
     * reaches the views.
     */
    public abstract void setOpeningBalance(@Nullable Double openingBalance);

    public abstract void setBalanceDetails(@Nullable ChemistBalanceDetailsDto balanceDetails);

    public abstract void setCreditLimit(@Nullable Double creditLimit);

    public abstract void setClosingBalance(@Nullable Double closingBalance);

    public abstract void setDueAmount(@Nullable Double dueAmount);
}
