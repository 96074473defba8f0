/*
 * Base binding for the order form: the distributor picker, the delivery date card, the products
 * section, the order lines and offers the screen fills, the campaign button, the cash/credit choice,
 * the collection date field, and the discard, save and submit buttons, with the OrderViewModel given
 * to setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

import app.order2.OrderViewModel;

public abstract class OrderManageBinding extends ViewDataBinding {
    public final PickerBinding layoutMarket;

    public final DateCardBase layoutDeliveryDate;

    public final AbstractAddOrderItemBinding layoutProduct;

    public final LinearLayout llDetails;

    public final Button btnApplyCampaign;

    public final LinearLayout llOffers;

    public final RadioGroup rgPaymentType;

    public final RadioButton rbCash;

    public final RadioButton rbCredit;

    public final TextInputEditText etCollectionDate;

    public final Button btnDiscard;

    public final Button btnSave;

    public final Button btnSubmit;

    protected OrderViewModel viewModel;

    protected OrderManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PickerBinding layoutMarket,
            DateCardBase layoutDeliveryDate,
            AbstractAddOrderItemBinding layoutProduct,
            LinearLayout llDetails,
            Button btnApplyCampaign,
            LinearLayout llOffers,
            RadioGroup rgPaymentType,
            RadioButton rbCash,
            RadioButton rbCredit,
            TextInputEditText etCollectionDate,
            Button btnDiscard,
            Button btnSave,
            Button btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMarket = layoutMarket;
        this.layoutDeliveryDate = layoutDeliveryDate;
        this.layoutProduct = layoutProduct;
        this.llDetails = llDetails;
        this.btnApplyCampaign = btnApplyCampaign;
        this.llOffers = llOffers;
        this.rgPaymentType = rgPaymentType;
        this.rbCash = rbCash;
        this.rbCredit = rbCredit;
        this.etCollectionDate = etCollectionDate;
        this.btnDiscard = btnDiscard;
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
