/*
 * Renders one ZaltaRoDTO card. Comment, market, purpose, shift and type each appear as a label
 * plus a value. The purpose and type rows are shown only when those sub-objects exist, and the
 * selection button is shown when isSelected is true. setIsSelect sets 0x1, setZaltaRo sets 0x2
 * and invalidateAll() sets 0x4. executeBindings() reads the DTO only under 0x6 and updates the button only under 0x5, so
 * toggling selection never re-reads the tour plan.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class ZaltaRoDetailsItemBinding extends ZaltaRoDetailsItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cardView has no bound expression and is mapped by id into slot 7.
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ZaltaRoDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ZaltaRoDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order; for example
        // tvMarket is bindings[1] but comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.detailsView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvComment.setTag(null);
        this.tvMarket.setTag(null);
        this.tvPurpose.setTag(null);
        this.tvShift.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEditable(boolean isSelect) {
        // The parameter is named isSelect, but it is stored in the isSelected field that executeBindings()
        // reads.
        this.isSelected = isSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setZaltaRo(com.dalveno.generic.dto.ZaltaRoDTO zaltaRo) {
        this.zaltaRo = zaltaRo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        java.lang.String zaltaRoMarketName = null;
        boolean isSelect = this.isSelected;
        java.lang.String zaltaRoTourTypeName = null;
        java.lang.String zaltaRoPurposePurpose = null;
        java.lang.String zaltaRoNote = null;
        boolean zaltaRoTourTypeNameZaltaRoTourTypeNull = false;
        boolean zaltaRoSolteTorPurposeZaltaRoSolteTorNull = false;
        com.dalveno.generic.dto.ZaltaRoDTO zaltaRo = this.zaltaRo;
        com.dalveno.generic.dto.MarketDTO zaltaRoMarket = null;
        com.dalveno.generic.dto.TourTypeDTO zaltaRoTourType = null;
        java.lang.String zaltaRoShiftName = null;
        com.dalveno.generic.dto.DailyShiftDTO zaltaRoShift = null;
        com.dalveno.generic.dto.SolteTorDTO zaltaRoSolteTor = null;

        // 0x6 is 0x2 | 0x4: a new tour plan or a full pass. With a null tour plan every derived
        // value stays null or false.
        if ((dirtyFlags & 0x6L) != 0) {


                if (zaltaRo != null) {
                    // read zaltaRo.market
                    zaltaRoMarket = zaltaRo.getMarket();
                    // read zaltaRo.tourType
                    zaltaRoTourType = zaltaRo.getTourType();
                    // read zaltaRo.note
                    zaltaRoNote = zaltaRo.getNote();
                    // read zaltaRo.shift
                    zaltaRoShift = zaltaRo.getShift();
                    // read zaltaRo.solteTor
                    zaltaRoSolteTor = zaltaRo.getSolteTor();
                }


                if (zaltaRoMarket != null) {
                    // read zaltaRo.market.name
                    zaltaRoMarketName = zaltaRoMarket.getName();
                }
                // read (zaltaRoTourType) != null
                zaltaRoTourTypeNameZaltaRoTourTypeNull = (zaltaRoTourType) != null;
                // read (zaltaRoSolteTor) != null
                zaltaRoSolteTorPurposeZaltaRoSolteTorNull = (zaltaRoSolteTor) != null;


                if (zaltaRoShift != null) {
                    // read zaltaRo.shift.name
                    zaltaRoShiftName = zaltaRoShift.getName();
                }


                // When tourType is null the flag is false, zaltaRoTourTypeName stays null and the
                // type row is hidden.
                if (zaltaRoTourTypeNameZaltaRoTourTypeNull) {
                        if (zaltaRoTourType != null) {
                            // read zaltaRo.tourType.name
                            zaltaRoTourTypeName = zaltaRoTourType.getName();
                        }
                }


                if (zaltaRoSolteTorPurposeZaltaRoSolteTorNull) {
                        if (zaltaRoSolteTor != null) {
                            // read zaltaRo.solteTor.purpose
                            zaltaRoPurposePurpose = zaltaRoSolteTor.getPurpose();
                        }
                }
        }
        // 0x5 is 0x1 | 0x4. Example: setIsSelect alone sets 0x1, which passes this mask but fails
        // 0x6, so only the button changes.
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.detailsView, isSelect);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Label strings are fetched from each view's resources on every pass, so they follow
            // the resources current at bind time.
            app.binding.adapters.BindingAdapters.setLabelWithText(this.tvComment, this.tvComment.getResources().getString(R.string.comment_tv), zaltaRoNote);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.tvMarket, this.tvMarket.getResources().getString(R.string.common_market_tv), zaltaRoMarketName);
            // Visibility is set from presence alone; with a null solteTor the row is hidden and
            // still receives its label with a null value.
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.tvPurpose, zaltaRoSolteTorPurposeZaltaRoSolteTorNull);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.tvPurpose, this.tvPurpose.getResources().getString(R.string.purpose_tv), zaltaRoPurposePurpose);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.tvShift, this.tvShift.getResources().getString(R.string.shift_tv), zaltaRoShiftName);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.tvType, zaltaRoTourTypeNameZaltaRoTourTypeNull);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.tvType, this.tvType.getResources().getString(R.string.type_tv), zaltaRoTourTypeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes both 0x5 and 0x6, so the next pass updates the button and every
            // text row.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
