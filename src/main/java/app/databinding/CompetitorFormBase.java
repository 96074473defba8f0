/*
 * Base binding for the competitor product form: the submit button, the competitor and brand
 * sections that list the picked items, and the name and trade price fields; the form's view model
 * and the screen itself are the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.competitorProduct.CompetitorProductManageFragment;
import com.google.android.material.textfield.TextInputEditText;
import competitor.CompetitorBrandViewModel;

public abstract class CompetitorFormBase extends ViewDataBinding {

    public final Button submitButton;

    public final TitleListLayoutBinding brandTitle;

    public final TitleListLayoutBinding nameTitle;

    public final TextInputEditText nameInput;

    public final TextInputEditText brandInput;

    protected CompetitorBrandViewModel viewModel;

    protected CompetitorFormBase(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TitleListLayoutBinding brandTitle, TitleListLayoutBinding nameTitle, TextInputEditText nameInput, TextInputEditText brandInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.brandTitle = brandTitle;
        this.nameTitle = nameTitle;
        this.nameInput = nameInput;
        this.brandInput = brandInput;
    }

    public abstract void setViewModel(@Nullable CompetitorBrandViewModel viewModel);

    protected CompetitorProductManageFragment fragment;

    /** The form screen, which the layout holds as its fragment variable. */
    public void setFragment(CompetitorProductManageFragment fragment) {
        this.fragment = fragment;
    }
}
