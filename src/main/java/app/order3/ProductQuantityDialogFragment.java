/*
 * Dialog that lets the user tick customers in a searchable list and hands back the resulting sale
 * records. The inputs arrive through a serialized DetailBundle in the arguments and are read in
 * onActivityCreated. The selected records are copied into modifiedItems, which the adapter reads
 * for checked states and the checked listener edits. Ticking adds or revives a record with
 * quantity 1, while unticking drops unsaved records and flags saved ones with setActive(true).
 * Done passes modifiedItems and quantityMode to the confirm listener.
 */
package app.order3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductQuantityDialogBinding;
import app.distribution.CustomerProfile;
import app.model.SaleRecord;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.model3.DetailBundle;

import java.util.ArrayList;
import java.util.List;

public class ProductQuantityDialogFragment extends DialogFragment {
  private Context context;
  private ProductQuantityDialogBinding binding;
  private ProductQuantityAdapter adapter;
  private List<CustomerProfile> products;
  private List<SaleRecord> selectedItems;
  /**
   * Working copy of the selected records. The list itself is new, but the SaleRecord objects are
   * the caller's, so quantity and active changes on existing records reach the caller too.
   */
  private List<SaleRecord> modifiedItems;
  private int quantityMode;
  private OnQuantityConfirmListener confirmListener;

  private ProductQuantityAdapter.OnProductCheckedListener checkedListener =
      new ProductQuantityAdapter.OnProductCheckedListener() {
        // Returns the position of the first record whose customer id equals the product's. Returns
        // -1 when the product or the list is null or nothing matches. Null records and records
        // without a customer are skipped.
        private int indexOf(CustomerProfile item) {
          if (item == null || ProductQuantityDialogFragment.this.modifiedItems == null) {
            return -1;
          }
          for (int i = 0; i < ProductQuantityDialogFragment.this.modifiedItems.size(); i++) {
            SaleRecord saleRecord = modifiedItems.get(i);
            if (saleRecord == null) {
              continue;
            }
            CustomerProfile c = saleRecord.getCustomer();
            if (c != null && CollectionUtils.isEqual(c.getCustomerId(), item.getCustomerId())) {
              return i;
            }
          }
          return -1;
        }

        @Override
        public void onProductChecked(CustomerProfile product, Boolean status) {
          if (ProductQuantityDialogFragment.this.modifiedItems == null) {
            ProductQuantityDialogFragment.this.modifiedItems = new ArrayList<>();
          }
          int index = indexOf(product);
          // Checking a product with no record adds one with quantity 1. Checking a product that
          // already has a record resets its quantity to 1 and clears its active flag, so the
          // adapter shows it checked again.
          if (status) {
            if (index == -1) {
              SaleRecord i = new SaleRecord();
              i.setCustomer(product);
              i.setQuantity(1d);
              ProductQuantityDialogFragment.this.modifiedItems.add(i);
            } else {
              SaleRecord i = modifiedItems.get(index);
              if (i == null) {
                i = new SaleRecord();
              }
              if (i.getCustomer() == null) {
                i.setCustomer(product);
              }
              i.setQuantity(1d);
              i.setActive(null);
            }
          } else {
            // Unchecking removes a record that has no id. A record with an id stays in the list,
            // flagged with setActive(true), so the confirm listener still receives it.
            if (index != -1) {
              SaleRecord i = modifiedItems.get(index);
              if (i == null || i.getId() == null) {
                ProductQuantityDialogFragment.this.modifiedItems.remove(index);
              } else {
                i.setActive(true);
              }
            }
          }
        }
      };

  private void onCancelClick(View v) {
    this.dismiss();
  }

  /**
   * Without a confirm listener, the Done button neither reports nor dismisses.
   */
  private void onConfirmClick(View v) {
    if (this.confirmListener != null) {
      this.confirmListener.onConfirm(this.modifiedItems, this.quantityMode);
      this.dismiss();
    }
  }

  /**
   * Packs both lists into one DetailBundle under the key that onActivityCreated reads.
   * putSerializable requires DetailBundle to be Serializable.
   */
  public static ProductQuantityDialogFragment newInstance(
      List<CustomerProfile> falProducts, List<SaleRecord> selectedItems) {
    ProductQuantityDialogFragment fragment = new ProductQuantityDialogFragment();
    Bundle args = new Bundle();
    DetailBundle holder = new DetailBundle();
    holder.setRules(falProducts);
    holder.setItems(selectedItems);
    args.putSerializable("FRAGMENT_DATA_HOLDER", holder);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ProductSelectionViewModel viewModel =
        ViewModelProviders.of(this).get(ProductSelectionViewModel.class);

    // Expands the search view at once, then drops the focus that the expansion gives it.
    this.binding.searchView.onActionViewExpanded();
    this.binding.searchView.clearFocus();
    this.binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String newText) {
            if (adapter != null) {
              // Filters on every keystroke. Returning false leaves the SearchView's default
              // handling in place.
              adapter.getFilter().filter(newText);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String query) {
            return false;
          }
        });

    Bundle args = getArguments();
    if (args != null) {
      DetailBundle holder = (DetailBundle) args.getSerializable("FRAGMENT_DATA_HOLDER");
      if (holder != null) {
        this.products = holder.getRules();
        this.selectedItems = holder.getItems();
      }
    }
    // Missing arguments leave both lists empty, so the dialog shows no rows.
    if (products == null) {
      products = new ArrayList<>();
    }
    if (selectedItems == null) {
      selectedItems = new ArrayList<>();
    }

    // Must happen before the adapter is built, because the adapter and the checked listener have
    // to work on this same list.
    this.modifiedItems = new ArrayList<>(selectedItems);

    // this.context is set in onAttach, which runs before onActivityCreated.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this.context, linearLayoutManager.getOrientation());
    this.binding.recyclerView.setHasFixedSize(true);
    this.binding.recyclerView.setLayoutManager(linearLayoutManager);
    this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
    this.adapter = new ProductQuantityAdapter(this.context, this.checkedListener, this.products, this.modifiedItems);
    this.binding.recyclerView.setAdapter(this.adapter);

    this.binding.cancelButton.setOnClickListener(v -> this.onCancelClick(v));
    this.binding.doneButton.setOnClickListener(v -> this.onConfirmClick(v));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    this.binding =
        DataBindingUtil.inflate(
            inflater, R.layout.product_quantity_dialog_fragment, container, false);
    this.binding.setLifecycleOwner(getViewLifecycleOwner());
    // getDialog() is null when the fragment is not shown as a dialog, hence these checks before
    // the title bar is removed.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return this.binding.getRoot();
  }

  public void setConfirmListener(OnQuantityConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public interface OnQuantityConfirmListener {
    void onConfirm(List<SaleRecord> selectedItems, int quantityMode);
  }
}
