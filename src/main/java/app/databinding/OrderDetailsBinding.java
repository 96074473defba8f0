/*
 * Binds an order-details screen to an OrderDmsViewModel. It observes four LiveData values of the
 * item (the order and three counts) plus an included approve-button binding, and writes order
 * fields, formatted amounts, dates and approval state into the text views. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads just the sources whose bits are set, derives extra bits for approval
 * and button state, and updates only the views tied to those bits. The included binding follows
 * the same cycle.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.BindingAdapters;

import app.order.OrderDmsViewModel;

import com.dalveno.generic.dto.dms.InvoiceTypeListDto;
import com.dalveno.generic.dto.dms.OrderDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

public class OrderDetailsBinding extends FormBaseBinding {

  /**
   * Declares that root slot 1 includes approve_layout, whose binding lands at index 27 of the
   * 39-slot array that the private constructor reads.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Views that have an id but no binding expression; mapBindings places them at indices 28 to 38,
   * where the superclass constructor call picks them up.
   */
  private static final SparseIntArray viewIdsMap;

  static {
    includes = new ViewDataBinding.IncludedLayouts(39);
    includes.setIncludes(
        1,
        new String[] {"approve_layout"},
        new int[] {27},
        new int[] {com.dalveno.seliconPlus.bizPharma.R.layout.approve_layout});
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.ll_details, 28);
    viewIdsMap.put(R.id.tv_title_total_bonus, 29);
    viewIdsMap.put(R.id.tv_title_total_quantity, 30);
    viewIdsMap.put(R.id.tv_title_total_quantity_with_bonus, 31);
    viewIdsMap.put(R.id.tv_title_total_price, 32);
    viewIdsMap.put(R.id.tv_title_total_discount, 33);
    viewIdsMap.put(R.id.tv_total_vat, 34);
    viewIdsMap.put(R.id.tv_title_sub_total, 35);
    viewIdsMap.put(R.id.ll_additional_discount, 36);
    viewIdsMap.put(R.id.dash, 37);
    viewIdsMap.put(R.id.tv_total_payable, 38);
  }

  private final ScrollView rootScroll;

  private final LinearLayout rootLayout;

  private final TextView approvedAtTv;

  private final TextView orderNumberTv;

  private final TextView deliveryDateTv;

  private final TextView pendingCountTv;

  private final TextView approvedCountTv;

  private final TextView rejectedCountTv;

  private final TextView priceTv;

  private final TextView discountTv;

  private final TextView chemistNameTv;

  private final TextView totalTv;

  private final TextView priceAmountTv;

  private final TextView vatTv;

  private final TextView discountAmountTv;

  private final TextView subTotalLabelTv;

  private final TextView netPayableTv;

  private final TextView createdByTv;

  private final TextView createdAtTv;

  private final TextView marketTv;

  private final TextView depotTv;

  private final TextView invoiceTypeTv;

  private final TextView paymentTypeTv;

  private final TextView approvedByTv;

  /**
   * Pending-change bits: 0x1, 0x2, 0x4 and 0x10 mark the pending, rejected, order and approved
   * LiveData; 0x8 the included binding; 0x20 filterText; 0x40 label; 0x80 item; 0x100 a full
   * rebind. Higher bits are only ever added to the local copy inside executeBindings.
   */
  private long dirtyFlags;

  /**
   * mapBindings walks the inflated root once and fills 39 slots with views and the included
   * binding, which the private constructor then casts into fields.
   */
  public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewIdsMap));
  }

  private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields match the ids 0 to 4 that onFieldChange dispatches; the remaining
    // arguments are array slots handed to the superclass in its parameter order.
    super(
        bindingComponent,
        root,
        5,
        (ButtonPairBinding) bindings[27],
        (View) bindings[37],
        (android.widget.LinearLayout) bindings[36],
        (android.widget.LinearLayout) bindings[28],
        (TextView) bindings[21],
        (TextView) bindings[12],
        (TextView) bindings[35],
        (TextView) bindings[29],
        (TextView) bindings[33],
        (TextView) bindings[32],
        (TextView) bindings[30],
        (TextView) bindings[31],
        (TextView) bindings[38],
        (TextView) bindings[19],
        (TextView) bindings[34]);
    this.dirtyFlags = -1L;
    // Links the included approve binding to this one so its changes propagate here.
    setContainedBinding(this.btnPrimary);
    this.rootScroll = (android.widget.ScrollView) bindings[0];
    // Clearing each tag removes the marker data binding used to find this view during mapBindings.
    this.rootScroll.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.approvedAtTv = (TextView) bindings[10];
    this.approvedAtTv.setTag(null);
    this.orderNumberTv = (TextView) bindings[11];
    this.orderNumberTv.setTag(null);
    this.deliveryDateTv = (TextView) bindings[13];
    this.deliveryDateTv.setTag(null);
    this.pendingCountTv = (TextView) bindings[14];
    this.pendingCountTv.setTag(null);
    this.approvedCountTv = (TextView) bindings[15];
    this.approvedCountTv.setTag(null);
    this.rejectedCountTv = (TextView) bindings[16];
    this.rejectedCountTv.setTag(null);
    this.priceTv = (TextView) bindings[17];
    this.priceTv.setTag(null);
    this.discountTv = (TextView) bindings[18];
    this.discountTv.setTag(null);
    this.chemistNameTv = (TextView) bindings[2];
    this.chemistNameTv.setTag(null);
    this.totalTv = (TextView) bindings[20];
    this.totalTv.setTag(null);
    this.priceAmountTv = (TextView) bindings[22];
    this.priceAmountTv.setTag(null);
    this.vatTv = (TextView) bindings[23];
    this.vatTv.setTag(null);
    this.discountAmountTv = (TextView) bindings[24];
    this.discountAmountTv.setTag(null);
    this.subTotalLabelTv = (TextView) bindings[25];
    this.subTotalLabelTv.setTag(null);
    this.netPayableTv = (TextView) bindings[26];
    this.netPayableTv.setTag(null);
    this.createdByTv = (TextView) bindings[3];
    this.createdByTv.setTag(null);
    this.createdAtTv = (TextView) bindings[4];
    this.createdAtTv.setTag(null);
    this.marketTv = (TextView) bindings[5];
    this.marketTv.setTag(null);
    this.depotTv = (TextView) bindings[6];
    this.depotTv.setTag(null);
    this.invoiceTypeTv = (TextView) bindings[7];
    this.invoiceTypeTv.setTag(null);
    this.paymentTypeTv = (TextView) bindings[8];
    this.paymentTypeTv.setTag(null);
    this.approvedByTv = (TextView) bindings[9];
    this.approvedByTv.setTag(null);
    // These three superclass views are bound below (net payable text, approval status, VAT text),
    // so their tags are cleared as well.
    this.typeText.setTag(null);
    this.phoneText.setTag(null);
    this.addressText.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first full bind; this overwrites the -1 set above with 0x100.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x100 is part of every base mask in executeBindings, so this one
      // bit makes the next pass re-register all LiveData and refresh every view.
      dirtyFlags = 0x100L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    btnPrimary.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A change waiting in the included binding counts as pending here because executeBindings
    // finishes by running it.
    if (btnPrimary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0, 1, 2 and 4 match the ids passed to updateLiveDataRegistration in executeBindings;
    // case 3 is the included binding. An unknown id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0:
        return onPendingCountChanged((LiveData<Integer>) object, fieldId);
      case 1:
        return onRejectedCountChanged((MutableLiveData<Integer>) object, fieldId);
      case 2:
        return onOrderChanged((LiveData<OrderDto>) object, fieldId);
      case 3:
        return onApproveLayoutChanged((ButtonPairBinding) object, fieldId);
      case 4:
        return onApprovedCountChanged((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onPendingCountChanged(LiveData<Integer> Object, int fieldId) {
    // LiveData notifications arrive with fieldId 0; any other id leaves the flags untouched and
    // reports no change.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 is read back through mask 0x182, which refreshes only rejectedCountTv.
   */
  private boolean onRejectedCountChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 is part of mask 0x184, so an order change alone recomputes every order-derived text
   * and the approve-button state.
   */
  private boolean onOrderChanged(LiveData<OrderDto> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onApproveLayoutChanged(ButtonPairBinding Object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 feeds mask 0x190, which refreshes only approvedCountTv.
   */
  private boolean onApprovedCountChanged(LiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so it observes under this screen's lifecycle.
    this.btnPrimary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setFilterText(String FilterText) {
    // Bit 0x20 is tested only by mask 0x120, so a new filterText refreshes just orderNumberTv.
    this.filterText = FilterText;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setLabel(String Label) {
    // Bit 0x40 feeds mask 0x140, which rewrites createdByTv as the created-by label followed by
    // this value.
    this.label = Label;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(214);
    super.requestRebind();
  }

  @Override
  public void setItem(OrderDmsViewModel Item) {
    // Bit 0x80 is in masks 0x181, 0x182, 0x184 and 0x190, so a new item re-registers all four
    // LiveData sources and refreshes every view built from them.
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a setter or callback that runs during this pass
    // sets its bit for the next pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String filterText = this.filterText;
    String label = this.label;
    OrderDmsViewModel item = this.item;
    boolean orderNotNull;
    boolean approvedByNotNull;
    boolean isApproved;
    boolean approvedNotNull;
    OrderDto order;
    Double price;
    String saleType;
    String netPayableText;
    String depotName;
    Integer rejectedCount;
    String deliveryDate;
    String approvedByName;
    Integer pendingCount;
    String vatText;
    String discountText;
    String totalText;
    String priceText;
    Boolean approved;
    String marketName;
    String approvedByTitle;
    Double vat;
    Integer approvedCount;
    Double discount;
    String invoiceTypeName;
    String chemistName;
    String createdAtText;
    Double netPayable;
    // 0x197 covers the item, the four LiveData bits and the full-rebind bit. When none is set,
    // every local is nulled, and the view writes below stay skipped because they test the same
    // masks.
    if ((dirtyFlags & 0x197L) != 0L) {
      if ((dirtyFlags & 0x181L) != 0L) {
        LiveData<Integer> pendingCountData;
        // item.getProgress() supplies the value shown in pendingCountTv; with a null item the
        // registration is cleared and the count becomes null.
        if (item != null) {
          pendingCountData = item.getProgress();
        } else {
          pendingCountData = null;
        }
        // Re-registering under id 0 moves the observer to the current LiveData, so a replaced item
        // stops notifying through its old source.
        updateLiveDataRegistration(0, pendingCountData);
        if (pendingCountData != null) {
          pendingCount = pendingCountData.getValue();
        } else {
          pendingCount = null;
        }
      } else {
        pendingCount = null;
      }
      if ((dirtyFlags & 0x182L) != 0L) {
        LiveData<Integer> rejectedCountData;
        if (item != null) {
          // getBadgeCount is the source for rejectedCountTv, observed under id 1.
          rejectedCountData = item.getBadgeCount();
        } else {
          rejectedCountData = null;
        }
        updateLiveDataRegistration(1, rejectedCountData);
        if (rejectedCountData != null) {
          rejectedCount = rejectedCountData.getValue();
        } else {
          rejectedCount = null;
        }
      } else {
        rejectedCount = null;
      }
      // Entered for an item change, an order change or a full rebind. For example, if only the
      // pending count fires, dirtyFlags is 0x1, 0x184 masks to zero, and this whole block is
      // skipped.
      long orderDirty = dirtyFlags & 0x184L;
      if (orderDirty != 0L) {
        LiveData<OrderDto> orderData;
        if (item != null) {
          orderData = item.getOrder();
        } else {
          orderData = null;
        }
        updateLiveDataRegistration(2, orderData);
        if (orderData != null) {
          order = orderData.getValue();
        } else {
          order = null;
        }
        String createdAt;
        OrderDto.ChemistDto chemist;
        OrderDto.DepotDto depot;
        InvoiceTypeListDto invoiceTypeListDto;
        OrderDto.UserDto approvedBy;
        OrderDto.MarketDto market;
        Double total;
        // A null order nulls every local, so the views below are rewritten from nulls and zero
        // amounts rather than keeping old values.
        if (order != null) {
          createdAt = order.getCreatedAt();
          chemist = order.getChemist();
          depot = order.getDepot();
          vat = order.getVat();
          deliveryDate = order.getDeliveryDate();
          invoiceTypeListDto = order.getInvoiceTypeListDto();
          approvedBy = order.getApprovedBy();
          price = order.getPrice();
          market = order.getMarket();
          total = order.getTotal();
          netPayable = order.getNetPayable();
          discount = order.getDiscount();
          saleType = order.getSaleType();
          approved = order.getApproved();
        } else {
          createdAt = null;
          chemist = null;
          depot = null;
          vat = null;
          deliveryDate = null;
          invoiceTypeListDto = null;
          approvedBy = null;
          price = null;
          market = null;
          total = null;
          netPayable = null;
          discount = null;
          saleType = null;
          approved = null;
        }
        // 0x4000 for a present order, 0x2000 for a missing one. Only 0x4000 lets item.isApproveOrderEnabled()
        // be asked.
        orderNotNull = order != null;
        if (orderDirty != 0L) {
          if (orderNotNull) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        Calendar createdAtCalendar = DateUtils.toCalendar(createdAt);
        // safeUnbox turns a missing amount into 0.0, so each amount text below is formatted from
        // zero rather than failing on null.
        double vatValue = ViewDataBinding.safeUnbox(vat);
        approvedByNotNull = approvedBy != null;
        double priceValue = ViewDataBinding.safeUnbox(price);
        double totalValue = ViewDataBinding.safeUnbox(total);
        double netPayableValue = ViewDataBinding.safeUnbox(netPayable);
        double discountValue = ViewDataBinding.safeUnbox(discount);
        isApproved = CollectionUtils.isTrue(approved);
        approvedNotNull = approved != null;
        // These bits exist only in the local copy. 0x400 marks an approved order and 0x200 one
        // that is not, which later selects the approved-at or rejected-at text.
        if ((dirtyFlags & 0x184L) != 0L) {
          if (isApproved) {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x8000L;
          }
        }
        chemistName = chemist != null ? chemist.getName() : null;
        if (depot != null) {
          depotName = depot.getName();
        } else {
          depotName = null;
        }
        invoiceTypeName = invoiceTypeListDto != null ? invoiceTypeListDto.getName() : null;
        if (approvedBy != null) {
          approvedByName = approvedBy.getName();
        } else {
          approvedByName = null;
        }
        if (market != null) {
          marketName = market.getName();
        } else {
          marketName = null;
        }
        // createdAt goes through a Calendar before formatting, and the result is inserted into the
        // created_at_tv string below.
        String createdAtDate = DateUtils.formatDateTime(createdAtCalendar);
        // Each amount is formatted by DialogUtils.formatAmount with a string resource. The VAT
        // text goes to addressText, net payable to typeText, and price, total and discount to
        // their own views.
        vatText = DialogUtils.formatAmount(getRoot().getContext(),
            this.addressText.getResources().getString(R.string.common_taka_tv), vatValue);
        priceText = DialogUtils.formatAmount(getRoot().getContext(),
            this.priceTv.getResources().getString(R.string.common_taka_tv), priceValue);
        totalText = DialogUtils.formatAmount(getRoot().getContext(),
            this.totalTv.getResources().getString(R.string.common_taka_dot_tv), totalValue);
        netPayableText = DialogUtils.formatAmount(getRoot().getContext(),
            this.typeText.getResources().getString(R.string.common_taka_dot_tv), netPayableValue);
        discountText = DialogUtils.formatAmount(getRoot().getContext(),
            this.discountTv.getResources().getString(R.string.common_taka_tv), discountValue);
        // The title depends only on isApproved: the order_approved_by string when true, otherwise
        // rejected_by_tv.
        approvedByTitle = this.approvedByTv.getResources()
            .getString(isApproved ? R.string.order_approved_by : R.string.rejected_by_tv);
        createdAtText = this.createdAtTv.getResources().getString(R.string.created_at_tv, createdAtDate);
      } else {
        createdAtText = null;
        approvedByTitle = null;
        priceText = null;
        totalText = null;
        vatText = null;
        netPayableText = null;
        order = null;
        chemistName = null;
        depotName = null;
        vat = null;
        deliveryDate = null;
        invoiceTypeName = null;
        approvedByName = null;
        price = null;
        marketName = null;
        netPayable = null;
        discount = null;
        saleType = null;
        approved = null;
        discountText = null;
        approvedByNotNull = false;
        isApproved = false;
        orderNotNull = false;
        approvedNotNull = false;
      }
      // getSelectedPosition is the source for approvedCountTv, observed under id 4.
      if ((dirtyFlags & 0x190L) != 0L) {
        LiveData<Integer> approvedCountData;
        if (item != null) {
          approvedCountData = item.getSelectedPosition();
        } else {
          approvedCountData = null;
        }
        updateLiveDataRegistration(4, approvedCountData);
        if (approvedCountData != null) {
          approvedCount = approvedCountData.getValue();
        } else {
          approvedCount = null;
        }
      } else {
        approvedCount = null;
      }
    } else {
      discount = null;
      vat = null;
      createdAtText = null;
      chemistName = null;
      discountText = null;
      deliveryDate = null;
      approved = null;
      priceText = null;
      totalText = null;
      netPayable = null;
      price = null;
      order = null;
      rejectedCount = null;
      approvedCount = null;
      pendingCount = null;
      vatText = null;
      netPayableText = null;
      approvedByTitle = null;
      approvedByName = null;
      invoiceTypeName = null;
      depotName = null;
      marketName = null;
      saleType = null;
      approvedByNotNull = false;
      isApproved = false;
      orderNotNull = false;
      approvedNotNull = false;
    }
    boolean canApprove;
    // Needs a present order seen in this pass; otherwise canApprove stays false and the item is
    // never asked.
    if ((dirtyFlags & 0x4000L) != 0L && item != null) {
      canApprove = item.isApproveOrderEnabled();
    } else {
      canApprove = false;
    }
    String rejectedAtText;
    // Starts true on every branch below; only the checks after the approval text can turn it off.
    boolean showApprove;
    String approvedAtText;
    // Runs only when the order block set 0x200 or 0x400. getApprovedAt is formatted once and used
    // for whichever text applies.
    if ((dirtyFlags & 0x600L) != 0L) {
      String approvedAtDate = DateUtils.formatDateTime(
          DateUtils.toCalendar(order != null ? order.getApprovedAt() : null));
      if ((dirtyFlags & 0x200L) != 0L) {
        rejectedAtText = this.approvedAtTv.getResources().getString(R.string.rejected_at_tv, approvedAtDate);
      } else {
        rejectedAtText = null;
      }
      if ((dirtyFlags & 0x400L) != 0L) {
        Resources resources = this.approvedAtTv.getResources();
        showApprove = true;
        approvedAtText = resources.getString(R.string.order_approved_at, approvedAtDate);
      } else {
        showApprove = true;
        approvedAtText = null;
      }
    } else {
      showApprove = true;
      rejectedAtText = null;
      approvedAtText = null;
    }
    long orderDirty = dirtyFlags & 0x184L;
    String approvedAtValue;
    if (orderDirty != 0L) {
      // For example, approved true has set 0x400, so approvedAtTv gets the order_approved_at text.
      // Approved false has set 0x200, so it gets rejected_at_tv with the same date.
      approvedAtValue = isApproved ? approvedAtText : rejectedAtText;
      if (!orderNotNull) {
        canApprove = false;
      }
      if (orderDirty != 0L) {
        // 0x1000 records for this pass that approval is allowed; the enable checks right below
        // read it.
        if (canApprove) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      approvedAtValue = null;
      canApprove = false;
    }
    // The approve layout is shown only for an order that is neither approved nor rejected yet
    if ((dirtyFlags & 0x1000L) == 0L || approved != null) {
      showApprove = false;
    }
    long orderDirtyFlags = dirtyFlags & 0x184L;
    // Together with the check above, the button ends up enabled only for a dirty, present order
    // whose approved value is null and for which isApproveOrderEnabled() returned true.
    if (orderDirtyFlags == 0L || !canApprove) {
      showApprove = false;
    }
    // All order views are written together, and only when the order, item or full-rebind bit was
    // set, so a change to a count alone never touches them.
    if (orderDirtyFlags != 0L) {
      this.btnPrimary.setEnabled(showApprove);
      // approvedAtTv is shown whenever approved holds true or false, and it carries the
      // approved-at or rejected-at text chosen above.
      BindingAdapters.setVisibleIfTrue(this.approvedAtTv, approvedNotNull);
      BindingAdapters.setLocalizedText(this.approvedAtTv, approvedAtValue);
      BindingAdapters.setDateStringText(this.deliveryDateTv, deliveryDate);
      this.priceTv.setText(priceText);
      this.discountTv.setText(discountText);
      BindingAdapters.setLocalizedText(this.chemistNameTv, chemistName);
      this.totalTv.setText(totalText);
      BindingAdapters.setDoubleAmount(this.priceAmountTv, price);
      BindingAdapters.setDoubleAmount(this.vatTv, vat);
      BindingAdapters.setDoubleAmount(this.discountAmountTv, discount);
      BindingAdapters.setDoubleAmount(this.netPayableTv, netPayable);
      BindingAdapters.setLocalizedText(this.createdAtTv, createdAtText);
      TextView marketTv = this.marketTv;
      BindingAdapters.setLabelWithText(marketTv,
          marketTv.getResources().getString(R.string.common_market_tv), marketName);
      TextView depotTv = this.depotTv;
      BindingAdapters.setLabelWithText(depotTv,
          depotTv.getResources().getString(R.string.common_depot_tv), depotName);
      TextView invoiceTypeTv = this.invoiceTypeTv;
      BindingAdapters.setOptionalLabelText(invoiceTypeTv,
          invoiceTypeTv.getResources().getString(R.string.invoice_type), invoiceTypeName);
      TextView paymentTypeTv = this.paymentTypeTv;
      BindingAdapters.setLabelWithText(paymentTypeTv,
          paymentTypeTv.getResources().getString(R.string.payment_type_tv), saleType);
      // approvedByTv is hidden when the order has no approver.
      BindingAdapters.setVisibleIfTrue(this.approvedByTv, approvedByNotNull);
      BindingAdapters.setLabelWithText(this.approvedByTv, approvedByTitle, approvedByName);
      this.typeText.setText(netPayableText);
      // phoneText receives the raw Boolean, which is null when the order is missing or has no
      // approval value.
      BindingAdapters.setApprovalStatus(this.phoneText, approved);
      this.addressText.setText(vatText);
    }
    if ((0x120L & dirtyFlags) != 0L) {
      this.orderNumberTv.setText(filterText);
    }
    // Each count view is refreshed only by its own LiveData bit, the item bit or a full rebind.
    if ((dirtyFlags & 0x181L) != 0L) {
      BindingAdapters.setCodeText(this.pendingCountTv, pendingCount);
    }
    if ((0x190L & dirtyFlags) != 0L) {
      BindingAdapters.setCodeText(this.approvedCountTv, approvedCount);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
      BindingAdapters.setCodeText(this.rejectedCountTv, rejectedCount);
    }
    // The sub-total label is a fixed string resource, so it is set only on a full rebind.
    if ((0x100L & dirtyFlags) != 0L) {
      TextView subTotalLabelTv = this.subTotalLabelTv;
      BindingAdapters.setLocalizedText(subTotalLabelTv, subTotalLabelTv.getResources().getString(R.string.sub_total));
    }
    if ((dirtyFlags & 0x140L) != 0L) {
      TextView createdByTv = this.createdByTv;
      BindingAdapters.setLabelWithText(createdByTv,
          createdByTv.getResources().getString(R.string.created_by_tv), label);
    }
    // Runs the included approve binding's pending work in this same pass, after
    // btnPrimary.setEnabled above.
    executeBindingsOn(this.btnPrimary);
  }
}
