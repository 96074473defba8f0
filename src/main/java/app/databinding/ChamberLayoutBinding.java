/*
 * Base binding for the add-chamber bar of a doctor card: the button that opens the chamber form
 * for the doctor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ChamberLayoutBinding extends ViewDataBinding {

    public final Button btnAdd;

    protected ChamberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
    }
}
