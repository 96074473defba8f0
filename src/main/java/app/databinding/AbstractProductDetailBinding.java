/*
 * Abstract binding of the product details screen: the product image, the image slider and its
 * container, and the product's detail texts (name, category, prices, pack size, VAT, discount,
 * gift, sample and the rest), bound to a ProductViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.product.ProductViewModel;
import com.daimajia.slider.library.SliderLayout;

public abstract class AbstractProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;

    @NonNull
    public final FrameLayout sliderContainer;

    @NonNull
    public final SliderLayout sliderLayout;

    @NonNull
    public final TextView availableOrderTv;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final TextView commercialTv;

    @NonNull
    public final TextView discountTv;

    @NonNull
    public final TextView giftTv;

    @NonNull
    public final TextView journalTv;

    @NonNull
    public final TextView mrpTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView ppmTv;

    @NonNull
    public final TextView productTv;

    @NonNull
    public final TextView packSizeTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView sampleTv;

    @NonNull
    public final TextView tpTv;

    @NonNull
    public final TextView vatTv;

    @Bindable
    protected ProductViewModel item;

    protected AbstractProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView productImage, FrameLayout sliderContainer, SliderLayout sliderLayout,
            TextView availableOrderTv, TextView categoryTv, TextView commercialTv,
            TextView discountTv, TextView giftTv, TextView journalTv, TextView mrpTv,
            TextView nameTv, TextView ppmTv, TextView productTv, TextView packSizeTv,
            TextView priceTv, TextView sampleTv, TextView tpTv, TextView vatTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.sliderContainer = sliderContainer;
        this.sliderLayout = sliderLayout;
        this.availableOrderTv = availableOrderTv;
        this.categoryTv = categoryTv;
        this.commercialTv = commercialTv;
        this.discountTv = discountTv;
        this.giftTv = giftTv;
        this.journalTv = journalTv;
        this.mrpTv = mrpTv;
        this.nameTv = nameTv;
        this.ppmTv = ppmTv;
        this.productTv = productTv;
        this.packSizeTv = packSizeTv;
        this.priceTv = priceTv;
        this.sampleTv = sampleTv;
        this.tpTv = tpTv;
        this.vatTv = vatTv;
    }

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);
}
