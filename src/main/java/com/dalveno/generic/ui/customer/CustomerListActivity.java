/*
 * Lists locally stored customers from CustomerRepository, with a search box that filters the list
 * as the user types. The SELECT_ONLY extra decides what a tap does: it either returns the customer
 * to the caller as an activity result or opens CustomerDetailsActivity for it. The add action
 * appears only with the CREATE_CUSTOMER permission and opens CustomerRequestActivity.
 * onSetupListeners relies on the views found in onPostInit.
 */
package com.dalveno.generic.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.ToolbarActivity;
import enums.Permission;
import app.listing.CustomerListAdapter;
import repository.CustomerRepository;
import app.util.FeatureAccess;

public class CustomerListActivity extends ToolbarActivity {
  /**
   * True when the caller started this screen to pick a customer; read from SELECT_ONLY in
   * initContext.
   */
  private boolean selectOnly = false;
  private ListView listView;
  private EditText searchEditText;
  private CustomerListAdapter adapter;

  /**
   * Both branches use CUSTOMER_DETAILS_KEY, the key CustomerDetailsActivity reads, so a picked
   * customer and a displayed one travel the same way.
   */
  private void onCustomerItemClick(int position) {
    CustomerDTO customer = adapter != null ? adapter.getItem(position) : null;
    if (selectOnly) {
      Intent intent = new Intent();
      intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      Intent intent = new Intent(this, CustomerDetailsActivity.class);
      intent.putExtra("CUSTOMER_DETAILS_KEY", customer);
      startActivity(intent);
    }
  }

  private void openCustomerRequest() {
    Intent intent = new Intent(this, CustomerRequestActivity.class);
    startActivity(intent);
  }

  @Override
  protected void initContent() {
    setContentView(R.layout.activity_customer_list);
  }

  @Override
  protected void onSetupListeners() {
    super.onSetupListeners();
    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onCustomerItemClick(position);
          }
        });
    searchEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters on every keystroke; a null adapter skips filtering.
            if (adapter != null) {
              adapter.getFilter().filter(s.toString());
            }
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  @Override
  protected void initContext() {
    super.initContext();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      selectOnly = extras.getBoolean("SELECT_ONLY", false);
    }
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    listView = findViewById(R.id.list);
    searchEditText = findViewById(R.id.et_search);
    CustomerRepository repository = new CustomerRepository(this);
    // Customers are read from the repository once, when the views are set up.
    adapter = new CustomerListAdapter(this, repository.getCustomers());
    listView.setAdapter(adapter);
  }

  @Override
  protected void refreshContent() {
    super.refreshContent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The item gets id Menu.NONE, which onOptionsItemSelected matches to open the request screen.
    if (FeatureAccess.isEnabled(this, Permission.CREATE_CUSTOMER)) {
      menu.add(
              Menu.NONE,
              Menu.NONE,
              Menu.NONE,
              getResources().getString(R.string.customer_add_new))
          .setIcon(android.R.drawable.ic_menu_add)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case Menu.NONE:
        openCustomerRequest();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }
}
