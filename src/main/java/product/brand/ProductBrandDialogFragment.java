/*
 * Dialog for choosing product brands: it lists every original brand with checkboxes, starting from
 * the brands already chosen, and lets the user search by label. The two lists come in as a
 * serializable holder in the arguments. The dialog works on a copy of the chosen brands, and
 * checkListener edits that copy while the adapter reads it for its check marks. Save hands the
 * copy and brandType to the SelectionListener and closes; Cancel closes without reporting.
 */
package product.brand;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProductBrandDialogFragmentBinding;

import app.distribution.TorbeViaFlag;

import com.dalveno.seliconPlus.bizPharma.R;

import app.data.MimeTypes;

import java.util.ArrayList;
import java.util.List;

public class ProductBrandDialogFragment extends DialogFragment {

    private ProductBrandDialogFragmentBinding binding;
    private ProductBrandViewModel viewModel;
    private SelectionListener selectionListener;
    private ProductBrandAdapter adapter;
    private List<TorbeViaFlag> brands;
    private List<TorbeViaFlag> selectedBrands;
    private List<TorbeViaFlag> originalBrands;
    private int brandType;

    /**
     * Called from the adapter only on user taps; it edits the same list instance the adapter
     * reads, so rebound rows show the change.
     */
    private ProductBrandAdapter.OnItemCheckedListener checkListener = new ProductBrandAdapter.OnItemCheckedListener() {
        @Override
        public void onItemChecked(TorbeViaFlag brand, Boolean isChecked) {
            if (selectedBrands == null) {
                selectedBrands = new ArrayList<>();
            }
            // Removing first keeps the brand from being added twice
            if (isChecked) {
                // remove relies on TorbeViaFlag.equals to find the entry.
                selectedBrands.remove(brand);
                selectedBrands.add(brand);
            } else {
                selectedBrands.remove(brand);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ProductBrandViewModel.class);
        binding.setViewModel(viewModel);
        // Expanding opens the search field at once; clearFocus then keeps the keyboard from
        // showing on open.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs only on submit. Typing alone leaves the list as it is, but clearing
                // the text restores the full list.
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty query is handled here, and filtering with "" makes the adapter
                // show all original brands again.
                if (newText.isEmpty() && adapter != null) {
                    adapter.getFilter().filter("");
                }
                return false;
            }
        });
        // Without a context the list and adapter are not set up, so adapter stays null and the
        // search callbacks do nothing.
        Context context = getContext();
        if (context != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                MimeTypes dataHolder = (MimeTypes) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
                if (dataHolder != null) {
                    originalBrands = dataHolder.getOriginalBrands();
                    brands = dataHolder.getBrands();
                }
            }
            if (originalBrands == null) {
                originalBrands = new ArrayList<>();
            }
            if (brands == null) {
                brands = new ArrayList<>();
            }
            // A copy, so ticking and unticking never changes the list held in the arguments; on
            // Cancel the caller's brands stay as they were.
            selectedBrands = new ArrayList<>(brands);
            RecyclerView recyclerView = binding.recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(dividerItemDecoration);
            // originalBrands is the list shown and filtered; selectedBrands only decides which
            // rows are checked.
            adapter = new ProductBrandAdapter(context, checkListener, originalBrands, selectedBrands);
            recyclerView.setAdapter(adapter);
        }
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * With no listener set, Save does nothing and the dialog stays open. brandType is 0 here, as
     * no statement in this class assigns it.
     */
    private void onSaveClick(View view) {
        if (selectionListener != null) {
            selectionListener.onSelected(selectedBrands, brandType);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_brand_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The title feature has to be requested before the dialog window gets its content, which
        // happens after onCreateView returns.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    /**
     * Both lists go into one MimeTypes holder stored as a Serializable, so their contents must be
     * serializable for the arguments to be saved.
     */
    public static ProductBrandDialogFragment newInstance(List<TorbeViaFlag> originalBrands, List<TorbeViaFlag> brands) {
        ProductBrandDialogFragment fragment = new ProductBrandDialogFragment();
        Bundle args = new Bundle();
        MimeTypes dataHolder = new MimeTypes();
        dataHolder.setOriginalBrands(originalBrands);
        dataHolder.setBrands(brands);
        args.putSerializable("FRAGMENT_DATA_HOLDER", dataHolder);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelected(List<TorbeViaFlag> selectedBrands, int brandType);
    }
}
