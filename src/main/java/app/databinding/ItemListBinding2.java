/*
 * Abstract binding with one LinearLayout container and a ReportViewModel item variable, set
 * through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.prescription.filter.ReportViewModel;

abstract public class ItemListBinding2 extends ViewDataBinding {
    // views
    public final LinearLayout container;
    // variables
    protected ReportViewModel mItem;

    protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(ReportViewModel Item);

}
