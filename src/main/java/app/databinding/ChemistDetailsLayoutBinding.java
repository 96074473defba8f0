/*
 * Binds a ListingRecord and a selection flag onto a chemist details card made of labelled text
 * rows. setFilter sets bit 1, setSelected sets bit 2 and invalidateAll sets bit 4. executeBindings
 * copies these bits, then adds bit 32 or 64 from a settings lookup to choose which record getter
 * supplies the code, and writes each row through the BindingAdapters label helpers. The rows
 * depend on mask 5 (record or full refresh) and the inner card's visibility on mask 6 (selection
 * or full refresh). The credit-limit row's visibility depends only on bit 4, so a change to that
 * setting appears only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.ListingRecord;
import constant.SettingKey;
import app.util.SettingsHelper;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistDetailsLayoutBinding extends FooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * This is the root card from slot 0, kept apart from the base class's cardView at slot 10.
     */
    private final CardView cardView2;
    private long dirtyFlags = -1L;

    static {
        // iv_chemist has no expression, so it is located by id and placed at slot 11 of the
        // 12-slot array.
        viewIdIndexes.put(R.id.iv_chemist, 11);
    }

    public ChemistDetailsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdIndexes));
    }

    private ChemistDetailsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names come from the base class, not from the content. executeBindings puts the
        // address in nameText, the type in codeText, the code in phoneText, the credit limit in
        // addressText, the route in emailText, the market in statusText, the mobile in countText,
        // the name in dateText and the sub-segment in amountText.
        super(bindingComponent, root, 0, (CardView) bindings[10], (ImageView) bindings[11], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[8]);
        this.cardView.setTag(null);
        this.cardView2 = (CardView) bindings[0];
        this.cardView2.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFilter(@Nullable ListingRecord filter) {
        this.filter = filter;
        synchronized (this) {
            // Bit 1 affects the rows through mask 5 but leaves the card visibility, which uses
            // mask 6, alone.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean isSelect) {
        this.selected = isSelect;
        synchronized (this) {
            // Bit 2 only affects mask 6, so a selection change toggles the inner card without
            // rereading the record.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String distributionRoute;
        Double creditLimit;
        String subSegment;
        String type;
        String mobile;
        String market;
        String name;
        String address;
        boolean hasMobile;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListingRecord filter = this.filter;
        boolean isSelect = this.selected;
        if ((dirtyFlags & 5L) != 0) {
            if ((dirtyFlags & 5L) != 0) {
                // 64: secondary code is shown, 32: primary code is shown
                if (SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.SHOW_CUSTOMER_SECONDARY_CODE_AS_DEFAULT)) {
                    // Example: after setFilter alone with the setting true, the flags go from 1 to
                    // 65. Bit 64 makes secondaryCode come from getSecondaryCode, while primaryCode
                    // stays null because bit 32 is clear.
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Each local takes its value from a getter of the record, for example the route from
            // getDistributionRouteName and the credit limit from getCreditLimit. A null record
            // leaves them all null.
            if (filter != null) {
                distributionRoute = filter.getDistributionRouteName();
                creditLimit = filter.getCreditLimit();
                subSegment = filter.getSubSegmentList();
                type = filter.getChemistTypeName();
                mobile = filter.getMobile();
                market = filter.getMarketList();
                name = filter.getName();
                address = filter.getAddress();
            } else {
                distributionRoute = null;
                creditLimit = null;
                subSegment = null;
                type = null;
                mobile = null;
                market = null;
                name = null;
                address = null;
            }
            // hasMobile comes only from the mobile string and later decides whether the mobile row
            // gets the link style.
            hasMobile = CollectionUtils.isNotEmpty(mobile);
            if ((dirtyFlags & 5) != 0) {
                if (hasMobile) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            distributionRoute = null;
            creditLimit = null;
            subSegment = null;
            type = null;
            mobile = null;
            market = null;
            name = null;
            address = null;
            hasMobile = false;
        }
        String primaryCode = (dirtyFlags & 32) != 0 && filter != null ? filter.getCode() : null;
        String secondaryCode = (dirtyFlags & 64) != 0 && filter != null ? filter.getSecondaryCode() : null;
        // The setting is read a second time here to pick between the two codes. When mask 5 is
        // clear, code stays null, but no row is written in that case.
        String code = (dirtyFlags & 5) != 0
                ? SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.SHOW_CUSTOMER_SECONDARY_CODE_AS_DEFAULT) ? secondaryCode : primaryCode
                : null;
        if ((dirtyFlags & 6) != 0) {
            // Under mask 6, selection changes and full refreshes both show or hide this card,
            // following isSelect.
            BindingAdapters.setVisibleIfTrue(this.cardView, isSelect);
        }
        if ((dirtyFlags & 5) != 0) {
            // Each row label is fetched from resources on every pass and combined with its value
            // by setLabelWithText.
            String addressLabel = this.nameText.getResources().getString(R.string.common_address_tv);
            BindingAdapters.setLabelWithText(this.nameText, addressLabel, address);
            String typeLabel = this.codeText.getResources().getString(R.string.chemist_type_tv);
            BindingAdapters.setLabelWithText(this.codeText, typeLabel, type);
            String codeLabel = this.phoneText.getResources().getString(R.string.common_code_tv);
            BindingAdapters.setLabelWithText(this.phoneText, codeLabel, code);
            String creditLimitLabel = this.addressText.getResources().getString(R.string.credit_limit_tv);
            // The credit limit is a Double, so it uses the amount variant of the label helper
            // instead of the text one.
            BindingAdapters.setLabelWithAmount(this.addressText, creditLimitLabel, creditLimit);
            String routeLabel = this.emailText.getResources().getString(R.string.distribution_route_tv);
            BindingAdapters.setLabelWithText(this.emailText, routeLabel, distributionRoute);
            String marketLabel = this.statusText.getResources().getString(R.string.common_market_tv);
            BindingAdapters.setLabelWithText(this.statusText, marketLabel, market);
            BindingAdapters.setLinkStyle(this.countText, hasMobile);
            String mobileLabel = this.countText.getResources().getString(R.string.common_mobile_tv);
            BindingAdapters.setLabelWithText(this.countText, mobileLabel, mobile);
            // The getName value is shown without a label through setTextOrHide.
            BindingAdapters.setTextOrHide(this.dateText, name);
            String subSegmentLabel = this.amountText.getResources().getString(R.string.sub_segment_tv);
            BindingAdapters.setLabelWithText(this.amountText, subSegmentLabel, subSegment);
        }
        if ((dirtyFlags & 4) != 0) {
            // The setting is read only when bit 4 is set, which only invalidateAll sets.
            BindingAdapters.setVisibleIfTrue(this.addressText, SettingsHelper.getBooleanSetting(getRoot().getContext(), SettingKey.CREDIT_LIMIT_REQUIRED_FOR_CUSTOMER));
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
            // Bit 4 satisfies masks 5, 6 and 4, so one full refresh rebinds every row, the card
            // visibility and the credit-limit visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
