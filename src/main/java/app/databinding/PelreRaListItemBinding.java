package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.dto.TourTypeDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * One TA/DA claim of the list: claim date and approval status, market, tour type, the TA and DA
 * amounts (shown while selected, the screen's TA/DA flag) and the note. Bits: 0x1 pelreRa,
 * 0x2 selected, 0x4 full refresh.
 */
public class PelreRaListItemBinding extends PelreRaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView dateView;
    private final TextView statusView;
    private final TextView marketView;
    private final TextView typeView;
    private final LinearLayout amountsRow;
    private final TextView taView;
    private final TextView daView;
    private final TextView noteView;

    private long dirtyFlags = -1L;

    public PelreRaListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PelreRaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.marketView = (TextView) bindings[3];
        this.marketView.setTag(null);
        this.typeView = (TextView) bindings[4];
        this.typeView.setTag(null);
        this.amountsRow = (LinearLayout) bindings[5];
        this.amountsRow.setTag(null);
        this.taView = (TextView) bindings[6];
        this.taView.setTag(null);
        this.daView = (TextView) bindings[7];
        this.daView.setTag(null);
        this.noteView = (TextView) bindings[8];
        this.noteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPelreRa(PelreRaDTO pelreRa) {
        this.pelreRa = pelreRa;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pelreRa);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pelreRaClaimDate = null;
        Boolean pelreRaIsApproved = null;
        MarketDTO pelreRaMarket = null;
        String pelreRaMarketName = null;
        TourTypeDTO pelreRaTourType = null;
        String pelreRaTourTypeName = null;
        Double pelreRaTa = null;
        Double pelreRaDa = null;
        String pelreRaNote = null;
        PelreRaDTO pelreRa = this.pelreRa;
        boolean selected = this.selected;

        if ((dirtyFlags & 0x5L) != 0) {
            if (pelreRa != null) {
                // read pelreRa.claimDate
                pelreRaClaimDate = pelreRa.getClaimDate();
                // read pelreRa.isApproved
                pelreRaIsApproved = pelreRa.getIsApproved();
                // read pelreRa.market
                pelreRaMarket = pelreRa.getMarket();
                // read pelreRa.tourType
                pelreRaTourType = pelreRa.getTourType();
                // read pelreRa.ta
                pelreRaTa = pelreRa.getTa();
                // read pelreRa.da
                pelreRaDa = pelreRa.getDa();
                // read pelreRa.note
                pelreRaNote = pelreRa.getNote();
            }
            if (pelreRaMarket != null) {
                pelreRaMarketName = pelreRaMarket.getName();
            }
            if (pelreRaTourType != null) {
                pelreRaTourTypeName = pelreRaTourType.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setDateStringText(this.dateView, pelreRaClaimDate);
            BindingAdapters.setApprovalStatus(this.statusView, pelreRaIsApproved);
            BindingAdapters.setLabelWithText(this.marketView, this.marketView.getResources().getString(R.string.common_market_tv), pelreRaMarketName);
            BindingAdapters.setLabelWithText(this.typeView, this.typeView.getResources().getString(R.string.type_tv), pelreRaTourTypeName);
            BindingAdapters.setLabelWithAmount(this.taView, this.taView.getResources().getString(R.string.summary_ta), pelreRaTa);
            BindingAdapters.setLabelWithAmount(this.daView, this.daView.getResources().getString(R.string.summary_da), pelreRaDa);
            BindingAdapters.setStringOrHide(this.noteView, pelreRaNote);
        }
        // the TA and DA amounts show while TA/DA is enabled for the user
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.amountsRow, selected);
        }
    }
}
