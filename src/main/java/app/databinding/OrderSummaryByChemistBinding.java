/*
 * Abstract binding for a per-chemist order summary with total, count and amount texts, filled from
 * an OrderSummaryByChemistDTO passed to setSummary.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.OrderSummaryByChemistDTO;

public abstract class OrderSummaryByChemistBinding extends ViewDataBinding {
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView amountText;
    @Bindable
    protected OrderSummaryByChemistDTO summary;

    /**
     * All three view parameters are TextViews taken in total, count, amount order; a reordered
     * call still compiles but shows each figure in the wrong place.
     */
    protected OrderSummaryByChemistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView total_text, TextView count_text, TextView amount_text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalText = total_text;
        this.countText = count_text;
        this.amountText = amount_text;
    }

    public abstract void setSummary(@Nullable OrderSummaryByChemistDTO summary);
}
