/*
 * Base binding for the doctor picker dialog: its title, the close chip, the count of doctors, the
 * search view and the doctor list, with the DoctorListViewModel the dialog sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.daldeno.DoctorListViewModel;

import com.google.android.material.chip.Chip;

public abstract class DoctorListDialogFragmentBinding2 extends ViewDataBinding {

    public final Chip closeButton;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public final TextView titleText;

    public final TextView totalDoctorText;

    protected DoctorListDialogFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Chip closeButton, RecyclerView recyclerView, SearchView searchView, TextView titleText,
            TextView totalDoctorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.titleText = titleText;
        this.totalDoctorText = totalDoctorText;
    }

    public abstract void setViewModel(@Nullable DoctorListViewModel viewModel);
}
