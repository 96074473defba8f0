/*
 * Abstract binding of the prescription details screen: approve, manage and reject buttons, the
 * prescription image with its loading progress, and the product and competitor product containers
 * the screen fills, bound to a PrescriptionViewModel2, the expiry date and whether it expires soon.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prescription.filter.PrescriptionViewModel2;

public abstract class PrescriptionDetailBase extends ViewDataBinding {
    @NonNull
    public final Button approveButton;

    @NonNull
    public final Button manageButton;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final ImageView prescriptionImage;

    @NonNull
    public final LinearLayout competitorProductContainer;

    @NonNull
    public final LinearLayout productContainer;

    @NonNull
    public final ProgressBar imageProgress;

    @Bindable
    protected String mDeadlineMessage;

    @Bindable
    protected Boolean mExceeded;

    @Bindable
    protected PrescriptionViewModel2 mViewModel;

    protected PrescriptionDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button approveButton, Button manageButton, Button rejectButton,
            ImageView prescriptionImage, LinearLayout competitorProductContainer,
            LinearLayout productContainer, ProgressBar imageProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.manageButton = manageButton;
        this.rejectButton = rejectButton;
        this.prescriptionImage = prescriptionImage;
        this.competitorProductContainer = competitorProductContainer;
        this.productContainer = productContainer;
        this.imageProgress = imageProgress;
    }

    public abstract void setExpiryDate(@Nullable String expiryDate);

    public abstract void setExpiringSoon(@Nullable Boolean expiringSoon);

    public abstract void setViewModel(@Nullable PrescriptionViewModel2 viewModel);
}
