/*
 * Lists products in a searchable ListView and either returns the tapped one to the caller or opens
 * its details. initContext reads SELECT_ONLY and IS_PRIMARY. onPostInit looks up the views and
 * loads products through ProductService with the same availability rule as OrderProductActivity.
 * onSetupListeners wires row clicks and text filtering to the adapter built there.
 */
package com.dalveno.generic.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.binding.adapters.ToolbarActivity;
import app.order3.ProductArrayAdapter;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import service.ProductService;

import java.util.List;

public class ProductListActivity extends ToolbarActivity {
    private ProductArrayAdapter adapter;
    private ListView listView;
    private EditText searchEditText;
    /**
     * Set from the SELECT_ONLY extra; OrderProductActivity always sends true when it opens this
     * screen.
     */
    private boolean selectOnly = false;
    /**
     * Stays null without an IS_PRIMARY extra, which turns the availability filter off.
     */
    private Boolean primaryOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_product_list);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(position);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guards against text changes that arrive while no adapter exists yet.
                if (adapter != null) {
                    // Each change re-filters with the whole current text, not just the changed
                    // characters.
                    adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initContext() {
        super.initContext();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectOnly = extras.getBoolean("SELECT_ONLY", false);
            if (extras.containsKey("IS_PRIMARY")) {
                primaryOrder = extras.getBoolean("IS_PRIMARY");
            }
        }

    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        listView = findViewById(R.id.list);
        searchEditText = findViewById(R.id.et_search);
        // Load products
        ProductService service = new ProductService(this);
        List<ProductDTO> allProducts = null;
        // Example: SELECT_ONLY=true with IS_PRIMARY=true searches only products available for
        // primary order; any other combination loads every product.
        if (selectOnly && primaryOrder != null) {
            SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
            if (primaryOrder) {
                searchCriteria.setAvailableForPrimaryOrder(true);
            } else {
                searchCriteria.setAvailableForFenroBex(true);
            }
            allProducts = service.searchProducts(searchCriteria);
        } else {
            allProducts = service.getAllProducts();
        }
        adapter = new ProductArrayAdapter(this, allProducts);
        listView.setAdapter(adapter);
    }

    private void onItemSelected(int position) {
        // A missing adapter gives a null product, which is still put into the result or detail
        // intent.
        ProductDTO selectedProduct = adapter != null ? adapter.getItem(position) : null;
        if (selectOnly) {
            Intent data = new Intent();
            // Sent under the same key that OrderProductActivity and ProductDetailsActivity read
            // back.
            data.putExtra("PRODUCT_DETAILS_KEY", selectedProduct);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("PRODUCT_DETAILS_KEY", selectedProduct);
            startActivity(intent);
        }
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
    }
}
