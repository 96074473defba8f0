/*
 * Fills a sales-return detail screen from the view model's sales-return LiveData and a separately
 * set creator name. setViewModel, setUserName and the LiveData observer each OR a bit into
 * dirtyFlags; executeBindings takes a snapshot of the bits, reads the DTO once, derives texts and
 * visibility flags, then pushes them through BindingAdapters. The approval state decides both the
 * approved-by label and whether the approved-at line uses the approved or the rejected wording.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.salesreturn.SalesReturnDetailViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import com.dalveno.generic.dto.dms.MarketDto;
import com.dalveno.generic.dto.dms.SalesReturnDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class SalesReturnDetailBinding extends FragmentSalesReturnDetailsBinding {

    /**
     * No included layouts; three views with ids map to binding indices 12 to 14, and indices 0 to
     * 11 are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_details, 12);
        sViewsWithIds.put(R.id.tv_total_payable, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }

    private final ScrollView scrollView;

    private final TextView tvChemistName;

    private final TextView tvNote;

    private final TextView tvCreatedBy;

    private final TextView tvCreatedAt;

    private final TextView tvMarket;

    private final TextView tvDepot;

    private final TextView tvApprovedBy;

    private final TextView tvApprovedAt;

    private final CardView cardNote;

    /**
     * Bits: 0x1 sales-return LiveData (slot 0), 0x2 creator name, 0x8 view model, 0x10 full
     * invalidation; 0x20 with 0x80, or 0x40 with 0x100, are added inside executeBindings for the
     * rejected or approved branch.
     */
    private long dirtyFlags = -1;

    public SalesReturnDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 15 views in the order set by the static table and the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SalesReturnDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (0) is reserved, for the sales-return LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (Button) bindings[14]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
        );

        // Each setTag(null) removes the marker mapBindings used to find that view.
        tvReturnAmount.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        tvChemistName = (TextView) bindings[1];
        tvChemistName.setTag(null);
        tvNote = (TextView) bindings[10];
        tvNote.setTag(null);
        tvCreatedBy = (TextView) bindings[2];
        tvCreatedBy.setTag(null);
        tvCreatedAt = (TextView) bindings[3];
        tvCreatedAt.setTag(null);
        tvMarket = (TextView) bindings[4];
        tvMarket.setTag(null);
        tvDepot = (TextView) bindings[5];
        tvDepot.setTag(null);
        tvApprovedBy = (TextView) bindings[6];
        tvApprovedBy.setTag(null);
        tvApprovedAt = (TextView) bindings[7];
        tvApprovedAt.setTag(null);
        cardNote = (CardView) bindings[9];
        cardNote.setTag(null);
        tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies both top-level masks in executeBindings (0x19 and 0x12), so a
            // full invalidation rebinds every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeData(LiveData<SalesReturnDto> Data, int fieldId) {
        // Only a whole-object LiveData change (fieldId 0) marks the data dirty; other field ids
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<SalesReturnDto>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setUserName(String createdBy) {
        // The creator name is plain state, not observed; changing it flags 0x2, which reruns only
        // the created-by row.
        this.createdBy = createdBy;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SalesReturnDetailViewModel viewModel) {
        // A new view model flags 0x8, part of mask 0x19, so its LiveData is fetched and registered
        // in slot 0 on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock so changes arriving during binding are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String createdBy = this.createdBy;
        String orderMasterName = null;
        SalesReturnDetailViewModel viewModel = this.viewModel;
        LiveData<SalesReturnDto> data = null;
        SalesReturnDto salesReturnDto = null;
        SalesReturnDto.ChemistDto chemistDto = null;
        String chemistName = null;
        String createdAt = null;
        String note = null;
        Calendar createdDate = null;
        Calendar approvedDate = null;
        boolean noteVisibility = false;
        Boolean approved = null;
        SalesReturnDto.DepotDto depotDto = null;
        String normalPriceName = null;
        String stringCreatedAt = null;
        String marketName = null;
        String approvedAtText = null;
        String rejectedAtText = null;
        boolean newOrder = false;
        String depotName = null;
        String stringApprovedAt = null;
        boolean depotVisibility = false;
        boolean approvedVisibility = false;
        String approvedAtLabel = null;
        Double returnAmount = null;
        MarketDto marketDto = null;
        SalesReturnDto.UserDto userDto = null;
        String approvedAt = null;
        // Re-registering slot 0 on each pass replaces any observer on a previous view model's
        // LiveData; a null view model or value leaves every DTO-derived field null.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                data = viewModel.getSalesReturn();
            }
            updateLiveDataRegistration(0, data);
            salesReturnDto = data != null ? data.getValue() : null;
            if (salesReturnDto != null) {
                chemistDto = salesReturnDto.getChemist();
                note = salesReturnDto.getNote();
                createdAt = salesReturnDto.getCreatedAt();
                approved = salesReturnDto.getApproved();
                depotDto = salesReturnDto.getDepot();
                returnAmount = salesReturnDto.getReturnAmount();
                userDto = salesReturnDto.getApprovedBy();
                marketDto = salesReturnDto.getMarket();
            }
            if (chemistDto != null) {
                chemistName = chemistDto.getName();
            }
            // The note card follows CollectionUtils.isNotEmpty(note); the approved-at line gets
            // true whenever approved is non-null, and the approved-by line only when an approving
            // user is present.
            noteVisibility = CollectionUtils.isNotEmpty(note);
            createdDate = DateUtils.toCalendar(createdAt);
            newOrder = CollectionUtils.isTrue(approved);
            depotVisibility = approved != null;
            approvedVisibility = userDto != null;
            // Branch bits feed the approved-at block below: approved true per
            // CollectionUtils.isTrue adds 0x40, anything else adds 0x20, so only one wording is
            // formatted. Example: approved false adds 0x20 and yields the rejected_at_tv text.
            if ((dirtyFlags & 0x19L) != 0) {
                if (newOrder) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if (depotDto != null) {
                depotName = depotDto.getName();
            }
            if (userDto != null) {
                orderMasterName = userDto.getName();
            }
            if (marketDto != null) {
                marketName = marketDto.getName();
            }
            stringCreatedAt = DateUtils.formatDateTime(createdDate);

            // The approved-by label picks the approved or rejected wording from the same newOrder
            // flag, keeping both lines consistent.
            normalPriceName = tvApprovedBy.getResources()
                    .getString(newOrder ?
                            R.string.order_approved_by :
                            R.string.rejected_by_tv);

            // The formatted date is replaced by the full created_at_tv string that embeds it,
            // which is what the created-at view receives.
            stringCreatedAt = tvCreatedAt.getResources()
                    .getString(R.string.created_at_tv, stringCreatedAt);
        }
        // 0x60 covers both branch bits, so the approval timestamp is parsed and formatted on every
        // pass that went through the branch above.
        if ((dirtyFlags & 0x60L) != 0) {
            if (salesReturnDto != null) {
                approvedAt = salesReturnDto.getApprovedAt();
            }
            approvedDate = DateUtils.toCalendar(approvedAt);
            stringApprovedAt = DateUtils.formatDateTime(approvedDate);
            if ((dirtyFlags & 0x40L) != 0) {
                approvedAtText = tvApprovedAt
                        .getResources().getString(R.string.order_approved_at, stringApprovedAt);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                rejectedAtText = tvApprovedAt
                        .getResources().getString(R.string.rejected_at_tv, stringApprovedAt);
            }
        }
        // newOrder picks whichever of approvedAtText and rejectedAtText its matching branch bit
        // caused to be built; the other stays null.
        if ((dirtyFlags & 0x19L) != 0) {
            approvedAtLabel = newOrder ? approvedAtText : rejectedAtText;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Amount, names, dates and status go through BindingAdapters; null values from a
            // missing DTO are passed straight through.
            BindingAdapters.setDoubleAmount(tvReturnAmount, returnAmount);
            BindingAdapters.setLocalizedText(tvChemistName, chemistName);
            TextViewBindingAdapter.setText(tvNote, note);
            BindingAdapters.setLocalizedText(tvCreatedAt, stringCreatedAt);
            String stringMarket = tvMarket.getResources().getString(R.string.common_market_tv);
            BindingAdapters.setLabelWithText(tvMarket, stringMarket, marketName);
            String depotTv = tvDepot.getResources().getString(R.string.common_depot_tv);
            BindingAdapters.setLabelWithText(tvDepot, depotTv, depotName);
            BindingAdapters.setVisibleIfTrue(tvApprovedBy, approvedVisibility);
            BindingAdapters.setLabelWithText(tvApprovedBy, normalPriceName, orderMasterName);
            BindingAdapters.setVisibleIfTrue(tvApprovedAt, depotVisibility);
            BindingAdapters.setLocalizedText(tvApprovedAt, approvedAtLabel);
            BindingAdapters.setVisibleIfTrue(cardNote, noteVisibility);
            BindingAdapters.setApprovalStatus(tvStatus, approved);
        }
        // The created-by row depends only on the creator name and resources, so a view-model
        // change alone does not redo it.
        if ((dirtyFlags & 0x12L) != 0) {
            String createdByTextTv = tvCreatedBy.getResources().getString(R.string.created_by_tv);
            BindingAdapters.setLabelWithText(tvCreatedBy, createdByTextTv, createdBy);
        }
    }

}
