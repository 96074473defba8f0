/*
 * Abstract binding for a chamber list: it exposes the RecyclerView as itemList, and its
 * subclass-implemented setViewModel takes a ChamberListener rather than a view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.ui.doctor.chamber.ChamberListener;

public abstract class BaseDoctorChamberBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    protected BaseDoctorChamberBinding(Object bindingComponent, View view, int fieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, fieldCount);
        this.itemList = recyclerView;
    }

    public abstract void setViewModel(ChamberListener chamberListener);
}
