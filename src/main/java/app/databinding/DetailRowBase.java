/*
 * Abstract binding of one product row of an Rx survey: the row, its title and code texts, the count
 * field and the buttons that move the row up and down, bound to the title, code, count, remarks and
 * whether the count can be changed (the move buttons show only then).
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBase extends ViewDataBinding {
    @NonNull
    public final ImageView upButton;

    @NonNull
    public final ImageView downButton;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final EditText countInput;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected String title;

    @Bindable
    protected String count;

    @Bindable
    protected String code;

    @Bindable
    protected boolean countEnabled;

    protected DetailRowBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView upButton, ImageView downButton, LinearLayout rowContainer, TextView codeText,
            EditText countInput, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upButton = upButton;
        this.downButton = downButton;
        this.rowContainer = rowContainer;
        this.codeText = codeText;
        this.countInput = countInput;
        this.titleText = titleText;
    }

    public abstract void setCode(@Nullable String code);

    public abstract void setTitle(@Nullable String title);

    public abstract void setCount(@Nullable String count);

    public abstract void setRemarks(@Nullable String remarks);

    public abstract void setCountEnabled(boolean countEnabled);
}
