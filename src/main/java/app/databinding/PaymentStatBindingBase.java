/*
 * Abstract data binding for a payment statistics layout that exposes a RecyclerView and binds a
 * PaymentStatViewModel, named listItem, through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payment.ui.PaymentStatViewModel;

public abstract class PaymentStatBindingBase extends ViewDataBinding {
    /**
     * list view
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected PaymentStatViewModel listItem;

    protected PaymentStatBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setListItem(@Nullable PaymentStatViewModel listItem);
}
