/*
 * Binds an invoice detail screen: a SelectionViewModel supplies an invoice LiveData and several
 * integer and boolean LiveData values, and executeBindings formats them into the text views, the
 * included approve layout and the action button. Each setter and LiveData change callback ORs one
 * bit into dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, recomputes only the values whose bit masks match, and then writes them to the views. The
 * constructor calls invalidateAll so bit 0x400 forces a full first pass, and the included header
 * is rebound at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import ui.invoice.SelectionViewModel;

import com.dalveno.generic.dto.dms.InvoiceDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

/**
 * Fills and reads the superclass fields header, actionButton, valueText, countText, loading,
 * title, subtitle and selection, which are declared in SummaryBinding.
 */
public class InvoiceDetailBinding extends SummaryBinding {
    /**
     * Size 41 matches the number of view slots that mapBindings fills; the view in slot 1 hosts
     * the include bound in slot 28.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(41);

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The approve_layout include sits inside the view in slot 1 and is bound as slot 28, which
        // the constructor passes to the superclass as header.
        INCLUDES.setIncludes(1, new String[]{"approve_layout"}, new int[]{28}, new int[]{R.layout.approve_layout});
        // Views that have ids but no binding expressions are found by id and placed in slots 29 to
        // 40, which the constructor hands to the superclass.
        VIEW_IDS.put(R.id.ll_details, 29);
        VIEW_IDS.put(R.id.tv_title_total_bonus, 30);
        VIEW_IDS.put(R.id.tv_title_total_quantity, 31);
        VIEW_IDS.put(R.id.tv_title_total_quantity_with_bonus, 32);
        VIEW_IDS.put(R.id.tv_title_total_price, 33);
        VIEW_IDS.put(R.id.tv_title_total_discount, 34);
        VIEW_IDS.put(R.id.tv_total_vat, 35);
        VIEW_IDS.put(R.id.tv_title_sub_total, 36);
        VIEW_IDS.put(R.id.ll_additional_discount, 37);
        VIEW_IDS.put(R.id.tv_flat_discount_title, 38);
        VIEW_IDS.put(R.id.dash, 39);
        VIEW_IDS.put(R.id.tv_total_payable, 40);
    }

    // views
    private final ScrollView scrollView;

    private final TextView approvedByView;
    private final TextView approvedAtView;
    private final TextView remarkView;
    private final TextView quantityView;

    private final TextView bonusView;
    private final TextView quantityWithBonusView;
    private final TextView grossPriceView;
    private final TextView discountView;
    private final TextView totalView;
    private final TextView chemistNameView;

    private final TextView flatDiscountView;
    private final TextView priceView;
    private final TextView vatView;
    private final TextView discountAmountView;
    private final TextView subTotalView;
    private final TextView netPayableView;

    private final TextView createdByView;
    private final TextView createdAtView;
    private final TextView deliveryPersonTitleView;
    private final TextView marketTitleView;
    private final TextView depotTitleView;
    private final TextView paymentTypeTitleView;
    private final TextView dueAmountTitleView;

    private final LinearLayout detailsContainer;

    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x400 before the first
     * bind. Bits 0x1 to 0x20 mark observed fields 0 to 5, bits 0x40 to 0x200 mark the four
     * setters, and 0x400 marks a full rebind. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent component
     * @param view             layout view
     */
    public InvoiceDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Resolves all 41 slots from the inflated view tree in one pass, then delegates to the
        // private constructor, which casts them.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 41, INCLUDES, VIEW_IDS)
        );
    }

    /**
     * Constructor
     *
     * @param bindingComponent component
     * @param view             layout view
     * @param objects          bindings
     */
    private InvoiceDetailBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objects
    ) {
        // 6 is the number of observable local fields, ids 0 to 5 in onFieldChange. The slot
        // indexes cast here must match INCLUDES and VIEW_IDS, or the casts throw
        // ClassCastException at runtime.
        super(
                bindingComponent,
                view,
                6,
                (ButtonPairBinding) objects[28],
                (Button) objects[27],
                (View) objects[39],
                (LinearLayout) objects[37],
                (LinearLayout) objects[29],
                (TextView) objects[21],
                (TextView) objects[38],
                (TextView) objects[36],
                (TextView) objects[30],
                (TextView) objects[34],
                (TextView) objects[33],
                (TextView) objects[31],
                (TextView) objects[32],
                (TextView) objects[40],
                (TextView) objects[18],
                (TextView) objects[35]
        );
        // Registers the included header as a contained binding. This must follow super, because
        // header is assigned there.
        setContainedBinding(header);
        actionButton.setTag(null);
        scrollView = (ScrollView) objects[0];
        scrollView.setTag(null);
        detailsContainer = (LinearLayout) objects[1];
        detailsContainer.setTag(null);
        approvedByView = (TextView) objects[10];
        approvedByView.setTag(null);
        approvedAtView = (TextView) objects[11];
        approvedAtView.setTag(null);
        remarkView = (TextView) objects[12];
        remarkView.setTag(null);
        quantityView = (TextView) objects[13];
        quantityView.setTag(null);
        bonusView = (TextView) objects[14];
        bonusView.setTag(null);
        quantityWithBonusView = (TextView) objects[15];
        quantityWithBonusView.setTag(null);
        grossPriceView = (TextView) objects[16];
        grossPriceView.setTag(null);
        discountView = (TextView) objects[17];
        discountView.setTag(null);
        totalView = (TextView) objects[19];
        totalView.setTag(null);
        chemistNameView = (TextView) objects[2];
        chemistNameView.setTag(null);
        flatDiscountView = (TextView) objects[20];
        flatDiscountView.setTag(null);
        priceView = (TextView) objects[22];
        priceView.setTag(null);
        vatView = (TextView) objects[23];
        vatView.setTag(null);
        discountAmountView = (TextView) objects[24];
        discountAmountView.setTag(null);
        subTotalView = (TextView) objects[25];
        subTotalView.setTag(null);
        netPayableView = (TextView) objects[26];
        netPayableView.setTag(null);
        createdByView = (TextView) objects[3];
        createdByView.setTag(null);
        createdAtView = (TextView) objects[4];
        createdAtView.setTag(null);
        deliveryPersonTitleView = (TextView) objects[5];
        deliveryPersonTitleView.setTag(null);
        marketTitleView = (TextView) objects[6];
        marketTitleView.setTag(null);
        depotTitleView = (TextView) objects[7];
        depotTitleView.setTag(null);
        paymentTypeTitleView = (TextView) objects[8];
        paymentTypeTitleView.setTag(null);
        dueAmountTitleView = (TextView) objects[9];
        dueAmountTitleView.setTag(null);
        valueText.setTag(null);
        countText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Each onChange handler ORs its own bit only when the change id is 0. Returning true tells the
     * framework that a rebind is needed.
     */
    private boolean onChangeApproveLayout(ButtonPairBinding approveLayout, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the 0x602 block re-read getPaidAmount and refresh quantityView.
     */
    private boolean onChangeQuantityData(LiveData<Integer> quantityData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in mask 0x708, so a change re-evaluates isEntryPaymentAllowed, the
     * payment-enabled value and the action button visibility.
     */
    private boolean onChangeSaleFlagData(LiveData<Boolean> saleFlagData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is in mask 0x601, so a new invoice value reformats every invoice-derived text.
     */
    private boolean onChangeInvoiceData(LiveData<InvoiceDto> invoiceData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the 0x620 block, which reads getAmountDue into bonusView.
     */
    private boolean onChangeTotalData(LiveData<Integer> totalData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the 0x604 block, which reads getSelectedStatus into quantityWithBonusView.
     */
    private boolean onChangeBonusData(androidx.lifecycle.LiveData<Integer> bonusData,
                                      int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeInvoiceData((LiveData<InvoiceDto>) object, i);
            case 1:
                return onChangeQuantityData((LiveData<Integer>) object, i);
            case 2:
                return onChangeBonusData((androidx.lifecycle.LiveData<Integer>) object, i);
            case 3:
                return onChangeSaleFlagData((LiveData<Boolean>) object, i);
            case 4:
                return onChangeApproveLayout((ButtonPairBinding) object, i);
            case 5:
                return onChangeTotalData((LiveData<Integer>) object, i);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setSelection(SelectionViewModel selection) {
        this.selection = selection;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The pending bits are copied and cleared under the lock. A change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one set of inputs.
        String subtitle = this.subtitle;
        String title = this.title;
        boolean loading = this.loading;
        SelectionViewModel model = selection;
        boolean approvedByVisible = false;
        boolean saleFlagEnabled = false;
        String chemistName = null;
        String saleType = null;
        Integer quantity = null;
        String vatText = null;
        String dueAmountText = null;
        String marketName = null;
        String approvalTitle = null;
        boolean approved = false;
        String priceText = null;
        String approvedByName = null;
        Integer bonus = null;
        Integer quantityWithBonus = null;
        String discountText = null;
        String createdAtText = null;
        String depotName = null;
        boolean approvalVisible = false;
        String flatDiscountText = null;
        String netPayableText = null;
        InvoiceDto invoice = null;
        Double price = null;
        String totalText = null;
        String deliveryPersonName = null;
        Double netPayable = null;
        Double discount = null;
        Double vat = null;
        // 0x72f is the union of every input bit except 0x10, 0x40 and 0x80. When none of its bits
        // are set, the whole model-reading section is skipped.
        if ((dirtyFlags & 0x72fL) != 0) {
            // Runs for a new selection, a new invoice value or a full rebind. For example, an
            // invoice LiveData update sets only 0x1, so this block runs but the 0x708, 0x602,
            // 0x604 and 0x620 blocks do not.
            if ((dirtyFlags & 0x601L) != 0) {
                // read invoice
                LiveData<InvoiceDto> invoiceData = null;
                // A null selection leaves invoiceData null, which clears registration 0 and leaves
                // invoice null.
                if (model != null) {
                    invoiceData = model.getInvoice();
                }
                // Registering under id 0 observes this LiveData in place of any earlier one under
                // that id, so the observer follows a replaced selection.
                updateLiveDataRegistration(0, invoiceData);
                if (invoiceData != null) {
                    invoice = invoiceData.getValue();
                }
                InvoiceDto.DepotDto invoiceDepot = null;
                String invoiceCreatedAt = null;
                Double invoiceFlatDiscount = null;
                InvoiceDto.UserDto invoiceDeliveryPerson = null;
                Double invoiceTotal = null;
                InvoiceDto.UserDto invoiceApprovedBy = null;
                InvoiceDto.ChemistDto invoiceChemist = null;
                Boolean invoiceApproved = null;
                Double invoiceDueAmount = null;
                InvoiceDto.MarketDto invoiceMarket = null;
                // With a null invoice every field stays null. The money texts below are then
                // formatted from 0, and the name texts stay null.
                if (invoice != null) {
                    // read invoice fields
                    netPayable = invoice.getNetPayable();
                    price = invoice.getPrice();
                    invoiceDepot = invoice.getDepot();
                    invoiceCreatedAt = invoice.getCreatedAt();
                    invoiceFlatDiscount = invoice.getFlatDiscount();
                    invoiceDeliveryPerson = invoice.getDeliveryPerson();
                    invoiceTotal = invoice.getTotal();
                    discount = invoice.getDiscount();
                    invoiceApprovedBy = invoice.getApprovedBy();
                    invoiceDueAmount = invoice.getDueAmount();
                    invoiceMarket = invoice.getMarket();
                    invoiceChemist = invoice.getChemist();
                    invoiceApproved = invoice.getApproved();
                    vat = invoice.getVat();
                    saleType = invoice.getSaleType();
                }
                // safeUnbox turns a null Double into 0.0, so formatMoney always receives a number.
                double netPayableValue = ViewDataBinding.safeUnbox(netPayable);
                double priceValue = ViewDataBinding.safeUnbox(price);
                // The creation date string becomes a Calendar, which DateUtils.formatDateTime
                // later turns into the argument of the created_at_tv template.
                Calendar createdAtDate = DateUtils.toCalendar(invoiceCreatedAt);
                double flatDiscountValue = ViewDataBinding.safeUnbox(invoiceFlatDiscount);
                double totalValue = ViewDataBinding.safeUnbox(invoiceTotal);
                double discountValue = ViewDataBinding.safeUnbox(discount);
                // A non-null approvedBy feeds the approver row's visibility, and a non-null
                // approved flag feeds the date row's visibility. When the flag is present but
                // false, the rejected wording is chosen.
                approvedByVisible = invoiceApprovedBy != null;
                dueAmountText = DialogUtils.formatAmount(getRoot().getContext(), invoiceDueAmount);
                approvalVisible = invoiceApproved != null;
                approved = CollectionUtils.isTrue(invoiceApproved);
                double vatValue = ViewDataBinding.safeUnbox(vat);
                // These higher bits live only on the local copy and choose which date string is
                // built: 0x1000 and 0x4000 when approved, 0x800 and 0x2000 otherwise. The inner
                // test repeats the outer one and is always true here.
                if ((dirtyFlags & 0x601L) != 0) {
                    if (approved) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                depotName = invoiceDepot != null ? invoiceDepot.getName() : null;
                deliveryPersonName = invoiceDeliveryPerson != null ? invoiceDeliveryPerson.getName() : null;
                if (invoiceApprovedBy != null) {
                    approvedByName = invoiceApprovedBy.getName();
                }
                if (invoiceMarket != null) {
                    marketName = invoiceMarket.getName();
                }
                if (invoiceChemist != null) {
                    chemistName = invoiceChemist.getName();
                }
                // Each money text combines the common_taka_tv string with the unboxed amount; a
                // missing amount is passed as 0.0.
                netPayableText = DialogUtils.formatMoney(getRoot().getContext(), valueText.getResources().getString(R.string.common_taka_tv), netPayableValue);
                priceText = DialogUtils.formatMoney(getRoot().getContext(), grossPriceView.getResources().getString(R.string.common_taka_tv), priceValue);
                String createdAtString = DateUtils.formatDateTime(createdAtDate);
                flatDiscountText = DialogUtils.formatMoney(getRoot().getContext(), flatDiscountView.getResources().getString(R.string.common_taka_tv), flatDiscountValue);
                totalText = DialogUtils.formatMoney(getRoot().getContext(), totalView.getResources().getString(R.string.common_taka_tv), totalValue);
                discountText = DialogUtils.formatMoney(getRoot().getContext(), discountView.getResources().getString(R.string.common_taka_tv), discountValue);
                // The label takes approved or rejected wording from the same approved flag that
                // chose the date bits above.
                approvalTitle = approvedByView.getResources().getString(
                        approved ? R.string.order_approved_by : R.string.rejected_by_tv
                );
                vatText = DialogUtils.formatMoney(getRoot().getContext(), countText.getResources().getString(R.string.common_taka_tv), vatValue);
                createdAtText = createdAtView.getResources().getString(R.string.created_at_tv, createdAtString);
            }
            // Mask 0x708 covers the payment-enabled LiveData, loading, the selection and a full
            // rebind. The branch marks 0x10000 when entry payment is allowed, so that the LiveData
            // below is read, and 0x8000 otherwise.
            if ((dirtyFlags & 0x708L) != 0) {
                // read is sale flag enabled
                if (model != null) {
                    saleFlagEnabled = model.isEntryPaymentAllowed();
                }
                if ((dirtyFlags & 0x708L) != 0) {
                    if (saleFlagEnabled) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read quantity
                LiveData<Integer> quantityData = null;
                if (model != null) {
                    quantityData = model.getPaidAmount();
                }
                // Field id 1 ties this LiveData to onChangeQuantityData, so its updates set 0x2
                // and rerun only this block.
                updateLiveDataRegistration(1, quantityData);
                if (quantityData != null) {
                    quantity = quantityData.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read quantity with bonus
                LiveData<Integer> quantityWithBonusData = null;
                if (model != null) {
                    quantityWithBonusData = model.getSelectedStatus();
                }
                // Field id 2 ties this LiveData to onChangeBonusData, whose bit 0x4 reruns only
                // this block.
                updateLiveDataRegistration(2, quantityWithBonusData);
                if (quantityWithBonusData != null) {
                    quantityWithBonus = quantityWithBonusData.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read bonus
                LiveData<Integer> bonusData = null;
                if (model != null) {
                    bonusData = model.getAmountDue();
                }
                // Field id 5 ties this LiveData to onChangeTotalData, whose bit 0x20 reruns only
                // this block.
                updateLiveDataRegistration(5, bonusData);
                if (bonusData != null) {
                    bonus = bonusData.getValue();
                }
            }
        }
        boolean saleFlagValue;
        // The payment-enabled LiveData is read and registered under id 3 only when 0x10000 was set
        // above. Otherwise the value is false and registration 3 is left as it was.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read sale flag value
            LiveData<Boolean> saleFlagData = null;
            if (model != null) {
                saleFlagData = model.getPaymentEnabled();
            }
            updateLiveDataRegistration(3, saleFlagData);
            // A null LiveData or a null value unboxes to false.
            saleFlagValue = ViewDataBinding.safeUnbox(saleFlagData != null ? saleFlagData.getValue() : null);
        } else {
            saleFlagValue = false;
        }
        String approvedAtText = null;
        String rejectedAtText = null;
        // Both date strings come from the invoice's approvedAt. Only the one whose bit was set
        // above is built, so approvedAtText and rejectedAtText are never both non-null in one
        // pass.
        if ((dirtyFlags & 0x1800L) != 0) {
            // read approval date
            String approvedAtDate = DateUtils.formatDateTime(DateUtils.toCalendar(
                    invoice != null ? invoice.getApprovedAt() : null
            ));
            if ((dirtyFlags & 0x1000L) != 0) {
                approvedAtText = approvedAtView.getResources().getString(R.string.order_approved_at, approvedAtDate);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                rejectedAtText = approvedAtView.getResources().getString(
                        R.string.rejected_at_tv,
                        approvedAtDate
                );
            }
        }
        String approvalDateText = null;
        // For example, approved true gives the order_approved_at text, while approved false gives
        // the rejected_at_tv text built from the same date.
        if ((dirtyFlags & 0x601L) != 0) {
            approvalDateText = approved ? approvedAtText : rejectedAtText;
        }
        // A pass that skips 0x708, or finds entry payment disallowed, forces the flag to false.
        // The result is then recorded as 0x40000 or 0x20000 on the local copy.
        if ((dirtyFlags & 0x708L) != 0) {
            if (!saleFlagEnabled) {
                saleFlagValue = false;
            }
            if ((dirtyFlags & 0x708L) != 0) {
                dirtyFlags |= saleFlagValue ? 0x40000L : 0x20000L;
            }
        } else {
            saleFlagValue = false;
        }
        // the action button needs the loading flag, an enabled sale flag and a set sale flag value
        boolean actionButtonVisible = loading;
        // For example, loading true with entry payment allowed and the LiveData holding true makes
        // the button visible. Loading true with a null LiveData value hides it.
        if ((dirtyFlags & 0x708L) == 0 || !saleFlagValue) {
            actionButtonVisible = false;
        }
        // 0x400 is set only by invalidateAll, so the header is disabled and the sub-total label
        // written once per full rebind, not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            header.setEnabled(false);
            BindingAdapters.setLocalizedText(subTotalView, subTotalView.getResources().getString(R.string.sub_total));
        }
        // Visibility is rewritten whenever any of its inputs changed, including when the result is
        // false.
        if ((dirtyFlags & 0x708L) != 0) {
            BindingAdapters.setVisibleIfTrue(actionButton, actionButtonVisible);
        }
        // All invoice views are rewritten together whenever the invoice, the selection or a full
        // rebind is pending.
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setVisibleIfTrue(approvedByView, approvedByVisible);
            BindingAdapters.setLabelWithText(approvedByView, approvalTitle, approvedByName);
            BindingAdapters.setVisibleIfTrue(approvedAtView, approvalVisible);
            BindingAdapters.setLocalizedText(approvedAtView, approvalDateText);
            grossPriceView.setText(priceText);
            discountView.setText(discountText);
            totalView.setText(totalText);
            BindingAdapters.setLocalizedText(chemistNameView, chemistName);
            flatDiscountView.setText(flatDiscountText);
            // These four views take the raw Double, which may be null, while the money texts above
            // use the unboxed value.
            BindingAdapters.setDoubleAmount(priceView, price);
            BindingAdapters.setDoubleAmount(vatView, vat);
            BindingAdapters.setDoubleAmount(discountAmountView, discount);
            BindingAdapters.setDoubleAmount(netPayableView, netPayable);
            BindingAdapters.setLocalizedText(createdAtView, createdAtText);
            BindingAdapters.setLabelWithText(deliveryPersonTitleView,
                    deliveryPersonTitleView.getResources().getString(R.string.delivery_person_tv), deliveryPersonName);
            BindingAdapters.setLabelWithText(marketTitleView,
                    marketTitleView.getResources().getString(R.string.common_market_tv), marketName);
            BindingAdapters.setLabelWithText(depotTitleView,
                    depotTitleView.getResources().getString(R.string.common_depot_tv), depotName);
            BindingAdapters.setLabelWithText(paymentTypeTitleView,
                    paymentTypeTitleView.getResources().getString(R.string.payment_type_tv), saleType);
            BindingAdapters.setLabelWithText(dueAmountTitleView,
                    dueAmountTitleView.getResources().getString(R.string.invoice_due_amount_tv), dueAmountText);
            // valueText and countText are superclass views that receive the net payable and VAT
            // money texts.
            valueText.setText(netPayableText);
            countText.setText(vatText);
        }
        // 0x440 combines setTitle's bit with a full rebind.
        if ((dirtyFlags & 0x440L) != 0) {
            remarkView.setText(subtitle);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdapters.setCodeText(quantityView, quantity);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdapters.setCodeText(bonusView, bonus);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            BindingAdapters.setCodeText(quantityWithBonusView, quantityWithBonus);
        }
        // 0x480 combines setSubtitle's bit with a full rebind.
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapters.setLabelWithText(createdByView,
                    createdByView.getResources().getString(R.string.created_by_tv), title);
        }
        // The included header is rebound after this layout's views, driven by its own pending
        // bits.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        header.invalidateAll();
        super.requestRebind();
    }
}
