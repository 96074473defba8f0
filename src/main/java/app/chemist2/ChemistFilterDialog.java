/*
 * Shows a bottom-sheet filter for the chemist list that edits a working AppSession and hands it to
 * the activity's shared view model only on Apply. On first creation the working state is seeded
 * from the shared session. After that, the status spinner, the institute spinner and the market
 * and segment child fragments all change that one AppSession object in place, creating it first if
 * it is null. Apply passes the object on and raises the shared progress flag. Cancel just
 * dismisses without touching the shared view model. onCreateView must run before
 * onActivityCreated, because the latter uses the binding it inflates.
 */
package app.chemist2;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentHostBinding2;
import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.distribution.OrderLink;
import app.distribution.ShipmentRecord;
import app.model2.AppSession;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.segment.SegmentSelectionDialog;

import java.util.ArrayList;
import java.util.List;

public class ChemistFilterDialog extends BottomSheetDialogFragment {

    /**
     * Scoped to the activity, so it outlives this dialog; it receives the edited session when
     * Apply is pressed.
     */
    private StatusViewModel sharedViewModel;

    /**
     * Scoped to this fragment, so edits in progress survive a rotation.
     */
    private ChemistFilterViewModel chemistViewModel;

    private FragmentHostBinding2 binding;
    /**
     * Saved in onAttach and used to build spinner adapters and localize institute names.
     */
    private Context context;

    /**
     * Run from the show listener so the sheet opens fully expanded instead of at its peek height;
     * if the design_bottom_sheet view is not found, the sheet is left as is.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onCancelClick(View v) {
        this.dismiss();
    }

    /**
     * Passes on the same object that the spinners and pickers mutated, then flags progress before
     * closing so the list screen can show that it is reloading.
     */
    private void onApplyClick(View v) {
        sharedViewModel.setSession(chemistViewModel.getState().getValue());
        sharedViewModel.setProgressVisible(true);
        this.dismiss();
    }

    /**
     * Callback from the market fragment; it mutates state in place without calling setState, so
     * state observers are not notified of the new market.
     */
    private void onInstituteSelected(ShipmentRecord territory) {
        AppSession state = chemistViewModel.getState().getValue();
        if (state == null) {
            state = new AppSession();
            chemistViewModel.setState(state);
        }
        state.setMarket(territory);
    }

    private void bindClickListeners() {
        binding.footerBar.cancelButton.setOnClickListener(this::onCancelClick);
        binding.footerBar.applyButton.setOnClickListener(this::onApplyClick);
    }

    /**
     * Maps the stored status name back to a spinner position through the status name list; a null
     * state leaves the spinner as it is.
     */
    private void updateStatusSelection(AppSession state) {
        if (state != null) {
            int index = DialogUtils.indexOf(chemistViewModel.getStatusNames(), state.getStatus());
            binding.contentHost.spinner.setSelection(index);
        }
    }

    public static ChemistFilterDialog newInstance() {
        ChemistFilterDialog fragment = new ChemistFilterDialog();
        return fragment;
    }

    private void observeInstitutes(LiveData<List<OrderLink>> liveData) {
        // Bound to the view lifecycle so the observer is removed when the dialog's view is
        // destroyed.
        liveData.observe(this.getViewLifecycleOwner(), this::setupInstituteSpinner);
    }

    private void observeFilter(LiveData<AppSession> liveData) {
        liveData.observe(this.getViewLifecycleOwner(), this::updateStatusSelection);
    }

    /**
     * Relies on position i of the display list and position i of getStatuses() naming the same
     * status, because the listener indexes getStatuses() with the spinner position.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> statusSpinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, chemistViewModel.getStatusDisplayNames());
        binding.contentHost.spinner.setAdapter(statusSpinnerAdapter);
        binding.contentHost.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AppSession state = chemistViewModel.getState().getValue();
                if (state == null) {
                    state = new AppSession();
                    chemistViewModel.setState(state);
                }
                // Stores the enum name(), which updateStatusSelection later looks up in
                // getStatusNames().
                state.setStatus(chemistViewModel.getStatuses().get(i).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilt each time the institute list emits; a null list is treated as empty, so the spinner
     * then holds only "all".
     */
    private void setupInstituteSpinner(List<OrderLink> institutes) {
        if (institutes == null) institutes = new ArrayList<>();

        // a leading null entry stands for "all"
        if (institutes.isEmpty() || (institutes.get(0) != null)) {
            // For example, [A, B] becomes [null, A, B]; a list that already starts with null is
            // left as is, so the same list re-emitted does not get a second "all". The passed list
            // itself is changed.
            institutes.add(0, null);
        }

        // Kept parallel to visibleList and institutes position for position, with null standing
        // for "all".
        List<Long> routeIds = new ArrayList<>();
        List<String> visibleList = new ArrayList<>();
        for (OrderLink item : institutes) {
            String title;
            if (item == null) {
                routeIds.add(null);
                title = getResources().getString(R.string.all);
            } else {
                routeIds.add(item.getId());
                title = DialogUtils.localize(context, item.getName());
            }

            visibleList.add(title);
        }

        ArrayAdapter<String> instituteSpinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, visibleList);
        binding.navBar.spinner.setAdapter(instituteSpinnerAdapter);
        AppSession state = chemistViewModel.getState().getValue();
        // Stays 0, the "all" entry, when there is no state or no chemist type is set.
        int selectedIndex = 0;

