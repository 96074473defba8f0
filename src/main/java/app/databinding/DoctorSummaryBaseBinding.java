/*
 * Abstract binding for an expandable doctor summary: the details layout, the expand icon and the
 * header that toggles it, the doctor and promotion lists, and the doctor and call count texts, plus
 * a flag, set through setHasDoctors, that shows the summary.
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
    public final LinearLayout detailsLayout;
    public final ImageView expandIcon;
    public final LinearLayout expandButton;
    public final RecyclerView doctorList;
    public final RecyclerView promotionList;
    public final TextView doctorCountText;
    public final TextView callCountText;
    // variables
    protected boolean mExpanded;

    protected DoctorSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout detailsLayout
            , ImageView expandIcon
            , LinearLayout baseContainer
            , LinearLayout expandButton
            , RecyclerView doctorList
            , RecyclerView promotionList
            , TextView doctorCountText
            , TextView callCountText
    ) {
        // The views are kept as public final fields for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsLayout = detailsLayout;
        this.expandIcon = expandIcon;
        this.expandButton = expandButton;
        this.doctorList = doctorList;
        this.promotionList = promotionList;
        this.doctorCountText = doctorCountText;
        this.callCountText = callCountText;
    }

    /**
     * mExpanded is a primitive boolean and stays false until setHasDoctors is called.
     */
    public abstract void setHasDoctors(boolean Expanded);

}
