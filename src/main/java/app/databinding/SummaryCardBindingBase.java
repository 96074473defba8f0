/*
 * Abstract binding of self_prescriber_section_layout: the card, its holder row and the amount,
 * count and doctors texts. No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout llHolder;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDoctors;

    protected SummaryCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, LinearLayout llHolder, TextView tvAmount, TextView tvCount,
            TextView tvDoctors) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.llHolder = llHolder;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvDoctors = tvDoctors;
    }
}
