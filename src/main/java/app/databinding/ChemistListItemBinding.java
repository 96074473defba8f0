/*
 * Binds a ListingRecord onto a chemist list row that shows type, code, market, sub-segment,
 * address and the record's getName text. setFilter sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings works only when mask 3 is hit. Inside, a settings lookup adds bit 8 or 4, which
 * decides whether the code comes from getSecondaryCode or getCode. The address and the getName
 * text go through DialogUtils.formatText, and the address is then used as an argument of the
 * address format string instead of being paired with a label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.distribution.ListingRecord;
import constant.SettingKey;
import app.util.SettingsHelper;
import app.util2.DialogUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistListItemBinding extends ImageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * The address and sub-segment views, at slots 3 and 6, are held here because the base class
     * has no fields for them.
     */
    private final TextView addressView;
    private final TextView subSegmentView;
    private long dirtyFlags = -1;

    static {
        // iv_chemist is located by id and placed at slot 7 of the 8-slot array.
        viewIdIndexes.put(R.id.iv_chemist, 7);
    }

    public ChemistListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes));
    }

    private ChemistListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 7 is the id-only image. The remaining text
        // slots go to the base class's four text fields.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);

        this.container.setTag(null);
        this.addressView = (TextView) bindings[3];
        this.addressView.setTag(null);
        this.subSegmentView = (TextView) bindings[6];
        this.subSegmentView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFilter(@Nullable ListingRecord item) {
        this.mFilter = item;
        synchronized (this) {
            // Bit 1 satisfies mask 3, so a new record rebinds every text in the row.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ListingRecord filter;
        String market;
        String address;
        String subSegment;
        String type;
        String openingReason;
        String code;
        String secondaryCode;
        String primaryCode;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        filter = this.mFilter;
        // Every value starts as null, so nothing stale is carried into a pass. When mask 3 is
        // clear, none of them is applied anyway.
        market = null;
        address = null;
        subSegment = null;
        type = null;
        openingReason = null;
        code = null;
        secondaryCode = null;
        primaryCode = null;
        if ((dirtyFlags & 3) != 0) {
            boolean isSelect = SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.SHOW_CUSTOMER_SECONDARY_CODE_AS_DEFAULT);
            if ((dirtyFlags & 3) != 0) {
                // 8: secondary code is shown, 4: primary code is shown
                if (isSelect) {
                    // Example: with the setting true, setFilter turns the flags from 1 into 9. Bit
                    // 8 fetches secondaryCode from getSecondaryCode, and the later setting check
                    // chooses it as code.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            String address2 = null;
            if (filter != null) {
                market = filter.getMarketList();
                subSegment = filter.getSubSegmentList();
                address2 = filter.getAddress();
                openingReason = filter.getName();
                type = filter.getChemistTypeName();
            }
            // formatText is called even when the record is null, in which case both calls receive
            // null.
            address2 = DialogUtils.formatText(getRoot().getContext(), address2);
            openingReason = DialogUtils.formatText(getRoot().getContext(), openingReason);
            // The formatted address is passed as a format argument of common_address_tv, so this
            // view shows one composed string rather than a label and value pair.
            address = this.addressView.getResources().getString(R.string.common_address_tv, address2);
        }
        if ((dirtyFlags & 8) != 0 && filter != null) {
            secondaryCode = filter.getSecondaryCode();
        }
        if ((dirtyFlags & 4) != 0 && filter != null) {
            primaryCode = filter.getCode();
        }
        if ((dirtyFlags & 3) != 0) {
            // The setting is read again here. Only the code whose bit was set above has been
            // fetched; the other one is null.
            code = SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.SHOW_CUSTOMER_SECONDARY_CODE_AS_DEFAULT) ? secondaryCode : primaryCode;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.addressView, address);
            String format3 = this.subSegmentView.getResources().getString(R.string.sub_segment_tv);
            BindingAdapters.setLabelWithText(this.subSegmentView, format3, subSegment);
            String format4 = this.titleText.getResources().getString(R.string.chemist_type_tv);
            BindingAdapters.setLabelWithText(this.titleText, format4, type);
            String format5 = this.subtitleText.getResources().getString(R.string.common_code_tv);
            BindingAdapters.setLabelWithText(this.subtitleText, format5, code);
            String format6 = this.detailText.getResources().getString(R.string.common_market_tv);
            BindingAdapters.setLabelWithText(this.detailText, format6, market);
            // The formatted getName text goes to footerText with no label.
            TextViewBindingAdapter.setText(this.footerText, openingReason);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 replaces the initial -1 and satisfies mask 3, so the constructor's call
            // binds the whole row once.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
