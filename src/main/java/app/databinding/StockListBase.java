/*
 * Binding of the stock list: the container the screen fills with one row per stock, bound to the
 * screen's StockViewModel (its list decides the no-data notice).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order3.StockViewModel;

public abstract class StockListBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout stockContainer;

    @Bindable
    protected StockViewModel mStockViewModel;

    protected StockListBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout stockContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stockContainer = stockContainer;
    }

    public abstract void setViewModel(@Nullable StockViewModel viewModel);
}
