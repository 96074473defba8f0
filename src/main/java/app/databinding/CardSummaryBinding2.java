/*
 * Abstract binding base for a summary card; the constructor is given the card, a layout and three
 * text views but stores only the LinearLayout as a public field, and no bindable values are
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    protected CardSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView,
                                  LinearLayout layout,
                                  TextView firstTextView,
                                  TextView secondTextView,
                                  TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

}
