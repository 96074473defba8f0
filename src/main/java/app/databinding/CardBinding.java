/*
 * Abstract binding for a card layout that exposes only its CardView as a field. A subclass passes
 * the mapped views to the constructor, which hands the binding component, root and local field
 * count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                          LinearLayout layout_empty, TextView title2, TextView detail2, TextView title3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
