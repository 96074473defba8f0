/*
 * Abstract binding for a chemist-wise invoice summary screen. The static inflate methods create
 * the concrete binding for chemist_wise_invoice_summary_fragment. The abstract setters let a
 * subclass bind a title, a loading flag and a ChemistInvoiceSummaryViewModel, all kept in
 * protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.summary.ChemistInvoiceSummaryViewModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ChemistWiseInvoiceSummaryFragmentBinding extends ViewDataBinding {

    public final CircularProgressIndicator loadingIndicator;
    public final NestedScrollView scrollRoot;
    public final RecyclerView invoiceList;
    public final CircularProgressIndicator pagingIndicator;
    public final SearchView searchView;
    public final TextView totalText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView countText;
    /**
     * Protected so a subclass can read, during binding, the last values given to the setters.
     */
    protected String title;
    protected boolean isLoading;
    protected ChemistInvoiceSummaryViewModel searchViewModel;

    protected ChemistWiseInvoiceSummaryFragmentBinding(Object bindingComponent, View view, int fieldCount, Guideline guideline, CircularProgressIndicator circularProgressIndicator, NestedScrollView nestedScrollView, RecyclerView recyclerView, CircularProgressIndicator circularProgressIndicator2, SearchView searchView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, view, fieldCount);
        this.loadingIndicator = circularProgressIndicator;
        this.scrollRoot = nestedScrollView;
        this.invoiceList = recyclerView;
        this.pagingIndicator = circularProgressIndicator2;
        this.searchView = searchView;
        // Views map by position: the second, third and fourth TextViews become totalText, dateText
        // and amountText, and the sixth becomes countText.
        this.totalText = textView2;
        this.dateText = textView3;
        this.amountText = textView4;
        this.countText = textView6;
    }

    public static ChemistWiseInvoiceSummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChemistWiseInvoiceSummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding created for this layout; the cast throws
        // ClassCastException if that layout maps to another binding class.
        return (ChemistWiseInvoiceSummaryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chemist_wise_invoice_summary_fragment, root, attachToRoot, component);
    }

    public abstract void setTitle(String title);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setSearchViewModel(ChemistInvoiceSummaryViewModel searchViewModel);
}
