/*
 * Binding of the chemist location form: the map, the address with its fetch button, the picture
 * with its capture button and the submit button. The address, whether a picture and a location
 * are there, and the form's ChemistLocationViewModel are set through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.chemist2.ChemistLocationViewModel;

public abstract class FragmentUpdateChemistLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final ImageView btnCaptureImage;

    @NonNull
    public final ImageView btnFetchAddress;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llWaiting;

    @NonNull
    public final FragmentContainerView mapAttendance;

    @Bindable
    protected String status;

    @Bindable
    protected boolean disabled;

    @Bindable
    protected boolean highlighted;

    protected FragmentUpdateChemistLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, ConstraintLayout clImage, EditText etAddress,
            ImageView btnCaptureImage, ImageView btnFetchAddress, ImageView ivImage,
            LinearLayout llWaiting, FragmentContainerView mapAttendance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.clImage = clImage;
        this.etAddress = etAddress;
        this.btnCaptureImage = btnCaptureImage;
        this.btnFetchAddress = btnFetchAddress;
        this.ivImage = ivImage;
        this.llWaiting = llWaiting;
        this.mapAttendance = mapAttendance;
    }

    public abstract void setAddress(@Nullable String address);

    public abstract void setHasImage(boolean hasImage);

    public abstract void setHasLocation(boolean hasLocation);

    public abstract void setViewModel(@Nullable ChemistLocationViewModel viewModel);
}
