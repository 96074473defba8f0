/*
 * Abstract binding of one row of the prescription summary by type: the market's code and name, and
 * the type-wise count row with its total, bound to a MarketRxByRxFromDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketRxByRxFromDTO;

public abstract class MarketRxItemBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTypeWiseCount;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected MarketRxByRxFromDTO mItem;

    protected MarketRxItemBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTypeWiseCount, TextView tvCode, TextView tvCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTypeWiseCount = llTypeWiseCount;
        this.tvCode = tvCode;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable MarketRxByRxFromDTO item);
}
