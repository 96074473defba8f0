/*
 * Abstract binding of the Rx survey's accompany-with dialog: cancel and done chips, the users list
 * with its search view, and the count of users chosen, with the dialog's RecordListViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RecordListViewModel;
import com.google.android.material.chip.Chip;

public abstract class AccompanyWithListBinding extends ViewDataBinding {
    @NonNull
    public final Chip btnCancel;

    @NonNull
    public final Chip btnDone;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvUserCount;

    @Bindable
    protected RecordListViewModel viewModel;

    protected AccompanyWithListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Chip btnCancel, Chip btnDone, RecyclerView rvUsers, SearchView searchView,
            TextView tvUserCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.rvUsers = rvUsers;
        this.searchView = searchView;
        this.tvUserCount = tvUserCount;
    }

    public abstract void setViewModel(@Nullable RecordListViewModel viewModel);
}
