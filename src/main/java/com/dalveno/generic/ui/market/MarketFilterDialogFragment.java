/*
 * Shows a bottom sheet where the user picks a market from an embedded MarketLevelFragment, then
 * hands the choice to an activity-wide MarketFormViewModel. The draft choice lives in a
 * fragment-scoped UserSelectionViewModel that starts from the shared market, so picks made in the
 * sheet stay local until Apply. onActivityCreated must run before any click: it creates both view
 * models, shows the level list and wires the buttons, and the click listeners read those fields.
 * Cancel only dismisses, so the shared state is left as it was.
 */
package com.dalveno.generic.ui.market;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.MarketListFilterDialogFragmentBinding;

import app.market.UserSelectionViewModel;
import app.market.MarketFormViewModel;

import app.model2.Holder;

public class MarketFilterDialogFragment extends BottomSheetDialogFragment {

    private MarketListFilterDialogFragmentBinding binding;
    /**
     * Fragment-scoped draft; the owner of its Holder is overwritten on each pick from the level
     * list.
     */
    private UserSelectionViewModel filterViewModel;
    /**
     * Activity-scoped, so the screen that opened the sheet sees the market and status written on
     * Apply.
     */
    private MarketFormViewModel sharedViewModel;

    private void bindClickListeners() {
        binding.contentBinding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.contentBinding.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Publishes the draft Holder and raises the status flag, so observers of the shared view
        // model learn that a filter was applied.
        sharedViewModel.setMarket(filterViewModel.getUserLiveData().getValue());
        sharedViewModel.setStatus(true);
        dismiss();
    }

    /**
     * Called from the show listener. It switches the Material sheet container to expanded, so the
     * whole level list shows instead of the peek height. If the container isn't found, the sheet
     * keeps its default state.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);  // Fully open
        }
    }

    /**
     * Creates an empty Holder first when there is no draft, so setOwner always has a target. The
     * reported record, which may be null when the dropdowns are back on the placeholder, replaces
     * the previous owner.
     */
    private void setSelectedMarket(ShipmentRecord market) {
        if(filterViewModel.getUserLiveData().getValue() == null){
            filterViewModel.setUser(new Holder());
        }
        filterViewModel.getUserLiveData().getValue().setOwner(market);
    }


    public static MarketFilterDialogFragment newInstance() {
        return new MarketFilterDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void showMarketList() {
        Holder user = filterViewModel.getUserLiveData().getValue();
        // Passing the current owner lets MarketLevelFragment rebuild its dropdown chain from that
        // record.
        MarketLevelFragment mlf = MarketLevelFragment.newInstance(user != null ? user.getOwner() : null);
        FragmentTransaction ftm = getChildFragmentManager().beginTransaction();
        ftm.replace(R.id.market_fragment_container, mlf);
        ftm.commit();
        // The listener can still be set after commit because commit is asynchronous: the child's
        // spinners don't exist yet when this line runs.
        mlf.setOnMarketSelectedListener(market -> setSelectedMarket(market));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.market_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(UserSelectionViewModel.class);
        binding.setViewModel(filterViewModel);

        // Shared ViewModel of the activity
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MarketFormViewModel.class);
        // Copy the shared market into the local ViewModel
        if (filterViewModel.getUserLiveData().getValue() == null) {
            // Only the first creation sees a null draft, because the fragment-scoped view model
            // survives recreation along with any picks not yet applied.
            filterViewModel.setUser(Holder.copy(sharedViewModel.getMarket()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setUser(filterViewModel.getUserLiveData().getValue());
        }
        showMarketList();
        bindClickListeners();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

}
