/*
 * Declares the binding shape for a tour plan route row: expand and collapse icons; the row, its
 * details panel and the doctor and chemist lists; and text views for the title, start, the doctor
 * and chemist headings and the summary. It is bound to a ZaltaRoDTO that a concrete subclass
 * receives through setZaltaRo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoDTO;

public abstract class ZaltaRoBinding extends ViewDataBinding {
    public final ImageView expandButton;
    public final ImageView collapseButton;
    public final LinearLayout routeCard;
    public final LinearLayout detailsLayout;
    public final LinearLayout doctorListLayout;
    public final LinearLayout chemistListLayout;
    public final TextView titleView;
    public final TextView startView;
    public final TextView doctorTitle;
    public final TextView chemistTitle;
    public final TextView summaryText;
    protected ZaltaRoDTO zaltaRo;
    
    /**
     * dateView is accepted next to the other text views but no field stores it, while routeCard
     * is kept; n goes straight to ViewDataBinding.
     */
    protected ZaltaRoBinding(final Object o, final View root, final int n, final ImageView expandButton, final ImageView collapseButton, final LinearLayout routeCard, final LinearLayout detailsLayout, final LinearLayout doctorListLayout, final LinearLayout chemistListLayout, final TextView titleView, final TextView startView, final TextView doctorTitle, final TextView chemistTitle, final TextView dateView, final TextView summaryText) {
        super(o, root, n);
        this.expandButton = expandButton;
        this.collapseButton = collapseButton;
        this.routeCard = routeCard;
        this.detailsLayout = detailsLayout;
        this.doctorListLayout = doctorListLayout;
        this.chemistListLayout = chemistListLayout;
        this.titleView = titleView;
        this.startView = startView;
        this.doctorTitle = doctorTitle;
        this.chemistTitle = chemistTitle;
        this.summaryText = summaryText;
    }
    
    public abstract void setZaltaRo(final ZaltaRoDTO p0);
}
