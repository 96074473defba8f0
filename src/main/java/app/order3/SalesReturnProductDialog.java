/*
 * Lets the user pick products and quantities for a sales return from a searchable list, then hands
 * the chosen SaleRecord list to OnProductsSelectedListener on confirm. newInstance packs a depot
 * id, the products and the initial records into the arguments. onActivityCreated unpacks them,
 * copies the records into selectedDetails and builds a SalesReturnProductAdapter over the products
 * and that same selectedDetails list. The adapter reports each change to quantityListener, which
 * edits selectedDetails in place, so rebinding rows see the new selection. The search view's text
 * is passed to the adapter's filter.
 */
package app.order3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model3.DetailBundle;
import app.databinding.SearchRecyclerBindingBase;
import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesReturnProductDialog extends DialogFragment implements ResultListener {

  private Context context;
  private SearchRecyclerBindingBase binding;

  private List<CustomerProfile> products;
  private List<CustomerProfile> originalProducts;
  private List<SaleRecord> initialDetails;
  private List<SaleRecord> selectedDetails;
  private OnProductsSelectedListener listener;

  private SalesReturnProductAdapter adapter;

  private SalesReturnViewModel viewModel;

  public interface OnProductsSelectedListener {
    void onProductsSelected(List<SaleRecord> selectedDetails);
  }

  /**
   * All three values are stored as one DetailBundle through putSerializable, so they come back
   * with the arguments if the fragment is recreated.
   */
  public static SalesReturnProductDialog newInstance(
          Long depotId, List<CustomerProfile> products, List<SaleRecord> initialDetails) {
    SalesReturnProductDialog dialog = new SalesReturnProductDialog();
    Bundle args = new Bundle();
    DetailBundle fragmentDataHolder = new DetailBundle();
    fragmentDataHolder.setId(depotId);
    fragmentDataHolder.setRules(products);
    fragmentDataHolder.setItems(initialDetails);
    args.putSerializable("FRAGMENT_DATA_HOLDER", fragmentDataHolder);
    dialog.setArguments(args);
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.sales_return_product_dialog_fragment, container, false);
    // With the view lifecycle owner set, LiveData used in the layout updates only while the view
    // exists.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // requestFeature must be called before the dialog's content is set, which is why the title
        // is removed here. The hidden soft input mode keeps the keyboard closed when the dialog
        // opens.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      }
    }

    return binding.getRoot();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // view model
    viewModel = new ViewModelProvider(this).get(SalesReturnViewModel.class);
    binding.setViewModel(viewModel);

    // set up the search view
    binding.searchView.onActionViewExpanded();
    // The search view is expanded so its text field shows, and then loses focus so it doesn't
    // raise the keyboard on open.
    binding.searchView.clearFocus();
    // This listener is registered before setupRecyclerView creates the adapter, so
    // onQueryTextChange() must tolerate a null adapter.
    binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextChange(String query) {
        if (adapter != null) {
          adapter.getFilter().filter(query);
        }
        return false;
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }
    });

    // initialize data holder
    Bundle b = getArguments();
    // products and originalProducts receive the same list object from getRules.
    DetailBundle fragmentDataHolder = null;
    if (b != null) {
      fragmentDataHolder = (DetailBundle) b.getSerializable("FRAGMENT_DATA_HOLDER");
      if (fragmentDataHolder != null) {
        Long depotId = fragmentDataHolder.getId();
        originalProducts = fragmentDataHolder.getRules();
        products = fragmentDataHolder.getRules();
        initialDetails = fragmentDataHolder.getItems();
      }
    }

    // prepare data list
    if (products == null) {
      // Missing arguments fall back to empty lists, so the adapter and the copy below never see
      // null.
      products = new ArrayList<>();
    }
    if (initialDetails == null) {
      initialDetails = new ArrayList<>();
    }
    // A new list holding the same SaleRecord objects. Adding or removing entries leaves the
    // caller's initialDetails alone, but quantity, bonus and active changes on existing records
    // reach those shared objects.
    selectedDetails = new ArrayList<>(this.initialDetails);

    // Must run after selectedDetails exists, because the adapter is given this exact list and
    // quantityListener mutates it.
    setupRecyclerView();

    // set on click listeners
    binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * A field initializer, so the listener exists before setupRecyclerView hands it to the adapter;
   * it reads and edits the outer selectedDetails.
   */
  private SalesReturnProductAdapter.OnQuantityChangeListener quantityListener =
          new SalesReturnProductAdapter.OnQuantityChangeListener() {

            // Returns the first entry whose customer id equals the item's id, or -1 for a null item
            // or no match. Entries flagged deleted still match, so re-checking reuses them.
            private int findSelectedIndex(CustomerProfile item) {
              int index = -1;
              if (item != null && SalesReturnProductDialog.this.selectedDetails != null) {
                for (int i = 0; i < SalesReturnProductDialog.this.selectedDetails.size(); i++) {
                  SaleRecord selectedItem = SalesReturnProductDialog.this.selectedDetails.get(i);
                  if (selectedItem != null && selectedItem.getCustomer() != null) {
                    if (CollectionUtils.isEqual(
                            selectedItem.getCustomer().getCustomerId(), item.getCustomerId())) {
                      index = i;
                      break;
                    }
                  }
                }
              }
              return index;
            }

            @Override
            public void onQuantityChanged(CustomerProfile item, Boolean isChecked, Double quantity,
                                          Double bonus) {
              if (selectedDetails == null) {
                selectedDetails = new ArrayList<>();
              }
              // Missing values become 0.0, so records written below always carry numeric quantity
              // and bonus.
              if (quantity == null) {
                quantity = 0.0;
              }
              if (bonus == null) {
                bonus = 0.0;
              }
              int index = findSelectedIndex(item);
              // Checking adds a new record, with its discount taken from the item's credit limit,
              // when no match exists. Otherwise it updates the matched record and sets active back
              // to null, which undoes an earlier uncheck of a saved record.
              if (isChecked) {
                if (index == -1) {
                  SaleRecord newDTO = new SaleRecord();
                  newDTO.setCustomer(item);
                  newDTO.setQuantity(quantity);
                  newDTO.setDiscount(item.getCreditLimit());
                  newDTO.setBonus(bonus);
                  selectedDetails.add(newDTO);
                } else {
                  SaleRecord dto = selectedDetails.get(index);
                  if (dto == null) {
                    dto = new SaleRecord();
                  }
                  // Customer and discount are filled in only when the record has no product;
                  // otherwise the existing values stay.
                  if (dto.getProduct() == null) {
                    dto.setCustomer(item);
                    dto.setDiscount(item.getCreditLimit());
                  }
                  dto.setQuantity(quantity);
                  dto.setBonus(bonus);
                  dto.setActive(null);
                }
              } else {
                // Records with an id are kept and marked active true; records without an id are
                // removed. Example: unchecking a loaded record with id 7 leaves it in the list
                // with active true, and checking it again resets active to null. Unchecking a
                // record added in this dialog drops it from the list.
                if (index != -1) {
                  SaleRecord dto = selectedDetails.get(index);
                  if (dto != null && dto.getId() != null) {
                    dto.setActive(true);
                  } else {
                    selectedDetails.remove(index);
                  }
                }
              }
            }
  };

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
            new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new SalesReturnProductAdapter(context, quantityListener, products, selectedDetails);
    binding.recyclerView.setAdapter(adapter);
  }

  private void onConfirmClick(View view) {
    // With no listener set, the click does nothing and the dialog stays open. The list passed on
    // includes records marked active true by an uncheck.
    if (listener != null) {
      listener.onProductsSelected(selectedDetails);
      dismiss();
    }
  }

  @Override public void onResult(Result result) {

  }

  /**
   * Kept only in a field, so it is lost if the fragment is recreated and must be set again.
   */
  public void setListener(OnProductsSelectedListener listener) {
    this.listener = listener;
  }

}
