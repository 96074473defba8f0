/*
 * Base binding for a brand's title row in the brand-wise call plan: the row, the brand title and
 * the number of planned dates.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TalbeVelBrandWiseBrandTitleBindingBase extends ViewDataBinding {

    public final LinearLayout llContainer;

    public final TextView tvTitle;

    public final TextView tvDateCount;

    protected String dateCount;

    protected TalbeVelBrandWiseBrandTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer, TextView tvTitle, TextView tvDateCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvDateCount = tvDateCount;
    }

    public abstract void setDateCount(@Nullable String dateCount);
}
