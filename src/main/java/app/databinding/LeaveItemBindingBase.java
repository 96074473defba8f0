/*
 * Abstract binding of one row of the leave list: the row layout, whose size the adapter sets. The
 * leave given to setLeave is kept in mLeave; the concrete subclass (LeaveListItemBinding) shows it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.UserLeaveDTO;

public abstract class LeaveItemBindingBase extends ViewDataBinding {
    public final LinearLayout itemLayout;

    protected UserLeaveDTO mLeave;

    protected LeaveItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setLeave(UserLeaveDTO leave);
}
