/*
 * Binds an order-details screen to an AlphaOrderDetailsViewModel and five plain variables. The
 * view model's total-amount and order-details LiveData become formatted text, labels and
 * visibility on the bound views and an included approve layout. Each setter and each LiveData
 * change ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and
 * clears those bits and recomputes only the views whose mask overlaps them. The LiveData objects
 * are registered under local ids 0 and 1 during that pass, which is how onFieldChange later learns
 * they changed; the included approve layout shares the lifecycle owner, is invalidated with this
 * binding and runs its own pass at the end of each pass here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.alphaorder.AlphaOrderDetailsViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class AlphaOrderDetailsBinding extends AbstractAlphaOrderDetailsBinding {

    /**
     * Describes which layouts are included inside which parent views; mapBindings uses it to
     * create the child binding for each include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 24 is the size of the bindings array; slot 1 (the container layout) holds the
        // approve_layout include, whose binding lands in slot 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[] { "approve_layout" }, new int[] { 19 }, new int[] { com.dalveno.seliconPlus.bizPharma.R.layout.approve_layout });
        // Views located by id, each paired with the bindings-array slot it fills, here slots 20 to
        // 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_details, 20);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_price, 21);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.llGeneralDiscount, 22);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_total_payable, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView approvedAtView;
    @NonNull
    private final android.widget.TextView remarksView;
    @NonNull
    private final android.widget.TextView deliveryDateView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout statusLayout;
    @NonNull
    private final android.widget.TextView amountView;
    @NonNull
    private final android.widget.TextView chemistNameView;
    @NonNull
    private final android.widget.TextView createdByView;
    @NonNull
    private final android.widget.TextView createdAtView;
    @NonNull
    private final android.widget.TextView marketNameView;
    @NonNull
    private final android.widget.TextView depotNameView;
    @NonNull
    private final android.widget.TextView invoiceTypeView;
    @NonNull
    private final android.widget.TextView paymentTypeView;
    @NonNull
    private final android.widget.TextView approvedByView;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and returns a 24-slot array that the private
     * constructor unpacks by index.
     */
    public AlphaOrderDetailsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AlphaOrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can watch, matching local field ids 0
        // to 2 in onFieldChange; each cast must agree with the slot assigned to that view, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 3
                , (ButtonPairBinding) bindings[19]
                , (android.widget.Button) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[23]
        );
        // Makes this binding the container of the included approve layout, so rebind requests from
        // that layout are routed through this binding.
        this.setContainedBinding(approveLayout);
        // Tags are cleared once each view is captured, so the view tree no longer carries the
        // markers mapBindings used to find it.
        this.submitButton.setTag(null);
        this.optionalCampaignContainer.setTag(null);
        // The root scroll view fills slot 0 and the container holding the include fills slot 1.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.approvedAtView = (android.widget.TextView) bindings[10];
        this.approvedAtView.setTag(null);
        this.remarksView = (android.widget.TextView) bindings[11];
        this.remarksView.setTag(null);
        this.deliveryDateView = (android.widget.TextView) bindings[14];
        this.deliveryDateView.setTag(null);
        this.statusLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.statusLayout.setTag(null);
        this.amountView = (android.widget.TextView) bindings[16];
        this.amountView.setTag(null);
        this.chemistNameView = (android.widget.TextView) bindings[2];
        this.chemistNameView.setTag(null);
        this.createdByView = (android.widget.TextView) bindings[3];
        this.createdByView.setTag(null);
        this.createdAtView = (android.widget.TextView) bindings[4];
        this.createdAtView.setTag(null);
        this.marketNameView = (android.widget.TextView) bindings[5];
        this.marketNameView.setTag(null);
        this.depotNameView = (android.widget.TextView) bindings[6];
        this.depotNameView.setTag(null);
        this.invoiceTypeView = (android.widget.TextView) bindings[7];
        this.invoiceTypeView.setTag(null);
        this.paymentTypeView = (android.widget.TextView) bindings[8];
        this.paymentTypeView.setTag(null);
        this.approvedByView = (android.widget.TextView) bindings[9];
        this.approvedByView.setTag(null);
        this.netPayableView.setTag(null);
        this.approvedIconView.setTag(null);
        // Marks the root as owned by this binding; invalidateAll then replaces the initial -1 flag
        // value with the full-refresh bit 0x100 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called when a registered observable fires; localFieldId selects which one, and the result
     * says whether a rebind is needed, false for any unknown slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTotalAmount((LiveData<Double>) object, fieldId);
            case 1:
                return onChangeOrderDetails((LiveData<AlphaOrderDetailsDto>) object, fieldId);
            case 2:
                return onChangeApproveLayout((ButtonPairBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is the LiveData read for the total amount; fieldId 0 means the whole value changed,
     * which sets bit 0x1 and dirties only the amount text through mask 0x181.
     */
    private boolean onChangeTotalAmount(LiveData<Double> TotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the order-details LiveData; bit 0x2 falls inside mask 0x182, so a new order value
     * recomputes every order-derived view in one pass.
     */
    private boolean onChangeOrderDetails(LiveData<AlphaOrderDetailsDto> OrderDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the included approve layout; bit 0x4 is in no mask tested by executeBindings, and
     * the child layout runs its pass at the end of each pass anyway.
     */
    private boolean onChangeApproveLayout(ButtonPairBinding ApproveLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included layout gets the same owner, since LiveData observed by either binding needs a
     * lifecycle owner to deliver updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.approveLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the value in the remarks field and sets bit 0x40, tested only by mask 0x140, so the
     * next pass rewrites just the remarks text.
     */
    @Override
    public void setStatus(@Nullable String Remarks) {
        this.remarks = Remarks;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only by mask 0x108. Example: setCanApprove(true) leaves mDirtyFlags at
     * 0x8, so the next pass skips all order and amount work and only updates the approve layout's
     * enabled state.
     */
    @Override
    public void setCanApprove(boolean ShowApprove) {
        this.showApprove = ShowApprove;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds mask 0x120, which controls only the submit button's visibility.
     */
    @Override
    public void setCanEdit(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds mask 0x110, which rewrites only the created-by label.
     */
    @Override
    public void setUser(@Nullable String CreatedBy) {
        this.createdBy = CreatedBy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is inside masks 0x181 and 0x182, so replacing the view model re-reads both of its
     * LiveData objects and re-registers them under slots 0 and 1.
     */
    @Override
    public void setViewModel(@Nullable AlphaOrderDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Runs one rebind pass: every block checks its mask against the snapshot, so a view is written
     * only when one of its inputs changed or invalidateAll set 0x100. Locals default to null or
     * false, which is what the views receive when the view model or order is missing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a setter that runs during this pass sets fresh bits
        // that schedule the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        boolean showApprove = this.showApprove;
        String createdBy = this.createdBy;
        boolean editable = this.editable;
        String remarks = this.remarks;
        AlphaOrderDetailsViewModel viewModel = this.viewModel;
        String amountText = null;
        String netPayableText = null;
        String createdAtText = null;
        String approvedByLabel = null;
        String marketNameTemp = null;
        String chemistNameTemp = null;
        String depotNameTemp = null;
        String invoiceTypeNameTemp = null;
        String approvedByNameTemp = null;
        String deliveryDate = null;
        String paymentTypeTemp = null;
        Boolean isApprovedLive = null;
        AlphaOrderDetailsDto orderDetailsData = null;
        boolean isApproved = false;
        boolean approvedAtVisibilityTemp = false;
        boolean approvedByVisibilityTemp = false;
        boolean generalDiscount = false;
        boolean optionalCampaignVisibilityTemp = false;

        // 0x183 is the union of the amount mask 0x181 and the order mask 0x182; both contain the
        // view-model bit 0x80 and the full-refresh bit 0x100.
        if ((dirtyFlags & 0x183L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.totalAmount
                LiveData<Double> totalAmount = null;
                if (viewModel != null) {
                    totalAmount = viewModel.getDiscount();
                }
                // Registering under slot 0 ties this LiveData to onChangeTotalAmount; passing null
                // when there is no view model drops any earlier registration.
                updateLiveDataRegistration(0, totalAmount);
                // safeUnbox turns a missing LiveData or a null value into 0.0, so the amount view
                // shows a formatted zero instead of failing.
                double amount = ViewDataBinding.safeUnbox(totalAmount != null ? totalAmount.getValue() : null);
                amountText = DialogUtils.formatAmount(getRoot().getContext(),
                        this.amountView.getResources().getString(R.string.common_taka_tv), amount);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.orderDetails
                LiveData<AlphaOrderDetailsDto> orderDetails = null;
                if (viewModel != null) {
                    orderDetails = viewModel.getOrderDetails();
                }
                // Slot 1 links this LiveData to onChangeOrderDetails; re-registering on each order
                // pass keeps the observer on the view model's current object.
                updateLiveDataRegistration(1, orderDetails);
                if (orderDetails != null) {
                    orderDetailsData = orderDetails.getValue();
                }

                String createdAt = null;
                AlphaOrderDetailsDto.MarketDto marketTemp = null;
                AlphaOrderDetailsDto.ChemistDto chemistTemp = null;
                List<AlphaOrderDetailsDto.GeneralDiscountDto> generalDiscountList = null;
                AlphaOrderDetailsDto.DepotDto depotTemp = null;
                List<AlphaOrderDetailsDto.OptionalCampaign> optionalCampaignList = null;
                AlphaOrderDetailsDto.InvoiceTypeDto invoiceType = null;
                double netPayable = 0.0;
                AlphaOrderDetailsDto.UserDto approvedByTemp = null;
                // With no order, every extracted value stays null, net payable stays 0.0, and the
                // two visibility flags built from null checks below come out false.
                if (orderDetailsData != null) {
                    createdAt = orderDetailsData.getCreatedAt();
                    marketTemp = orderDetailsData.getMarket();
                    chemistTemp = orderDetailsData.getChemist();
                    generalDiscountList = orderDetailsData.getGeneralDiscounts();
                    depotTemp = orderDetailsData.getDepot();
                    optionalCampaignList = orderDetailsData.getOptionalCampaignList();
                    invoiceType = orderDetailsData.getInvoiceType();
                    netPayable = orderDetailsData.getNetPayable();
                    deliveryDate = orderDetailsData.getDeliveryDate();
                    paymentTypeTemp = orderDetailsData.getSaleType();
                    isApprovedLive = orderDetailsData.isApproved();
                    approvedByTemp = orderDetailsData.getApprovedBy();
                }
                // The creation timestamp is parsed here and formatted further down into the
                // created-at label.
                Calendar calendarTemp = DateUtils.parseDateTime(createdAt);
                // The general-discount list is reduced to one flag, which drives the status
                // layout's visibility.
                generalDiscount = CollectionUtils.isNotEmpty(generalDiscountList);
                netPayableText = DialogUtils.formatAmount(getRoot().getContext(),
                        this.netPayableView.getResources().getString(R.string.common_taka_dot_tv), netPayable);
                isApproved = CollectionUtils.isTrue(isApprovedLive);
                // The approved-at view is given true whenever the order carries any approval
                // state, approved or not; only a null state passes false.
                approvedAtVisibilityTemp = isApprovedLive != null;
                approvedByVisibilityTemp = approvedByTemp != null;
                // Adds branch bits to the local snapshot only: approved sets 0x400 and 0x1000,
                // otherwise 0x200 and 0x800. Of these, 0x800 and 0x1000 decide below which
                // timestamp string is built.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (isApproved) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if (marketTemp != null) {
                    marketNameTemp = marketTemp.getName();
                }
                if (chemistTemp != null) {
                    chemistNameTemp = chemistTemp.getName();
                }
                if (depotTemp != null) {
                    depotNameTemp = depotTemp.getName();
                }
                // Only the campaign count is kept; a null list counts as zero and hides the
                // optional-campaign container.
                int optionalCampaignCount = 0;
                if (optionalCampaignList != null) {
                    optionalCampaignCount = optionalCampaignList.size();
                }
                if (invoiceType != null) {
                    invoiceTypeNameTemp = invoiceType.getName();
                }
                if (approvedByTemp != null) {
                    approvedByNameTemp = approvedByTemp.getName();
                }

                String createdAtTemp = DateUtils.formatDateTime(calendarTemp);
                // The same view shows either an approved-by or a rejected-by label, chosen by the
                // approval flag.
                approvedByLabel = this.approvedByView.getResources().getString(isApproved ? R.string.order_approved_by
                        : R.string.rejected_by_tv);

                // optionalCampaignContainer is shown when the order has at least one optional campaign.
                if (optionalCampaignCount > 0) {
                    optionalCampaignVisibilityTemp = true;
                }
                // The created-at label is a format string filled with the formatted creation time.
                createdAtText = this.createdAtView.getResources().getString(R.string.created_at_tv, createdAtTemp);
            }
        }

        String rejectedAtText = null;
        String approvedAtText = null;
        // 0x1800 matches if either branch was chosen, which happens only during an order
        // recompute. Example: an approved order gives 0x1000, so approvedAtText is filled and
        // rejectedAtText stays null; any order not counted as approved gives 0x800 and the
        // reverse.
        if ((dirtyFlags & 0x1800L) != 0) {
            // read orderDetails.approvedAt
            String approvedAt = null;
            if (orderDetailsData != null) {
                approvedAt = orderDetailsData.getApprovedAt();
            }
            Calendar calendarTemp = DateUtils.parseDateTime(approvedAt);

            String strTemp = DateUtils.formatDateTime(calendarTemp);
            if ((dirtyFlags & 0x800L) != 0) {
                rejectedAtText = this.approvedAtView.getResources().getString(R.string.rejected_at_tv, strTemp);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                approvedAtText = this.approvedAtView.getResources().getString(R.string.order_approved_at, strTemp);
            }
        }
        String approveStatusView = null;
        if ((dirtyFlags & 0x182L) != 0) {
            // Picks whichever of the two strings was built; the other is null in this pass.
            approveStatusView = isApproved ? approvedAtText : rejectedAtText;
        }
        // From here on only views are written, each block touching just the views its mask covers.
        if ((dirtyFlags & 0x108L) != 0) {
            this.approveLayout.setEnabled(showApprove);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.submitButton, editable);
        }
        // Writes every order-derived view, including the visibility of the optional-campaign
        // container, status layout and approval rows; the approval icon receives the raw nullable
        // approval value.
        if ((dirtyFlags & 0x182L) != 0) {
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.optionalCampaignContainer, optionalCampaignVisibilityTemp);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.approvedAtView, approvedAtVisibilityTemp);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.approvedAtView, approveStatusView);
            app.binding.adapters.BindingAdapters.setDateStringText(this.deliveryDateView, deliveryDate);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.statusLayout, generalDiscount);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.chemistNameView, chemistNameTemp);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.createdAtView, createdAtText);
            // Market, depot and payment type go through setLabelWithText and invoice type through
            // setOptionalLabelText; each gets a label from a string resource plus the possibly
            // null value.
            app.binding.adapters.BindingAdapters.setLabelWithText(this.marketNameView
                    , this.marketNameView.getResources().getString(R.string.common_market_tv)
                    , marketNameTemp);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.depotNameView
                    , this.depotNameView.getResources().getString(R.string.common_depot_tv)
                    , depotNameTemp);
            app.binding.adapters.BindingAdapters.setOptionalLabelText(this.invoiceTypeView
                    , this.invoiceTypeView.getResources().getString(R.string.invoice_type)
                    , invoiceTypeNameTemp);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.paymentTypeView
                    , this.paymentTypeView.getResources().getString(R.string.payment_type_tv)
                    , paymentTypeTemp);
            app.binding.adapters.BindingAdapters.setVisibleIfTrue(this.approvedByView, approvedByVisibilityTemp);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.approvedByView, approvedByLabel, approvedByNameTemp);
            // Net payable is set directly using the dotted currency string, unlike the amount
            // view.
            this.netPayableView.setText(netPayableText);
            app.binding.adapters.BindingAdapters.setApprovalStatus(this.approvedIconView, isApprovedLive);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.remarksView.setText(remarks);
        }
        // amountText is non-null only when this mask matched, so the write is gated by the same
        // mask that computed it.
        if ((dirtyFlags & 0x181L) != 0) {
            this.amountView.setText(amountText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            app.binding.adapters.BindingAdapters.setLabelWithText(this.createdByView
                    , this.createdByView.getResources().getString(R.string.created_by_tv)
                    , createdBy);
        }
        // The included approve layout runs its own pass after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.approveLayout);
    }

    /**
     * A pending change in the included layout counts as pending here too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (approveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to the full-refresh bit 0x100, which every mask except 0x1800 contains
     * (that one follows from branch bits set in the order block), invalidates the included layout
     * and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        this.approveLayout.invalidateAll();
        requestRebind();
    }
}
