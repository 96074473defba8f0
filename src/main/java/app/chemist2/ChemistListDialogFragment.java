/*
 * Hosts a searchable chemist list inside a dialog and reports the chemist the user picks to a
 * caller-supplied ChemistSelectListener. onCreateView inflates the bound layout and removes the
 * title. onActivityCreated then gets the view models, embeds the list fragment in the child
 * container and starts observing the activity-scoped selection. Search text goes to the list
 * fragment's filter. A selected record that has an id goes to the listener, the shared selection
 * is reset, and the dialog closes.
 */
package app.chemist2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ChemistListDialogFragmentBinding;
import app.distribution.ListingRecord;

import com.dalveno.generic.ui.customer.ChemistListFragment;
import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistListDialogFragment extends DialogFragment {

    private ChemistListDialogFragmentBinding binding;
    private SetupViewModel setupViewModel;
    private SelectedChemistViewModel chemistViewModel;
    /**
     * Copied into the child list fragment when loadLargeFragment runs, so it must be set before
     * onActivityCreated; a later setListener call only reaches handleChemistSelected.
     */
    private ChemistSelectListener listener;

    public static ChemistListDialogFragment newInstance() {
        return new ChemistListDialogFragment();
    }

    private void loadLargeFragment() {
        // Inject fragment using FragmentManager
        ChemistListFragment fragment = ChemistListFragment.newInstance(4);
        // Set listener to be triggered within fragment
        fragment.setListener(listener);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so the container holds a single list fragment even if this runs
        // again.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        // Expands the search field so it stays open, then drops focus so the keyboard does not pop
        // up as soon as the dialog opens.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke, including the empty string when the field is
                // cleared.
                fragment.filter(query);
                // Returning false leaves SearchView's own default handling in place for both
                // callbacks.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
    }

    private void observeChemist(LiveData<ListingRecord> src) {
        // Bound to the view lifecycle owner, so the observer is removed when the dialog's view is
        // destroyed.
        src.observe(getViewLifecycleOwner(), this::handleChemistSelected);
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void handleChemistSelected(ListingRecord chemist) {
        if (listener != null && chemist != null) {
            // A record without an id is ignored and the dialog stays open.
            if (chemist.getId() == null) {
                return;
            }
            // The listener runs first and the shared value is reset afterwards. Without the reset,
            // a new dialog observing the same activity-scoped LiveData would receive the old
            // chemist at once and close itself. The posted null arrives here later and is skipped
            // by the null check.
            listener.onChemistSelected(chemist);
            // Reset the shared selection
            chemistViewModel.setChemist(null);
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Self dependencies
        ViewModelProvider vmFactory = new ViewModelProvider(this);
        // Scoped to this dialog, so a new SetupViewModel is created with each new dialog instance.
        setupViewModel = vmFactory.get(SetupViewModel.class);
        binding.setSetupViewModel(setupViewModel);
        // Parent dependencies (activity scoped)
        vmFactory = new ViewModelProvider(requireActivity());
        // Activity scope lets this dialog see a selection written by any other component of the
        // same activity that uses this view model.
        chemistViewModel = vmFactory.get(SelectedChemistViewModel.class);
        // Setup lists
        loadLargeFragment();
        // Setup Listeners
        observeChemist(chemistViewModel.getChemist());
        // Header button handlers
        binding.headerInclude.backButton.setOnClickListener(this::onBackClicked);
        binding.headerInclude.closeButton.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Load UI
        binding = DataBindingUtil.inflate(inflater, R.layout.chemist_list_dialog_fragment, container, false);
        // Layout bindings follow the view lifecycle and stop updating once the view is gone.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Title removal is requested here, before DialogFragment installs the returned
                // view as the dialog content; requestFeature has to come before that.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    public void setListener(ChemistSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback through which the dialog hands over the chosen record, just before it dismisses
     * itself.
     */
    public interface ChemistSelectListener {
        void onChemistSelected(ListingRecord baseRecord);
    }

}
