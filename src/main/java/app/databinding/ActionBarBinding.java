/*
 * Holds references to the action bar's submit button and its two included layouts, a header and a
 * footer, and declares the setter through which a ChamberDetailsViewModel is bound as item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import chamber.ChamberDetailsViewModel;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final PickerBinding footerInclude;
    protected ChamberDetailsViewModel item;
    public final ImageAddBinding headerInclude;
    public final Button submitButton;

    protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageAddBinding headerInclude2, PickerBinding footerInclude2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = actionButton;
        this.headerInclude = headerInclude2;
        this.footerInclude = footerInclude2;
    }

    /**
     * Abstract, so a subclass decides how the value kept in item reaches the views.
     */
    public abstract void setItem(ChamberDetailsViewModel chamberDetailsViewModel);
}
