/*
 * Binding of the TA/DA claim form: the list the screen fills with the period's tour plans to
 * choose from, the note and the submit button, bound to the form's ZaltaRoViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pelrera.ZaltaRoViewModel;

public abstract class PelreRaFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout zaltaRoList;

    @Bindable
    protected ZaltaRoViewModel viewModel;

    protected PelreRaFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, LinearLayout zaltaRoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.zaltaRoList = zaltaRoList;
    }

    public abstract void setViewModel(@Nullable ZaltaRoViewModel viewModel);
}
