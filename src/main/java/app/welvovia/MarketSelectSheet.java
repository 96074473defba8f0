/*
 * Bottom sheet for choosing the market of a service proposal. It hosts a market list as a child
 * fragment and keeps the tapped market in its own MarketLevelViewModel. Only on confirm does it
 * check that market against the configured level and publish it to the ServiceProposalViewModel
 * shared through the activity. Setup runs in onActivityCreated and uses the binding that
 * onCreateView inflated earlier. When the shared validity flag turns true, the sheet resets the
 * flag and closes.
 */
package app.welvovia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util2.DialogUtils;
import app.databinding.ProposalAddSheetBinding;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MarketSelectSheet extends BottomSheetDialogFragment {

	private ProposalAddSheetBinding binding;
	private Context context;

	private MarketLevelViewModel marketViewModel;
	private ServiceProposalViewModel proposalViewModel;

	private void confirmSelection() {

		// validateMarket shows its own message on failure, so the sheet stays open for another
		// choice.
		if (validateMarket()) {
			proposalViewModel.setMarketSelection(marketViewModel.getMarket());
			dismiss();
		}
	}

	private void onMarketSelected(ShipmentRecord market) {
		marketViewModel.setMarket(market);
	}

	private void readArguments() {

		Bundle bundle = getArguments();

		// Without the key, the chip label on the binding is left untouched.
		if (bundle != null && bundle.containsKey("STRING_KEY")) {
			String title = bundle.getString("STRING_KEY");
			binding.setChipLabel(title);
		}
	}

	private void bindListeners() {
		binding.chipTwo.setOnClickListener(this::onConfirmClick);
		binding.chipOne.setOnClickListener(this::onCancelClick);
	}

	private void onConfirmClick(View v) {
		confirmSelection();
	}

	private void onCancelClick(View v) {
		dismiss();
	}

	/**
	 * Runs from the show listener, once the dialog's views exist, and opens the sheet fully
	 * instead of at its collapsed height. If the Material design_bottom_sheet view is missing,
	 * nothing changes.
	 */
	private static void expandSheet(DialogInterface dialogInterface) {

		BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

		FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
		if (bottomSheet != null) {
			BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	/**
	 * Resetting through setValidity(false) also clears the market and the other selections in the
	 * shared view model before the sheet closes.
	 */
	private void onSubmitResult(Boolean flag) {
		if (flag) {
			proposalViewModel.setValidity(false);
			dismiss();
		}
	}

	public static MarketSelectSheet newInstance(String title) {
		MarketSelectSheet fragment = new MarketSelectSheet();
		Bundle args = new Bundle();
		args.putString("STRING_KEY", title);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Gives the list the configured level and the market the shared view model holds, which may be
	 * null. Taps come back through onMarketSelected and stay local until confirm, and replace
	 * keeps at most one list in the container.
	 */
	private void showMarketList() {
		MarketLevelFragment marketLevelFragment =
				MarketLevelFragment.newInstanceForLevel(marketViewModel.getMarketLevel(), proposalViewModel.getMarketSelection().getValue());
		marketLevelFragment.setOnMarketSelectedListener(this::onMarketSelected);

		// Replace the fragment container with the market list
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, marketLevelFragment);
		transaction.commit();
	}

	private void observeValidity() {
		observeFlag(proposalViewModel.getValidity());
	}

	private void observeFlag(LiveData<Boolean> liveData) {
		// Bound to the view lifecycle, so the observer is removed when the sheet's view is
		// destroyed.
		liveData.observe(getViewLifecycleOwner(), this::onSubmitResult);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Scoped to this sheet, so an unconfirmed market is dropped with it. The proposal view
		// model below comes from the activity and is the same instance ServiceProposalFragment
		// uses.
		marketViewModel = new ViewModelProvider(this).get(MarketLevelViewModel.class);
		proposalViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);
		readArguments();
		bindListeners();
		observeValidity();
		showMarketList();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

		d.setOnShowListener(dialogInterface -> expandSheet(dialogInterface));

		return d;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.doctor_service_proposal_add_bottom_sheet_dialog_fragment, container, false);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		return binding.getRoot();
	}

	/**
	 * A level above zero requires the market's getQuantity value to equal it: level 3 with
	 * quantity 2 fails, and quantity 3 passes. Level 0 or below skips that check, so any non-null
	 * market is accepted.
	 */
	public boolean validateMarket() {

		ShipmentRecord market = marketViewModel.getMarket();
		int marketLevel = marketViewModel.getMarketLevel();

		if (market == null || (marketLevel > 0 && market.getQuantity().intValue() != marketViewModel.getMarketLevel())) {
			DialogUtils.showMessage(context, R.string.service_proposal_market_select_validation);
			return false;
		}
		return true;
	}
}
