/*
 * Builds the prescription summary screen: a tabbed pager of report pages plus four loaders whose
 * results are pushed into the shared ReportViewModel. On creation the view model is reset and
 * given a default filter. loadDataOnce then builds the three paged tasks from that filter and
 * starts every enabled report. Each response comes back through onResult, which matches it to its
 * task by type and appends the rows to the view model. While more pages remain, onResult calls the
 * same load method again, so paging is a chain of request and callback. A true value on the
 * observed refresh LiveData repeats the whole cycle after resetReport.
 */
package com.dalveno.generic.ui.prescription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BaseTabPagerBinding;
import app.model2.PrescriptionSummaryFilter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.prescription.MarketChamberRxCountLoader;
import app.prescription.MarketRxReportPresenter;
import app.prescription.PrescriptionMarketRxCalendarLoader;
import app.prescription.PrescriptionProductRxCalendarPresenter;
import app.prescription.filter.PrescriptionSummaryFilterDialog;
import app.prescription.filter.ReportViewModel;
import app.util.UserPrefs;

import com.dalveno.generic.dto.MarketRxByRxFromDTO;
import com.dalveno.generic.dto.MarketRxCalendarDTO;
import com.dalveno.generic.dto.ProductDcrOrRxCalendarDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.MarketRxReportByRxFromListResponseData;
import com.dalveno.generic.response.PrescriptionMarketRxCalendarListResponseData;
import com.dalveno.generic.response.PrescriptionProductRxCalendarListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import enums.ApprovalStatus;

import app.menu.MenuPagerAdapter;

public class PrescriptionSummaryFragment extends Fragment implements ResultListener {

	private BaseTabPagerBinding binding;
	/**
	 * Obtained through requireActivity(), so it is scoped to the activity and outlives this
	 * fragment's view.
	 */
	private ReportViewModel viewModel;
	private Context context;
	private MenuPagerAdapter pagerAdapter;

	private PrescriptionMarketRxCalendarLoader marketRxCalendarTask;
	private PrescriptionProductRxCalendarPresenter productRxCalendarTask;
	private MarketRxReportPresenter marketRxReportTask;

	/**
	 * Guards loadDataOnce. Only onRefreshChanged clears it, so a refresh can rebuild and restart
	 * the tasks.
	 */
	private boolean initialized = false;

	/**
	 * Start and end date are both set to the current moment. The report is limited to approved
	 * records and to the market level the view model reports for the user.
	 */
	private void applyDefaultFilter() {
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		PrescriptionSummaryFilter filter = new PrescriptionSummaryFilter();
		filter.setApproveFilter(ApprovalStatus.APPROVED.getName());
		filter.setStartDate(startDate);
		filter.setEndDate(endDate);
		filter.setMarketLevel(viewModel.getUserMarketLevel());
		viewModel.setReportResult(filter);
	}

	private void loadDataOnce() {
		if (!initialized) {
			// Tasks are rebuilt on every run, so they take the filter the view model holds at that
			// moment.
			initTasks();
			loadMarketRxCalendar();
			loadProductRxCalendar();
			loadMarketCounts();
			loadMarketRxReport();
			initialized = true;
		}
	}

	private void initTasks() {
		marketRxCalendarTask = new PrescriptionMarketRxCalendarLoader(context, this);
		marketRxCalendarTask.setFilter(viewModel.getReportResultLiveData().getValue());
		// Each task starts at page -1 with 100 rows per page. The load methods call nextPage()
		// before every loadNextPage(), including the first.
		marketRxCalendarTask.setPage(-1);
		marketRxCalendarTask.setPageSize(100);

		productRxCalendarTask = new PrescriptionProductRxCalendarPresenter(context, this);
		productRxCalendarTask.setFilter(viewModel.getReportResultLiveData().getValue());
		productRxCalendarTask.setPage(-1);
		productRxCalendarTask.setPageSize(100);

		marketRxReportTask = new MarketRxReportPresenter(context, this);
		marketRxReportTask.setFilter(viewModel.getReportResultLiveData().getValue());
		marketRxReportTask.setPage(-1);
		marketRxReportTask.setPageSize(100);
	}

	/**
	 * A false value is ignored. A true value resets the report data, clears initialized and
	 * reloads everything with fresh tasks.
	 */
	private void onRefreshChanged(Boolean refresh) {
		if (refresh) {
			initialized = false;
			viewModel.resetReport();
			loadDataOnce();
		}
	}

	private void setupViewPager() {
		pagerAdapter = new MenuPagerAdapter(this.getChildFragmentManager(), viewModel.getReportTypes());
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}

	private void loadMarketCounts() {
		// Needs both flags enabled. The task is a local variable and only one request is made, so
		// the counts are not paged.
		if (viewModel.isChamberRxCountByMarketEnabled() && viewModel.isMarketRxCalendarEnabled()) {
			MarketChamberRxCountLoader task = new MarketChamberRxCountLoader(context, this);
			task.setFilter(viewModel.getReportResultLiveData().getValue());
			task.loadNextPage();
		}
	}

	private void loadMarketRxCalendar() {
		if (viewModel.isMarketRxCalendarEnabled()) {
			marketRxCalendarTask.nextPage();
			marketRxCalendarTask.loadNextPage();
		}
	}

	private void loadProductRxCalendar() {
		if (viewModel.isProductRxCalendarEnabled()) {
			productRxCalendarTask.nextPage();
			productRxCalendarTask.loadNextPage();
		}
	}

