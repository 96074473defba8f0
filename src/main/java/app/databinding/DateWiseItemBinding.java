/*
 * Base binding for a doctor row of the date-wise call plan: the doctor's name, degree, speciality,
 * the planned brands as a count and as chips.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class DateWiseItemBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;

    public final TextView degreeView;

    public final TextView nameView;

    public final TextView specialityView;

    public final TextView brandsView;

    protected DateWiseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroup, TextView degreeView, TextView nameView, TextView specialityView, TextView brandsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.degreeView = degreeView;
        this.nameView = nameView;
        this.specialityView = specialityView;
        this.brandsView = brandsView;
    }
}
