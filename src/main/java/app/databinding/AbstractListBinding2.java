/*
 * Base binding for the doctor list screen: the sync progress bar with its text (title) shown while
 * loading, the badge row, the reset button (filterButton, the tv_refresh view) and the list; the
 * doctor list view model, progress, title and loading are the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.DoctorListViewModel;

public abstract class AbstractListBinding2 extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final LinearLayout llBadge;

    public final RecyclerView recyclerView;

    public final TextView filterButton;

    protected int progress;

    protected String title;

    protected boolean loading;

    protected DoctorListViewModel viewModel;

    protected AbstractListBinding2(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, LinearLayout llBadge, RecyclerView recyclerView, TextView filterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.llBadge = llBadge;
        this.recyclerView = recyclerView;
        this.filterButton = filterButton;
    }

    public abstract void setProgress(int progress);

    public abstract void setTitle(@Nullable String title);

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(@Nullable DoctorListViewModel viewModel);
}
