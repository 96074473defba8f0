/*
 * Base binding of a tour plan row (todays_task_tour_plan_item): the row's container and its name,
 * market, shift, type, purpose and comment texts, bound from a ZaltaRoDTO that a subclass
 * receives through setZaltaRo. The views come in the order of their names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoDTO;

public abstract class ZaltaRoItemBaseBinding extends ViewDataBinding {
    public final LinearLayout llFull;
    public final TextView tvComment;
    public final TextView tvMarket;
    public final TextView tvName;
    public final TextView tvPurpose;
    public final TextView tvShift;
    public final TextView tvType;

    protected ZaltaRoDTO mZaltaRo;

    protected ZaltaRoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llFull, TextView tvComment, TextView tvMarket, TextView tvName,
            TextView tvPurpose, TextView tvShift, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFull = llFull;
        this.tvComment = tvComment;
        this.tvMarket = tvMarket;
        this.tvName = tvName;
        this.tvPurpose = tvPurpose;
        this.tvShift = tvShift;
        this.tvType = tvType;
    }

    public abstract void setZaltaRo(ZaltaRoDTO zaltaRo);
}
