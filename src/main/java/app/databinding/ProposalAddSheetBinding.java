/*
 * Abstract binding base that exposes two Material chips and a status TextView, and holds one
 * bindable chipLabel string that a subclass applies in setChipLabel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProposalAddSheetBinding extends ViewDataBinding {

    public final com.google.android.material.chip.Chip chipOne;

    public final com.google.android.material.chip.Chip chipTwo;

    public final android.widget.TextView statusText;

    @Bindable
    protected java.lang.String chipLabel;

    /**
     * The int argument named chipLabel goes to the ViewDataBinding constructor. It is not related
     * to the chipLabel field of the same name.
     */
    protected ProposalAddSheetBinding(Object approvalsViewModel, View root, int chipLabel, com.google.android.material.chip.Chip chipOne, com.google.android.material.chip.Chip chipTwo, androidx.fragment.app.FragmentContainerView directoryPickerFragment, android.widget.TextView statusText) { super(approvalsViewModel, root, chipLabel);  this.chipOne  = chipOne; this.chipTwo  = chipTwo; this.statusText  = statusText; }

    public abstract void setChipLabel(@Nullable java.lang.String ChipLabel);

}