	private void loadMarketRxReport() {
		if (viewModel.isMarketRxByRxFromEnabled()) {
			UserDTO userDTO = UserPrefs.getUser(context);
			// The market level id is set only when the stored user, its role and the role's market
			// level all exist. Otherwise the task keeps whatever id it already had.
			if (userDTO != null && userDTO.getUserRole() != null && userDTO.getUserRole().getMarketLevel() != null) {
				marketRxReportTask.setMarketLevelId(userDTO.getUserRole().getMarketLevel().getId());
			}

			marketRxReportTask.nextPage();
			marketRxReportTask.loadNextPage();
		}
	}

	private void clearData() {
		viewModel.resetReport();
	}


	private void showFilterDialog() {
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		PrescriptionSummaryFilterDialog dialog = PrescriptionSummaryFilterDialog.newInstance();
		dialog.show(fragmentTransaction, "filter");
	}

	private void observeRefresh() {
		observeRefreshState(viewModel.getMarketRxCountLiveData());
	}

	private void observeRefreshState(LiveData<Boolean> data) {
		// Observed with the view lifecycle owner, so the callback stops once the view is
		// destroyed.
		data.observe(getViewLifecycleOwner(), b -> onRefreshChanged(b));
	}

	@Override
	public void onResult(Result result) {
		if (result == null) {
			return;
		}
		// Each branch compares the result type with one task's request code or tag. Results of any
		// other type fall through with no handling.
		if (CollectionUtils.isEqual(result.getType(), PrescriptionMarketRxCalendarLoader.requestCode)) {
			try {
				// An error result is turned into an exception so the catch below logs it. No
				// further page is requested, so that report keeps only the rows already received.
				if (result.getData() instanceof ErrorResult) {
					throw new Exception();
				} else if (result.getData() instanceof PrescriptionMarketRxCalendarListResponseData) {
					PrescriptionMarketRxCalendarListResponseData data = (PrescriptionMarketRxCalendarListResponseData) result.getData();
					if (data != null) {
						List<MarketRxCalendarDTO> list = data.getContent();
						viewModel.addMarketRxCalendarData(list);
						// The next page is requested only when CollectionUtils.isFalse accepts
						// getLast(), so the chain ends once the server marks the last page.
						if (CollectionUtils.isFalse(data.getLast())) {
							// load next page
							loadMarketRxCalendar();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (CollectionUtils.isEqual(result.getType(), PrescriptionProductRxCalendarPresenter.tag)) {
			try {
				if (result.getData() instanceof ErrorResult) {
					throw new Exception();
				} else if (result.getData() instanceof PrescriptionProductRxCalendarListResponseData) {
					PrescriptionProductRxCalendarListResponseData data = (PrescriptionProductRxCalendarListResponseData) result.getData();
					if (data != null) {
						List<ProductDcrOrRxCalendarDTO> list = data.getContent();
						viewModel.addProductRxCalendarData(list);
						if (CollectionUtils.isFalse(data.getLast())) {
							// load next page
							loadProductRxCalendar();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (CollectionUtils.isEqual(result.getType(), MarketChamberRxCountLoader.requestCode)) {
			try {
				if (result.getData() instanceof ErrorResult) {
					throw new Exception();
				} else {
					List<MarketRxCalendarDTO> data = (List<MarketRxCalendarDTO>) result.getData();

					// Maps market id to total count. Null items and items with no market are
					// skipped, and a repeated market id keeps the later count. If the data is
					// null, the view model receives null rather than an empty map.
					Map<Long, Integer> marketRxCounts = null;
					if (data != null) {
						marketRxCounts = new HashMap<>();
						for (MarketRxCalendarDTO item : data) {
							if (item != null && item.getMarket() != null) {
								Long marketId = item.getMarket().getId();
								marketRxCounts.put(marketId, item.getTotalRxCount());
							}
						}
					}
					viewModel.setMarketRxByRxFromData(marketRxCounts);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (CollectionUtils.isEqual(result.getType(), MarketRxReportPresenter.tag)) {
			try {
				if (result.getData() instanceof ErrorResult) {
					throw new Exception();
				} else if (result.getData() instanceof MarketRxReportByRxFromListResponseData) {
					MarketRxReportByRxFromListResponseData data = (MarketRxReportByRxFromListResponseData) result.getData();
					if (data != null) {
						// This response exposes its rows through getList() instead of
						// getContent().
						List<MarketRxByRxFromDTO> list = data.getList();
						viewModel.addMarketRxByRxFromData(list);
						if (CollectionUtils.isFalse(data.getLast())) {
							// load next page
							loadMarketRxReport();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		viewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);

		// The view model is activity-scoped, so old report data is cleared and the default filter
		// set before loadDataOnce reads that filter into the tasks.
		clearData();
		applyDefaultFilter();

		// With a single report type, the tab strip is removed from the pager.
		if(viewModel.getReportTypes().size() == 1){
			binding.viewPager.removeView(binding.tabLayout);
		}
		setupViewPager();

		loadDataOnce();
		observeRefresh();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		inflater.inflate(R.menu.prescription_summary_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.prescription_summary_fragment, container,false);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// Without this call the fragment's onCreateOptionsMenu is not invoked and the filter
		// action never appears.
		this.setHasOptionsMenu(true);
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();
		// Only the filter action is handled here. Other items return false so that other handlers
		// can process them.
		if (id == R.id.action_filter){
			showFilterDialog();
			return true;
		}
		return false;
	}
}
