/*
 * Abstract binding for a return item row: a divider, an icon, left and right containers, an
 * included FilterSpinnerLayoutBinding exposed as chipBinding, and name, code, quantity and total
 * texts. Its variables, name, code, quantity, unit price, total and selected, are each set through
 * an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ReturnItemBaseBinding extends ViewDataBinding {

    // views
    public final Chip bonusChip;
    public final View divider;
    public final ImageView icon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final FilterSpinnerLayoutBinding chipBinding;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView quantityText;
    public final TextView totalText;
    // variables
    protected String mName;
    protected String mCode;
    /**
     * Quantity, unit price and total are boxed Doubles, so each can be null as well as a number;
     * selected is a primitive boolean and starts false.
     */
    protected Double mQuantity;
    protected Double mUnitPrice;
    protected Double mTotal;
    protected boolean mSelected;

    protected ReturnItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Chip item
            , View divider
            , ImageView icon
            , LinearLayout leftContainer
            , LinearLayout rightContainer
            , FilterSpinnerLayoutBinding chipBinding
            , TextView nameText
            , TextView codeText
            , TextView quantityText
            , TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusChip = item;
        this.divider = divider;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        // chipBinding is an included binding, so the Spinner inside it is reached as
        // chipBinding.spinner.
        this.chipBinding = chipBinding;
        this.nameText = nameText;
        this.codeText = codeText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    public abstract void setName(String Name);

    public abstract void setQuantity(Double Quantity);

    public abstract void setCode(String Code);

    public abstract void setUnitPrice(Double UnitPrice);

    public abstract void setTotal(Double Total);

    public abstract void setSelected(boolean Selected);

}
