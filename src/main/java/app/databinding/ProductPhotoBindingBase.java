/*
 * Abstract data binding for a product photo screen: a title, a close button, a search container, a
 * zoomable PhotoView with its loading bar, and a RecyclerView list with a paging progress bar. The
 * screen is bound to a ProductSelectionViewModel. The subclass supplies the views in the
 * constructor's order, and setListModel hands over the model the layout reads.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import app.order3.ProductSelectionViewModel;

public abstract class ProductPhotoBindingBase extends ViewDataBinding {
    /**
     * title text
     */
    @NonNull
    public final TextView titleText;

    /**
     * close button
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * search container
     */
    @NonNull
    public final LinearLayout searchContainer;

    /**
     * layout for photo view
     */
    @NonNull
    public final PhotoView photoView;

    /**
     * loading progressbar
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * item list
     */
    @NonNull
    public final RecyclerView itemList;
    /**
     * list progress bar
     */
    @NonNull
    public final ProgressBar pageProgress;
    /**
     * searchView
     */
    @Nullable
    public final SearchView searchView;
    /**
     * done button
     */
    @NonNull
    public final Button btnDone;
    /**
     * Model read by the layout's expressions, changed through setListModel.
     */
    @Bindable
    protected ProductSelectionViewModel listModel;

    protected ProductPhotoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Guideline guide, ImageView closeImage, LinearLayout searchContainer, PhotoView photoView, ProgressBar loadingBar, RecyclerView itemList, RelativeLayout bottomComponentLayout, ProgressBar pageProgress, SearchView searchView, Button btnDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.searchContainer = searchContainer;
        this.photoView = photoView;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.pageProgress = pageProgress;
        this.searchView = searchView;
        this.btnDone = btnDone;
    }

    public abstract void setViewModel(@Nullable ProductSelectionViewModel listModel);

}
