/*
 * Form for the payment part of a doctor service proposal: frequency and method spinners, amount,
 * remarks, and start and end month and year spinners. Lists and saved details arrive from the
 * ServiceProposalViewModel shared through the activity. The current choices and dates live in a
 * ProposalFormViewModel2 scoped to this fragment. The host checks the form through isValid and
 * reads it as a DoctorDto through get. Every spinner treats position 0 as nothing chosen: the
 * payment lists get a null placeholder there, and the date code subtracts one from the other
 * positions.
 */
package app.welvovia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.databinding.ProposalDetailsAddBinding;
import app.model.PaymentFrequency;
import app.proposal.DoctorDto;
import app.util.Supplier;

import com.dalveno.generic.dto.lorlaTo.DoctorPaymentMethodDto;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceProposalFragment extends Fragment implements Validatable, Supplier<DoctorDto> {

	private ProposalDetailsAddBinding binding;
	private Context context;

	private ProposalFormViewModel2 proposalTypeViewModel;
	private ServiceProposalViewModel proposalViewModel;

	/**
	 * Fills the frequency spinner from the allowed list of the chosen proposal type. The null
	 * placeholder is inserted into the given list itself, so the labels and the listener index the
	 * same list. The get(0) check stops a second placeholder when the same list object arrives
	 * again.
	 */
	private void populatePaymentTypes(List<PaymentFrequency> paymentTypeList) {
		if (paymentTypeList == null) {
			paymentTypeList = new ArrayList<>();
		}
		if (paymentTypeList.isEmpty() || paymentTypeList.get(0) != null) {
			paymentTypeList.add(0, null);
		}

		List<String> stringList = new ArrayList<>();
		for (PaymentFrequency item : paymentTypeList) {
			if (item == null) {
				// Label for the placeholder; choosing it stores null, which isValid rejects.
				stringList.add(getResources().getString(R.string.doctor_service_proposal_payment_type_select));
			} else {
				stringList.add(DialogUtils.getDisplayText(context, item.getName()));
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, stringList);
		binding.spinnerPaymentType.setAdapter(adapter);

		int initialPosition = 0;
		// A stored frequency is restored by matching its name against the display strings.
		if (proposalTypeViewModel.getDoctor().getValue() != null) {
			initialPosition = DialogUtils.indexOf(stringList, proposalTypeViewModel.getDoctor().getValue().getName());
		}
		// With exactly one real option, for example [placeholder, F], F at position 1 is
		// preselected, overriding any restored choice.
		if (paymentTypeList.size() == 2) {
			initialPosition = 1;
		}
		binding.spinnerPaymentType.setSelection(initialPosition);
		// An effectively final copy, because the anonymous listener cannot capture paymentTypeList
		// once it has been reassigned.
		List<PaymentFrequency> paymentTypes = paymentTypeList;
		binding.spinnerPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Position i maps straight to the list the labels came from; the frequency is
				// stored in the view model through setDoctor.
				PaymentFrequency obj = paymentTypes.get(i);
				proposalTypeViewModel.setDoctor(obj);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	private void populateStartMonthSpinner() {

		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, proposalTypeViewModel.getMonths());
		binding.layoutStartingMonth.monthFilter.spinner.setAdapter(adapter);
	}

	private void populateStartYearSpinner() {

		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, proposalTypeViewModel.getYears());
		binding.layoutStartingMonth.yearFilter.spinner.setAdapter(adapter);

	}

	/**
	 * Start and end pairs share the same month and year lists, so a position means the same thing
	 * in all four spinners.
	 */
	private void setupSpinners() {
		populateStartMonthSpinner();
		populateStartYearSpinner();
		populateEndMonthSpinner();
		populateEndYearSpinner();
	}

	/**
	 * Observers added here fire only once the view lifecycle is started. That happens after
	 * setupSpinners has attached the adapters that applyStartDate and applyEndDate select into.
	 */
	private void observeData() {
		observeProposalType(proposalViewModel.getProposalType());
		observeDetails(proposalViewModel.getPaymentDetails());
		observePaymentMethods(proposalViewModel.getPaymentMethods());
		observeStartDate(proposalTypeViewModel.getPaymentDate());
		observeEndDate(proposalTypeViewModel.getDonationDate());
	}

	private void observePaymentMethods(LiveData<List<DoctorPaymentMethodDto>> liveData) {
		liveData.observe(getViewLifecycleOwner(), this::populatePaymentMethods);
	}

	private void observeDetails(LiveData<DoctorDto> liveData) {
		liveData.observe(getViewLifecycleOwner(), this::setDetails);
	}

	private void observeEndDate(LiveData<Calendar> liveData) {
		liveData.observe(getViewLifecycleOwner(), this::applyEndDate);
	}

	private void observeProposalType(LiveData<DoctorServiceProposalTypeDto> liveData) {
		liveData.observe(getViewLifecycleOwner(), this::onProposalTypeChanged);
	}

	private void observeStartDate(LiveData<Calendar> liveData) {
		liveData.observe(getViewLifecycleOwner(), this::applyStartDate);
	}

	/**
	 * Turns the end spinners into the first day of the chosen month, or returns null when either
	 * spinner is at position 0, which leaves the end date optional. A Calendar already held by the
	 * view model is changed in place, and its time of day is kept.
	 */
	private Calendar buildEndCalendar() {
		int endMonth = binding.layoutEndingMonth.monthFilter.spinner.getSelectedItemPosition();
		int endYear = binding.layoutEndingMonth.yearFilter.spinner.getSelectedItemPosition();

		if (endMonth == 0 || endYear == 0) {
			return null;
		}

		Calendar endCal = proposalTypeViewModel.getDonationDate().getValue();

		if (endCal == null) {
			endCal = Calendar.getInstance();
		}

		// Day 1 exists in every month, so a stored day such as 31 cannot spill into the next month
		// once MONTH changes.
		endCal.set(Calendar.DAY_OF_MONTH, 1);
		endCal.set(Calendar.MONTH, (endMonth - 1));
		// For current year Y, year positions 1, 2 and 3 give Y-1, Y and Y+1: position 2 yields
		// (2-1)+Y-1 = Y.
		endCal.set(Calendar.YEAR, (endYear - 1) + proposalTypeViewModel.getCurrentYear() - 1);
		return endCal;
	}

	/**
	 * Uses the same mapping as buildEndCalendar for the start spinners. isValid requires both
	 * start positions to be above 0, so after a passing check this returns non-null.
	 */
	private Calendar buildStartCalendar() {
		int startMonth = binding.layoutStartingMonth.monthFilter.spinner.getSelectedItemPosition();
		int startYear = binding.layoutStartingMonth.yearFilter.spinner.getSelectedItemPosition();

		if (startMonth == 0 || startYear == 0) {
			return null;
		}

		Calendar startCal = proposalTypeViewModel.getPaymentDate().getValue();

		if (startCal == null) {
			startCal = Calendar.getInstance();
		}

		startCal.set(Calendar.DAY_OF_MONTH, 1);
		// MONTH is zero-based: month position 3 becomes 2, which is March.
		startCal.set(Calendar.MONTH, (startMonth - 1));
		startCal.set(Calendar.YEAR, (startYear - 1) + proposalTypeViewModel.getCurrentYear() - 1);
		return startCal;
	}

	/**
	 * Adds one so a calendar field lands on a spinner position: MONTH 2 gives position 3. For YEAR
	 * the callers subtract Y-1, so year Y gives (Y+1)-Y+1 = 2. A null calendar falls back to now.
	 */
	private int getCalendarField(Calendar calendar, int field) {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		return calendar.get(field) + 1;
	}

	private void onStartupHook() {
	}

	private void setDetails(DoctorDto doctorDto) {
		proposalTypeViewModel.loadFromData(doctorDto);
	}

	/**
	 * Inverse of buildEndCalendar: year Y+1 selects position 3. A null value leaves both spinners
	 * as they are.
	 */
	private void applyEndDate(Calendar calendar) {
		if (calendar != null) {
			binding.layoutEndingMonth.monthFilter.spinner.setSelection(getCalendarField(calendar, Calendar.MONTH));
		}
		if (calendar != null) {
			binding.layoutEndingMonth.yearFilter.spinner.setSelection(getCalendarField(calendar, Calendar.YEAR) - proposalTypeViewModel.getCurrentYear() + 1);
		}
	}

	/**
	 * Every non-null type, new or re-posted, rebuilds the frequency spinner; null keeps the
	 * current one.
	 */
	private void onProposalTypeChanged(DoctorServiceProposalTypeDto proposalTypeDto) {
		if (proposalTypeDto != null) {
			populatePaymentTypes(proposalTypeDto.getAllowedPaymentFrequencyList());
		}
	}

	private void applyStartDate(Calendar calendar) {
		if (calendar != null) {
			binding.layoutStartingMonth.monthFilter.spinner.setSelection(getCalendarField(calendar, Calendar.MONTH));
		}
		if (calendar != null) {
			binding.layoutStartingMonth.yearFilter.spinner.setSelection(getCalendarField(calendar, Calendar.YEAR) - proposalTypeViewModel.getCurrentYear() + 1);
		}
	}

	/**
	 * Follows the same scheme as populatePaymentTypes for payment methods. The list comes from the
	 * shared view model's LiveData, so the placeholder goes into the list that LiveData holds. The
	 * get(0) check stops a re-delivery, such as after the view is recreated, from adding a second
	 * placeholder.
	 */
	private void populatePaymentMethods(List<DoctorPaymentMethodDto> paymentMethodDtoList) {
		if (paymentMethodDtoList == null) {
			paymentMethodDtoList = new ArrayList<>();
		}
		if (paymentMethodDtoList.isEmpty() || paymentMethodDtoList.get(0) != null) {
			paymentMethodDtoList.add(0, null);
		}

		List<String> stringList = new ArrayList<>();
		for (DoctorPaymentMethodDto item : paymentMethodDtoList) {
			if (item == null) {
				stringList.add(getResources().getString(R.string.doctor_service_payment_method_select));
			} else {
				stringList.add(DialogUtils.getDisplayText(context, item.getName()));
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, stringList);
		binding.spinnerPaymentMethod.setAdapter(adapter);

		int initialPosition = 0;
		if (proposalTypeViewModel.getPaymentMethod().getValue() != null) {
			initialPosition = DialogUtils.indexOf(stringList, proposalTypeViewModel.getPaymentMethod().getValue().getName());
		}
		// A single real method is preselected at position 1, even over a restored choice.
		if (paymentMethodDtoList.size() == 2) {
			initialPosition = 1;
		}
		binding.spinnerPaymentMethod.setSelection(initialPosition);
		List<DoctorPaymentMethodDto> paymentMethods = paymentMethodDtoList;
		binding.spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				DoctorPaymentMethodDto obj = paymentMethods.get(i);
				proposalTypeViewModel.setPaymentMethod(obj);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	private void populateEndMonthSpinner() {
		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, proposalTypeViewModel .getMonths());
		binding.layoutEndingMonth.monthFilter.spinner.setAdapter(adapter);
	}

	private void populateEndYearSpinner() {
		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, proposalTypeViewModel.getYears());
		binding.layoutEndingMonth.yearFilter.spinner.setAdapter(adapter);
	}

	/**
	 * Checks frequency, method, amount, then start month and year, stopping at the first failure
	 * and showing its message. The end date is not checked, because an unset end is allowed.
	 */
	@Override
	public boolean isValid() {
		if (proposalTypeViewModel.getDoctor().getValue() == null) {
			DialogUtils.showMessage(context, R.string.service_proposal_payment_type_validation);
			return false;
		}

		if (proposalTypeViewModel.getPaymentMethod().getValue() == null) {
			DialogUtils.showMessage(context, R.string.service_proposal_payment_method_validation);
			return false;
		}

		if (CollectionUtils.isEmpty(proposalTypeViewModel.getAmount().get())) {
			DialogUtils.showMessage(context, R.string.service_proposal_amount_validation);
			return false;
		}

		int startMonth = binding.layoutStartingMonth.monthFilter.spinner.getSelectedItemPosition();
		int startYear = binding.layoutStartingMonth.yearFilter.spinner.getSelectedItemPosition();

		if (startMonth == 0 || startYear == 0) {
			DialogUtils.showMessage(context, R.string.service_proposal_details_add_starting_month_validation);
			return false;
		}

		return true;
	}

	/**
	 * Copies the current choices into a new DoctorDto without checking them, so a start left at
	 * position 0 gives a null starting month. Building the dates also updates the Calendars held
	 * by the form view model.
	 */
	@Override
	public DoctorDto get() {

		DoctorDto paymentDto = new DoctorDto();
		paymentDto.setPaymentFrequency(proposalTypeViewModel.getDoctor().getValue());
		paymentDto.setPaymentMethod(proposalTypeViewModel.getPaymentMethod().getValue());
		paymentDto.setPaymentAmount(CollectionUtils.parseNumber(proposalTypeViewModel.getAmount().get()));
		paymentDto.setStartingMonth(buildStartCalendar());
		paymentDto.setEndingMonth(buildEndCalendar());
		String description = CollectionUtils.nullIfEmpty(proposalTypeViewModel.getRemarks().get());
		paymentDto.setDescription(description);

		return paymentDto;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The form view model is scoped to this fragment, while the proposal view model comes from
		// the activity and is shared with MarketSelectSheet.
		ViewModelProvider viewModelProvider = new ViewModelProvider(this);
		proposalTypeViewModel = viewModelProvider.get(ProposalFormViewModel2.class);
		proposalViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);

		binding.setViewModel(proposalTypeViewModel);
		binding.setProposalViewModel(proposalViewModel);
		onStartupHook();
		observeData();
		setupSpinners();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.doctor_service_proposal_details_add_fragment, container, false);
		// Lets LiveData bound in the layout update with the view lifecycle.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
