/*
 * Shows products grouped by product type in two lists and lets the user pick one. The picked
 * product is either returned to the caller or opened in its detail screen. initContext reads the
 * SELECT_ONLY and IS_PRIMARY extras, loads products through ProductService and calls buildGroups,
 * which fills groupMap (group name to type labels) and productsByGroup (type label to products).
 * refreshContent gives the group list the groupMap keys and the product list every label, and
 * picking a group narrows the product list through onGroupSelected. Tapping the search field opens
 * ProductListActivity for a result, and a product that comes back goes through onProductSelected
 * like a direct click.
 */
package com.dalveno.generic.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.binding.adapters.ToolbarActivity;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import service.ProductService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderProductActivity extends ToolbarActivity implements ProductGroupAdapter.OnGroupSelectedListener, ProductTypeAdapter.OnProductClickListener {

    private EditText searchEditText;
    private ListView groupListView;
    private ListView productListView;
    private ProductTypeAdapter productAdapter;
    private ProductGroupAdapter groupAdapter;
    private List<ProductDTO> products;
    /**
     * Group name to its type labels; after buildGroups it holds an "All" key mapped to null,
     * followed by the real groups in case-insensitive order.
     */
    private Map<String, List<String>> groupMap;
    /**
     * Type label such as "No Group - Tablet" to its products, kept in the order the labels first
     * appear in products.
     */
    private Map<String, List<ProductDTO>> productsByGroup;
    /**
     * When true, a chosen product is returned to the caller with RESULT_OK instead of opening its
     * details.
     */
    private boolean selectOnly = false;
    /**
     * Null when the caller sent no IS_PRIMARY extra, and then no order-availability filter is
     * applied.
     */
    private Boolean primaryOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_order_product);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // The search field works as a button: tapping it opens the searchable product list instead
        // of filtering on this screen.
        searchEditText.setOnClickListener(v -> openProductList(v));
    }

    @Override
    protected void initContext() {
        super.initContext();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectOnly = extras.getBoolean("SELECT_ONLY", false);
            // The containsKey check keeps primaryOrder null when the extra is absent; getBoolean
            // alone would return false and turn a missing extra into a secondary-order filter.
            if (extras.containsKey("IS_PRIMARY")) {
                primaryOrder = extras.getBoolean("IS_PRIMARY");
            }
        }
        // Load products
        ProductService service = new ProductService(this);
        List<ProductDTO> allProducts = null;
        // The filter applies only in select mode with IS_PRIMARY given. For example,
        // SELECT_ONLY=true with IS_PRIMARY=false searches products available for secondary order,
        // while SELECT_ONLY=false always loads every product.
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
        products = allProducts;
        buildGroups();
    }

    private void buildGroups() {
        // Case-insensitive TreeMap, so group names sort alphabetically whatever their case before
        // they are copied in after "All".
        groupMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
        productsByGroup = new LinkedHashMap<>();
        // Null products leave both maps empty and give no "All" entry, because this return comes
        // before the copy at the end.
        if (products == null) {
            return;
        }
        for (ProductDTO product : products) {
            if (product == null) {
                continue;
            }
            // Every product goes into the single "No Group" group; only the type part of the label
            // varies.
            String groupName = "No Group";
            // Example: a product whose type name is Tablet gives "No Group - Tablet"; a missing
            // type or type name gives "No Group - No Type".
            String groupValue = groupName + " - " + ((product.getProductType() != null && product.getProductType().getProductTypeName() != null) ? product.getProductType().getProductTypeName() : "No Type");
            List<String> valodes = groupMap.get(groupName);
            if (valodes == null) {
                valodes = new ArrayList<>();
            }
            // Keeps each label once per group even though many products share it.
            if (!valodes.contains(groupValue)) {
                valodes.add(groupValue);
            }
            groupMap.put(groupName, valodes);

            List<ProductDTO> productList = productsByGroup.get(groupValue);
            if (productList == null) {
                productList = new ArrayList<>();
            }
            productList.add(product);
            productsByGroup.put(groupValue, productList);
        }
        try {
            // Takes the sorted entries so groupMap can be replaced by a LinkedHashMap that puts
            // "All" first and keeps the sorted order for the rest.
            TreeMap<String, List<String>> clone = (TreeMap<String, List<String>>) ((TreeMap<String, List<String>>) groupMap).clone();
            groupMap = new LinkedHashMap<>();
            // The null value marks the pseudo-group; onGroupSelected handles "All" itself and
            // never reads this value.
            groupMap.put("All", null);
            groupMap.putAll(clone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        groupListView = findViewById(R.id.list);
        productListView = findViewById(R.id.list2);
        searchEditText = findViewById(R.id.et_search);
    }

    private void openProductList(View view) {
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("SELECT_ONLY", true);
        if (primaryOrder != null) {
            intent.putExtra("IS_PRIMARY", primaryOrder);
        }
        // Request code 101 is matched again in onActivityResult.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onProductSelected(ProductDTO product) {
        if (selectOnly) {
            Intent data = new Intent();
            data.putExtra("PRODUCT_DETAILS_KEY", product);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("PRODUCT_DETAILS_KEY", product);
            startActivity(intent);
        }
    }

    @Override
    public void onGroupSelected(String group) {
        // For "All" the product adapter gets every label; any other group passes its own label
        // list from groupMap.
        if (CollectionUtils.isEqual("All", group)) {
            productAdapter = new ProductTypeAdapter(this, this, new ArrayList<>(productsByGroup.keySet()), productsByGroup);
        } else {
            productAdapter = new ProductTypeAdapter(this, this, groupMap.get(group), productsByGroup);
        }
        productListView.setAdapter(productAdapter);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        // Relies on initContext having built the maps and on onPostInit having looked up both list
        // views.
        groupAdapter = new ProductGroupAdapter(this, this, new ArrayList<>(groupMap.keySet()));
        groupListView.setAdapter(groupAdapter);
        // The product list starts unfiltered with every label, the same as picking "All".
        productAdapter = new ProductTypeAdapter(this, this, new ArrayList<>(productsByGroup.keySet()), productsByGroup);
        productListView.setAdapter(productAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // The returned product goes through onProductSelected, so in select mode this activity
            // also finishes and passes the product on to its own caller.
            ProductDTO selectedProduct = (ProductDTO) extras.getSerializable("PRODUCT_DETAILS_KEY");
            if (selectedProduct != null) {
                onProductSelected(selectedProduct);
            }
        }
    }
}
