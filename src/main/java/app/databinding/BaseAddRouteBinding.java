/*
 * Abstract binding of the add route dialog: cancel and save chips, the market list with its
 * bread crumb above it in a scroll view, the shift choices and the title. No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class BaseAddRouteBinding extends ViewDataBinding {
    @NonNull
    public final Chip cancelButton;

    @NonNull
    public final Chip saveButton;

    @NonNull
    public final LinearLayout marketContainer;

    @NonNull
    public final LinearLayout breadCrumbContainer;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RadioGroup shiftGroup;

    @NonNull
    public final TextView titleText;

    protected BaseAddRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Chip cancelButton, Chip saveButton, LinearLayout marketContainer,
            LinearLayout breadCrumbContainer, NestedScrollView nestedScrollView,
            RadioGroup shiftGroup, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.marketContainer = marketContainer;
        this.breadCrumbContainer = breadCrumbContainer;
        this.nestedScrollView = nestedScrollView;
        this.shiftGroup = shiftGroup;
        this.titleText = titleText;
    }
}
