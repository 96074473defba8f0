/*
 * Binding of one tour plan of a day: market, shift, type, purpose and comment, with the details
 * button (shown while the plan may be edited) and the card around them, bound to a ZaltaRoDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoDTO;

public abstract class ZaltaRoDetailsItemBinding2 extends ViewDataBinding {
    @NonNull
    public final Button detailsView;

    @NonNull
    public final CardView cardContent;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvMarket;

    @NonNull
    public final TextView tvPurpose;

    @NonNull
    public final TextView tvShift;

    @NonNull
    public final TextView tvType;

    @Bindable
    protected ZaltaRoDTO zaltaRo;

    @Bindable
    protected boolean isSelected;

    protected ZaltaRoDetailsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button detailsView, CardView cardContent, TextView tvComment, TextView tvMarket,
            TextView tvPurpose, TextView tvShift, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsView = detailsView;
        this.cardContent = cardContent;
        this.tvComment = tvComment;
        this.tvMarket = tvMarket;
        this.tvPurpose = tvPurpose;
        this.tvShift = tvShift;
        this.tvType = tvType;
    }

    public abstract void setEditable(boolean editable);

    public abstract void setZaltaRo(@Nullable ZaltaRoDTO zaltaRo);
}
