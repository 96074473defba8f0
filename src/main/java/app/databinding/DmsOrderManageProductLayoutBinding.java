/*
 * Binds an OrderViewModel to an order product-entry layout. Five LiveData sources drive a quantity
 * text, a bonus text, three money texts, the add-product control and the item-list layout.
 * setViewModel and the LiveData callbacks only set dirty bits. executeBindings reads those bits,
 * re-registers each needed LiveData, pulls its current value and writes only the views whose
 * sources changed. Bits 0x1 to 0x10 are the five sources, 0x20 is the view model and 0x40 a full
 * refresh, so a mask such as 0x61 means this source, a new view model, or everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.generic.dto.dms.PricePreviewDto;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.model.SaleRecord;
import app.order.OrderViewModel;
import app.util2.DialogUtils;

public class DmsOrderManageProductLayoutBinding extends PricePreviewBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Views that carry only an id are mapped into array slots 8 to 18; the remaining slots 0 to 7
   * come from binding tags.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.product_tv, 8);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.add_product_icon, 9);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_add_product, 10);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_item, 11);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_bonus_item, 12);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.product_auto_complete_tv, 13);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_bonus, 14);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_quantity_with_bonus, 15);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_price, 16);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_title_total_discount, 17);
    viewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_total_vat, 18);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  private final TextView quantityText;

  private final TextView bonusText;

  private final TextView priceText;

  private final TextView discountText;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 64L (0x40).
   */
  private long dirtyFlags = -1L;

  public DmsOrderManageProductLayoutBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
  }

  private DmsOrderManageProductLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 5 reserves one observer slot per LiveData source, numbered 0 to 4 in
    // updateLiveDataRegistration and onFieldChange. The casts must follow
    // PricePreviewBaseBinding's constructor order.
    super(bindingComponent, root, 5
        , (ImageView) bindings[9]
        , (View) bindings[2]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[1]
        , (AutoCompleteTextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[18]
    );
    // Tags of views found by binding tag are cleared once they are held in fields; setRootTag then
    // records this binding on the root view.
    this.addProductView.setTag(null);
    this.itemListLayout.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.quantityText = (TextView) bindings[3];
    this.quantityText.setTag(null);
    this.bonusText = (TextView) bindings[4];
    this.bonusText.setTag(null);
    this.priceText = (TextView) bindings[5];
    this.priceText.setTag(null);
    this.discountText = (TextView) bindings[6];
    this.discountText.setTag(null);
    this.vatText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x40, which every mask below includes, so one pass re-reads all five sources
      // and rewrites every view. Pending bits are overwritten, but 0x40 covers them.
      dirtyFlags = 64L;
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
  public void setViewModel(OrderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x20 is also in every mask, so a new view model re-fetches and re-registers all five
      // LiveData objects; otherwise the registrations would still point at the previous model's
      // LiveData.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 status code, 1 editable, 2
    // price preview, 3 tax percent, 4 item list. An unknown slot returns false and schedules
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onQuantityChanged((LiveData<Integer>) object, fieldId);
      case 1 :
        return onSelectedChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onPricePreviewChanged((LiveData<PricePreviewDto>) object, fieldId);
      case 3 :
        return onBonusChanged((LiveData<Integer>) object, fieldId);
      case 4 :
        return onItemsChanged((LiveData<List<SaleRecord>>) object, fieldId);
    }
    return false;
  }
  private boolean onQuantityChanged(LiveData<Integer> ViewModelStatusCode, int fieldId) {
    // fieldId 0 is the whole-value change a LiveData observer reports. Returning true makes the
    // base class request a rebind; false ignores the event.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern as the handler above; each source owns one bit, here 0x2, which is 1 shifted left
   * by its slot number.
   */
  private boolean onSelectedChanged(LiveData<Boolean> ViewModelEditable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onPricePreviewChanged(LiveData<PricePreviewDto> ViewModelPricePreview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onBonusChanged(LiveData<Integer> ViewModelTaxPercent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 for the item list; executeBindings uses only whether the list value is null.
   */
  private boolean onItemsChanged(LiveData<List<SaleRecord>> ViewModelItemList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so changes arriving during the pass set new bits and
    // schedule another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderViewModel viewModel = this.viewModel;
    java.lang.Integer viewModelStatusCode = null;
    com.dalveno.generic.dto.dms.PricePreviewDto viewModelPricePreviewValue = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatusCode1 = null;
    List<SaleRecord> viewModelItemListValue = null;
    java.lang.Double viewModelPricePreviewDiscount = null;
    androidx.lifecycle.LiveData<com.dalveno.generic.dto.dms.PricePreviewDto> viewModelPricePreview1 = null;
    java.lang.Double viewModelPricePreviewPrice = null;
    java.lang.Integer viewModelTaxPercentValue = null;
    java.lang.Boolean viewModelEditableValue = null;
    java.lang.Double viewModelPricePreviewVat = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelTaxPercent = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditable1 = null;
    androidx.lifecycle.LiveData<List<SaleRecord>> viewModelItemList1 = null;
    double javaLangDoublePrice = 0;
    java.lang.String vmStrngPrice = null;
    double javaLangDoubleDiscount = 0;
    double javaLangDoubleVat = 0;
    java.lang.String vmStrngVat = null;
    java.lang.String vmStrngDiscount = null;

    // 0x7f is the union of all seven bits; with none set, no LiveData is read.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is the status-code bit 0x1 plus a new view model (0x20) plus a full refresh (0x40).
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.statusCode()
                viewModelStatusCode1 = viewModel.getStatusCode();
            }

            // Registration runs even when the LiveData is null, so a view model without this
            // source drops the old observer and leaves slot 0 empty.
            updateLiveDataRegistration(0, viewModelStatusCode1);


            if (viewModelStatusCode1 != null) {
                // read viewModel.statusCode.getValue()
                viewModelStatusCode = viewModelStatusCode1.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.editable()
                viewModelEditable1 = viewModel.getEditable();
            }

            updateLiveDataRegistration(1, viewModelEditable1);


            if (viewModelEditable1 != null) {
                // read viewModel.editable.getValue()
                viewModelEditableValue = viewModelEditable1.getValue();
            }
        }
        // With a null preview the three amounts stay null and safeUnbox turns them into 0.0, so
        // each money text still receives formatMoney's output for 0.0. For example, price 1250.0,
        // a null discount and vat 62.5 are formatted as 1250.0, 0.0 and 62.5.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                // read viewModel.pricePreview()
                viewModelPricePreview1 = viewModel.getPricePreview();
            }

            updateLiveDataRegistration(2, viewModelPricePreview1);


            if (viewModelPricePreview1 != null) {
                // read viewModel.pricePreview.getValue()
                viewModelPricePreviewValue = viewModelPricePreview1.getValue();
            }


            // Price, discount and VAT come from one snapshot of the preview value. Each is then
            // passed to DialogUtils.formatMoney with the common_taka_tv string read from its own
            // text view's resources.
            if (viewModelPricePreviewValue != null) {
                // read viewModel.pricePreview.getValue().discount
                viewModelPricePreviewDiscount = viewModelPricePreviewValue.getDiscount();
                // read viewModel.pricePreview.getValue().price
                viewModelPricePreviewPrice = viewModelPricePreviewValue.getPrice();
                // read viewModel.pricePreview.getValue().vat
                viewModelPricePreviewVat = viewModelPricePreviewValue.getVat();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pricePreview.value.discount)
                javaLangDoubleDiscount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPricePreviewDiscount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pricePreview.value.price)
                javaLangDoublePrice = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPricePreviewPrice);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pricePreview.value.vat)
                javaLangDoubleVat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPricePreviewVat);


                // read discountText.getResources().getString(R.string.common_taka_tv)
                java.lang.String vmStrngDiscountTaxTvGetResou = discountText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv);
                // read priceText.getResources().getString(R.string.common_taka_tv)
                java.lang.String vmStrngPriceTextGetResources = priceText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv);
                // read vatText.getResources().getString(R.string.common_taka_tv)
                java.lang.String vmStrngVatTextGetResources = vatText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv);


                // read DialogUtils.formatMoney(Context, String, double)
                vmStrngDiscount = DialogUtils.formatMoney(getRoot().getContext(), vmStrngDiscountTaxTvGetResou, javaLangDoubleDiscount);
                // read DialogUtils.formatMoney(Context, String, double)
                vmStrngPrice = DialogUtils.formatMoney(getRoot().getContext(), vmStrngPriceTextGetResources, javaLangDoublePrice);
                // read DialogUtils.formatMoney(Context, String, double)
                vmStrngVat = DialogUtils.formatMoney(getRoot().getContext(), vmStrngVatTextGetResources, javaLangDoubleVat);
        }
        // 0x68 is the tax-percent bit 0x8 plus 0x20 and 0x40; this value feeds the bonus text
        // below.
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.taxPercent()
                viewModelTaxPercent = viewModel.getTaxPercent();
            }

            updateLiveDataRegistration(3, viewModelTaxPercent);


            if (viewModelTaxPercent != null) {
                // read viewModel.taxPercent.getValue()
                viewModelTaxPercentValue = viewModelTaxPercent.getValue();
            }
        }
        // 0x70 is the item-list bit 0x10 plus 0x20 and 0x40.
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemList()
                viewModelItemList1 = viewModel.getItemList();
            }

            updateLiveDataRegistration(4, viewModelItemList1);


            if (viewModelItemList1 != null) {
                // read viewModel.itemList.getValue()
                viewModelItemListValue = viewModelItemList1.getValue();
            }
        }
    }
    // The write-phase masks repeat the read-phase ones, so a view is written only when its value
    // was just re-read; other views keep their earlier content.
    if ((dirtyFlags & 0x61L) != 0) {
        // The quantity text shows the status-code value through setCodeText, and the bonus text
        // below shows the tax-percent value the same way.
        BindingAdapters.setCodeText(this.quantityText, viewModelStatusCode);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        BindingAdapters.setCodeText(this.bonusText, viewModelTaxPercentValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.priceText.setText(vmStrngPrice);
        this.discountText.setText(vmStrngDiscount);
        this.vatText.setText(vmStrngVat);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // A null editable value is passed on unchanged to setVisibleIfTrue.
        BindingAdapters.setVisibleIfTrue(this.addProductView, viewModelEditableValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // Visibility depends only on the list being non-null; an empty but non-null list still
        // passes true.
        BindingAdapters.setVisibleIfTrue(this.itemListLayout, (viewModelItemListValue) != null);
    }
  }
}
