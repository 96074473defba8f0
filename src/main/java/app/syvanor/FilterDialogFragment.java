/*
 * Shows a bottom-sheet dialog where the user picks a seller through a child MarketLevelFragment
 * and a route step from a spinner, editing a working Ticket before it is applied. The
 * fragment-scoped FilterViewModel holds that working ticket and the step list. The activity-scoped
 * SharedFilterViewModel holds the ticket the host uses. The dialog starts from Ticket.copy of the
 * shared ticket and hands its own ticket back only on Apply, also posting success true; Cancel
 * dismisses without touching the shared model. Setup in onActivityCreated depends on the binding
 * made in onCreateView and on the working ticket being set before the child fragment and spinner
 * read it.
 */
package app.syvanor;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentScreenBinding;
import app.distribution.ShipmentRecord;
import app.distribution.RouteStep;
import app.model2.Ticket;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterDialogFragment extends BottomSheetDialogFragment {

    /**
     * Stored in onAttach and used as the context for the spinner adapter and title formatting.
     */
    private Context context;
    /**
     * Set in onCreateView, which runs before onActivityCreated, so it is non-null when the view
     * model is bound to it.
     */
    private FragmentScreenBinding binding;
    private FilterViewModel viewModel;
    private SharedFilterViewModel sharedViewModel;

    public FilterDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment FilterDialogFragment.
     */
    public static FilterDialogFragment newInstance() {
        return new FilterDialogFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the working ticket and step list last as long as the dialog.
        // The shared model below is scoped to the activity and outlives it.
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
        // A null value means the working ticket has not been seeded yet, so it starts from
        // Ticket.copy of the shared ticket, and edits made here reach the shared model only
        // through Apply. The shared ticket is null until the host or an earlier Apply sets it.
        if (viewModel.getSelectedLiveData().getValue() == null) {
            viewModel.setSelected(Ticket.copy(sharedViewModel.getSelected()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setSelected(viewModel.getSelectedLiveData().getValue());
        }

        // Must follow the setSelected calls above, because the child fragment is created with the
        // seller from the current working ticket, and the spinner selection is read from that
        // ticket too.
        setupMarketFragment();
        bindClickListeners();

        // Listen to data events
        observeUsers(viewModel.getUsersLiveData());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is shown, when the bottom-sheet view exists, so the sheet opens
        // fully expanded rather than in its default behavior state.
        dialog.setOnShowListener(dialogInterface -> {
            expandBottomSheet(dialogInterface);
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
                R.layout.field_force_list_filter_dialog_fragment, container, false);
        // Ties data-binding updates to the view lifecycle, so LiveData-backed expressions in the
        // layout refresh while the view exists and stop when it is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Puts a MarketLevelFragment, seeded with the working ticket's seller or null, into the
     * container and routes its picks to onSelectionChanged. Because of replace, a repeat call
     * swaps out the previous child instead of stacking another.
     */
    private void setupMarketFragment() {
        Ticket ticket = viewModel.getSelectedLiveData().getValue();
        MarketLevelFragment marketLevelFragment = MarketLevelFragment.newInstance(ticket != null ? ticket.getSeller() : null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, marketLevelFragment);
        transaction.commit();
        marketLevelFragment.setOnMarketSelectedListener(this::onSelectionChanged);
    }

    private void observeUsers(LiveData<List<RouteStep>> liveData) {
        // Observing with the view lifecycle owner stops delivery when the dialog view is
        // destroyed; every new list rebuilds the whole spinner.
        liveData.observe(getViewLifecycleOwner(), this::bindSpinnerItems);
    }

    /**
     * Builds parallel lists in which index 0 is a null entry titled with R.string.all and each
     * later index holds a step's id and formatted name, so a spinner position maps to the same
     * index in finalItems. For example, [A(id 5), B(id 9)] becomes [null, A, B] with ids [null, 5,
     * 9].
     */
    private void bindSpinnerItems(List<RouteStep> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Inserts the null entry unless the list already starts with one, so a list delivered
        // again with its leading null still has only one.
        if (items.isEmpty() || items.get(0) != null) {
            items.add(0, null);
        }
        final List<RouteStep> finalItems = items;
        List<Long> ids = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (RouteStep item : items) {
            String title;
            if (item == null) {
                ids.add(null);
                title = getResources().getString(R.string.all);
            } else {
                ids.add(item.getId());
                title = DialogUtils.formatTitle(context, item.getName());
            }
            titles.add(title);
        }
        ArrayAdapter<String> uomDataAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, titles);
        binding.content.spinner.setAdapter(uomDataAdapter);
        // Defaults to the first, null entry. When the working ticket has a price, the position is
        // the one DialogUtils.indexOfId reports for that price's id in ids.
        int selection = 0;
        Ticket ticket = viewModel.getSelectedLiveData().getValue();
        if (ticket != null) {
            RouteStep price = ticket.getPrice();
            if (price != null) {
                selection = DialogUtils.indexOfId(ids, price.getId());
            }
        }
        binding.content.spinner.setSelection(selection);
        binding.content.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null working ticket is first replaced by an empty one. The chosen step is then
                // set directly on the held ticket, and position 0 sets the price to null.
                if (viewModel.getSelectedLiveData().getValue() == null) {
                    viewModel.setSelected(new Ticket());
                }
                Ticket ticket = viewModel.getSelectedLiveData().getValue();
                ticket.setPrice(finalItems.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void bindClickListeners() {
        binding.toolbar.cancelButton.setOnClickListener(this::onCancelClick);
        binding.toolbar.applyButton.setOnClickListener(this::onApplyClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Hands the working ticket itself to the shared model. setSuccess goes through postValue, so
     * observers hear of it on a later main-thread pass, by which time selected is already set.
     */
    private void onApplyClick(View view) {
        sharedViewModel.setSelected(viewModel.getSelectedLiveData().getValue());
        sharedViewModel.setSuccess(true);
        dismiss();
    }

    /**
     * Finds the bottom-sheet container by its Material library id and sets its behavior to
     * expanded; when the view is not found nothing changes.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Called by the child fragment with the picked record. Like the spinner listener, it creates
     * an empty working ticket if none exists, then stores the record as the seller.
     */
    private void onSelectionChanged(ShipmentRecord selectedTerritory) {
        if (viewModel.getSelectedLiveData().getValue() == null) {
            viewModel.setSelected(new Ticket());
        }
        Ticket ticket = viewModel.getSelectedLiveData().getValue();
        ticket.setSeller(selectedTerritory);
    }

}
