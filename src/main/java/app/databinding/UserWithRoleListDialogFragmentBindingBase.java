/*
 * Binding of the user picker dialog: the title, the confirm and cancel chips, the user count, the
 * search view and the user list, with the dialog's UserListViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.daldeno.UserListViewModel;
import com.google.android.material.chip.Chip;

public abstract class UserWithRoleListDialogFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final Chip btnCancel;

    @NonNull
    public final Chip btnConfirm;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView tvAddRouteTitle;

    @NonNull
    public final TextView tvTotalUser;

    protected UserWithRoleListDialogFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Chip btnCancel, Chip btnConfirm, RecyclerView rvUsers, SearchView searchView,
            TextView tvAddRouteTitle, TextView tvTotalUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rvUsers = rvUsers;
        this.searchView = searchView;
        this.tvAddRouteTitle = tvAddRouteTitle;
        this.tvTotalUser = tvTotalUser;
    }

    public abstract void setViewModel(@Nullable UserListViewModel viewModel);
}
