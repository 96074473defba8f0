/*
 * Base binding of a doctor visit plan row (todays_task_doctor_visit_plan_item): the icon, the
 * doctor info container and five texts (the plan's brands, the doctor's code, its gifts, the
 * doctor's name and its samples), bound from a DoctorVisitPlanDTO, three texts (title, subtitle,
 * remark) and four flags that a subclass applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;

public abstract class DoctorVisitPlanBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout doctorInfoLayout;
    public final TextView doctorNameView;
    public final TextView dateView;
    public final TextView remarkView;
    public final TextView statusView;
    public final TextView countView;

    protected String title;
    protected String subtitle;
    protected String remark;
    protected boolean selected;
    protected boolean editable;
    protected boolean active;
    protected boolean loading;
    protected DoctorVisitPlanDTO doctorVisitPlan;

    protected DoctorVisitPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, LinearLayout doctorInfoLayout, TextView doctorNameView, TextView dateView,
            TextView remarkView, TextView statusView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.doctorInfoLayout = doctorInfoLayout;
        this.doctorNameView = doctorNameView;
        this.dateView = dateView;
        this.remarkView = remarkView;
        this.statusView = statusView;
        this.countView = countView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setRemark(String remark);

    public abstract void setSelected(boolean selected);

    public abstract void setEditable(boolean editable);

    public abstract void setActive(boolean active);

    public abstract void setLoading(boolean loading);

    public abstract void setDoctorVisitPlan(DoctorVisitPlanDTO doctorVisitPlan);
}