        if (state != null) {
            OrderLink selectedInstitute = state.getChemistType();
            if (selectedInstitute != null) {
                Long selectedRouteId = selectedInstitute.getId();
                // Looks the saved type's id up among routeIds, whose positions match the spinner
                // rows.
                selectedIndex = DialogUtils.indexOfId(routeIds, selectedRouteId);
            }
        }

        binding.navBar.spinner.setSelection(selectedIndex);

        // Captured so the listener can map a position back to its record; position 0 yields null,
        // which clears the chemist type.
        final List<OrderLink> items = institutes;
        binding.navBar.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AppSession state = chemistViewModel.getState().getValue();
                if (state == null) {
                    state = new AppSession();
                    chemistViewModel.setState(state);
                }
                state.setChemistType(items.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hosts the market picker, seeded with the current market; its choice comes back through
     * onInstituteSelected.
     */
    private void addInstituteFragment() {
        AppSession state = chemistViewModel.getState().getValue();
        ShipmentRecord territory = null;
        if(state != null) {
            territory = state.getMarket();
        }
        MarketLevelFragment instituteDialog = MarketLevelFragment.newInstance(territory);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.market_fragment_container, instituteDialog);
        ft.commit();

        instituteDialog.setOnMarketSelectedListener(this::onInstituteSelected);
    }

    /**
     * Hosts the segment picker, seeded with the current segments; only sub-segment selections are
     * written to state.
     */
    private void addSegmentFragment() {
        AppSession state = chemistViewModel.getState().getValue();
        List<AddressRecord> segments = null;
        if(state != null) {
            segments = state.getSegments();
        }
        boolean readSegmentInitially = true;
        SegmentSelectionDialog segmentDialog = SegmentSelectionDialog.newInstance(false, true, segments, readSegmentInitially);
        segmentDialog.setCallback(new SegmentSelectionDialog.SegmentCallback() {
            @Override
            public void onSegmentsSelected(List<AttachmentItem> attachments) {

            }

            @Override
            public void onSubSegmentsSelected(List<AddressRecord> addresses) {
                AppSession state = chemistViewModel.getState().getValue();
                if(state == null) {
                    state = new AppSession();
                    chemistViewModel.setState(state);
                }
                state.setSegments(addresses);
            }
        });
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.segment_sub_segment_fragment_container, segmentDialog);
        ft.commit();

    }

    /**
     * Order matters: the view models and state are set up before the spinners, child fragments and
     * observers read the state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.chemistViewModel = new ViewModelProvider(this).get(ChemistFilterViewModel.class);
        binding.setState(chemistViewModel);
        this.sharedViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        // Null only when the dialog is first created, not after a rotation.
        if (chemistViewModel.getState().getValue() == null) {
            // Starts from a copy of the shared session, and edits reach the shared view model only
            // through onApplyClick.
            chemistViewModel.setState(AppSession.copyOf(this.sharedViewModel.getSession()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            chemistViewModel.setState(chemistViewModel.getState().getValue());
        }

        setupStatusSpinner();
        addInstituteFragment();
        addSegmentFragment();
        bindClickListeners();
        observeFilter(chemistViewModel.getState());
        observeInstitutes(chemistViewModel.getInstitutes());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expansion waits until the sheet is shown, because its view is not found before then.
        dialog.setOnShowListener(di -> ChemistFilterDialog.expandBottomSheet(di));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creates the binding that every setup step in onActivityCreated uses.
        binding = DataBindingUtil.inflate(inflater, R.layout.chemist_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
