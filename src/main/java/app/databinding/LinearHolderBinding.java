/*
 * Holds one linear layout and a protected product catalog item field; no setter is declared here,
 * so the item stays null unless a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.distribution.ProductCatalogItem;

public abstract class LinearHolderBinding extends ViewDataBinding {
    public final LinearLayout layout;

    protected ProductCatalogItem item;

    protected LinearHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
