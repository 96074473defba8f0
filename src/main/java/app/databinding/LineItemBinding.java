/*
 * Abstract binding base that only adds a protected lineItem field for subclasses to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.dalveno.generic.dto.dms.PricePreviewDto;

public abstract class LineItemBinding extends androidx.databinding.ViewDataBinding {
    protected PricePreviewDto.LineItemDto lineItem;

    protected LineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
