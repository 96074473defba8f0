/*
 * Shows a near full-screen dialog for one market, with two chip tabs that swap a child fragment
 * between a chemist-wise and a product-wise summary. Both tabs are built from the market id, name
 * and date range passed through newInstance. onViewCreated reads the arguments before setting up
 * listeners, because the first tab is created and shown at once from those values. Each tab click
 * replaces the content of detailsFragment with a new instance, and the close icon dismisses the
 * dialog.
 */
package app.invoice.summary;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.databinding.MarketDetailDialogBinding;

import app.invoice.filter.DateRange;

public class MarketDetailDialogFragment extends DialogFragment {
    private Long marketId;
    private String marketName;
    private MarketDetailDialogBinding binding;
    /**
     * The date range is handed unchanged to whichever tab fragment is shown.
     */
    private DateRange marketData;

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing "ID" reads as -1. A missing arguments bundle leaves all three fields null.
            marketId = args.getLong("ID", -1);
            marketName = args.getString("NAME");
            marketData = (DateRange) args.getSerializable("DATA_KEY");
        }
    }

    private void setupClickListeners() {
        // Checks the first chip and shows the chemist tab, so the dialog opens with content
        // already in place.
        binding.chipType.setChecked(true);
        final Fragment tabFragment =
                ChemistWiseInvoiceSummaryFragment.newInstance(
                        marketId,
                        marketName,
                        marketData
                );
        showTabFragment(tabFragment);
        binding.chipType.setOnClickListener(this::onFirstTabClicked);
        binding.chipStatus.setOnClickListener(this::onSecondTabClicked);
    }

    private void setupCloseListener() {
        binding.icon.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Acts only when the click leaves the chip checked, so a click that unchecks the chip keeps
     * the current tab.
     */
    private void onFirstTabClicked(View view) {
        if (binding.chipType.isChecked()) {
            final Fragment tabFragment =
                    ChemistWiseInvoiceSummaryFragment.newInstance(marketId, marketName, marketData);
            showTabFragment(tabFragment);
        }
    }

    /**
     * Same rule as the first tab, but it shows the product-wise summary.
     */
    private void onSecondTabClicked(View view) {
        if (binding.chipStatus.isChecked()) {
            final Fragment tabFragment =
                    ProductWiseInvoiceSummaryFragment.newInstance(marketId, marketName, marketData);
            showTabFragment(tabFragment);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Uses the child fragment manager, so the tab fragments are tied to this dialog, and replace
     * drops the previously shown tab.
     */
    private void showTabFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(binding.detailsFragment.getId(), fragment)
                .commit();
    }

    /**
     * Stores the values under "ID", "NAME" and "DATA_KEY", the keys that readArguments reads back.
     */
    public static MarketDetailDialogFragment newInstance(
            long id, String name, DateRange data) {
        MarketDetailDialogFragment frag = new MarketDetailDialogFragment();
        Bundle args = new Bundle();
        args.putLong("ID", id);
        args.putString("NAME", name);
        args.putSerializable("DATA_KEY", data);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MarketDetailDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Runs in onStart, when the dialog window exists. It sizes the window to 98% of screen
            // width and 99% of height, so a 1080x2400 screen gives 1058x2376 pixels. The
            // transparent background leaves the layout's own background visible.
            int width = (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.98);
            int height = (int) (requireContext().getResources().getDisplayMetrics().heightPixels * 0.99);
            window.setLayout(width, height);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        setupCloseListener();
        setupClickListeners();
    }
}
