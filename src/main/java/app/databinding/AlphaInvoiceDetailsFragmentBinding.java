/*
 * Binds an invoice details screen. It reads invoice and total LiveData from an
 * InvoiceAlphaViewModel, formats their fields and writes them into text rows, visibility toggles
 * and the included approve layout. Setters and LiveData change callbacks only record bits in
 * dirtyFlags. executeBindings() later copies and clears those bits and refreshes only the views whose mask
 * overlaps them. Bit 0x100, set by invalidateAll(), is in every mask, so invalidateAll() forces a full refresh. The
 * included approveLayout shares the lifecycle owner, runs at the end of every executeBindings() pass and counts
 * toward hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;
import com.dalveno.seliconPlus.bizPharma.R;
import enums.InvoiceStatus;
import app.invoice2.InvoiceAlphaViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.List;

public class AlphaInvoiceDetailsFragmentBinding extends AlphaInvoiceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Twenty-two view slots are set up here. Slot 17 holds the binding of approve_layout,
        // which the include places inside the view at slot 1 (llTop).
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(22);
        INCLUDED_LAYOUTS.setIncludes(
                1,
                new String[]{"approve_layout"},
                new int[]{17},
                new int[]{R.layout.approve_layout});
        // These views have no binding tag and are found by id. Each id is stored at its slot, so
        // slots 18 to 21 hold ll_details, tv_title_total_price, llGeneralDiscount and
        // tv_total_payable.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ll_details, 18);
        VIEW_ID_MAP.put(R.id.tv_title_total_price, 19);
        VIEW_ID_MAP.put(R.id.llGeneralDiscount, 20);
        VIEW_ID_MAP.put(R.id.tv_total_payable, 21);
    }

    @NonNull
    private final LinearLayout llTop;
    @NonNull
    private final LinearLayout llDeliveryDate;
    @NonNull
    private final TextView tvDeliveryDate;
    @NonNull
    private final ConstraintLayout clGeneralDiscount;
    @NonNull
    private final TextView tvTotalPayable;
    @NonNull
    private final TextView tvChemistName;
    @NonNull
    private final TextView tvCreatedBy;
    @NonNull
    private final TextView tvCreatedAt;
    @NonNull
    private final TextView tvMarketName;
    @NonNull
    private final TextView tvDepotName;
    @NonNull
    private final TextView tvInvoiceType;
    @NonNull
    private final TextView tvDueAmount;
    @NonNull
    private final TextView tvRemark;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x100. The bits
     * are: 0x1 invoice LiveData, 0x2 total LiveData, 0x4 approve layout, 0x8 codeLabelChanged,
     * 0x10 note, 0x20 buttonVisible, 0x40 createdBy, 0x80 viewModel and 0x100 full refresh.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;

    public AlphaInvoiceDetailsFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 22-entry array indexed by the slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private AlphaInvoiceDetailsFragmentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids, 0 to 2, that onFieldChange dispatches. The
        // remaining arguments are the superclass-held views, taken from their slots.
        super(
                bindingComponent,
                root,
                3,
                (ButtonPairBinding) bindings[17],
                (Button) bindings[16],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[10],
                (TextView) bindings[15],
                (TextView) bindings[19],
                (TextView) bindings[21]);
        setContainedBinding(approveLayout);
        // Clears the tag that mapBindings used to find each view, so no binding tag is left on it.
        btnAction.setTag(null);
        campaignsContainer.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        llTop = (LinearLayout) bindings[1];
        llTop.setTag(null);
        llDeliveryDate = (LinearLayout) bindings[11];
        llDeliveryDate.setTag(null);
        tvDeliveryDate = (TextView) bindings[12];
        tvDeliveryDate.setTag(null);
        clGeneralDiscount = (ConstraintLayout) bindings[13];
        clGeneralDiscount.setTag(null);
        tvTotalPayable = (TextView) bindings[14];
        tvTotalPayable.setTag(null);
        tvChemistName = (TextView) bindings[2];
        tvChemistName.setTag(null);
        tvCreatedBy = (TextView) bindings[3];
        tvCreatedBy.setTag(null);
        tvCreatedAt = (TextView) bindings[4];
        tvCreatedAt.setTag(null);
        tvMarketName = (TextView) bindings[5];
        tvMarketName.setTag(null);
        tvDepotName = (TextView) bindings[6];
        tvDepotName.setTag(null);
        tvInvoiceType = (TextView) bindings[7];
        tvInvoiceType.setTag(null);
        tvDueAmount = (TextView) bindings[8];
        tvDueAmount.setTag(null);
        tvRemark = (TextView) bindings[9];
        tvRemark.setTag(null);
        tvNetPayable.setTag(null);
        setRootTag(root);
        // invalidateAll() replaces the dirty bits with 0x100, so the first executeBindings() pass fills every view.
        invalidateAll();
    }

    /**
     * A change on field 0 of the included layout sets bit 0x4 and is reported as handled. Any
     * other field id is ignored and returns false.
     */
    private boolean onApproveLayoutChanged(ButtonPairBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 for the invoice LiveData. Because 0x1 lies in masks 0x183 and 0x181, executeBindings() then
     * reruns the invoice block.
     */
    private boolean onInvoiceChanged(LiveData<InvoiceAlphaDetailsDto> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for the total LiveData. Only the 0x182 blocks rerun, so a total change leaves
     * the invoice rows untouched.
     */
    private boolean onTotalChanged(LiveData<Double> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    /**
     * Routes a change by the local field id given at registration: 0 is the invoice LiveData, 1
     * the total LiveData and 2 the included layout. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onInvoiceChanged((LiveData<InvoiceAlphaDetailsDto>) object, fieldId);
            case 1:
                return onTotalChanged((LiveData<Double>) object, fieldId);
            case 2:
                return onApproveLayoutChanged((ButtonPairBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The included binding gets the same owner, so its LiveData observations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        approveLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The createdBy value is written into tvRemark, through bit 0x40.
     */
    @Override
    public void setStatus(@Nullable String createdBy) {
        this.createdBy = createdBy;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * The note is shown in tvCreatedBy after the created_by label, through bit 0x10.
     */
    @Override
    public void setUser(@Nullable String note) {
        this.note = note;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    /**
     * Bit 0x80 lies in masks 0x183, 0x181 and 0x182. A new view model therefore has both LiveData
     * values fetched and re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable InvoiceAlphaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Copies the dirty bits and clears the field under the same lock the setters use. A bit set
     * while this pass runs stays pending for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses a single value of each.
        boolean codeLabelChanged = this.codeLabelChanged;
        String note = this.note;
        boolean visibleIfTrue = this.buttonVisible;
        String createdBy = this.createdBy;
        InvoiceAlphaViewModel viewModel = this.viewModel;
        LiveData<InvoiceAlphaDetailsDto> invoiceAlphaDetailsLiveData = null;
        InvoiceAlphaDetailsDto invoiceAlphaDetailsDto = null;
        double totalVal = 0;

        boolean hasGeneralDiscountList = false;

        Double invoiceDueAmount = null;

        LiveData<Double> totalDbl = null;
        Double totalDblData = null;

        Double netPayable = null;
        List<InvoiceAlphaDetailsDto.InvoiceAlphaGeneralDiscountDto> generalDiscountList = null;
        InvoiceAlphaDetailsDto.DepotDto depotDto = null;
        InvoiceAlphaDetailsDto.InvoiceTypeDto invoiceTypeDto = null;
        InvoiceAlphaDetailsDto.MarketDto marketDto = null;
        InvoiceAlphaDetailsDto.ChemistDto chemistDto = null;
        String status = null;
        List<InvoiceAlphaDetailsDto.InvoiceAlphaOptionalCampaignDto> optionalCampaignList = null;


        String netPayableFormattedString = null;
        String deliveryDate = null;
        String dueAmountFormattedString = null;
        String createdAtStr = null;
        boolean hasOptionalCampaign = false;
        boolean isDelivered = false;

        String depotName = null;

        String invoiceTypeName = null;
        String marketName = null;
        String marketLevelName = null;

        String chemistName = null;
        int optionalCampaignSize = 0;


        String totalPayableFormattedString = null;


        // Example: after only a total change (0x2), 0x2 & 0x181 is 0 and 0x2 & 0x182 is 0x2, so
        // only the total block runs.
        if ((dirtyFlags & 0x183) != 0) {


            if ((dirtyFlags & 0x181) != 0) {

                if (viewModel != null) {
                    invoiceAlphaDetailsLiveData = viewModel.getInvoiceDetails();
                }
                // Runs even when the LiveData is null, so slot 0 always tracks the current view
                // model's invoice LiveData.
                updateLiveDataRegistration(0, invoiceAlphaDetailsLiveData);


                if (invoiceAlphaDetailsLiveData != null) {
                    invoiceAlphaDetailsDto = invoiceAlphaDetailsLiveData.getValue();
                }


                // With no view model or no invoice value, every field stays null. The adapters
                // below then receive nulls, false and zero rather than older data.
                if (invoiceAlphaDetailsDto != null) {

                    netPayable = invoiceAlphaDetailsDto.getNetPayable();
                    generalDiscountList = invoiceAlphaDetailsDto.getGeneralDiscountList();
                    deliveryDate = invoiceAlphaDetailsDto.getDeliveryDate();
                    depotDto = invoiceAlphaDetailsDto.getDepot();
                    invoiceDueAmount = invoiceAlphaDetailsDto.getDueAmount();
                    invoiceTypeDto = invoiceAlphaDetailsDto.getInvoiceType();
                    marketDto = invoiceAlphaDetailsDto.getMarket();
                    chemistDto = invoiceAlphaDetailsDto.getChemist();
                    createdAtStr = invoiceAlphaDetailsDto.getCreatedAt();
                    status = invoiceAlphaDetailsDto.getStatus();
                    optionalCampaignList = invoiceAlphaDetailsDto.getOptionalCampaignList();
                }

                // hasGeneralDiscountList decides whether clGeneralDiscount is visible further
                // down.
                hasGeneralDiscountList = CollectionUtils.isNotEmpty(generalDiscountList);

                if (depotDto != null) {
                    depotName = depotDto.getName();
                }

                if (invoiceTypeDto != null) {
                    invoiceTypeName = invoiceTypeDto.getName();
                }

                // The market level is read only when a market is present. If either is missing,
                // its name stays null.
                if (marketDto != null) {
                    marketName = marketDto.getName();
                    InvoiceAlphaDetailsDto.MarketDto.MarketLevelDto marketLevelDto = marketDto.getMarketLevel();

                    if (marketLevelDto != null) {
                        marketLevelName = marketLevelDto.getName();
                    }
                }

                if (chemistDto != null) {
                    chemistName = chemistDto.getName();
                }

                if (optionalCampaignList != null) {
                    optionalCampaignSize = optionalCampaignList.size();
                }

                // tvNetPayable's resources supply the label that goes with the net payable amount.
                netPayableFormattedString = DialogUtils.formatAmountWithLabel(getRoot().getContext(),
                        tvNetPayable.getResources().getString(R.string.common_taka_dot_tv),
                        ViewDataBinding.safeUnbox(netPayable));

                Calendar createdAtCalendar = DateUtils.parseDateTime(createdAtStr);
                String dueAmountFormattedString1 = DialogUtils.formatAmount(getRoot().getContext(),
                        invoiceDueAmount);

                String formattedCreatedAt = DateUtils.formatDateTime(createdAtCalendar);
                // The invoice counts as delivered only when its status equals
                // InvoiceStatus.DELIVERED's name. That flag later shows the due amount.
                isDelivered = CollectionUtils.isEqual(status, InvoiceStatus.DELIVERED.getName());

                // An absent list leaves the size at 0, which hides the optional campaign row. One
                // entry or more shows it.
                hasOptionalCampaign = optionalCampaignSize > 0;
                // createdAtStr is reused: it first held the raw timestamp and now holds the
                // created_at label text with the formatted time.
                createdAtStr = tvCreatedAt.getResources().getString(R.string.created_at_tv, formattedCreatedAt);
                dueAmountFormattedString = dueAmountFormattedString1;
            }
            if ((dirtyFlags & 0x182) != 0) {

                if (viewModel != null) {
                    totalDbl = viewModel.getTotalAmount();
                }
                // Slot 1 tracks the total LiveData, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, totalDbl);


                if (totalDbl != null) {
                    totalDblData = totalDbl.getValue();
                }

                totalVal = ViewDataBinding.safeUnbox(totalDblData);

                totalPayableFormattedString = DialogUtils.formatAmountWithLabel(getRoot().getContext(),
                        tvTotalPayable.getResources().getString(R.string.common_taka_tv),
                        totalVal);
            }
        }

        // codeLabelChanged (bit 0x8) is passed on to the included layout. Because the mask
        // includes 0x100, it is also passed on in every full refresh.
        if ((dirtyFlags & 0x108) != 0) {

            this.approveLayout.setEnabled(codeLabelChanged);
        }
        if ((dirtyFlags & 0x120) != 0) {

            // btnAction's visibility follows buttonVisible, through bit 0x20.
            BindingAdapters.setVisibleIfTrue(this.btnAction, visibleIfTrue);
        }
        if ((dirtyFlags & 0x181) != 0) {

            BindingAdapters.setVisibleIfTrue(this.campaignsContainer, hasOptionalCampaign);

            // The delivery date row shows only for a non-empty date. The text is converted from
            // the first pattern to the second.
            BindingAdapters.setVisibleIfNotEmpty(this.llDeliveryDate, deliveryDate);

            BindingAdapters.setFormattedIfValid(this.tvDeliveryDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm aa", deliveryDate);

            BindingAdapters.setVisibleIfTrue(this.clGeneralDiscount, hasGeneralDiscountList);

            BindingAdapters.setLocalizedText(this.tvChemistName, chemistName);
            BindingAdapters.setLocalizedText(this.tvCreatedAt, createdAtStr);
            BindingAdapters.setLabelWithThreeValues(this.tvMarketName, tvMarketName.getResources().getString(R.string.common_market_level_and_market_tv), marketLevelName, marketName);


            BindingAdapters.setLabelWithText(this.tvDepotName, tvDepotName.getResources().getString(R.string.common_depot_tv), depotName);


            BindingAdapters.setPrefixedObject(this.tvInvoiceType, tvInvoiceType.getResources().getString(R.string.invoice_type), invoiceTypeName);
            // Visibility and label both target tvDueAmount, so the due amount appears only for
            // delivered invoices.
            BindingAdapters.setVisibleIfTrue(this.tvDueAmount, isDelivered);
            BindingAdapters.setLabelWithText(this.tvDueAmount, tvDueAmount.getResources().getString(R.string.invoice_due_amount_tv), dueAmountFormattedString);
            this.tvNetPayable.setText(netPayableFormattedString);
        }
        if ((dirtyFlags & 0x182) != 0) {

            this.tvTotalPayable.setText(totalPayableFormattedString);
        }
        if ((dirtyFlags & 0x110) != 0) {

            BindingAdapters.setLabelWithText(this.tvCreatedBy, tvCreatedBy.getResources().getString(R.string.created_by_tv), note);
        }
        if ((dirtyFlags & 0x140) != 0) {

            this.tvRemark.setText(createdBy);
        }
        // Runs the included layout's pending work on every pass, whatever bits were set here.
        executeBindingsOn(this.approveLayout);
    }

    /**
     * Reports pending work when this binding has any bit set or when the included layout reports
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (approveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, so every earlier bit is replaced by 0x100, which every mask in
     * executeBindings() contains. The included layout gets the same reset.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100;
        }
        approveLayout.invalidateAll();
        requestRebind();
    }

}
