/*
 * Holds one title text view and declares setters for a text string and a date info model, which a
 * subclass stores in the protected fields; both are null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.DateInfoModel;

public abstract class AbstractDateInfoBinding extends ViewDataBinding {
    public final TextView titleView;

    protected String text;

    protected DateInfoModel data;

    protected AbstractDateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setText(String text);

    public abstract void setData(DateInfoModel data);
}
