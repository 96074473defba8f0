/*
 * Binds a tour plan to a row that shows its market, note, purpose, shift and type through shared
 * adapters. setZaltaRo stores the plan, raises dirty bit 0x1 and requests a rebind.
 * executeBindings then walks the plan's nested objects, stopping at any null link, and writes
 * every text view in one pass. The purpose and type rows get their visibility from whether those
 * objects exist. The comment and shift rows always get their label with whatever value was found.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.SolteTorDTO;
import com.dalveno.generic.dto.TourTypeDTO;
import com.dalveno.seliconPlus.bizPharma.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class TodaysTaskZaltaRoItemBinding extends ZaltaRoItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_full and tv_name sit at slots 6 and 7 of an eight-slot array, and the root is at slot
        // 0. Slots 1 to 5 are the text views this binding writes.
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_full, 6);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_name, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public TodaysTaskZaltaRoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TodaysTaskZaltaRoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, and the slots are
        // deliberately not passed in ascending order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMarket.setTag(null);
        this.tvComment.setTag(null);
        this.tvPurpose.setTag(null);
        this.tvShift.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass binds from whatever plan has been set by then, or
        // from all nulls if none has.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setZaltaRo(ZaltaRoDTO ZaltaRo) {
        this.mZaltaRo = ZaltaRo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null or false. A null plan therefore gives every label a
        // null value and passes false for purpose and type visibility.
        ZaltaRoDTO zaltaRo = mZaltaRo;
        java.lang.String marketName = null;
        TourTypeDTO zaltaRoTourType = null;
        java.lang.String zaltaRoShiftName = null;
        SolteTorDTO zaltaRoSolteTor = null;
        java.lang.String tourTypeName = null;
        java.lang.String solteTorPurpose = null;
        java.lang.String zaltaRoNote = null;
        boolean solteTorNotNull = false;
        MarketDTO zaltaRoMarket = null;
        DailyShiftDTO zaltaRoShift = null;
        boolean tourTypeNotNull = false;

        // Bit 0x1 (new plan) or bit 0x2 (full rebind) triggers recomputation. There are no finer
        // bits, so the whole plan is re-read every time.
        if ((dirtyFlags & 0x3L) != 0) {
                if (zaltaRo != null) {
                    zaltaRoMarket = zaltaRo.getMarket();
                    zaltaRoTourType = zaltaRo.getTourType();
                    zaltaRoNote = zaltaRo.getNote();
                    zaltaRoShift = zaltaRo.getShift();
                    zaltaRoSolteTor = zaltaRo.getSolteTor();
                }
                // Each nested read is guarded on its own. For example, a plan with a market but no
                // shift yields a marketName and a null zaltaRoShiftName.
                if (zaltaRoMarket != null) {
                    marketName = zaltaRoMarket.getName();
                }
                if (zaltaRoTourType != null) {
                    tourTypeName = zaltaRoTourType.getName();
                }
                // Visibility depends on whether the object exists, not on its name. A type whose
                // name is null still passes true here.
                tourTypeNotNull = (zaltaRoTourType) != (null);
                solteTorNotNull = (zaltaRoSolteTor) != (null);
                if (zaltaRoShift != null) {
                    zaltaRoShiftName = zaltaRoShift.getName();
                }
                if (zaltaRoSolteTor != null) {
                    solteTorPurpose = zaltaRoSolteTor.getPurpose();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setLocalizedText(this.tvMarket, marketName);
                // Label strings are fetched from each view's resources at bind time and handed to
                // setLabelWithText together with the value.
                BindingAdapters.setLabelWithText(this.tvComment, tvComment.getResources().getString(R.string.comment_tv), zaltaRoNote);
                // Visibility and label are set on every pass, so a row that was hidden earlier
                // gets true again once its object becomes non-null.
                BindingAdapters.setVisibleIfTrue(this.tvPurpose, solteTorNotNull);
                BindingAdapters.setLabelWithText(this.tvPurpose, tvPurpose.getResources().getString(R.string.purpose_tv), solteTorPurpose);
                BindingAdapters.setLabelWithText(this.tvShift, tvShift.getResources().getString(R.string.shift_tv), zaltaRoShiftName);
                BindingAdapters.setVisibleIfTrue(this.tvType, tourTypeNotNull);
                BindingAdapters.setLabelWithText(this.tvType, tvType.getResources().getString(R.string.type_tv), tourTypeName);
        }
    }
    // dirty flag; 0x1L: tour plan, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
