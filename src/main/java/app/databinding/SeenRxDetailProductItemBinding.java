/*
 * Abstract binding of one product of a seen Rx's details, bound to its SynoRioDetailDTO.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SynoRioDetailDTO;

public abstract class SeenRxDetailProductItemBinding extends ViewDataBinding {
    @Bindable
    protected SynoRioDetailDTO synoRioDetail;

    protected SeenRxDetailProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable SynoRioDetailDTO item);
}
