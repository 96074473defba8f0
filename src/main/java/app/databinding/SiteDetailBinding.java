/*
 * Fills a site detail screen from SiteViewModel.getSite(). It shows code, type, market, mobile,
 * address, owner type and owner name as labelled lines, a localized label, and a card shown
 * according to the site's enabled flag. setViewModel marks bit 0x2. executeBindings fetches
 * the site LiveData and observes it as registration 0, so later emissions return as bit 0x1
 * through onSiteChanged, then rewrites every view from the current ProfileRecord. All bits share
 * the mask 0x7, so any change redraws the whole screen. The image and the menu container are only
 * handed to SiteDetailBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class SiteDetailBinding extends SiteDetailBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image (slot 10) and the menu fragment container (slot 11) are found by id. The
        // remaining ten views are found by their tags.
        sViewsWithIds.put(R.id.iv_site, 10);
        sViewsWithIds.put(R.id.menu_fragment_container, 11);
    }

    // views
    private final TextView ownerNameText;
    private final TextView ownerTypeText;
    private final androidx.cardview.widget.CardView cardView;
    private final TextView addressText;
    private long dirtyFlags = -1;

    public SiteDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SiteDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, used for the site LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Slots 8, 7, 9 and 3 are kept locally because the base class has no fields for them.
        this.ownerNameText = (android.widget.TextView) bindings[8];
        this.ownerNameText.setTag(null);
        this.ownerTypeText = (android.widget.TextView) bindings[7];
        this.ownerTypeText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[9];
        this.cardView.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.siteImage.setTag(null);
        this.siteTypeText.setTag(null);
        this.codeText.setTag(null);
        this.marketText.setTag(null);
        this.mobileText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass fills every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dalveno.generic.ui.site.SiteViewModel SiteViewModel) {
        // The view model is stored before the bit is set, so the next pass reads the new one.
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0 exists, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onSiteChanged((androidx.lifecycle.LiveData<app.distribution.ProfileRecord>) object, fieldId);
        }
        return false;
    }
    private boolean onSiteChanged(androidx.lifecycle.LiveData<app.distribution.ProfileRecord> Site, int fieldId) {
        switch (fieldId) {
            // The whole site value changed, reported as fieldId 0, so bit 0x1 triggers a full
            // redraw.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps bits set by concurrent changes for the next pass.
            this.dirtyFlags = 0;
        }
        //         is siteViewModel
        com.dalveno.generic.ui.site.SiteViewModel siteViewModel = mSiteViewModel;
        //         is CollectionUtils.isNotBlank(siteMobile)
        boolean siteMobileIsNotBlank = false;
        // All values default to null. With no view model or no site value, each line is rendered
        // with a null value and the card receives a null Boolean.
        java.lang.String siteAddress = null;
        java.lang.String siteOwnerType = null;
        java.lang.String siteOwnerName = null;
        java.lang.Boolean siteEnabled = null;
        java.lang.String siteType = null;
        java.lang.String siteCode = null;
        java.lang.String siteMarket = null;
        java.lang.String siteMobile = null;
        java.lang.String siteLabel = null;
        //         is siteViewModel.getSite()
        androidx.lifecycle.LiveData<app.distribution.ProfileRecord> siteViewModelSite = null;
        //         is siteViewModelSite.getValue()
        app.distribution.ProfileRecord site = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // With no view model the LiveData is null and slot 0's earlier observer is
                    // dropped.
                    siteViewModelSite = (siteViewModel != null) ? siteViewModel.getSite() : null;
                updateLiveDataRegistration(0, siteViewModelSite);

                if (siteViewModelSite != null) {
                    // read siteViewModel.getSite().getValue()
                    site = siteViewModelSite.getValue();
                }

                // All getters are read only when a site is present, in one block, so a site with
                // some null fields still fills the others.
                if (site != null) {
                    siteOwnerType = site.getOwnerTypeName();
                    siteOwnerName = site.getOwnerName();
                    siteAddress = site.getAddress();
                    siteCode = site.getCode();
                    siteType = site.getSiteTypeName();
                    siteEnabled = site.getIsApproved();
                    siteMobile = site.getMobile();
                    siteMarket = site.getImage();
                    siteLabel = site.getName();
                }

                // read CollectionUtils.isNotBlank(siteMobile)
                siteMobileIsNotBlank = app.util2.CollectionUtils.isNotBlank(siteMobile);

            if((dirtyFlags & 0x7L) != 0) {
                if(siteMobileIsNotBlank) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Each setLabelWithText call pairs a label from a string resource with the site's
                // value.
                app.binding.adapters.BindingAdapters.setLabelWithText(this.addressText, this.addressText.getResources().getString(R.string.common_address_tv), siteAddress);
                app.binding.adapters.BindingAdapters.setLabelWithText(this.ownerTypeText, this.ownerTypeText.getResources().getString(R.string.site_owner_type_tv), siteOwnerType);
                app.binding.adapters.BindingAdapters.setLabelWithText(this.ownerNameText, this.ownerNameText.getResources().getString(R.string.owner_name_tv), siteOwnerName);
                // siteEnabled is a Boolean that may be null, and it is passed on unchanged.
                app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.cardView, siteEnabled);
                app.binding.adapters.BindingAdapters.setLabelWithText(this.siteTypeText, this.siteTypeText.getResources().getString(R.string.site_type_tv), siteType);
                app.binding.adapters.BindingAdapters.setLabelWithText(this.codeText, this.codeText.getResources().getString(R.string.common_code_tv), siteCode);
                app.binding.adapters.BindingAdapters.setLabelWithText(this.marketText, this.marketText.getResources().getString(R.string.common_market_tv), siteMarket);
                // The link style depends on whether the mobile number is non-blank and is applied
                // before the mobile line's text is set.
                app.binding.adapters.BindingAdapters.setLinkStyle(this.mobileText, siteMobileIsNotBlank);
                app.binding.adapters.BindingAdapters.setLabelWithText(this.mobileText, this.mobileText.getResources().getString(R.string.common_mobile_tv), siteMobile);
                // The label is shown through setLocalizedText, without a label resource.
                app.binding.adapters.BindingAdapters.setLocalizedText(this.labelText, siteLabel);
        }
    }
}
