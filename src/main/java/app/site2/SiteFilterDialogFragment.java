/*
 * Shows a bottom sheet for choosing site filters: approval status, territory and area spinners,
 * plus a child market picker. On activity creation it copies the activity-scoped selected filter
 * into its own view model, and each spinner or market choice edits that copy. Apply hands the copy
 * to the shared view model and raises its loading flag, while cancel just dismisses and leaves the
 * shared filter untouched. Spinner adapters are rebuilt whenever the territory or area LiveData
 * emits, and the approval spinner is reselected whenever the filter LiveData emits.
 */
package app.site2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.AccountRecord;
import app.distribution.ContactRecord;
import app.distribution.ShipmentRecord;
import app.databinding.SiteListFilterDialogFragmentBinding;
import app.model2.Reminder;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteFilterDialogFragment extends BottomSheetDialogFragment {



    /**
     * Scoped to this fragment, so the working copy of the filter goes away with the dialog.
     */
    private SiteFilterViewModel viewModel;
    private SiteListFilterDialogFragmentBinding binding;
    /**
     * Scoped to the hosting activity, so it outlives the dialog and keeps the applied filter after
     * dismissal.
     */
    private SharedSiteViewModel sharedViewModel;
    private Context context;

    /**
     * Rebuilds the territory spinner from the latest list, puts an All entry first, and selects
     * the entry whose row id matches the filter's provider.
     */
    private void bindTerritories(List<ContactRecord> list) {
        if (list == null) list = new ArrayList<>();
        // Inserts a null sentinel so position 0 means All; the check skips the insert when the
        // list already starts with null, so a list emitted again does not get a second sentinel.
        // The emitted list itself is changed.
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<String> names = new ArrayList<>();
        for (ContactRecord item : list) {
            if (item == null) {
                names.add(getResources().getString(R.string.all));
            } else {
                names.add(DialogUtils.getDisplayName(context, item.getName()));
            }
        }
        ArrayAdapter<String> territoryAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        binding.territoryFilter.spinner.setAdapter(territoryAdapter);

        Reminder filter = viewModel.getFilter().getValue();

        int index = 0;

        // Stays 0, the All entry, when there is no filter, no provider, no provider row id or no
        // match; the sentinel is skipped because it has no row id. If the provider matches the
        // item at position 3, position 3 is selected.
        if (filter != null) {
            ContactRecord selectedItem = filter.getProvider();
            if (selectedItem != null && selectedItem.getRowId() != null) {
                for (int i = 0; i < list.size(); i++) {
                    ContactRecord  item = list.get(i);
                    if (item == null) continue;
                    boolean isSelected = CollectionUtils.isSameId(selectedItem.getRowId(), item.getRowId());
                    if (isSelected) {
                        index = i;
                        break;
                    }
                }
            }
        }
        binding.territoryFilter.spinner.setSelection(index);
        List<ContactRecord> finalList = list;
        binding.territoryFilter.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                        // Creates an empty filter on first use; this relies on postFilter storing
                        // the value at once, so the getValue call below sees it rather than null.
                        if (viewModel.getFilter().getValue() == null) {
                            Reminder reminder = new Reminder();
                            viewModel.postFilter(reminder);
                        }
                        // Position 0 holds the null sentinel, so choosing All clears the provider
                        // condition.
                        viewModel.getFilter().getValue().setProvider(finalList.get(pos));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // do nothing
                    }
                });

    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void bindClickListeners() {
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.buttons.applyButton.setOnClickListener(this::onApplyClicked);
    }

    /**
     * Passes the working copy by reference and raises the shared loading flag before closing;
     * cancel never reaches this, so on cancel the shared filter keeps its earlier value.
     */
    private void onApplyClicked(View view) {
        sharedViewModel.setSelectedFilter(viewModel.getFilter().getValue());
        sharedViewModel.setLoading(true);
        dismiss();
    }

    /**
     * Runs each time the dialog is shown and opens the sheet fully instead of at its peek height;
     * it does nothing if the sheet container view is not found.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog dialogC = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = dialogC.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Callback from the market fragment; it stores the chosen shipment record as the filter's
     * contact, first creating an empty filter if none exists yet.
     */
    private void onSiteSelected(ShipmentRecord site) {
        if (viewModel.getFilter().getValue() == null) {
            Reminder reminder = new Reminder();
            viewModel.postFilter(reminder);
        }
        viewModel.getFilter().getValue().setContact(site);
    }

    private void observeSelectedFilter(LiveData<Reminder> filterLiveData) {
        filterLiveData.observe(this.getViewLifecycleOwner(), this::bindSelectedFilter);
    }


    public static SiteFilterDialogFragment newInstance() {
        return new SiteFilterDialogFragment();
    }

    /**
     * The index comes from DialogUtils.indexOfName over the internal status names, not the display
     * names, matched against the filter's title.
     */
    private void bindSelectedFilter(Reminder filter) {
        if (filter == null) return;
        int filterIndex = DialogUtils.indexOfName(viewModel.getApprovalStatusNames(), filter.getTitle());
        this.binding.approvalFilter.spinner.setSelection(filterIndex);
    }

    /**
     * The view model builds the display names and statuses in the same order, so a spinner
     * position indexes both lists directly.
     */
    private void bindApprovalStatuses() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getApprovalStatusDisplayNames());
        binding.approvalFilter.spinner.setAdapter(adapter);
        binding.approvalFilter.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                        if (viewModel.getFilter().getValue() == null) {
                            viewModel.postFilter(new Reminder());
                        }
                        // Stores the status's name() as the title, which bindSelectedFilter later
                        // looks up in getApprovalStatusNames.
                        viewModel.getFilter().getValue().setTitle(viewModel.getApprovalStatuses().get(pos).name());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // do nothing
                    }
                });

    }

    private void observeTerritories(LiveData<List<ContactRecord>> territories) {
        territories.observe(this.getViewLifecycleOwner(), this::bindTerritories);
    }

    private void observeAreas(LiveData<List<AccountRecord>> areas) {
        areas.observe(this.getViewLifecycleOwner(), this::bindAreas);
    }

    private void bindObservers() {
        observeSelectedFilter(viewModel.getFilter());
        observeTerritories(viewModel.getTerritories());
        observeAreas(viewModel.getAreas());

    }

    /**
     * Mirrors bindTerritories for areas, but finds the selection through a parallel id list whose
     * first entry is null for the All sentinel, matched against the filter's venue id by
     * DialogUtils.indexOfId.
     */
    private void bindAreas(List<AccountRecord> list) {
        if (list == null) list = new ArrayList<>();
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<String> names = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        for (AccountRecord item : list) {
            if (item == null) {
                ids.add(null);
                names.add(getResources().getString(R.string.all));
            } else {
                ids.add(item.getId());
                names.add(DialogUtils.getDisplayName(context, item.getName()));
            }
        }
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        binding.areaFilter.spinner.setAdapter(areaAdapter);

        Reminder filter = viewModel.getFilter().getValue();
        // Stays 0, the All entry, when there is no filter or no venue.
        int selectedId = 0;
        if (filter != null) {
            AccountRecord venue = filter.getVenue();
            selectedId = venue != null ? DialogUtils.indexOfId(ids, venue.getId()) : 0;
        }
        binding.areaFilter.spinner.setSelection(selectedId);
        List<AccountRecord> finalList = list;
        binding.areaFilter.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                        if (viewModel.getFilter().getValue() == null) {
                            Reminder reminder = new Reminder();
                            viewModel.postFilter(reminder);
                        }
                        viewModel.getFilter().getValue().setVenue(finalList.get(pos));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // do-nothing
                    }
                });
    }

    /**
     * Hosts the market picker as a child fragment, seeded with the filter's current contact or
     * null, and registers onSiteSelected to receive its choice.
     */
    private void showMarketFragment() {
        Reminder filter = viewModel.getFilter().getValue();
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(filter != null ? filter.getContact() : null);
        FragmentManager fragmentManager = this.getChildFragmentManager();

        // perform the transaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, fragment);
        fragmentTransaction.commit();
        fragment.setOnMarketSelectedListener(this::onSiteSelected);
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(SiteFilterViewModel.class);
        this.sharedViewModel = new ViewModelProvider(this.requireActivity()).get(SharedSiteViewModel.class);
        // Because the dialog works on a copy, its edits reach the shared view model only through
        // onApplyClicked.
        Reminder filter = sharedViewModel.getSelectedFilter();
        // work on a copy of the selected filter
        viewModel.postFilter(Reminder.copy(filter));
        // Order matters: the approval adapter must exist before bindObservers lets
        // bindSelectedFilter set its selection.
        bindApprovalStatuses();
        showMarketFragment();
        bindClickListeners();
        bindObservers();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The cast relies on the superclass creating a BottomSheetDialog; the show listener expands it
     * each time it appears.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(SiteFilterDialogFragment::expandBottomSheet);
        return dialog;
    }

    /**
     * Inflates the layout through data binding and ties the binding to the view lifecycle, the
     * same owner every observer here uses.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.site_list_filter_dialog_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
