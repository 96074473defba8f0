/*
 * Base binding for the products section of the order form: the heading and add button, the
 * product search, the column headings, the list of product lines, the adjustment row with its
 * amount field, and the totals card, with the OrderViewModel given to setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.OrderViewModel;

public abstract class AbstractAddOrderItemBinding extends ViewDataBinding {

    public final ImageView btnAddProduct;

    public final EditText searchEditText;

    public final TextView itemHeader;

    public final LinearLayout rowContainer;

    public final LinearLayout llProducts;

    public final TextView titleText;

    public final TextView priceHeader;

    public final AutoCompleteTextView actvProductSearch;

    public final TextView quantityHeader;

    public final SixTextBinding totalCard;

    public final TextView tpHeader;

    public final TextView unitPriceHeader;

    protected OrderViewModel item;

    protected AbstractAddOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnAddProduct, EditText searchEditText, TextView itemHeader,
            LinearLayout rowContainer, LinearLayout llProducts, TextView titleText,
            TextView priceHeader, AutoCompleteTextView actvProductSearch, TextView quantityHeader,
            SixTextBinding totalCard, TextView tpHeader, TextView unitPriceHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddProduct = btnAddProduct;
        this.searchEditText = searchEditText;
        this.itemHeader = itemHeader;
        this.rowContainer = rowContainer;
        this.llProducts = llProducts;
        this.titleText = titleText;
        this.priceHeader = priceHeader;
        this.actvProductSearch = actvProductSearch;
        this.quantityHeader = quantityHeader;
        this.totalCard = totalCard;
        this.tpHeader = tpHeader;
        this.unitPriceHeader = unitPriceHeader;
    }

    public abstract void setItem(OrderViewModel item);
}
