/*
 * Base binding for the order details screen: the approve buttons, the edit button, the containers
 * the screen fills with order items, general discounts and optional campaigns, the net payable,
 * the approval status and the total titles. The order comes from the view model; the status, the
 * creating user and whether the user may edit or approve come from the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.alphaorder.AlphaOrderDetailsViewModel;

public abstract class AbstractAlphaOrderDetailsBinding extends ViewDataBinding {
    public final ButtonPairBinding approveLayout;

    public final Button submitButton;

    public final LinearLayout itemContainer;

    public final LinearLayout generalDiscountContainer;

    public final LinearLayout optionalCampaignContainer;

    public final TextView netPayableView;

    public final TextView approvedIconView;

    public final TextView totalPriceTitle;

    public final TextView totalPayableTitle;

    protected String remarks;

    protected boolean showApprove;

    protected boolean editable;

    protected String createdBy;

    protected AlphaOrderDetailsViewModel viewModel;

    protected AbstractAlphaOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ButtonPairBinding approveLayout, Button submitButton,
                                               LinearLayout itemContainer, LinearLayout generalDiscountContainer,
                                               LinearLayout optionalCampaignContainer, TextView netPayableView,
                                               TextView approvedIconView, TextView totalPriceTitle, TextView totalPayableTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveLayout = approveLayout;
        this.submitButton = submitButton;
        this.itemContainer = itemContainer;
        this.generalDiscountContainer = generalDiscountContainer;
        this.optionalCampaignContainer = optionalCampaignContainer;
        this.netPayableView = netPayableView;
        this.approvedIconView = approvedIconView;
        this.totalPriceTitle = totalPriceTitle;
        this.totalPayableTitle = totalPayableTitle;
    }

    public abstract void setStatus(String status);

    public abstract void setCanApprove(boolean canApprove);

    public abstract void setCanEdit(boolean canEdit);

    public abstract void setUser(String user);

    public abstract void setViewModel(AlphaOrderDetailsViewModel viewModel);
}
