/*
 * Binds one list row from a ShipmentRecord. The name text gets NameFormatter's name-and-code
 * string, and the value text gets the market_level_tv template filled with the record's unit after
 * DialogUtils.formatLevel. The row observes no fields, so it rebinds only after setViewModel or
 * invalidateAll sets a bit and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.ShipmentRecord;
import app.util2.DialogUtils;
import app.util.NameFormatter;

import com.dalveno.seliconPlus.bizPharma.R;

public class MarketLevelBinding extends ItemSummaryBinding {
    /**
     * With null includes and ids, mapBindings collects only the three tagged views: container,
     * name and value.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Bit 0x1 is set by setViewModel and 0x2 by invalidateAll; both fall inside mask 0x3 in
     * executeBindings.
     */
    private long dirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent component
     * @param view             layout view
     */
    public MarketLevelBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        3,
                        INCLUDES,
                        VIEW_IDS
                )
        );
    }

    /**
     * Constructor
     *
     * @param bindingComponent component
     * @param view             layout view
     * @param objects          bindings
     */
    private MarketLevelBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objects
    ) {
        // 0 observed local fields, which is why onFieldChange returns false for every id.
        super(
                bindingComponent,
                view,
                0,
                (LinearLayout) objects[0],
                (TextView) objects[1],
                (TextView) objects[2]
        );
        container.setTag(null);
        nameText.setTag(null);
        valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public void setViewModel(ShipmentRecord viewModel) {
        // Bit 0x1 makes the next pass recompute both texts from this record.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShipmentRecord viewModel = this.viewModel;
        String textViewValueTextLayoutViewLevelStringFormatViewUnit = null;
        String unitString = null;
        String unitText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // formatNameAndCode receives the record even when it is null. With a null record,
            // unitString stays null when it reaches formatLevel.
            unitText = NameFormatter.formatNameAndCode(viewModel);
            if (viewModel != null) {
                unitString = viewModel.getUnit();
            }
            unitString = DialogUtils.formatLevel(getRoot().getContext(), unitString);
            // The formatted level is the single format argument of market_level_tv.
            textViewValueTextLayoutViewLevelStringFormatViewUnit = valueText.getResources().getString(
                    R.string.market_level_tv,
                    unitString
            );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalizedText(nameText, unitText);
            BindingAdapters.setLocalizedText(valueText, textViewValueTextLayoutViewLevelStringFormatViewUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits, so the next pass rewrites both texts.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
