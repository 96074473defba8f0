/*
 * Abstract binding of the seen Rx form: submit, the seen-from and department spinner includes, the
 * select and clear doctor icons, the add product icon and the product list container, the Rx count
 * input, the institute spinner and the doctor's code, degree and institute texts, bound to a
 * SynoRioDetailViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsavan.SynoRioDetailViewModel;

public abstract class SeenRxAddFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final PickerBinding departmentSection;

    @NonNull
    public final PickerBinding seenFromSection;

    @NonNull
    public final ImageView selectDoctorButton;

    @NonNull
    public final ImageView selectProductButton;

    @NonNull
    public final ImageView clearDoctorButton;

    @NonNull
    public final LinearLayout productListContainer;

    @NonNull
    public final TextInputIntLayoutBinding inputRxCount;

    @NonNull
    public final Spinner instituteSpinner;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvInstitute;

    @Bindable
    protected SynoRioDetailViewModel viewModel;

    protected SeenRxAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, PickerBinding departmentSection, PickerBinding seenFromSection,
            ImageView selectDoctorButton, ImageView selectProductButton,
            ImageView clearDoctorButton, LinearLayout productListContainer,
            TextInputIntLayoutBinding inputRxCount, Spinner instituteSpinner, TextView tvCode,
            TextView tvDegree, TextView tvInstitute) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.departmentSection = departmentSection;
        this.seenFromSection = seenFromSection;
        this.selectDoctorButton = selectDoctorButton;
        this.selectProductButton = selectProductButton;
        this.clearDoctorButton = clearDoctorButton;
        this.productListContainer = productListContainer;
        this.inputRxCount = inputRxCount;
        this.instituteSpinner = instituteSpinner;
        this.tvCode = tvCode;
        this.tvDegree = tvDegree;
        this.tvInstitute = tvInstitute;
    }

    public abstract void setViewModel(@Nullable SynoRioDetailViewModel viewModel);
}
