/*
 * A RequestActivity whose form is about one product: onPostInit finds the product's text
 * (tv_product) and its select button (btn_select_product), which starts the picker the subclass
 * names; the product the picker returns (PRODUCT_DETAILS_KEY) is kept in product and shown, and
 * the text asks for one until then.
 */
package app.binding.adapters;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;

public abstract class ProductRequestActivity extends RequestActivity {
    private static final int REQUEST_PRODUCT = 401;

    private TextView productView;
    private Button productButton;
    protected ProductDTO product;

    /** The picker to start; it returns the chosen ProductDTO under PRODUCT_DETAILS_KEY. */
    protected abstract Intent createProductPickerIntent();

    @Override
    protected void onPostInit() {
        super.onPostInit();
        productView = findViewById(R.id.tv_product);
        productButton = findViewById(R.id.btn_select_product);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        productButton.setOnClickListener(view -> startActivityForResult(createProductPickerIntent(), REQUEST_PRODUCT));
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        productView.setText(product == null
                ? getString(R.string.product_select_validation)
                : DialogUtils.getDisplayText(this, product.getName()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRODUCT && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            product = (ProductDTO) data.getExtras().getSerializable("PRODUCT_DETAILS_KEY");
            refreshContent();
        }
    }
}
