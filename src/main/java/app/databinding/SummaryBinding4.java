/*
 * Abstract binding for a summary layout with a title text view and five variables: total, paid and
 * balance amounts plus a start and end date, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding4 extends ViewDataBinding {

    // views
    public final android.widget.TextView titleText;
    // variables
    protected double mTotalAmount;
    /**
     * The amounts are primitive doubles, so they start at 0.0 and can never be null; the dates are
     * Calendar objects and can be.
     */
    protected double mPaidAmount;
    protected double mBalanceAmount;
    protected java.util.Calendar mStartDate;
    protected java.util.Calendar mEndDate;

    protected SummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , LinearLayout detailContainer
            , TextView countText
            , TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = countText;
    }

    public abstract void setTotalAmount(double TotalAmount);

    public abstract void setStartDate(java.util.Calendar StartDate);

    public abstract void setPaidAmount(double PaidAmount);

    public abstract void setBalanceAmount(double BalanceAmount);

    public abstract void setEndDate(java.util.Calendar EndDate);

}
