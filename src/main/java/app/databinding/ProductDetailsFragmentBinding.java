/*
 * Fills a product details screen from a ProductViewModel by observing two LiveData values: the
 * image URL list and the CustomerProfile record. Each product pass reads the record's fields and
 * turns its Boolean flags and discount into display text through DialogUtils. It then writes them
 * out as labelled text or labelled amounts, while the image list only decides one card's
 * visibility. Setters and LiveData callbacks set bits in mDirtyFlags. executeBindings updates each
 * group of views only when that group's bits are pending, so an image-list change never rewrites
 * the product text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.distribution.CustomerProfile;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.ui.product.ProductViewModel;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class ProductDetailsFragmentBinding extends AbstractProductDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image, slider and menu container are found by id at indexes 18 to 20; the bound
        // views at 0 to 17 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 18);
        sViewsWithIds.put(R.id.slider, 19);
        sViewsWithIds.put(R.id.menu_fragment_container, 20);
    }

    /**
     * Pending-work bits: 0x1 means the image URL LiveData emitted, 0x2 the product LiveData
     * emitted, 0x4 a new item was set, and 0x8 a full refresh is due. The value is -1 until
     * invalidateAll in the constructor sets it to 8.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView mScrollView;
    private final CardView mDiscountCard;
    private final TextView mNameTv;

    public ProductDetailsFragmentBinding(DataBindingComponent bindingScope, View root) {
        this(bindingScope, root, mapBindings(bindingScope, root, 21, sIncludes, sViewsWithIds));
    }
    private ProductDetailsFragmentBinding(DataBindingComponent bindingScope, View root, Object[] bindings) {
        // There are 2 observable slots, matching onFieldChange. The index order here must line up
        // with the parent's constructor parameters.
        super(bindingScope, root, 2
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (com.daimajia.slider.library.SliderLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root scroll view, the title text view and the discount card are written only by this
        // class, so they are kept as private fields.
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mNameTv = (android.widget.TextView) bindings[16];
        this.mNameTv.setTag(null);
        this.mDiscountCard = (androidx.cardview.widget.CardView) bindings[17];
        this.mDiscountCard.setTag(null);
        this.availableOrderTv.setTag(null);
        this.categoryTv.setTag(null);
        this.commercialTv.setTag(null);
        this.discountTv.setTag(null);
        this.giftTv.setTag(null);
        this.journalTv.setTag(null);
        this.mrpTv.setTag(null);
        this.nameTv.setTag(null);
        this.ppmTv.setTag(null);
        this.productTv.setTag(null);
        this.packSizeTv.setTag(null);
        this.priceTv.setTag(null);
        this.sampleTv.setTag(null);
        this.tpTv.setTag(null);
        this.vatTv.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here, because both branch masks, 0xd and 0xe, include 0x8.
                mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the image URL LiveData and slot 1 the product LiveData, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrls(((LiveData<List<String>>) object), fieldId);
            case 1 :
                return onChangeProductData(((LiveData<CustomerProfile>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrls(LiveData<List<String>> ObjectImageUrls, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProductData(LiveData<CustomerProfile> ObjectProductData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ProductViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new item re-registers both LiveData values
            // and refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates that arrive during the pass set fresh
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductViewModel item = this.item;
        // read CollectionUtils.isNotEmpty(imageUrls.getValue())
        boolean imageUrlsNotEmpty = false;
        // read product.getValue().getMrp()
        Double productMrp = null;
        // read product.getValue().getTitle()
        String productTitle = null;
        // read product.getValue().getGift()
        Boolean productGift = null;
        // read product.getValue().getCommonCode()
        String productCommonCode = null;
        // read product.getValue().getTp()
        Double productTp = null;
        // read product.getValue().getName()
        String productName = null;
        // read product.getValue().getVat()
        Double productVat = null;
        // read product.getValue().getBrand()
        String productBrand = null;
        // read product.getValue().getStrength()
        String productStrength = null;
        // read product.getValue().getPresentation()
        String productPresentation = null;
        // These texts stay null when the product branch is skipped, but the views that use them
        // are skipped under the same mask.
        String giftText = null;
        String journalText = null;
        String discountText = null;
        String ppmText = null;
        String commercialText = null;
        String sampleText = null;
        String availableForOrderText = null;

        // 0xf covers any bit; the inner masks then choose the image branch, the product branch or
        // both.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. Example: flags 0x2, meaning the product changed, skip this
            // branch, so the image LiveData keeps its registration and the card keeps its
            // visibility.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read imageUrls
                    LiveData<List<String>> imageUrls = null;
                    if (item != null) {
                        imageUrls = item.getImageUrls();
                    }
                    // Re-registers slot 0 on the current LiveData, or on null when there is no
                    // item, so only this item's image list can mark bit 0x1.
                    updateLiveDataRegistration(0, imageUrls);

                    // A null LiveData is passed to isNotEmpty as a null list.
                    imageUrlsNotEmpty = CollectionUtils.isNotEmpty(imageUrls != null ? imageUrls.getValue() : null);
            }
            // 0xe is 0x2, 0x4 and 0x8. The product is re-read when it emits, when the item changes
            // and on a full refresh, but not when only the image list changes.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read product
                    LiveData<CustomerProfile> product = null;
                    if (item != null) {
                        product = item.getProduct();
                    }
                    updateLiveDataRegistration(1, product);

                    // read product.getValue()
                    CustomerProfile productValue = null;
                    if (product != null) {
                        productValue = product.getValue();
                    }

                    // These values are used only to build the formatted texts below, so they are
                    // declared inside this branch.
                    Boolean productAvailableForOrder = null;
                    Boolean productJournal = null;
                    Double productDiscount = null;
                    Boolean productPpm = null;
                    Boolean productCommercial = null;
                    Boolean productSample = null;
                    // Without a product value, every field stays null and the formatters below
                    // receive nulls.
                    if (productValue != null) {
                        productMrp = productValue.getBalance();
                        productTitle = productValue.getPhone();
                        productGift = productValue.getBlocked();
                        productCommonCode = productValue.getCustomerName();
                        productTp = productValue.getCreditLimit();
                        productJournal = productValue.getVerified();
                        productName = productValue.getPhone();
                        productDiscount = productValue.getTaxRate();
                        productPpm = productValue.getTaxExempt();
                        productCommercial = productValue.getActive();
                        productVat = productValue.getDiscount();
                        productBrand = productValue.getTerritoryName();
                        productSample = productValue.getVip();
                        productStrength = productValue.getCity();
                        productPresentation = productValue.getZipCode();
                        productAvailableForOrder = productValue.getPreferred();
                    }
                    // Each flag is formatted with the root view's context; the discount is the
                    // only Double among them and goes through formatDouble.
                    giftText = DialogUtils.formatBoolean(getRoot().getContext(), productGift);
                    journalText = DialogUtils.formatBoolean(getRoot().getContext(), productJournal);
                    discountText = DialogUtils.formatDouble(getRoot().getContext(), productDiscount);
                    ppmText = DialogUtils.formatBoolean(getRoot().getContext(), productPpm);
                    commercialText = DialogUtils.formatBoolean(getRoot().getContext(), productCommercial);
                    sampleText = DialogUtils.formatBoolean(getRoot().getContext(), productSample);
                    availableForOrderText = DialogUtils.formatBoolean(getRoot().getContext(), productAvailableForOrder);
            }
        }
        // Uses the same mask as the product branch, so these views are rewritten only when their
        // values were just recomputed. With flags 0x1 alone, they keep their earlier text.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setLocalizedText(this.mNameTv, productTitle);
            BindingAdapters.setLabelWithText(this.availableOrderTv, availableOrderTv.getResources().getString(R.string.product_available_for_order_tv), availableForOrderText);
            BindingAdapters.setLabelWithText(this.categoryTv, categoryTv.getResources().getString(R.string.common_code_tv), productCommonCode);
            BindingAdapters.setLabelWithText(this.commercialTv, commercialTv.getResources().getString(R.string.commercial_tv), commercialText);
            BindingAdapters.setLabelWithText(this.discountTv, discountTv.getResources().getString(R.string.product_discount_tv), discountText);
            BindingAdapters.setLabelWithText(this.giftTv, giftTv.getResources().getString(R.string.gift_tv), giftText);
            BindingAdapters.setLabelWithText(this.journalTv, journalTv.getResources().getString(R.string.journal_tv), journalText);
            // MRP, TP and VAT go through setLabelWithAmount as raw Doubles, unlike the other
            // fields, which are passed as prepared text.
            BindingAdapters.setLabelWithAmount(this.mrpTv, mrpTv.getResources().getString(R.string.product_mrp_tv), productMrp);
            BindingAdapters.setLocalizedText(this.nameTv, productName);
            BindingAdapters.setLabelWithText(this.ppmTv, ppmTv.getResources().getString(R.string.ppm_tv), ppmText);
            BindingAdapters.setLabelWithText(this.productTv, productTv.getResources().getString(R.string.product_brand_tv), productBrand);
            BindingAdapters.setLabelWithText(this.packSizeTv, packSizeTv.getResources().getString(R.string.product_presentation_tv), productPresentation);
            BindingAdapters.setLabelWithText(this.priceTv, priceTv.getResources().getString(R.string.product_strength_tv), productStrength);
            BindingAdapters.setLabelWithText(this.sampleTv, sampleTv.getResources().getString(R.string.sample_tv), sampleText);
            BindingAdapters.setLabelWithAmount(this.tpTv, tpTv.getResources().getString(R.string.product_tp_tv), productTp);
            BindingAdapters.setLabelWithAmount(this.vatTv, vatTv.getResources().getString(R.string.product_vat_tv), productVat);
        }
        // Uses the image mask 0xd, so only an image-list change, a new item or a full refresh
        // updates this card's visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.mDiscountCard, imageUrlsNotEmpty);
        }
    }
}
