/*
 * Abstract binding of site_layout, the site card of the visit form: the site picture and the
 * label, code and address texts, bound to the ProfileRecord given to setAddress. The concrete
 * subclass (AddressCardBinding) stores it in address and fills the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.ProfileRecord;

public abstract class SiteLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView ivSite;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView codeView;

    @NonNull
    public final TextView labelView;

    @Bindable
    protected ProfileRecord address;

    protected SiteLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSite, TextView addressView, TextView codeView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSite = ivSite;
        this.addressView = addressView;
        this.codeView = codeView;
        this.labelView = labelView;
    }

    public abstract void setAddress(@Nullable ProfileRecord address);
}
