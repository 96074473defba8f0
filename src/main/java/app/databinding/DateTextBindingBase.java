/*
 * Abstract binding of month_year_view_layout: a single text view showing a Calendar. The concrete
 * subclass (DateTextBinding) stores the value given to setDate in the protected field and writes
 * it into the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

public abstract class DateTextBindingBase extends ViewDataBinding {

    protected Calendar date;

    protected DateTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDate(Calendar date);
}
