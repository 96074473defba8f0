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
    public final android.view.View contentView;

    public final android.widget.ImageView ivIcon;

    public final android.widget.TextView tvAmountFive;

    public final android.widget.TextView tvAmountFour;

    public final android.widget.TextView tvAmountOne;

    public final android.widget.TextView tvAmountSeven;

    public final android.widget.TextView tvAmountThree;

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
    protected Double amountSeven;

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
     * Of the views passed in, only contentView, ivIcon and five of the amount TextViews are kept
     * as public fields. The first three arguments go to the ViewDataBinding constructor, whatever
     * their names say.
     */
    protected DetailFormBinding2(Object btnLinkViewModel, View root, int btnIcon, com.google.android.material.chip.Chip btnApprove, View contentView, android.widget.ImageView ivIcon, android.widget.LinearLayout linkLayout, android.widget.TextView tvAmountFive, android.widget.TextView tvAmountFour, android.widget.TextView tvAmountOne, android.widget.TextView tvAmountSeven, android.widget.TextView tvAmountSix, android.widget.TextView tvAmountThree, android.widget.TextView tvAmountTwo) { super(btnLinkViewModel, root, btnIcon);  this.contentView  = contentView; this.ivIcon  = ivIcon; this.tvAmountFive  = tvAmountFive; this.tvAmountFour  = tvAmountFour; this.tvAmountOne  = tvAmountOne; this.tvAmountSeven  = tvAmountSeven; this.tvAmountThree  = tvAmountThree; }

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
