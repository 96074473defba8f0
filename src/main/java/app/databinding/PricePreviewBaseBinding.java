/*
 * Base binding for the product section of the distributor order form: the add icon and button, the
 * product search, the containers the form fills with order lines and extra items, and the price
 * preview's totals; the order view model is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.OrderViewModel;

public abstract class PricePreviewBaseBinding extends ViewDataBinding {

    public final ImageView addProductIcon;

    public final View addProductView;

    public final LinearLayout orderItemsLayout;

    public final LinearLayout extraItemsLayout;

    public final LinearLayout itemListLayout;

    public final AutoCompleteTextView productSearchInput;

    public final TextView addProductButton;

    public final TextView totalText;

    public final TextView quantityTitle;

    public final TextView discountTitle;

    public final TextView priceTitle;

    public final TextView bonusTitle;

    public final TextView vatText;

    public final TextView vatTitle;

    protected OrderViewModel viewModel;

    protected PricePreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addProductIcon, View addProductView, LinearLayout orderItemsLayout, LinearLayout extraItemsLayout, LinearLayout itemListLayout, AutoCompleteTextView productSearchInput, TextView addProductButton, TextView totalText, TextView quantityTitle, TextView discountTitle, TextView priceTitle, TextView bonusTitle, TextView vatText, TextView vatTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductIcon = addProductIcon;
        this.addProductView = addProductView;
        this.orderItemsLayout = orderItemsLayout;
        this.extraItemsLayout = extraItemsLayout;
        this.itemListLayout = itemListLayout;
        this.productSearchInput = productSearchInput;
        this.addProductButton = addProductButton;
        this.totalText = totalText;
        this.quantityTitle = quantityTitle;
        this.discountTitle = discountTitle;
        this.priceTitle = priceTitle;
        this.bonusTitle = bonusTitle;
        this.vatText = vatText;
        this.vatTitle = vatTitle;
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
