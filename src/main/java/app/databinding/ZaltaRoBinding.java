/*
 * Declares the binding shape for a tour plan item: start and end icons; layouts for the date,
 * start, end and status; and text views for the title, start, end, status and note. It is bound to
 * a ZaltaRoDTO that a concrete subclass receives through setZaltaRo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoDTO;

public abstract class ZaltaRoBinding extends ViewDataBinding {
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final LinearLayout dateLayout;
    public final LinearLayout startLayout;
    public final LinearLayout endLayout;
    public final LinearLayout statusLayout;
    public final TextView titleView;
    public final TextView startView;
    public final TextView endView;
    public final TextView statusView;
    public final TextView noteView;
    protected ZaltaRoDTO zaltaRo;
    
    /**
     * dateView is accepted next to the other text views but no field stores it, while dateLayout
     * is kept; n goes straight to ViewDataBinding.
     */
    protected ZaltaRoBinding(final Object o, final View root, final int n, final ImageView iconStart, final ImageView iconEnd, final LinearLayout dateLayout, final LinearLayout startLayout, final LinearLayout endLayout, final LinearLayout statusLayout, final TextView titleView, final TextView startView, final TextView endView, final TextView statusView, final TextView dateView, final TextView noteView) {
        super(o, root, n);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.dateLayout = dateLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.statusLayout = statusLayout;
        this.titleView = titleView;
        this.startView = startView;
        this.endView = endView;
        this.statusView = statusView;
        this.noteView = noteView;
    }
    
    public abstract void setZaltaRo(final ZaltaRoDTO p0);
}
