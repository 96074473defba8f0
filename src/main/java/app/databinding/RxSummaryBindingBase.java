/*
 * Abstract binding of self_prescriber_count_layout: the card and the count, Rx and amount texts.
 * No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RxSummaryBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cvView;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRx;

    protected RxSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvView, LinearLayout layoutRoot, TextView tvAmount, TextView tvCount,
            TextView tvRx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvView = cvView;
        this.layoutRoot = layoutRoot;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvRx = tvRx;
    }
}
