/*
 * Holds the view references of a list layout for callers that fill the RecyclerView and text views
 * themselves. The only bindable input is the DoctorItem handed to setList.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.DoctorItem;

/**
 * List screen with a recycler and four text views. The DoctorItem passed to setList is stored and
 * bound by the concrete subclass.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;


    /**
     * The leading LinearLayout argument is not kept as a field. The four TextViews are stored in
     * order as title, subtitle, empty and count.
     */
    protected RecyclerListBinding3(Object bindingComponent, View root, int n, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, root, n);
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emptyText = textView3;
        this.countText = textView4;
    }

    public abstract void setList(@Nullable DoctorItem list);

}
