/*
 * Bottom sheet that edits a working doctor-list filter and hands it back only when Apply is
 * pressed. On creation the fragment-scoped DoctorFilterViewModel is seeded from the filter held by
 * the activity-scoped FilterStateViewModel. Each control writes straight into that working
 * Itinerary: the status, chamber and category spinners, the approved checkbox, the market child
 * fragment and the segment child fragment. Each control first creates an empty Itinerary if none
 * is set. Apply stores the working filter in the shared model and raises its pending flag. Cancel
 * dismisses without touching the shared model. The binding comes from onCreateView, so every setup
 * step in onActivityCreated runs after it exists.
 */
package app.doctor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentHostBinding;
import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.distribution.GalvaNixModel;
import app.distribution.ShipmentRecord;
import app.model2.Itinerary;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.segment.SegmentSelectionDialog;

import constant.Category;

public class DoctorFilterDialog extends BottomSheetDialogFragment {
    /**
     * Fragment-scoped, so the working filter survives a rotation while the dialog stays open.
     */
    private DoctorFilterViewModel filterViewModel;
    /**
     * Activity-scoped, so it is shared with the screen that opened this dialog and outlives the
     * dialog.
     */
    private FilterStateViewModel sharedViewModel;
    /**
     * Stored in onAttach and used to build spinner adapters and to localize names.
     */
    private Context context;
    private FragmentHostBinding binding;

    public static DoctorFilterDialog newInstance() {
        DoctorFilterDialog fragment = new DoctorFilterDialog();
        return fragment;
    }

    /**
     * The market picker is preloaded with the working filter's contact, or with null when no
     * filter exists yet.
     */
    private void showMarketFragment() {
        Itinerary filter = filterViewModel.getFilter().getValue();
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(filter != null ? filter.getContact() : null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, marketFragment);
        transaction.commit();
        // commit only schedules the transaction, so the listener is registered before the child
        // fragment attaches.
        marketFragment.setOnMarketSelectedListener(this::onMarketSelected);
    }

