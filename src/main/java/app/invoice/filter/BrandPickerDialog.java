/*
 * Shows a searchable picker dialog over QuantityListAdapter, in which each chosen item carries a
 * description, and returns the result through MultiSelectDialog.SelectionCallback. newInstance
 * stores the items and the current selection in a DialogData in the arguments. onActivityCreated
 * reads them back, seeds the adapter, and wires up search and the buttons. Unlike
 * MultiSelectDialog, the selection lives in the adapter, and submit asks the adapter for the
 * chosen items when the button is pressed. There is no single-select mode.
 */
package app.invoice.filter;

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

import app.databinding.SearchListBinding;
import app.model3.CompetitorItem;
import app.model3.DialogData;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class BrandPickerDialog extends DialogFragment {

    private SearchListBinding binding;
    private Context context;
    private List<CompetitorItem> items;
    /**
     * Only seeds the adapter; later changes to the selection are held by the adapter, not here.
     */
    private List<CompetitorItem> selectedItems;
    private QuantityListAdapter adapter;

    private MultiSelectDialog.SelectionCallback callback;
    private int resultCode;

    /**
     * Submit and close dialog
     */
    private void submit() {

        // Reads the selection from the adapter, so it needs onActivityCreated to have built the
        // adapter; the buttons that call it are wired only after that.
        if (callback != null) callback.onItemsSelected(adapter.getSelectedItems(), resultCode);
        this.dismiss();
    }

    /**
     * Handle cancel click
     *
     * @param view view
     */
    private void onCancel(View view) {
        this.dismiss();
    }

    private void onSubmit(View view) {
        submit();
    }

    public static BrandPickerDialog newInstance(List<CompetitorItem> items, List<CompetitorItem> selectedItems) {

        BrandPickerDialog fragment = new BrandPickerDialog();

        Bundle b = new Bundle();
        DialogData dialogData = new DialogData();

        dialogData.setItems(items);
        dialogData.setSelectedItems(selectedItems);

        // Same key that onActivityCreated reads.
        b.putSerializable("FRAGMENT_DATA_HOLDER", dialogData);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DialogViewModel mViewModel = ViewModelProviders.of(this).get(DialogViewModel.class);

        // search searchView
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter requests made before the adapter exists are dropped.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        Bundle b = getArguments();
        if (b != null) {
            DialogData dialogData = (DialogData) b.getSerializable("FRAGMENT_DATA_HOLDER");
            if (dialogData != null) {
                items = dialogData.getItems();
                if (dialogData.getSelectedItems() != null) {
                    // A new list, but the items inside are the same objects, and the adapter reads
                    // their ids and descriptions directly.
                    selectedItems = new ArrayList<>(dialogData.getSelectedItems());
                }
            }
        }

        // Null lists become empty ones, so the adapter's constructor always receives lists.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addItemDecoration(dividerItemDecoration);
        // adapter
        adapter = new QuantityListAdapter(context, items, selectedItems);
        binding.listView.setAdapter(adapter);

        binding.cancelButton.setOnClickListener(this::onCancel);
        binding.searchButton.setOnClickListener(this::onSubmit);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager, divider and adapter that onActivityCreated builds.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_dialog_fragment, viewGroup, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The no-title feature is requested before the returned view becomes the dialog's
            // content.
            if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return binding.getRoot();
    }

    /**
     * Set callback
     *
     * @param callback callback
     */
    public void setOnBrandSelectedListener(MultiSelectDialog.SelectionCallback callback) {
        this.callback = callback;
    }
}
