/*
 * Shows one sales return. It reads the return id from the arguments, asks SalesReturnDetailsTask
 * for that return, and gets the answer back through onResult as the task's ResultListener. A
 * successful result is stored in SalesReturnDetailViewModel, and that model's LiveData observer
 * calls showDetails, which adds one inflated row per product and sets the formatted user name on
 * the binding. A true refresh value on the activity-scoped SalesReturnSharedViewModel starts a new
 * fetch and is then set back to false. onActivityCreated wires this up and relies on the context
 * from onAttach and the binding from onCreateView.
 */
package com.dalveno.generic.ui.salesReturn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentSalesReturnDetailsBinding;
import app.databinding.ReturnItemBindingBase;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.salesreturn.SalesReturnDetailViewModel;
import app.salesreturn.SalesReturnSharedViewModel;
import app.salesreturn2.SalesReturnDetailsTask;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.dms.SalesReturnDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Locale;
import java.util.Set;

public class SalesReturnDetailsFragment extends Fragment implements ResultListener {

  /**
   * Set to true at the end of the first onActivityCreated. Fields outlive the view, so a view
   * recreated on the same fragment instance does not fetch again.
   */
  private boolean loaded = false;
  private Context context;
  private SalesReturnDetailViewModel viewModel;
  private SalesReturnSharedViewModel sharedViewModel;
  private FragmentSalesReturnDetailsBinding binding;
  /**
   * Stays null when the fragment has no arguments, and is -1 when the bundle has no "ID" entry.
   */
  private Long returnId;

  public SalesReturnDetailsFragment() {
  }

  /**
   * A null user gives null name and code, and DialogUtils.getDisplayText receives both. The format
   * string takes those two values. Locale.US makes the formatting independent of the device
   * locale.
   */
  public static String formatUserNameAndCode(Context context, SalesReturnDto.UserDto user) {
    String name = null;
    String code = null;
    if (user != null) {
      name = user.getName();
      code = user.getCode();
    }
    return String.format(
        Locale.US,
        context.getString(R.string.name_and_code_tv),
        DialogUtils.getDisplayText(context, name),
        DialogUtils.getDisplayText(context, code));
  }

