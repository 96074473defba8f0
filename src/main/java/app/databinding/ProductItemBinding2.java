/*
 * Abstract data-binding base for a product row: a single LinearLayout container plus a bindable
 * DoctorVisitViewModel, which callers supply through the abstract setItem that a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.doctorvisit.DoctorVisitViewModel;

public abstract class ProductItemBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected DoctorVisitViewModel item;


    protected ProductItemBinding2(Object bindingComponent, View root, int n, LinearLayout linearLayout) {
        super(bindingComponent, root, n);
        this.container = linearLayout;
    }

    public abstract void setItem(@Nullable DoctorVisitViewModel viewModel);

}
