/*
 * Abstract binding for an expandable doctor summary: a container, an arrow icon, a detail
 * container, two RecyclerViews, and title and count texts, plus an expanded flag set through
 * setExpanded.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DoctorSummaryBaseBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final ImageView arrowIcon;
    public final LinearLayout detailContainer;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView titleText;
    public final TextView countText;
    // variables
    protected boolean mExpanded;

    protected DoctorSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , ImageView arrowIcon
            , LinearLayout baseContainer
            , LinearLayout detailContainer
            , RecyclerView firstList
            , RecyclerView secondList
            , TextView titleText
            , TextView countText
    ) {
        // The views are kept as public final fields for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.detailContainer = detailContainer;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * mExpanded is a primitive boolean and stays false until setExpanded is called.
     */
    public abstract void setExpanded(boolean Expanded);

}
