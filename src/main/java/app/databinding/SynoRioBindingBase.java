/*
 * Abstract binding of one seen Rx row, bound to its SynoRioDTO.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SynoRioDTO;

public abstract class SynoRioBindingBase extends ViewDataBinding {
    @Bindable
    protected SynoRioDTO synoRio;

    protected SynoRioBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDto(@Nullable SynoRioDTO dto);
}