  /**
   * Loads the arguments send to it from other fragments
   */
  private void loadArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      this.returnId = arguments.getLong("ID", -1L);
    }
  }

  private void initViews() {

  }

  /**
   * Requests details of the return
   */
  private void fetchDetails() {
    // The task is given this fragment as listener, so its answer arrives in onResult.
    SalesReturnDetailsTask task = new SalesReturnDetailsTask(context, this);
    task.fetchReturnDetails(returnId);
  }

  /**
   * Handles event on refresh signal
   *
   * @param refresh refresh signal
   */
  private void onRefreshSignal(Boolean refresh) {
    if (refresh) {
      fetchDetails();
      // Resetting to false matters because LiveData redelivers its latest value to a newly
      // attached observer. A stale true would otherwise trigger another fetch.
      sharedViewModel.setRefresh(Boolean.FALSE);
    }
  }

  /**
   * Displays fetched return details
   *
   * @param details details of sale return
   */
  private void showDetails(SalesReturnDto details) {
    addProductViews(details);
    String userName = formatUserNameAndCode(context, details.getUser());
    binding.setUserName(userName);
  }

  /**
   * Creates and returns product details view
   *
   * @return a created view which holds details of the product
   */
  private View createProductView(
      int position, SalesReturnDto.SalesReturnProductDto returnProduct, boolean last) {
    View view = null;
    if (returnProduct == null) {
      return view;
    }
    ReturnItemBindingBase itemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.sales_return_details_product_item,
            null,
            false);
    if (returnProduct.getProduct() != null) {
      itemBinding.setName(returnProduct.getProduct().getName());
      itemBinding.setCode(returnProduct.getProduct().getCode());
    }
    itemBinding.setReason(returnProduct.getReturnReason().getReason());
    // The total is tradePrice × (damageQty + fineQty), and a null quantity adds nothing. For
    // example, price 12.5 with damage 2 and fine 4 gives 25 + 50 = 75.
    double total = 0;
    if (returnProduct.getDamageQty() != null && returnProduct.getProduct() != null) {
      total += returnProduct.getProduct().getTradePrice() * returnProduct.getDamageQty();
    }
    if (returnProduct.getFineQty() != null && returnProduct.getProduct() != null) {
      total += returnProduct.getProduct().getTradePrice() * returnProduct.getFineQty();
    }
    itemBinding.setTotalPrice(total);
    itemBinding.setFineQty(returnProduct.getFineQty());
    itemBinding.setDamageQty(returnProduct.getDamageQty());
    // Every row except the one flagged last draws a divider.
    itemBinding.setShowDivider(!last);
    view = itemBinding.getRoot();
    return view;
  }

  /**
   * Adds product views to layout if return contains any product details
   *
   * @param details details of return
   */
  private void addProductViews(SalesReturnDto details) {
    binding.productContainer.removeAllViews();
    if (details == null) {
      return;
    }
    Set<SalesReturnDto.SalesReturnProductDto> returnProducts = details.getProducts();
    if (returnProducts == null || returnProducts.isEmpty()) {
      return;
    }
    // Rows follow the set's iteration order, and the last flag compares the index with size - 1. A
    // null entry still advances the index, so the flag follows the position in the set, not the
    // count of rows added.
    int size = returnProducts.size();
    int index = 0;
    for (SalesReturnDto.SalesReturnProductDto returnProduct : returnProducts) {
      if (returnProduct != null) {
        View view = createProductView(index, returnProduct, index == size - 1);
        if (view != null) {
          binding.productContainer.addView(view);
        }
      }
      index++;
    }
  }

  /**
   * Observes live data
   */
  private void observeViewModels() {
    observeDetails(viewModel.getSalesReturn());
    observeRefresh(sharedViewModel.getRefresh());
  }

  /**
   * Observes refresh signal
   *
   * @param refresh refresh signal
   */
  private void observeRefresh(LiveData<Boolean> refresh) {
    refresh.observe(getViewLifecycleOwner(), this::onRefreshSignal);
  }

  /**
   * Observe live data of details of sale return
   *
   * @param details live data of details of sale return
   */
  private void observeDetails(LiveData<SalesReturnDto> details) {
    details.observe(getViewLifecycleOwner(), this::showDetails);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // Only results tagged with SalesReturnDetailsTask.requestCode are handled here.
    if (CollectionUtils.isEqual(SalesReturnDetailsTask.requestCode, result.getType())) {
      try {
        // An ErrorResult jumps to the catch, which only prints the stack trace and leaves the view
        // model unchanged.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        SalesReturnDto details = (SalesReturnDto) result.getData();
        viewModel.setSalesReturn(details);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The detail model is scoped to this fragment. The shared model is scoped to the activity, so
    // other screens on the same activity see the same refresh signal.
    viewModel = new ViewModelProvider(this).get(SalesReturnDetailViewModel.class);
    sharedViewModel =
        new ViewModelProvider(requireActivity()).get(SalesReturnSharedViewModel.class);
    // binding is set in onCreateView, which runs before this callback.
    binding.setViewModel(viewModel);
    loadArguments();
    initViews();
    observeViewModels();
    // The fetch runs only on first creation. Later recreations show whatever the detail model
    // already holds.
    if (!loaded) {
      fetchDetails();
    }
    loaded = true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.sales_return_details_fragment, container, false);
    // With the fragment's view as lifecycle owner, LiveData bound in the layout updates the views.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The cast requires the hosting activity to be a HomeActivity.
    HomeActivity activity = (HomeActivity) requireActivity();
    activity.onFragmentResumed();
  }
}
