/*
 * Displays one product passed as a serializable extra under PRODUCT_DETAILS_KEY. It shows the
 * name, code, a circular thumbnail, trade price, VAT, the order-availability rows, an optional
 * description and a slider of the product's images. initContext resolves the product, onPostInit
 * looks up the views and refreshContent fills them, so refreshContent depends on both having run
 * first.
 */
package com.dalveno.generic.ui.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.adapters.ToolbarActivity;
import app.util.ProductHelper;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.ProductImageDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.daimajia.slider.library.SliderLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductDetailsActivity extends ToolbarActivity {

    private TextView tvTp;
    private TextView tvVat;
    private TextView tvPrimaryOrder;
    private TextView tvFenroBex;
    private LinearLayout llDescription;
    private TextView tvDescription;
    private SliderLayout sliderLayout;

    private ProductDTO product;
    private ImageView ivProduct;
    private TextView tvProductName;
    private TextView tvProductCode;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_product_details);
    }

    @Override
    protected void initContext() {
        super.initContext();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            product = (ProductDTO) bundle.getSerializable("PRODUCT_DETAILS_KEY");
        }
        // Falls back to an empty ProductDTO so refreshContent can read fields without null checks
        // on the product itself.
        if (product == null) {
            product = new ProductDTO();
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        tvProductName = findViewById(R.id.tv_product_name);
        tvProductCode = findViewById(R.id.tv_product_code);
        ivProduct = findViewById(R.id.iv_product);
        TextView tvMrp = findViewById(R.id.tv_mrp);
        tvTp = findViewById(R.id.tv_tp);
        tvVat = findViewById(R.id.tv_vat);
        tvPrimaryOrder = findViewById(R.id.tv_available_for_primary_order);
        tvFenroBex = findViewById(R.id.tv_available_for_secondary_order);
        llDescription = findViewById(R.id.ll_description);
        tvDescription = findViewById(R.id.tv_description);
        sliderLayout = findViewById(R.id.slider);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        // Formatting with %s shows a null name as the text "null" instead of throwing.
        tvProductName.setText(String.format("%s", product.getName()));
        tvProductCode.setText(String.format(getResources().getString(R.string.product_code_tv), product.getCode()));

        // product image
        Picasso.get()
                .load(CollectionUtils.toUri(ProductHelper.getFirstImageUrl(product))).placeholder(getResources().getDrawable(R.drawable.ic_product))
                .error(getResources().getDrawable(R.drawable.ic_product))
                .transform(new CircleCropTransform())
                .into(ivProduct);

        // tp
        tvTp.setText(String.format(getResources().getString(R.string.product_tp_tv), product.getTradePrice()));
        // vat
        tvVat.setText(String.format(getResources().getString(R.string.product_vat_tv), product.getVat()));
        // primary order
        tvPrimaryOrder.setText(String.format(getResources().getString(R.string.product_available_for_primary_order_tv), getResources().getString(R.string.dummy_string)));
        // secondary order
        tvFenroBex.setText(String.format(getResources().getString(R.string.product_available_for_secondary_order_tv), getResources().getString(R.string.dummy_string)));

        // description
        if (CollectionUtils.isBlank(product.getDescription())) {
            // A blank description hides the whole section, label included, instead of showing
            // empty text.
            llDescription.setVisibility(View.GONE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(String.format("%s", product.getDescription()));
        }

        // images
        List<ProductImageDTO> productImageList = product.getProductImageList();
        // With no images the slider is hidden; otherwise one slide is added for each entry that
        // has a non-blank image string.
        if (CollectionUtils.isEmpty(productImageList)) {
            sliderLayout.setVisibility(View.GONE);
        } else {
            sliderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < productImageList.size(); i++) {
                ProductImageDTO img = productImageList.get(i);
                // Null entries and blank image strings are skipped, so there can be fewer slides
                // than list entries.
                if (img == null) {
                    continue;
                }
                if (CollectionUtils.isNotBlank(img.getImage())) {
                    com.daimajia.slider.library.SliderTypes.BaseSliderView sliderView = new com.daimajia.slider.library.SliderTypes.DefaultSliderView(this);
                    sliderView.setPicasso(Picasso.get());
                    sliderView.image(CollectionUtils.toUri(img.getImage())).setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.FitCenterCrop);
                    sliderLayout.addSlider(sliderView);
                }
            }
            // Only a list of exactly one entry takes this branch; the size counts entries before
            // the null and blank skips above.
            if (productImageList.size() == 1) {
                sliderLayout.stopAutoCycle();
            }
        }
    }

}
