/*
 * Keeps the three value text views of an order row and declares setItem for the order view model
 * that a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.OrderViewModel;

public abstract class SixTextBinding extends ViewDataBinding {
    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    /**
     * Protected so the subclass's binding pass can read it; null until setItem runs.
     */
    protected OrderViewModel item;

    protected SixTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView textOne, TextView labelOne, TextView textTwo, TextView labelTwo,
                             TextView textThree, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    public abstract void setItem(OrderViewModel item);
}
