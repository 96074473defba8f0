/*
 * Base binding for the chemist picker dialog: the close chip, the count of chemists, the search
 * view, the chemist list and the confirm button, with the ChemistViewModel the dialog sets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;

import app.daldeno.ChemistViewModel;

public abstract class ChemistListDialogFragmentBinding2 extends ViewDataBinding {
    public final Chip btnClose;

    public final TextView tvTotalChemist;

    public final SearchView searchView;

    public final RecyclerView rvChemists;

    public final Button btnConfirm;

    protected ChemistViewModel viewModel;

    protected ChemistListDialogFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Chip btnClose,
            TextView tvTotalChemist,
            SearchView searchView,
            RecyclerView rvChemists,
            Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tvTotalChemist = tvTotalChemist;
        this.searchView = searchView;
        this.rvChemists = rvChemists;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setViewModel(ChemistViewModel viewModel);
}
