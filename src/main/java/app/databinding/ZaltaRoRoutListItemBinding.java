package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.TourTypeDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * One route of a tour plan day: market, shift and tour type, a summary of its doctor and
 * chemist counts that expands into the two lists (the screens fill the counts and lists). The
 * tour type is the base's unkept text view. Bit 0x1 is the route, 0x2 a full refresh.
 */
public class ZaltaRoRoutListItemBinding extends ZaltaRoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView typeView;

    private long dirtyFlags = -1L;

    public ZaltaRoRoutListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ZaltaRoRoutListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.routeCard.setTag(null);
        this.titleView.setTag(null);
        this.startView.setTag(null);
        this.typeView = (TextView) bindings[3];
        this.typeView.setTag(null);
        this.summaryText.setTag(null);
        this.expandButton.setTag(null);
        this.collapseButton.setTag(null);
        this.detailsLayout.setTag(null);
        this.doctorTitle.setTag(null);
        this.doctorListLayout.setTag(null);
        this.chemistTitle.setTag(null);
        this.chemistListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setZaltaRo(ZaltaRoDTO zaltaRo) {
        this.zaltaRo = zaltaRo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.zaltaRo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketDTO zaltaRoMarket = null;
        DailyShiftDTO zaltaRoShift = null;
        TourTypeDTO zaltaRoTourType = null;
        String zaltaRoMarketName = null;
        String zaltaRoShiftName = null;
        String zaltaRoTourTypeName = null;
        boolean hasTourType = false;
        ZaltaRoDTO zaltaRo = this.zaltaRo;

        if ((dirtyFlags & 0x3L) != 0) {
            if (zaltaRo != null) {
                // read zaltaRo.market
                zaltaRoMarket = zaltaRo.getMarket();
                // read zaltaRo.shift
                zaltaRoShift = zaltaRo.getShift();
                // read zaltaRo.tourType
                zaltaRoTourType = zaltaRo.getTourType();
            }
            if (zaltaRoMarket != null) {
                zaltaRoMarketName = zaltaRoMarket.getName();
            }
            if (zaltaRoShift != null) {
                zaltaRoShiftName = zaltaRoShift.getName();
            }
            hasTourType = zaltaRoTourType != null;
            if (hasTourType) {
                zaltaRoTourTypeName = zaltaRoTourType.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLabelWithText(this.titleView, this.titleView.getResources().getString(R.string.common_market_tv), zaltaRoMarketName);
            BindingAdapters.setLabelWithText(this.startView, this.startView.getResources().getString(R.string.shift_tv), zaltaRoShiftName);
            BindingAdapters.setVisibleIfTrue(this.typeView, hasTourType);
            BindingAdapters.setLabelWithText(this.typeView, this.typeView.getResources().getString(R.string.type_tv), zaltaRoTourTypeName);
        }
    }
}
