/*
 * Presents the promotional plan product by product. Calendar items from the activity-scoped
 * DoctorVisitPlanViewModel2 go to a fragment-scoped PromotionalPlanViewModel, whose two LiveData
 * outputs feed a per-product quantity table and a per-product list with nested doctors. Data flows
 * from observeCalendar to updateCalendar to buildPlanData. The resulting lists arrive in
 * onDoctorItems (secondList with ProductTableAdapter, plus header totals) and in onProductItems
 * (firstList with ProductWiseAdapter). A click on contentLayout toggles rootLayout through the
 * view model's expanded flag.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.DualListBinding;

import java.util.List;

import app.model3.CallSummary;
import app.model3.ItemList;

public class ProductWiseFragment extends Fragment {
  private DualListBinding binding;
  private PromotionalPlanViewModel viewModel;
  private DoctorVisitPlanViewModel2 sharedViewModel;

  private Context context;
  private ProductTableAdapter doctorAdapter;
  private ProductWiseAdapter productAdapter;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.promotional_plan_product_wise_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    setHasOptionsMenu(true);

    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This view model belongs to the fragment. The shared one is scoped to the activity, so
    // calendar items held there for the whole activity reach this screen.
    this.viewModel = new ViewModelProvider(this).get(PromotionalPlanViewModel.class);
    this.sharedViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);

    // Observers are registered before the adapters are built, which is why updateDoctorAdapter and
    // updateProductAdapter check for null.
    setupListeners();
    observeData();
    setupDoctorList();
    setupProductList();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Kept for the adapters and string lookups. onAttach runs before onCreateView and
    // onActivityCreated, so it is set by the time the lists are built.
    this.context = context;
  }

  @Override
  public void onResume() {
    // The host must be a HomeActivity, or the cast below fails. Its options menu is refreshed each
    // time this fragment resumes.
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }

  private void updateDoctorAdapter(List<CallSummary> items){
    if(doctorAdapter!=null){
      doctorAdapter.setItems(items);
    }
  }

  private void updateCalendar(List<ItemList> items){

    viewModel.buildPlanData(items);
  }

  /**
   * Flips the flag stored in the view model and then applies it, so the rootLayout visibility and
   * the header icon always follow the stored state.
   */
  private void toggleExpand() {
    viewModel.setExpanded(!viewModel.isExpanded());
    binding.rootLayout.setVisibility(viewModel.isExpanded() ? View.VISIBLE : View.GONE);
    binding.iconView.setImageResource(
            viewModel.isExpanded()
                    ? R.drawable.baseline_expand_less_black_36
                    : R.drawable.baseline_expand_more_black_36);
  }

  private void setupListeners() {
    binding.contentLayout.setOnClickListener(this::onExpandClick);

  }
  private void onExpandClick(View view) {
    toggleExpand();
  }

  private void onDoctorItems(List<CallSummary> items){
    // The loading flag is set true when items are non-empty and false for null or empty input.
    binding.setLoading(CollectionUtils.isNotEmpty(items));
    updateDoctorAdapter(items);
    updateTotals(items);
  }

  private void onProductItems(List<CallSummary> items){

    updateProductAdapter(items);

  }

  private void setupProductList(){
    RecyclerView productList = binding.firstList;

    productList.setLayoutManager(
            new LinearLayoutManager(context));

    productAdapter = new ProductWiseAdapter(context);
    productList.setAdapter(productAdapter);

  }

  private void setupDoctorList(){
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.secondList.setLayoutManager(layoutManager);

    doctorAdapter = new ProductTableAdapter(context);
    binding.secondList.setAdapter(doctorAdapter);
  }
  /**
   * The title shows how many entries arrived. The subtitle sums their counts, truncating to int
   * after each addition, so counts 3.0 and 2.0 give 5. A null list leaves both texts unchanged.
   */
  private void updateTotals(List<CallSummary> items) {
    if (items != null) {
      binding.titleText.setText(DialogUtils.getString(context, R.string.pp_doctor_wise_total_products_tv, items.size()));
      int totalCalls = 0;

      for (CallSummary callSummary : items) {
        totalCalls = (int) (totalCalls + callSummary.getAmount());

      }
      binding.subtitleText.setText(
              DialogUtils.getString(
                      context, R.string.pp_doctor_wise_total_calls_tv,
                      totalCalls));
    }
  }

  private void observeData(){
    // All three sources are observed with the view lifecycle owner, so the observers are removed
    // when the view is destroyed.
    observeCalendar(sharedViewModel.getCalendarDays());

    LiveData<List<CallSummary>> doctorItems = viewModel.getDoctorItems();
    observeDoctors(doctorItems);

    LiveData<List<CallSummary>> productItems = viewModel.getProductItems();

    observeProducts(productItems);

  }

  private void observeCalendar(LiveData<List<ItemList>> calendarItems){
    calendarItems.observe(getViewLifecycleOwner(), this::updateCalendar);
  }

  private void observeDoctors(LiveData<List<CallSummary>> doctorItems){
    doctorItems.observe(getViewLifecycleOwner(), this::onDoctorItems);
  }
  private void observeProducts(LiveData<List<CallSummary>> productItems){
    productItems.observe(getViewLifecycleOwner(), this::onProductItems);
  }

  private void updateProductAdapter(List<CallSummary> items){
    if(productAdapter!=null){
      productAdapter.setItems(items);
    }
  }

}
