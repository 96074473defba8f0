/*
 * Abstract binding of one cell row of the promotional plan tables: the degree, the doctor's or
 * product's name and the count column, bound to that count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorNameBase extends ViewDataBinding {
    @NonNull
    public final TextView degreeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView amountText;

    @Bindable
    protected int mCount;

    protected DoctorNameBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView degreeText, TextView nameText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.degreeText = degreeText;
        this.nameText = nameText;
        this.amountText = amountText;
    }

    public abstract void setAmount(int amount);
}
