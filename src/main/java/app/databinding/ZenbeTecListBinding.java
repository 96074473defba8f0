/*
 * Base binding for the chemist gross payment list: the approved, pending and rejected chips, the
 * payment list, and the gross and total amounts; inflate builds the list layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zenbetec.JalvoRoListViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ZenbeTecListBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;

    public final Chip approvedChip;

    public final Chip pendingChip;

    public final Chip rejectedChip;

    public final RecyclerView recyclerView;

    public final TextView grossAmountView;

    public final TextView totalAmountView;

    protected double totalAmount;

    protected JalvoRoListViewModel viewModel;

    protected ZenbeTecListBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroup, Chip approvedChip, Chip pendingChip, Chip rejectedChip, RecyclerView recyclerView, TextView grossAmountView, TextView totalAmountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.approvedChip = approvedChip;
        this.pendingChip = pendingChip;
        this.rejectedChip = rejectedChip;
        this.recyclerView = recyclerView;
        this.grossAmountView = grossAmountView;
        this.totalAmountView = totalAmountView;
    }

    public abstract void setAmount(double amount);

    public abstract void setViewModel(@Nullable JalvoRoListViewModel viewModel);

    public static ZenbeTecListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.chemist_gross_payment_list_fragment, null, false);
    }
}
