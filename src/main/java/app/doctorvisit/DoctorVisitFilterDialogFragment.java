/*
 * Bottom-sheet dialog that lets the user edit a visit filter held as a Session in its own
 * DoctorVisitFilterViewModel, then hand it to the activity-scoped DoctorVisitStatusViewModel on
 * Apply. On start it seeds the local filter from Session.copy of the shared controller. It then
 * wires a status spinner, a nested MarketLevelFragment, a product spinner, two date fields and a
 * territory spinner fed by LiveData. Each widget writes straight into the current Session,
 * creating an empty one first when none exists. Cancel only dismisses, so edits are dropped; Apply
 * sets the shared controller and raises its done flag before dismissing.
 */
package app.doctorvisit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import app.model2.Session;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.databinding.DoctorVisitFilterDialogBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import constant.Category;

public class DoctorVisitFilterDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and used for adapters, display text and the date picker, so it is null
     * before the fragment is attached.
     */
    private Context context;
    /**
     * Inflated in onCreateView; its header, body, side, overlay and footer includes hold the date
     * fields, spinners and buttons used below.
     */
    private DoctorVisitFilterDialogBinding binding;
    /**
     * Activity-scoped, so whatever Apply writes here is visible outside the dialog; its controller
     * also seeds the filter when the dialog opens.
     */
    private DoctorVisitStatusViewModel sharedViewModel;
    /**
     * Fragment-scoped holder of the Session being edited; it outlives the view across
     * configuration changes, which is why onActivityCreated keeps a non-null value.
     */
    private DoctorVisitFilterViewModel filterViewModel;

    public static DoctorVisitFilterDialogFragment newInstance() {
        return new DoctorVisitFilterDialogFragment();
    }

    /**
     * Fills the body spinner from the status display names. A position indexes both that list and
     * getStatuses, because both are built from one list in the same order: position 2 maps to
     * APPROVED and stores its enum name as the Session title. The starting row is chosen later by
     * selectFilterValues through the filter observer.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        context,
                        android.R.layout.simple_spinner_dropdown_item,
                        filterViewModel.getStatusDisplayNames()
                );
        binding.bodyInclude.spinner.setAdapter(adapter);
        binding.bodyInclude.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id
                    ) {
                        // A selection can arrive before any filter exists, so an empty Session is
                        // made first; the next line relies on setFilter storing it at once so
                        // getValue returns it.
                        if (filterViewModel.getFilter().getValue() == null) {
                            filterViewModel.setFilter(new Session());
                        }
                        Session session = filterViewModel.getFilter().getValue();
                        session.setTitle(
                                filterViewModel.getStatuses().get(position).name());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
    }

    /**
     * Embeds a fresh MarketLevelFragment in market_fragment_container, passing the filter's
     * current host (null when there is no filter). replace drops any earlier instance, and the
     * listener routes each pick to onMarketSelected.
     */
    private void showMarketFragment() {
        Session s = filterViewModel.getFilter().getValue();
        MarketLevelFragment marketLevelFragment =
                MarketLevelFragment.newInstance(s != null ? s.getHost() : null);
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.market_fragment_container, marketLevelFragment);
        fragmentManager.commit();
        marketLevelFragment.setOnMarketSelectedListener(
                new MarketLevelFragment.OnMarketSelectedListener() {
                    @Override
                    public void onMarketSelected(ShipmentRecord territory) {
                        DoctorVisitFilterDialogFragment.this.onMarketSelected(territory);
                    }
                }
        );
    }

    /**
     * Rebuilds the territory spinner on each territories emission. The list gets a leading null
     * row, titles and ids are built in step with it, and the saved territory's id picks the start
     * row. Example: [A, B] becomes [null, A, B], with titles [all, A's text, B's text] and ids
     * [null, idA, idB]; a saved territory with idB selects row 2, and no saved territory selects
     * row 0.
     */
    private void setupTerritorySpinner(List<RouteStep> territories) {
        // A null emission becomes an empty list, which then holds only the null row.
        if (territories == null) {
            territories = new ArrayList<>();
        }
        // The check stops a list that already starts with null from gaining a second one when the
        // same list object is delivered again; the add changes the list object passed in.
        if (territories.isEmpty() || territories.get(0) != null) {
            // a null entry at the top stands for "all"
            territories.add(0, null);
        }
        List<Long> territoryIds = new ArrayList<>();
        List<String> territoryTitles = new ArrayList<>();
        for (RouteStep territory : territories) {
            territoryIds.add(territory == null ? null : territory.getId());
            String territoryTitle = territory == null ?
                    getResources().getString(R.string.all) :
                    DialogUtils.getDisplayText(context, territory.getName());
            territoryTitles.add(territoryTitle);
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        context,
                        android.R.layout.simple_spinner_dropdown_item,
                        territoryTitles
                );
        binding.sideInclude.spinner.setAdapter(adapter);
        Session session = filterViewModel.getFilter().getValue();
        // Row 0, the null row, stays selected when there is no filter or no saved territory.
        int selection = 0;
        if (session != null) {
            RouteStep t = session.getPrice();
            if (t != null) {
                Long id = t.getId();
                // Looks up the saved id among the row ids, which line up one to one with the
                // spinner rows.
                selection = DialogUtils.indexOfId(territoryIds, id);
            }
        }
        binding.sideInclude.spinner.setSelection(selection);
        // Copied into a final local because territories is reassigned above and the anonymous
        // listener can only capture effectively final variables.
        final List<RouteStep> finalTerritories = territories;
        binding.sideInclude.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (filterViewModel.getFilter().getValue() == null) {
                            filterViewModel.setFilter(new Session());
                        }
                        Session session = filterViewModel.getFilter().getValue();
                        // Row 0 stores null, which clears the territory.
                        session.setPrice(finalTerritories.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
    }

    /**
     * Lists every Category, showing a null entry as the common_select text. It then selects the
     * row whose value equals the saved region's value. The first match wins, and row 0 is kept
     * when nothing matches or no region is saved.
     */
    private void setupProductSpinner() {
        List<Category> products = filterViewModel.getProducts();
        List<String> productNames = new ArrayList<>();
        for (Category p : products) {
            productNames.add(p == null ?
                    getResources().getString(R.string.common_select) :
                    DialogUtils.getDisplayText(context, p.getDisplayName())
            );
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        context,
                        android.R.layout.simple_spinner_dropdown_item,
                        productNames
                );
        binding.overlayInclude.spinner.setAdapter(adapter);
        Session session = filterViewModel.getFilter().getValue();
        int selection = 0;
        if (session != null) {
            Category selectedProduct = session.getRegion();
            // index counts rows and is only increased after a failed compare, so at a match it
            // equals that product's position.
            int index = 0;
            if (selectedProduct != null) {
                for (Category p : products) {
                    if (p.getValue() != null && p.getValue().equals(selectedProduct.getValue())) {
                        selection = index;
                        break;
                    }
                    index++;
                }
            }
        }
        binding.overlayInclude.spinner.setSelection(selection);
        // Lets the listener map a row position back to the same list the adapter was built from.
        final List<Category> finalProducts = products;
        binding.overlayInclude.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (filterViewModel.getFilter().getValue() == null) {
                            filterViewModel.setFilter(new Session());
                        }
                        Session s = filterViewModel.getFilter().getValue();
                        // Stores the chosen Category as the region; the null entry stores null.
                        s.setRegion(finalProducts.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
    }

    /**
     * Chooses the date the picker opens on. Each field reads the same Session time that its pick
     * later writes, so reopening a field shows the last date picked there. With no filter, or no
     * saved time, the picker falls back to today.
     */
    private void onDateFieldClicked(final int viewId) {
        Calendar defaultDate = null;
        if (filterViewModel.getFilter().getValue() != null) {
            if (viewId == binding.headerInclude.fromDate.getId()) {
                defaultDate = filterViewModel.getFilter().getValue().getEndTime();
            } else if (viewId == binding.headerInclude.toDate.getId()) {
                defaultDate = filterViewModel.getFilter().getValue().getStartTime();
            }
        }
        showDatePickerDialog(viewId, defaultDate);
    }

    /**
     * Shows a DatePickerDialog opened at defaultDate or today; the picked date is written to the
     * Session field matched by viewId.
     */
    private void showDatePickerDialog(final int viewId, Calendar defaultDate) {
        DatePickerDialog.OnDateSetListener dateSetListener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker view,
                            int year,
                            int month,
                            int dayOfMonth
                    ) {
                        // Starts from the current moment and sets only year, month and day, so the
                        // hour, minute and second of the pick remain in the stored Calendar.
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.YEAR, year);
                        // DatePicker months and Calendar.MONTH are both zero-based (0 is January),
                        // so month passes through unchanged.
                        date.set(Calendar.MONTH, month);
                        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        if (filterViewModel.getFilter().getValue() == null) {
                            filterViewModel.setFilter(new Session());
                        }
                        // we update based on the source
                        if (viewId == binding.headerInclude.fromDate.getId()) {
                            filterViewModel.getFilter().getValue().setEndTime(date);
                        } else if (viewId == binding.headerInclude.toDate.getId()) {
                            filterViewModel.getFilter().getValue().setStartTime(date);
                        }
                    }
                };
        Calendar date = Calendar.getInstance();
        if (defaultDate != null) {
            // The saved Calendar is only read here, for its year, month and day.
            date = defaultDate;
        }
        new DatePickerDialog(
                context,
                dateSetListener,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.doctor_visit_list_filter_dialog_fragment,
                        container,
                        false
                );
        // Lets binding expressions that read LiveData refresh while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Expanding on show opens the sheet at full height instead of its default peek
                // height, once the sheet view exists.
                expandBottomSheet(dialogInterface);
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment-scoped, so the edited Session survives rotation, while the shared model below
        // is activity-scoped.
        filterViewModel = new ViewModelProvider(this).get(DoctorVisitFilterViewModel.class);
        binding.setFirstModel(filterViewModel);
        sharedViewModel =
                new ViewModelProvider(requireActivity()).get(DoctorVisitStatusViewModel.class);
        binding.setSecondModel(sharedViewModel);
        if (filterViewModel.getFilter().getValue() == null) {
            // On first open it edits a Session.copy of the shared controller; the shared model is
            // written again only by Apply.
            filterViewModel.setFilter(Session.copy(sharedViewModel.getController()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilter(filterViewModel.getFilter().getValue());
        }
        // The filter must be set before these calls. showMarketFragment reads its host, and
        // observeFilter comes after setupStatusSpinner so the spinner already has an adapter when
        // the observer selects a row. Territory setup waits for its LiveData.
        setupStatusSpinner();
        showMarketFragment();
        bindClickListeners();
        observeFilter(filterViewModel.getFilter());
        // Reads the saved region at once, so it relies on the filter set above.
        setupProductSpinner();
        observeTerritories(filterViewModel.getTerritories());
    }

    private void bindClickListeners() {
        binding.footerInclude.cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelClicked(view);
                    }
                }
        );
        binding.footerInclude.applyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onApplyClicked(view);
                    }
                }
        );
        binding.headerInclude.fromDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFromDateClicked(view);
                    }
                }
        );
        binding.headerInclude.toDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onToDateClicked(view);
                    }
                }
        );
    }

    private void onCancelClicked(View view) {
        // Dismissing without writing leaves the shared controller unchanged.
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Hands over the current Session, which may be null, before raising the done flag, so
        // observers of that flag find the new controller.
        sharedViewModel.setController(filterViewModel.getFilter().getValue());
        sharedViewModel.setDone(Boolean.TRUE);
        dismiss();
    }

    private void onFromDateClicked(View view) {
        onDateFieldClicked(view.getId());
    }

    private void onToDateClicked(View view) {
        onDateFieldClicked(view.getId());
    }

    /**
     * design_bottom_sheet is the Material library's id for the sheet container; the null check
     * skips expansion when it is not found.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet =
                dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Stores the chosen record as the Session host, creating a Session first if none exists.
     */
    private void onMarketSelected(ShipmentRecord territory) {
        if (filterViewModel.getFilter().getValue() == null) {
            filterViewModel.setFilter(new Session());
        }
        Session s = filterViewModel.getFilter().getValue();
        s.setHost(territory);
    }

    /**
     * Observed with the view lifecycle owner, so the observer is dropped when the view is
     * destroyed. Each emission, including the re-set in onActivityCreated, reselects the status
     * row.
     */
    private void observeFilter(LiveData<Session> filter) {
        filter.observe(
                getViewLifecycleOwner(),
                entity -> selectFilterValues(entity)
        );
    }

    /**
     * Finds the saved title's position among the status names with DialogUtils.indexOfName; the
     * name list and the spinner rows share one order.
     */
    private void selectFilterValues(Session entity) {
        if (entity != null) { // when <code>entity</code> is not null
            int pos =
                    DialogUtils.indexOfName(
                            filterViewModel.getStatusNames(),
                            entity.getTitle()
                    );
            binding.bodyInclude.spinner.setSelection((pos));
        }
    }

    /**
     * Each emission rebuilds the side spinner, including its adapter and listener.
     */
    private void observeTerritories(LiveData<List<RouteStep>> territories) {
        territories.observe(
                getViewLifecycleOwner(),
                territoryList -> setupTerritorySpinner(territoryList)
        );
    }
}
