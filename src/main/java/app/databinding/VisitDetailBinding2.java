/*
 * Binding of the visit form: the chemist or site card, the visit type picker, the note, the
 * check-in button with its running chronometer, the container for the visit's extra fields and
 * the submit button, bound to the form's VisitFormViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.visits.VisitFormViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class VisitDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ChemistLayoutBinding2 chemistLayout;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final ImageView checkInButton;

    @NonNull
    public final LinearLayout fieldContainer;

    @NonNull
    public final SiteLayoutBinding2 siteLayout;

    @NonNull
    public final PickerBinding spinnerLayout;

    @Bindable
    protected VisitFormViewModel mViewModel;

    protected VisitDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, ChemistLayoutBinding2 chemistLayout, Chronometer chronometer,
            TextInputEditText noteInput, ImageView checkInButton, LinearLayout fieldContainer,
            SiteLayoutBinding2 siteLayout, PickerBinding spinnerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.chemistLayout = chemistLayout;
        this.chronometer = chronometer;
        this.noteInput = noteInput;
        this.checkInButton = checkInButton;
        this.fieldContainer = fieldContainer;
        this.siteLayout = siteLayout;
        this.spinnerLayout = spinnerLayout;
    }

    public abstract void setViewModel(@Nullable VisitFormViewModel viewModel);
}
