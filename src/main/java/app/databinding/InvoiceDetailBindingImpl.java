/*
 * Binds an invoice detail screen to an InvoiceDmsViewModel and a few plain properties, and
 * refreshes only the views whose inputs changed. Every input owns a bit in mDirtyFlags: LiveData
 * changes arrive through onFieldChange, property setters set their own bits, and invalidateAll
 * sets the full-bind bit. executeBindings takes and clears the flags under the lock, then reads
 * the model and its LiveData values. It derives strings, visibility and extra local bits, writes
 * to the views, and finally runs the included header binding. LiveData is re-registered by slot on
 * each pass, so observation always follows the current model.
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
import app.invoice.InvoiceDmsViewModel;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.dms.InvoiceDto;
import com.dalveno.generic.dto.dms.InvoiceTypeListDto;

import java.util.Calendar;

/** Binding for the invoice detail layout, which includes the approve layout. */
public class InvoiceDetailBindingImpl extends DetailSummaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // 43 is the total count of mapped views, the same count the public constructor passes to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(43);
    // The view at index 1 hosts the single included layout, whose binding lands at index 30 of the
    // mapped array.
    sIncludes.setIncludes(
        1,
        new String[] {"approve_layout"},
        new int[] {30},
        new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.approve_layout});
    // Views that carry an id but no binding expression get fixed indices 31 to 42, which the
    // private constructor casts out of the array and hands to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_details, 31);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_bonus, 32);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_quantity, 33);
    sViewsWithIds.put(
        com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_quantity_with_bonus, 34);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_price, 35);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_discount, 36);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_total_vat, 37);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_sub_total, 38);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_additional_discount, 39);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_flat_discount_title, 40);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.dash, 41);
    sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_total_payable, 42);
  }

  private final ScrollView scrollView;
  private final TextView approvalStatusText;
  private final TextView approvedByText;
  private final TextView chemistNameText;
  private final TextView createdAtText;
  private final TextView createdByText;
  private final TextView depotText;
  private final TextView discountText;
  private final TextView discountValue;
  private final TextView dueAmountText;
  private final TextView flatDiscountText;
  private final TextView invoiceTypeText;
  private final TextView marketText;
  private final TextView netPayableValue;
  private final TextView paymentTypeText;
  private final TextView priceText;
  private final TextView priceValue;
  private final TextView quantityWithBonusText;
  private final TextView remarkText;
  private final TextView subTotalLabel;
  private final TextView totalBonusText;
  private final TextView totalQuantityText;
  private final TextView totalText;
  private final TextView vatValue;
  private final LinearLayout contentLayout;
  /**
   * Bits: 0x1 invoice LiveData, 0x2 slot 1, 0x4 slot 2, 0x8 slot 3, 0x10 included layout, 0x20
   * slot 5, 0x40 subtitle, 0x80 title, 0x100 expanded, 0x200 model, 0x400 full bind; the
   * constructor's invalidateAll replaces the initial -1 with 0x400.
   */
  private long mDirtyFlags = -1L;

  public InvoiceDetailBindingImpl(
      DataBindingComponent bindings, View root) {
    // mapBindings walks the inflated tree and fills a 43-slot array using the include and id
    // tables above.
    this(bindings, root, mapBindings(bindings, root, 43, sIncludes, sViewsWithIds));
  }

  private InvoiceDetailBindingImpl(
      DataBindingComponent bindings, View root, Object[] objects) {
    // Six is the number of observable slots, matching local field ids 0 to 5 in onFieldChange.
    super(
        bindings,
        root,
        6,
        (ButtonPairBinding) objects[30],
        (Button) objects[29],
        (View) objects[41],
        (LinearLayout) objects[39],
        (LinearLayout) objects[31],
        (TextView) objects[23],
        (TextView) objects[40],
        (TextView) objects[22],
        (TextView) objects[21],
        (TextView) objects[38],
        (TextView) objects[32],
        (TextView) objects[36],
        (TextView) objects[35],
        (TextView) objects[33],
        (TextView) objects[34],
        (TextView) objects[42],
        (TextView) objects[18],
        (TextView) objects[37]);
    // Links the included binding to this one; hasPendingBindings, invalidateAll, setLifecycleOwner
    // and executeBindings then drive it explicitly.
    setContainedBinding(headerLayout);
    // Each bound view's tag is cleared once it is found, so the tags are free again after mapping.
    this.actionButton.setTag(null);
    scrollView = (ScrollView) objects[0];
    this.scrollView.setTag(null);
    contentLayout = (LinearLayout) objects[1];
    this.contentLayout.setTag(null);
    approvedByText = (TextView) objects[10];
    this.approvedByText.setTag(null);
    approvalStatusText = (TextView) objects[11];
    this.approvalStatusText.setTag(null);
    remarkText = (TextView) objects[12];
    this.remarkText.setTag(null);
    totalBonusText = (TextView) objects[13];
    this.totalBonusText.setTag(null);
    quantityWithBonusText = (TextView) objects[14];
    this.quantityWithBonusText.setTag(null);
    totalQuantityText = (TextView) objects[15];
    this.totalQuantityText.setTag(null);
    priceText = (TextView) objects[16];
    this.priceText.setTag(null);
    discountText = (TextView) objects[17];
    this.discountText.setTag(null);
    totalText = (TextView) objects[19];
    this.totalText.setTag(null);
    chemistNameText = (TextView) objects[2];
    this.chemistNameText.setTag(null);
    flatDiscountText = (TextView) objects[20];
    this.flatDiscountText.setTag(null);
    priceValue = (TextView) objects[24];
    this.priceValue.setTag(null);
    vatValue = (TextView) objects[25];
    this.vatValue.setTag(null);
    discountValue = (TextView) objects[26];
    this.discountValue.setTag(null);
    subTotalLabel = (TextView) objects[27];
    this.subTotalLabel.setTag(null);
    netPayableValue = (TextView) objects[28];
    this.netPayableValue.setTag(null);
    createdByText = (TextView) objects[3];
    this.createdByText.setTag(null);
    createdAtText = (TextView) objects[4];
    this.createdAtText.setTag(null);
    marketText = (TextView) objects[5];
    this.marketText.setTag(null);
    depotText = (TextView) objects[6];
    this.depotText.setTag(null);
    invoiceTypeText = (TextView) objects[7];
    this.invoiceTypeText.setTag(null);
    paymentTypeText = (TextView) objects[8];
    this.paymentTypeText.setTag(null);
    dueAmountText = (TextView) objects[9];
    this.dueAmountText.setTag(null);
    valueLabel.setTag(null);
    detailLabel.setTag(null);
    totalLabel.setTag(null);
    subtotalLabel.setTag(null);
    // Stores this binding on the root view so it can be retrieved from the view later.
    setRootTag(root);
    // Schedules the first full bind; no model data is shown until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The dirty bits are read under the same lock that every setter and change handler takes.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts, because executeBindings is what runs it.
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR: 0x400 alone drives every view update, since every write mask in
      // executeBindings includes it.
      mDirtyFlags = 1024L;
    }
    // The header is invalidated too, so the next pass also rebinds it in full.
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings; slot
    // 3 carries the showPayment LiveData, and an unknown slot returns false so no rebind is
    // requested.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelInvoice((LiveData<InvoiceDto>) object, fieldId);
      case 1:
        return onChangeViewModelTotalBonus((LiveData<Integer>) object, fieldId);
      case 2:
        return onChangeViewModelTotalQuantity(
            (androidx.lifecycle.LiveData<Integer>) object, fieldId);
      case 3:
        return onChangeViewModelEditable((LiveData<Boolean>) object, fieldId);
      case 4:
        return onChangeApproveLayout((ButtonPairBinding) object, fieldId);
      case 5:
        return onChangeViewModelQuantityWithBonus((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelInvoice(
      LiveData<InvoiceDto> ViewModelInvoice, int fieldId) {
    // Only fieldId 0, the whole-object change that a LiveData observer reports, marks the invoice
    // dirty; returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTotalBonus(
      LiveData<Integer> ViewModelTotalBonus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x2 feeds the 0x602 masks that refresh totalBonusText.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTotalQuantity(
      androidx.lifecycle.LiveData<Integer> ViewModelTotalQuantity, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x4 feeds the 0x604 masks that refresh totalQuantityText.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEditable(
      LiveData<Boolean> ViewModelEditable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x8 feeds the 0x708 masks, so a new showPayment value re-evaluates the action button's
        // visibility.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeApproveLayout(
      ButtonPairBinding ApproveLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelQuantityWithBonus(
      LiveData<Integer> ViewModelQuantityWithBonus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x20 feeds the 0x620 masks that refresh quantityWithBonusText.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so its LiveData observers follow this screen's lifecycle.
    this.headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setExpanded(boolean Expanded) {
    // Each setter stores the value, sets its bit, notifies property observers and requests a
    // rebind; the value is read only on the next executeBindings.
    this.expanded = Expanded;
    synchronized (this) {
      // 0x100 is part of the 0x708 mask, so changing Expanded re-evaluates actionButton
      // visibility.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void setSubTitle(String SubtitleText) {
    this.subTitle = SubtitleText;
    synchronized (this) {
      // 0x40 is tested with 0x440 to rebuild createdByText.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setTitle(String TitleText) {
    this.title = TitleText;
    synchronized (this) {
      // 0x80 is tested with 0x480 to rewrite remarkText.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(214);
    super.requestRebind();
  }

  @Override
  public void setDetailModel(InvoiceDmsViewModel DetailModel) {
    this.detailModel = DetailModel;
    synchronized (this) {
      // 0x200 is part of almost every mask, because a new model changes every LiveData and every
      // value read from it.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are taken and zeroed together, so a change that arrives mid-pass sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals once, so every view in this pass sees the same values even if a
    // setter runs meanwhile.
    String subtitleText = this.subTitle;
    String titleText = this.title;
    boolean expanded = this.expanded;
    InvoiceDmsViewModel detailModel = this.detailModel;
    boolean approvedByVisible;
    boolean approved;
    boolean approvalStatusVisible;
    boolean editable;
    String vatString;
    String invoiceTypeName;
    String saleType;
    String createdAtString;
    String incentiveDiscountString;
    String marketLevelName;
    Double netPayable;
    String netPayableString;
    String depotName;
    String totalString;
    Double discount;
    String approvalLabel;
    Integer totalBonus;
    String priceString;
    String discountString;
    Integer totalQuantity;
    boolean paymentEnabled;
    String flatDiscountString;
    Integer quantityWithBonus;
    String dueAmountString;
    String marketName;
    InvoiceDto invoice;
    String approvedByName;
    String chemistName;
    Double vat;
    Double price;

    // 0x72f combines every input that needs the model to be read: invoice, slots 1, 2, 3 and 5,
    // expanded, model and full bind; when none is set, every derived value falls back to null or
    // false.
    if ((dirtyFlags & 0x72fL) != 0) {
      // Invoice-derived values are rebuilt only when the invoice LiveData, the model or a full
      // bind is dirty.
      long invoiceMask = dirtyFlags & 0x601L;
      if (invoiceMask != 0) {
        LiveData<InvoiceDto> invoiceLiveData;
        if (detailModel != null) {
          invoiceLiveData = detailModel.getInvoice();
        } else {
          invoiceLiveData = null;
        }
        // Re-registering slot 0 moves observation to the current model's LiveData, or drops it
        // when the model is null.
        updateLiveDataRegistration(0, invoiceLiveData);
        if (invoiceLiveData != null) {
          invoice = invoiceLiveData.getValue();
        } else {
          invoice = null;
        }
        InvoiceDto.DepotDto depot;
        String createdAt;
        Double incentiveDiscount;
        Double flatDiscount;
        Double total;
        InvoiceDto.UserDto approvedBy;
        InvoiceDto.ChemistDto chemist;
        Boolean approvedValue;
        InvoiceTypeListDto invoiceType;
        Double dueAmount;
        InvoiceDto.MarketDto market;
        // A null invoice leaves every field null, which later renders as empty text or as zero
        // amounts.
        if (invoice != null) {
          netPayable = invoice.getNetPayable();
          price = invoice.getPrice();
          depot = invoice.getDepot();
          createdAt = invoice.getCreatedAt();
          incentiveDiscount = invoice.getIncentiveDiscount();
          flatDiscount = invoice.getFlatDiscount();
          total = invoice.getTotal();
          discount = invoice.getDiscount();
          approvedBy = invoice.getApprovedBy();
          dueAmount = invoice.getDueAmount();
          market = invoice.getMarket();
          chemist = invoice.getChemist();
          approvedValue = invoice.getApproved();
          invoiceType = invoice.getInvoiceTypeListDto();
          vat = invoice.getVat();
          saleType = invoice.getSaleType();
        } else {
          netPayable = null;
          dueAmount = null;
          market = null;
          price = null;
          depot = null;
          createdAt = null;
          incentiveDiscount = null;
          flatDiscount = null;
          total = null;
          discount = null;
          approvedBy = null;
          chemist = null;
          approvedValue = null;
          invoiceType = null;
          vat = null;
          saleType = null;
        }
        // safeUnbox turns a null Double into 0.0, so a missing price prints as a formatted zero
        // with currency, while setDoubleMoney below gets the raw, possibly null value.
        double netPayableAmount = safeUnbox(netPayable);
        double priceAmount = safeUnbox(price);
        Calendar createdAtCalendar = DateUtils.toCalendar(createdAt);
        double incentiveDiscountAmount = safeUnbox(incentiveDiscount);
        double flatDiscountAmount = safeUnbox(flatDiscount);
        double totalAmount = safeUnbox(total);
        double discountAmount = safeUnbox(discount);
        // Visibility comes from presence: a non-null approvedBy shows approvedByText, and a
        // non-null approved value shows approvalStatusText.
        approvedByVisible = approvedBy != null;
        dueAmountString = DialogUtils.formatAmount(getRoot().getContext(), dueAmount);
        approvalStatusVisible = approvedValue != null;
        approved = CollectionUtils.isTrue(approvedValue);
        double vatAmount = safeUnbox(vat);
        // Extra bits in the local copy record the approval branch for the date step below: 0x1000
        // and 0x4000 when approved, 0x800 and 0x2000 otherwise; they never reach mDirtyFlags.
        if (invoiceMask != 0) {
          if (approved) {
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
          }
        }
        if (depot != null) {
          depotName = depot.getName();
        } else {
          depotName = null;
        }
        approvedByName = approvedBy != null ? approvedBy.getName() : null;
        InvoiceDto.MarketLevel marketLevel;
        if (market != null) {
          marketLevel = market.getMarketLevel();
          marketName = market.getName();
        } else {
          marketName = null;
          marketLevel = null;
        }
        chemistName = chemist != null ? chemist.getName() : null;
        if (invoiceType != null) {
          invoiceTypeName = invoiceType.getName();
        } else {
          invoiceTypeName = null;
        }
        // Each currency amount is formatted with the common_taka_tv string, and the view named
        // here only supplies the Resources to read it.
        netPayableString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.valueLabel.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                netPayableAmount
        );
        priceString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.priceText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                priceAmount
        );
        String createdAtFormatted = DateUtils.formatDateTime(createdAtCalendar);
        incentiveDiscountString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.detailLabel.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                incentiveDiscountAmount
        );
        flatDiscountString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.flatDiscountText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                flatDiscountAmount
        );
        totalString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.totalText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                totalAmount
        );
        discountString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.discountText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                discountAmount
        );
        // approvedByText's label switches between the approved-by and rejected-by strings on the
        // approved flag.
        approvalLabel = this.approvedByText.getResources().getString(
                approved
                        ? com.dalveno.seliconPlus.bizPharma.R.string.order_approved_by
                        : com.dalveno.seliconPlus.bizPharma.R.string.rejected_by_tv
        );
        vatString = DialogUtils.formatAmountWithCurrency(
                getRoot().getContext(),
                this.subtotalLabel.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv),
                vatAmount
        );
        marketLevelName = marketLevel != null ? marketLevel.getName() : null;
        // The formatted creation time is inserted into the created_at_tv format string.
        createdAtString = this.createdAtText.getResources().getString(
                com.dalveno.seliconPlus.bizPharma.R.string.created_at_tv,
                createdAtFormatted
        );
      } else {
        createdAtString = null;
        dueAmountString = null;
        invoice = null;
        netPayable = null;
        netPayableString = null;
        marketName = null;
        depotName = null;
        price = null;
        approvedByName = null;
        priceString = null;
        flatDiscountString = null;
        totalString = null;
        discount = null;
        vatString = null;
        chemistName = null;
        invoiceTypeName = null;
        vat = null;
        saleType = null;
        incentiveDiscountString = null;
        discountString = null;
        approvalLabel = null;
        marketLevelName = null;
        approvalStatusVisible = false;
        approved = false;
        approvedByVisible = false;
      }
      // editable is read only when a 0x708 input changed; it picks the local bit 0x10000 when true
      // or 0x8000 when false, and only 0x10000 lets the showPayment LiveData be read below.
      long editableMask = dirtyFlags & 0x708L;
      if (editableMask != 0) {
        if (detailModel != null) {
          editable = detailModel.isPaymentEnabled();
        } else {
          editable = false;
        }
        if (editableMask != 0) {
          if (editable) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
      } else {
        editable = false;
      }
      // Slot 1 holds the model's getRoleIndex LiveData, whose value is shown through totalBonus in
      // totalBonusText.
      if ((dirtyFlags & 0x602L) != 0) {
        LiveData<Integer> totalBonusLiveData;
        if (detailModel != null) {
          totalBonusLiveData = detailModel.getRoleIndex();
        } else {
          totalBonusLiveData = null;
        }
        updateLiveDataRegistration(1, totalBonusLiveData);
        if (totalBonusLiveData != null) {
          totalBonus = totalBonusLiveData.getValue();
        } else {
          totalBonus = null;
        }
      } else {
        totalBonus = null;
      }
      // Slot 2 holds getTabIndex, whose value is shown in totalQuantityText.
      if ((dirtyFlags & 0x604L) != 0) {
        LiveData<Integer> totalQuantityLiveData;
        if (detailModel != null) {
          totalQuantityLiveData = detailModel.getTabIndex();
        } else {
          totalQuantityLiveData = null;
        }
        updateLiveDataRegistration(2, totalQuantityLiveData);
        if (totalQuantityLiveData != null) {
          totalQuantity = totalQuantityLiveData.getValue();
        } else {
          totalQuantity = null;
        }
      } else {
        totalQuantity = null;
      }
      // paymentEnabled is a plain value, reread on model or full-bind changes, and it drives the
      // visibility of detailLabel and totalLabel.
      if ((dirtyFlags & 0x600L) != 0 && detailModel != null) {
        paymentEnabled = detailModel.isPaymentEnabled();
      } else {
        paymentEnabled = false;
      }
      // Slot 5 holds getMarketIndex, whose value is shown in quantityWithBonusText.
      if ((dirtyFlags & 0x620L) != 0) {
        LiveData<Integer> quantityWithBonusLiveData;
        if (detailModel != null) {
          quantityWithBonusLiveData = detailModel.getMarketIndex();
        } else {
          quantityWithBonusLiveData = null;
        }
        updateLiveDataRegistration(5, quantityWithBonusLiveData);
        if (quantityWithBonusLiveData != null) {
          quantityWithBonus = quantityWithBonusLiveData.getValue();
        } else {
          quantityWithBonus = null;
        }
      } else {
        quantityWithBonus = null;
      }
    } else {
      priceString = null;
      price = null;
      vat = null;
      chemistName = null;
      discountString = null;
      approvedByName = null;
      approvalLabel = null;
      totalString = null;
      invoice = null;
      flatDiscountString = null;
      totalQuantity = null;
      quantityWithBonus = null;
      totalBonus = null;
      netPayableString = null;
      dueAmountString = null;
      depotName = null;
      marketName = null;
      createdAtString = null;
      netPayable = null;
      discount = null;
      vatString = null;
      invoiceTypeName = null;
      saleType = null;
      incentiveDiscountString = null;
      marketLevelName = null;
      approvalStatusVisible = false;
      approved = false;
      paymentEnabled = false;
      approvedByVisible = false;
      editable = false;
    }
    // The payment LiveData is only observed while the model is editable.
    boolean paymentVisible;
    if ((dirtyFlags & 0x10000L) != 0) {
      LiveData<Boolean> showPaymentLiveData;
      if (detailModel != null) {
        showPaymentLiveData = detailModel.getShowPayment();
      } else {
        showPaymentLiveData = null;
      }
      // A null model unregisters slot 3, and safeUnbox maps a null value to false.
      updateLiveDataRegistration(3, showPaymentLiveData);
      paymentVisible = safeUnbox(showPaymentLiveData != null ? showPaymentLiveData.getValue() : null);
    } else {
      paymentVisible = false;
    }
    String approvedAtString;
    String rejectedAtString;
    // Both approval-date strings share one formatted getApprovedAt time; only the string whose
    // local bit was set in the invoice step is built, and the other stays null.
    if ((dirtyFlags & 0x1800L) != 0) {
      String approvedAt = DateUtils.formatDateTime(
              DateUtils.toCalendar(invoice != null ? invoice.getApprovedAt() : null));
      if ((dirtyFlags & 0x1000L) != 0) {
        approvedAtString = this.approvalStatusText.getResources().getString(
                com.dalveno.seliconPlus.bizPharma.R.string.order_approved_at,
                approvedAt
        );
      } else {
        approvedAtString = null;
      }
      rejectedAtString = (dirtyFlags & 0x800L) != 0
              ? this.approvalStatusText.getResources().getString(
                      com.dalveno.seliconPlus.bizPharma.R.string.rejected_at_tv,
                      approvedAt)
              : null;
    } else {
      approvedAtString = null;
      rejectedAtString = null;
    }
    // Example: approved true selects the order_approved_at text and approved false selects
    // rejected_at_tv; when no invoice, model or full-bind bit is set, the value is null and the
    // view is left alone.
    String approvalStatusString =
        (dirtyFlags & 0x601L) != 0 ? (approved ? approvedAtString : rejectedAtString) : null;
    // paymentVisible survives only when the model is editable: editable true with showPayment true
    // keeps it true, while editable false forces false whatever the LiveData holds.
    long paymentStateMask = dirtyFlags & 0x708L;
    if (paymentStateMask != 0) {
      if (!editable) {
        paymentVisible = false;
      }
      if (paymentStateMask != 0) {
        dirtyFlags |= paymentVisible ? 0x40000L : 0x20000L;
      }
    } else {
      paymentVisible = false;
    }
    // expanded is forced false unless payment is visible, so actionButton shows only when
    // Expanded, editable and showPayment are all true, and any one of them false hides it.
    long paymentVisibilityMask = dirtyFlags & 0x708L;
    if (paymentVisibilityMask == 0 || !paymentVisible) {
      expanded = false;
    }
    // Bit 0x400 is set by invalidateAll() and marks a full bind.
    if ((dirtyFlags & 0x400L) != 0) {
      // A full pass sets the constant values: the header is never editable here, and the sub-total
      // label gets its fixed localized string.
      headerLayout.setEnabled(false);
      BindingAdapters.setLocalizedText(
              this.subTotalLabel,
              this.subTotalLabel.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.sub_total)
      );
    }
    // Runs only for 0x708 changes, the same inputs that decided expanded.
    if (paymentVisibilityMask != 0) {
      BindingAdapters.setVisibleIfTrue(this.actionButton, expanded);
    }
    // Invoice, model or full-bind changes rewrite every invoice field at once; TextView.setText
    // with null shows empty text.
    if ((dirtyFlags & 0x601L) != 0) {
      BindingAdapters.setVisibleIfTrue(this.approvedByText, approvedByVisible);
      BindingAdapters.setLabelWithText(this.approvedByText, approvalLabel, approvedByName);
      BindingAdapters.setVisibleIfTrue(this.approvalStatusText, approvalStatusVisible);
      BindingAdapters.setLocalizedText(this.approvalStatusText, approvalStatusString);
      this.priceText.setText(priceString);
      this.discountText.setText(discountString);
      this.totalText.setText(totalString);
      BindingAdapters.setLocalizedText(this.chemistNameText, chemistName);
      this.flatDiscountText.setText(flatDiscountString);
      BindingAdapters.setDoubleMoney(this.priceValue, price);
      BindingAdapters.setDoubleMoney(this.vatValue, vat);
      BindingAdapters.setDoubleMoney(this.discountValue, discount);
      BindingAdapters.setDoubleMoney(this.netPayableValue, netPayable);
      BindingAdapters.setLocalizedText(this.createdAtText, createdAtString);
      BindingAdapters.setLabelWithThreeValues(
              this.marketText,
              this.marketText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_market_level_and_market_tv),
              marketLevelName,
              marketName
      );
      BindingAdapters.setLabelWithText(
              this.depotText,
              this.depotText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_depot_tv),
              depotName
      );
      BindingAdapters.setPrefixedObject(
              this.invoiceTypeText,
              this.invoiceTypeText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.invoice_type),
              invoiceTypeName
      );
      BindingAdapters.setLabelWithText(
              this.paymentTypeText,
              this.paymentTypeText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.payment_type_tv),
              saleType
      );
      BindingAdapters.setLabelWithText(
              this.dueAmountText,
              this.dueAmountText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.invoice_due_amount_tv),
              dueAmountString
      );
      // These superclass labels receive the net payable, incentive discount and VAT amounts, in
      // that order.
      this.valueLabel.setText(netPayableString);
      this.detailLabel.setText(incentiveDiscountString);
      this.subtotalLabel.setText(vatString);
    }
    // Plain property texts depend only on their own bit or a full bind.
    if ((dirtyFlags & 0x480L) != 0) {
      this.remarkText.setText(titleText);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      BindingAdapters.setCodeText(this.totalBonusText, totalBonus);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      BindingAdapters.setCodeText(this.quantityWithBonusText, quantityWithBonus);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      BindingAdapters.setCodeText(this.totalQuantityText, totalQuantity);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      BindingAdapters.setLabelWithText(
              this.createdByText,
              this.createdByText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.created_by_tv),
              subtitleText
      );
    }
    // detailLabel and totalLabel share paymentEnabled, so they always show or hide together.
    if ((dirtyFlags & 0x600L) != 0) {
      BindingAdapters.setVisibleIfTrue(this.detailLabel, paymentEnabled);
      BindingAdapters.setVisibleIfTrue(this.totalLabel, paymentEnabled);
    }

    // The included header is bound last, after a full pass has set its editable state above.
    ViewDataBinding.executeBindingsOn(headerLayout);
  }
}
