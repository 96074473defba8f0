/*
 * Abstract base for a date card binding. It keeps the root layout and title view plus the
 * isSelected, answerText and date values, and leaves their setters to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.Calendar;

public abstract class DateCardBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Protected so a subclass's setters can store the values its bind step reads.
     */
    protected boolean isSelected;
    protected String answerText;
    protected Calendar date;

    protected DateCardBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    public abstract void setIsSelected(boolean IsSelected);
    public abstract void setText(@Nullable String Text);
    public abstract void setDate(@Nullable Calendar Date);

}
