/*
 * Abstract binding of the Rx survey details screen: approve, edit and reject buttons, the survey's
 * picture with its loading progress, the doctor's name and the accompany-with and product containers
 * the screen fills, bound to a QuavoLorViewModel2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.QuavoLorViewModel2;

public abstract class QuavoLorDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final Button approveButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout accompanyContainer;

    @NonNull
    public final LinearLayout productsContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView doctorText;

    @Bindable
    protected QuavoLorViewModel2 survey;

    protected QuavoLorDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button approveButton, Button editButton, Button rejectButton, ImageView imageView,
            LinearLayout accompanyContainer, LinearLayout productsContainer,
            ProgressBar progressBar, TextView doctorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButton = approveButton;
        this.editButton = editButton;
        this.rejectButton = rejectButton;
        this.imageView = imageView;
        this.accompanyContainer = accompanyContainer;
        this.productsContainer = productsContainer;
        this.progressBar = progressBar;
        this.doctorText = doctorText;
    }

    public abstract void setViewModel(@Nullable QuavoLorViewModel2 viewModel);
}