    private void showSegmentFragment() {
        Itinerary filter = filterViewModel.getFilter().getValue();
        SegmentSelectionDialog segmentDialog = SegmentSelectionDialog.newInstance(true, false,
                                                                                  filter != null ? filter.getOptions() : null, true);
        // Only the sub-segment callback updates the filter, replacing its options with the chosen
        // list; the segment callback ignores its selection.
        segmentDialog.setCallback(new SegmentSelectionDialog.SegmentCallback() {
            @Override
            public void onSubSegmentsSelected(List<AddressRecord> list) {
                if (filterViewModel.getFilter().getValue() == null)
                    filterViewModel.setFilter(new Itinerary());
                filterViewModel.getFilter().getValue().setOptions(list);
            }

            @Override
            public void onSegmentsSelected(List<AttachmentItem> list) {

            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.segment_sub_segment_fragment_container, segmentDialog);
        transaction.commit();
    }

    /**
     * The adapter shows display names, but a selection stores the enum name of the status at the
     * same position; both lists are built from one status list in the view model, so their
     * positions line up.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                                                          android.R.layout.simple_spinner_dropdown_item,
                                                          filterViewModel.getDisplayNames());
        binding.bodySection.spinner.setAdapter(adapter);
        binding.bodySection.spinner.setOnItemSelectedListener(
                new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        if (filterViewModel.getFilter().getValue() == null)
                            filterViewModel.setFilter(new Itinerary());
                        // The Itinerary is changed in place, so observers of the filter LiveData
                        // are not notified of this edit.
                        filterViewModel.getFilter().getValue().setName(filterViewModel.getStatuses().get(position).name());
                    }

                    @Override
                    public void onNothingSelected(android.widget.AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Rebuilt every time the chambers LiveData emits; a leading null entry is shown with the all
     * string and maps to a null chamber id.
     */
    private void setupChamberSpinner(final List<GalvaNixModel> chambers) {
        List<GalvaNixModel> localChambers = chambers == null ? new ArrayList<>() : chambers;
        // Leading null entry stands for "all"
        if (localChambers.isEmpty() || localChambers.get(0) != null)
            localChambers.add(0, null);
        // Example: chambers A (id 7) and B (id 9) become [null, A, B], with names [all, A, B].
        List<String> chamberNames = new ArrayList<>();
        for (GalvaNixModel c : localChambers)
            chamberNames.add(c == null ? getResources().getString(R.string.all) :
                    DialogUtils.localizeName(context, c.getName()));

        int initialSelection = 0;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                                                          android.R.layout.simple_spinner_dropdown_item,
                                                          chamberNames);
        binding.headerSection.spinner.setAdapter(adapter);
        //Preset
        Itinerary filter = filterViewModel.getFilter().getValue();
        // Preset: the first non-null chamber whose id equals the filter's count is selected;
        // continuing the example, count 9 selects index 2, while no match or no filter keeps index
        // 0.
        if (filter != null) {
            Long countId = filter.getCount();
            for (int i = 0; i < localChambers.size(); ++i) {
                GalvaNixModel c = localChambers.get(i);
                if (c != null && CollectionUtils.areEqual(countId, c.getId())) {
                    initialSelection = i;
                    break;
                }
            }
        }
        // The preset selection is applied before the selection listener is attached.
        binding.headerSection.spinner.setSelection(initialSelection);
        binding.headerSection.spinner.setOnItemSelectedListener(
                new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        // Any exception while storing the chamber is printed and the filter is
                        // left as it was.
                        try {
                            if (filterViewModel.getFilter().getValue() == null)
                                filterViewModel.setFilter(new Itinerary());
                            // Positions index localChambers, which has the same order as the
                            // adapter names, including the leading null.
                            GalvaNixModel chamber = localChambers.get(position);
                            Long chamberId = chamber != null ? chamber.getId() : null;
                            filterViewModel.getFilter().getValue().setCount(chamberId);
                        } catch (Exception e) {e.printStackTrace();}
                    }

                    @Override
                    public void onNothingSelected(android.widget.AdapterView<?> parent) {
                    }
                });
    }

    /**
     * A null category is shown with the common select string; choosing it stores a null category.
     */
    private void setupCategorySpinner() {
        List<Category> categories = filterViewModel.getCategories();
        List<String> categoryNames = new ArrayList<>();
        for (Category category : categories)
            categoryNames.add(category == null ? getResources().getString(R.string.common_select) :
                    DialogUtils.localizeName(context, category.getDisplayName()));

        int initialSelection = 0;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                                                          android.R.layout.simple_spinner_dropdown_item,
                                                          categoryNames);
        binding.sideSection.spinner.setAdapter(adapter);
        //Preset
        Itinerary filter = filterViewModel.getFilter().getValue();
        if (filter != null) {
            // Categories are matched by their non-null values using equals; a filter without a
            // category keeps index 0.
            Category category = filter.getCategory();
            if (category != null) {
                for (int i = 0; i < categories.size(); ++i) {
                    Category c = categories.get(i);
                    if (c != null && c.getValue() != null && c.getValue().equals(category.getValue())) {
                        initialSelection = i;
                        break;
                    }
                }
            }
        }
        binding.sideSection.spinner.setSelection(initialSelection);
        binding.sideSection.spinner.setOnItemSelectedListener(
                new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        if (filterViewModel.getFilter().getValue() == null)
                            filterViewModel.setFilter(new Itinerary());
                        // The chosen Category object itself is stored, so the value check in
                        // applyFilter sees whatever getValue returns for it.
                        filterViewModel.getFilter().getValue().setCategory(categories.get(position));
                    }

                    @Override
                    public void onNothingSelected(android.widget.AdapterView<?> parent) {
                    }
                });
    }

    private void observeFilter(LiveData<Itinerary> liveData) {
        liveData.observe(getViewLifecycleOwner(), filter -> onFilterChanged(filter));
    }

    private void observeChambers(LiveData<List<GalvaNixModel>> liveData) {
        // The observers use the view lifecycle, so they stop when the dialog's view is destroyed.
        liveData.observe(getViewLifecycleOwner(), chambers -> setupChamberSpinner(chambers));
    }

    private void observeData() {
        observeFilter(filterViewModel.getFilter());
        observeChambers(filterViewModel.getChambers());
    }

    private void setupCheckedListener() {
        binding.toolbarSection.approvedCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onApprovedChanged(buttonView, isChecked));
    }

    private void setupClickListeners() {
        binding.footerSection.cancelButton.setOnClickListener(v -> onCancelClicked(v));
        binding.footerSection.applyButton.setOnClickListener(v -> onApplyClicked(v));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first ViewModelProvider is scoped to this fragment and the second to the host
        // activity; both must exist before any control is set up.
        filterViewModel = new ViewModelProvider(this).get(DoctorFilterViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
        if (filterViewModel.getFilter().getValue() == null) {
            // The shared filter is only replaced when Apply is pressed, so cancelling leaves it as
            // it was.
            filterViewModel.setFilter(Itinerary.copy(sharedViewModel.getFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilter(filterViewModel.getFilter().getValue());
        }
        binding.setModel(filterViewModel);

        // Order matters only in that the filter is set above before these steps read it for their
        // presets.
        setupStatusSpinner();
        showMarketFragment();
        setupCheckedListener();
        showSegmentFragment();
        setupCategorySpinner();
        setupClickListeners();
        // The filter observer moves the status spinner to the stored status name whenever a filter
        // value is published.
        observeData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expands the sheet fully once it is shown, rather than leaving it at its default height.
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_list_filter_dialog_fragment,
                                          container, false);
        // Data binding expressions follow the view lifecycle, matching the observers registered
        // later.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The working Itinerary object itself is handed over. It is stored before pending is posted,
     * because postValue delivers later, so anything that reacts to pending can already read the
     * new filter.
     */
    private void onApplyClicked(View view) {
        sharedViewModel.setFilter(filterViewModel.getFilter().getValue());
        sharedViewModel.setPending(true);
        dismiss();
    }

    /**
     * The design_bottom_sheet container is looked up; if it is missing, nothing is changed.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Stores the chosen market as the filter's contact; applyFilter later takes its parentId as
     * the territory.
     */
    private void onMarketSelected(ShipmentRecord market) {
        if (filterViewModel.getFilter().getValue() == null)
            filterViewModel.setFilter(new Itinerary());
        filterViewModel.getFilter().getValue().setContact(market);
    }

    private void onApprovedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user
        if (buttonView.isPressed()) {
            if (filterViewModel.getFilter().getValue() == null)
                filterViewModel.setFilter(new Itinerary());
            filterViewModel.getFilter().getValue().setActive(isChecked);
        }
    }

    /**
     * A null filter leaves the status spinner where it is.
     */
    private void onFilterChanged(final Itinerary filter) {
        if (filter != null)
            binding.bodySection.spinner.setSelection(DialogUtils.indexOfName(filterViewModel.getStatusNames(), filter.getName()));
    }
}
