/*
 * Base binding for a count card of the dashboard: the card, and the user's own and team counts as
 * title and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StringCardBinding extends ViewDataBinding {

    public final CardView cardView;

    public final LinearLayout llHolder;

    protected String title;

    protected String subtitle;

    protected StringCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout llHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.llHolder = llHolder;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
