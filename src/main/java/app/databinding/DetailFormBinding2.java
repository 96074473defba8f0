/*
 * Declares the bindable inputs of a detail form: seven nullable amounts, a reference number,
 * remarks, two flags and a title. Each input with an abstract setter here is applied by a
 * subclass. The subclass marks its own dirty bits and requests the rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailFormBinding2 extends ViewDataBinding {

    /**
     * Typed as a plain View, so callers must cast it to reach anything more specific.
     */
    public final android.view.View viewDivider;

    public final android.widget.ImageView ivIcon;

    public final android.widget.TextView tvBracketValue;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvSubTotal;

    public final android.widget.TextView tvQuantity;

    public final android.widget.TextView tvUnitPrice;

    @Bindable
    protected Double amountOne;

    @Bindable
    protected Double amountTwo;

    @Bindable
    protected Double amountThree;

    @Bindable
    protected Double amountFour;

    @Bindable
    protected Double amountFive;

    @Bindable
    protected Double amountSix;

    @Bindable
    protected Double bonusAmount;

    @Bindable
    protected java.lang.String referenceNo;

    @Bindable
    protected java.lang.String remarks;

    /**
     * The flags are primitive booleans, so they default to false and can never be null.
     */
    @Bindable
    protected boolean flagOne;

    @Bindable
    protected boolean flagTwo;

    /**
     * Nullable, like the other String inputs.
     */
    @Bindable
    protected java.lang.String titleText;

    /**
     * Of the views passed in, only viewDivider, ivIcon and five of the amount TextViews are kept
     * as public fields. The first three arguments go to the ViewDataBinding constructor, whatever
     * their names say.
     */
    protected DetailFormBinding2(Object btnLinkViewModel, View root, int btnIcon, com.google.android.material.chip.Chip btnApprove, View viewDivider, android.widget.ImageView ivIcon, android.widget.LinearLayout linkLayout, android.widget.TextView tvBracketValue, android.widget.TextView tvName, android.widget.TextView tvSubTotal, android.widget.TextView tvQuantity, android.widget.TextView tvAmountSix, android.widget.TextView tvUnitPrice, android.widget.TextView tvAmountTwo) { super(btnLinkViewModel, root, btnIcon);  this.viewDivider  = viewDivider; this.ivIcon  = ivIcon; this.tvBracketValue  = tvBracketValue; this.tvName  = tvName; this.tvSubTotal  = tvSubTotal; this.tvQuantity  = tvQuantity; this.tvUnitPrice  = tvUnitPrice; }

    public abstract void setAmountOne(@Nullable Double AmountOne);

    public abstract void setRemarks(@Nullable java.lang.String Remarks);

    public abstract void setAmountTwo(@Nullable Double AmountTwo);

    public abstract void setReferenceNo(@Nullable java.lang.String ReferenceNo);

    public abstract void setAmountThree(@Nullable Double AmountThree);

    public abstract void setAmountFour(@Nullable Double AmountFour);

    public abstract void setFlagOne(boolean FlagOne);

    public abstract void setAmountFive(@Nullable Double AmountFive);

    public abstract void setTitleText(@Nullable java.lang.String TitleText);

    public abstract void setAmountSix(@Nullable Double AmountSix);

    public abstract void setAmountSeven(@Nullable Double AmountSeven);

}
