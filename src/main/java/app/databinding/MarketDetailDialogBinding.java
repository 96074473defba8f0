/*
 * Holds typed references to the views of a market detail dialog layout: two chips, a fragment
 * container and an icon, all handed in by the subclass constructor and never reassigned. Callers
 * get an instance through inflate, which inflates one fixed layout resource and casts the
 * library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class MarketDetailDialogBinding extends ViewDataBinding {
    public final Chip chipType;

    public final Chip chipStatus;

    public final FragmentContainerView detailsFragment;

    public final ImageView icon;

    protected MarketDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Chip chipType, ChipGroup chipGroup, Chip chipStatus,
                                        FragmentContainerView detailsFragment, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipType = chipType;
        this.chipStatus = chipStatus;
        this.detailsFragment = detailsFragment;
        this.icon = icon;
    }

    /**
     * Delegates to the four-argument form with the data binding default component, so both forms
     * yield the same binding for the same layout.
     */
    public static MarketDetailDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketDetailDialogBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the inflated layout resource is bound to this class; root and
        // attachToRoot keep their LayoutInflater meaning.
        return (MarketDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.invoice_summary_details_fragment,
                root, attachToRoot, component);
    }
}
