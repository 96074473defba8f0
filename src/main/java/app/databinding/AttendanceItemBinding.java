/*
 * Declares the binding shape for one attendance row: an included button-pair binding, left and
 * right icons and a name text, bound to an AttendanceViewModel that a concrete subclass stores
 * through setAttendance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.attendance.ui.AttendanceViewModel;

public abstract class AttendanceItemBinding extends ViewDataBinding {
    public final ButtonPairBinding buttonPair;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView nameView;
    /**
     * Protected so the implementing subclass can read it while binding.
     */
    protected AttendanceViewModel attendance;
    
    protected AttendanceItemBinding(final Object o, final View root, final int n, final ButtonPairBinding buttonPair, final ImageView leftIcon, final ImageView rightIcon, final TextView nameView) {
        super(o, root, n);
        this.buttonPair = buttonPair;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.nameView = nameView;
    }
    
    public abstract void setAttendance(final AttendanceViewModel p0);
}
