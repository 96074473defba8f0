/*
 * Abstract binding for a selection summary screen: a ButtonPairBinding header, an action button,
 * two layouts, and value and count texts. Its inputs are a SelectionViewModel, a title, a subtitle
 * and a loading flag, each with its own abstract setter implemented by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.invoice.SelectionViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPairBinding header;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected SelectionViewModel selection;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    protected boolean loading;

    /**
     * The constructor takes sixteen view arguments, eleven of them TextViews in a row. valueText
     * is filled from the one named extra and countText from the one named count, so when layout
     * views are reordered those two positions must be kept in step.
     */
    protected SummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ButtonPairBinding header,
            Button actionButton,
            View _label,
            LinearLayout first_layout,
            LinearLayout second_layout,
            TextView extra,
            TextView value,
            TextView second_text,
            TextView net,
            TextView third_text,
            TextView total_cp,
            TextView total_potential,
            TextView return_amount,
            TextView selection_label,
            TextView count,
            TextView last_text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.actionButton = actionButton;
        this.firstLayout = first_layout;
        this.secondLayout = second_layout;
        this.valueText = extra;
        this.countText = count;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSelection(@Nullable SelectionViewModel selectionViewModel);
}
