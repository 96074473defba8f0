/*
 * Binding for the campaign_list_item layout, a CampaignItemBinding: the campaign's name in the
 * label, and the container (ll_offers) that the screen fills with the campaign's validity,
 * condition and offers. setCampaign sets bit 0x1; invalidateAll sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class CampaignListItemBinding extends CampaignItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_offers, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**  0x1: campaign, 0x2: full rebind. */
    private long mDirtyFlags = -1L;

    public CampaignListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CampaignListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCampaign(@Nullable CampaignDTO Campaign) {
        this.campaign = Campaign;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignDTO campaign = this.campaign;
        String campaignName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (campaign != null) {
                // read campaign.getName()
                campaignName = campaign.getName();
            }
            BindingAdapters.setLocalizedText(this.labelView, campaignName);
        }
    }
}
