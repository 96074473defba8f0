/*
 * Abstract binding base for a doctor-visit row. It exposes a checkbox and four text views and
 * holds a DoctorVisitDTO plus a checked flag, each applied through an abstract setter that a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorVisitBinding extends ViewDataBinding {

    public final android.widget.CheckBox checkBox;

    public final android.widget.TextView locationText;

    public final android.widget.TextView nameText;

    public final android.widget.TextView remarkText;

    public final android.widget.TextView timeText;

    @Bindable
    protected com.dalveno.generic.dto.DoctorVisitDTO doctorVisit;

    /**
     * Primitive, so it reads false until setCheckedFlag is called.
     */
    @Bindable
    protected boolean checkedFlag;

    /**
     * Go by position, not name: dialogContainer is the root view, and approvalListBindingModel is
     * the int passed to the ViewDataBinding constructor.
     */
    protected DoctorVisitBinding(Object root, View dialogContainer, int approvalListBindingModel, android.widget.CheckBox checkBox, android.widget.TextView locationText, android.widget.TextView nameText, android.widget.TextView remarkText, android.widget.TextView timeText) { super(root, dialogContainer, approvalListBindingModel);  this.checkBox  = checkBox; this.locationText  = locationText; this.nameText  = nameText; this.remarkText  = remarkText; this.timeText  = timeText; }

    public abstract void setCheckedFlag(boolean CheckedFlag);

    public abstract void setDoctorVisit(@Nullable com.dalveno.generic.dto.DoctorVisitDTO DoctorVisit);

}
