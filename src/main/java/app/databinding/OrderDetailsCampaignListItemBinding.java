/*
 * Fills one order-offer row from an OrderOfferDTO, writing the product name, offer amount,
 * quantity and discount into four text views. setOffer stores the DTO, sets bit 0x1 and requests a
 * rebind. executeBindings walks from the offer to its campaign offer and then to the product,
 * checking for null at each step, so a missing link only leaves the matching value null. In the
 * same pass, the campaign offer's percentage flag decides whether its amount is read at all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.CampaignOfferDTO;
import com.dalveno.generic.dto.OrderOfferDTO;
import com.dalveno.generic.dto.ProductDTO;

public class OrderDetailsCampaignListItemBinding extends OrderOfferBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mRoot;
    @NonNull
    private final TextView productView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView quantityView;
    @NonNull
    private final TextView discountView;
    // 0x1: offer, 0x2: full rebind, 0x4/0x8: offer is not / is a percentage
    private long mDirtyFlags = -1;

    public OrderDetailsCampaignListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: the root layout and the four text views assigned below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderDetailsCampaignListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mRoot = (android.widget.LinearLayout) bindings[0];
        mRoot.setTag(null);
        productView = (TextView) bindings[1];
        productView.setTag(null);
        amountView = (TextView) bindings[2];
        amountView.setTag(null);
        quantityView = (TextView) bindings[3];
        quantityView.setTag(null);
        discountView = (TextView) bindings[4];
        discountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOffer(@Nullable OrderOfferDTO Offer) {
        this.offer = Offer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dynamicPercentage = false;
        OrderOfferDTO offer = this.offer;
        java.lang.Double amount = null;
        CampaignOfferDTO campaignOffer = null;
        java.lang.Double discount = null;
        java.lang.String productName = null;
        java.lang.Double quantity = null;

        // Either an offer change (0x1) or a full rebind (0x2) triggers the reads below.
        long dirtyFlagsOnOffer = dirtyFlags & 0x3L;
        if (dirtyFlagsOnOffer != 0) {
            java.lang.Boolean percentage = null;
            ProductDTO product = null;

            if (offer != null) {
                // read offer.getDiscount()
                discount = offer.getDiscount();
                // read offer.getQuantity()
                quantity = offer.getQuantity();
                // read offer.getOffer()
                campaignOffer = offer.getOffer();
            }
            if (campaignOffer != null) {
                // read offer.getOffer().getPercentage()
                percentage = campaignOffer.getPercentage();
                // read offer.getOffer().getProduct()
                product = campaignOffer.getProduct();
            }

            // safeUnbox turns a null percentage into false, so an offer with no campaign offer or
            // no flag set is treated as not a percentage.
            dynamicPercentage = ViewDataBinding.safeUnbox(percentage);
            if ((dirtyFlagsOnOffer) != 0) {
                // Bits 0x8 and 0x4 are set only on the local copy of the flags, never on
                // mDirtyFlags, and they steer the amount lookup later in this same pass.
                if (dynamicPercentage) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (product != null) {
                // read offer.getOffer().getProduct().getName()
                productName = product.getName();
            }
        }

        // read offer.getOffer().getAmount() only for percentage offers
        java.lang.Double offerAmount = (dirtyFlags & 0x8L) != 0 && campaignOffer != null ? campaignOffer.getAmount() : null;
        long dirtyFlagsOnOfferAmount = dirtyFlags & 0x3L;
        // amount is filled only for percentage offers. Example: if the campaign offer has
        // percentage true and amount 10.0, then 0x8 is set, offerAmount is 10.0 and amountView
        // shows it. If percentage is false or null, 0x4 is set instead, offerAmount stays null and
        // amountView is given null.
        if (dirtyFlagsOnOfferAmount != 0 && dynamicPercentage) {
            amount = offerAmount;
        }

        // All four views are refreshed together whenever the offer bit or the full-rebind bit is
        // set. Quantity goes through the currency formatter, while amount and discount go through
        // the money formatter.
        if ((dirtyFlagsOnOfferAmount) != 0) {
            BindingAdapters.setLocalizedText(this.productView, productName);
            BindingAdapters.setDoubleMoney(this.amountView, amount);
            BindingAdapters.setDoubleCurrency(this.quantityView, quantity);
            BindingAdapters.setDoubleMoney(this.discountView, discount);
        }
    }
}
