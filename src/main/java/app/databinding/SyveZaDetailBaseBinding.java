/*
 * Base binding for the mileage claim details screen: the approval list section, the approve and
 * reject buttons and the meter's picture, with the SelectedClaimViewModel whose claim it shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.mileage.SelectedClaimViewModel;

public abstract class SyveZaDetailBaseBinding extends ViewDataBinding {

    public final TitleListLayoutBinding titleLayout;

    public final ButtonPairBinding approveLayout;

    public final ImageView meterImageView;

    protected SelectedClaimViewModel mViewModel;

    protected SyveZaDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleListLayoutBinding titleLayout, ButtonPairBinding approveLayout, ImageView meterImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.approveLayout = approveLayout;
        this.meterImageView = meterImageView;
    }

    public abstract void setViewModel(@Nullable SelectedClaimViewModel viewModel);
}
