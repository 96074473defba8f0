/*
 * Abstract base for a product brand item binding: it forwards the component, root view and field
 * count to ViewDataBinding and keeps a protected ProductBrandItem for subclasses to bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.ProductBrandItem;

public abstract class BaseProductBrandItemBinding extends ViewDataBinding {
    protected ProductBrandItem viewModel;

    protected BaseProductBrandItemBinding(Object bindingComponent, View view, int fieldCount, LinearLayout linearLayout,RecyclerView itemList, TextView titleText, TextView subtitleText,TextView footerText) {
        super(bindingComponent, view, fieldCount);
    }
}
