/*
 * Base binding for a doctor row of the brand-wise call plan: the divider shown for the selected
 * row, and the doctor's degree, name and code, and speciality and category.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorDTO;

public abstract class DoctorDetailBinding extends ViewDataBinding {

    public final View divider;

    public final TextView tvDoctorDegree;

    public final TextView tvNameAndCode;

    public final TextView tvSpecialityAndCategory;

    protected boolean selected;

    protected DoctorDTO doctor;

    protected DoctorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView tvDoctorDegree, TextView tvNameAndCode, TextView tvSpecialityAndCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvDoctorDegree = tvDoctorDegree;
        this.tvNameAndCode = tvNameAndCode;
        this.tvSpecialityAndCategory = tvSpecialityAndCategory;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setDoctor(@Nullable DoctorDTO doctor);
}
