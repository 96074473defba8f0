/*
 * Base binding for a day's row of the daily sales targets: the achieved amount beside the target,
 * date, market (shown when the list spans several markets) and the achievement bar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DailySalesTargetDTO;

public abstract class DailySalesTargetBindingBase extends ViewDataBinding {

    public final TextView achievedAmountText;

    protected Boolean visible;

    protected DailySalesTargetDTO target;

    protected DailySalesTargetBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView achievedAmountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achievedAmountText = achievedAmountText;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTarget(@Nullable DailySalesTargetDTO target);
}
