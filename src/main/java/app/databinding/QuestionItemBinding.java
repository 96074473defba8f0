/*
 * Abstract data-binding base for a row with two text views in a container, bound to a UserAccount
 * item through the abstract setItem that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.UserAccount;

public abstract class QuestionItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected UserAccount item;

    /**
     * The first TextView becomes titleText and the second becomes valueText, so swapping the
     * arguments swaps what the two fields refer to.
     */
    protected QuestionItemBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.container = linearLayout;
        this.titleText = textView;
        this.valueText = textView2;
    }

    public abstract void setItem(@Nullable UserAccount userAccount);
}
