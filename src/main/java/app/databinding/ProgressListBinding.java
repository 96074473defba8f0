/*
 * Declares a list binding with a progress bar, a RecyclerView and an empty-state text view, plus
 * four variables: a progress value, a message, a loading flag and a ChemistViewModel of items.
 * Each variable has an abstract setter and a protected field, so the subclass decides how they
 * reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.ChemistViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    // progressBar
    public final ProgressBar progressBar;
    // recyclerView
    public final RecyclerView recyclerView;
    // emptyView
    public final TextView emptyView;
    // progress
    protected int progress;
    // message
    protected String message;
    // isLoading
    protected boolean loading;
    // items
    protected ChemistViewModel items;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ProgressBar progressBar, RecyclerView recyclerView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Progress is a primitive int and loading a boolean, so unlike setMessage and setItems these
     * setters can never receive null.
     */
    public abstract void setProgress(int progress);

    public abstract void setMessage(@Nullable String message);

    public abstract void setLoading(boolean loading);

    public abstract void setItems(@Nullable ChemistViewModel items);
}
