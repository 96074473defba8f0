/*
 * Declares the binding shape for an info card and keeps only the card, title and value views. The
 * constraint layout and three other text views passed to the constructor are dropped after the
 * call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleView;
    public final TextView valueView;
    
    protected CardInfoBinding(final Object o, final View root, final int n, final CardView cardView, final ConstraintLayout constraintLayout, final TextView titleView, final TextView valueView, final TextView textView, final TextView textView2, final TextView textView3) {
        super(o, root, n);
        this.cardView = cardView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
