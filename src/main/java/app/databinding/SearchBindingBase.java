/*
 * Base binding for the doctor picker dialog: its top bar, the container that holds the doctor
 * list, the add button and the search view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import app.doctor.DoctorPermissionViewModel;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final ButtonsBinding dialogTopLayout;

    public final FrameLayout fragmentContainer;

    public final ImageView addButton;

    public final SearchView searchView;

    protected DoctorPermissionViewModel viewModel;

    protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ButtonsBinding dialogTopLayout, FrameLayout fragmentContainer, ImageView addButton, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTopLayout = dialogTopLayout;
        this.fragmentContainer = fragmentContainer;
        this.addButton = addButton;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable DoctorPermissionViewModel viewModel);
}
