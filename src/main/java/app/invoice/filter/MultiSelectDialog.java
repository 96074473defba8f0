/*
 * Shows a searchable, checkable list of CompetitorItem entries in a dialog and returns the chosen
 * entries through SelectionCallback. newInstance and newInstanceWithMode pack the items, the
 * current selection and the mode into a DialogData in the arguments. onCreateView inflates the
 * layout, and onActivityCreated unpacks the arguments, builds a CheckableListAdapter and wires up
 * search and the buttons. The dialog and the adapter share one selectedItems list: the adapter
 * reads it to draw check marks, and selectionListener edits it on every toggle. In single-select
 * mode a toggle prunes the list to one live entry and submits at once; otherwise the cancel and
 * submit buttons close the dialog.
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
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi select dialog
 */
public class MultiSelectDialog extends DialogFragment {

    private SearchListBinding binding;
    private Context context;
    /**
     * Full list handed to the adapter; it is never null once onActivityCreated has run.
     */
    private List<CompetitorItem> items;
    /**
     * Working selection, shared by reference with the adapter. Entries with a record id may stay
     * here flagged deleted instead of being removed, so readers must skip entries whose deleted
     * flag is true.
     */
    private List<CompetitorItem> selectedItems;
    private CheckableListAdapter adapter;
    /**
     * When true, each toggle trims the selection to a single live entry and submits immediately.
     */
    private boolean singleSelect;

    private SelectionCallback callback;
    /**
     * Passed back unchanged to the callback together with the selection.
     */
    private int resultCode;

    /**
     * Submit and close dialog
     */
    private void submit() {
        // Hands over the shared list itself, including entries flagged deleted, so the receiver
        // sees both live and soft-deleted selections. With no callback set, the dialog simply
        // closes.
        if (callback != null) callback.onItemsSelected(selectedItems, resultCode);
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

    /**
     * Defaults to multi-select mode.
     */
    public static MultiSelectDialog newInstance(List<CompetitorItem> items, List<CompetitorItem> selectedItems) {
        return newInstanceWithMode(items, selectedItems, false);
    }

    /**
     * Create dialog with the given selection mode
     *
     * @param items         items
     * @param selectedItems selected items
     * @param singleSelect  single select mode
     * @return instance
     */
    public static MultiSelectDialog newInstanceWithMode(List<CompetitorItem> items, List<CompetitorItem> selectedItems, boolean singleSelect) {

        MultiSelectDialog fragment = new MultiSelectDialog();

        Bundle b = new Bundle();
        DialogData dialogData = new DialogData();

        dialogData.setItems(items);
        dialogData.setSelectedItems(selectedItems);
        dialogData.setSingleSelect(singleSelect);

        // The key must match the one onActivityCreated reads; DialogData travels as a Serializable
        // in the arguments Bundle.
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
        // Override onQueryTextChange forwards every text change to the adapter's filter, and the null check drops
        // text that arrives before the adapter is built further down. Override onQueryTextSubmit does nothing but
        // return false.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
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
                    // The entries are copied into a new list, so adding and removing here leaves
                    // DialogData's list unchanged. The entry objects themselves are still shared,
                    // so flag changes made on them reach that list too.
                    selectedItems = new ArrayList<>(dialogData.getSelectedItems());
                }
                singleSelect = dialogData.isSingleSelect();
            }
        }

        // Missing arguments or null lists fall back to empty lists, so the adapter and
        // selectionListener never see null.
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
        adapter = new CheckableListAdapter(context, selectionListener, items, selectedItems);
        adapter.setEditable(singleSelect);
        binding.listView.setAdapter(adapter);

        // The buttons are wired last, so submit can only run once the lists and the adapter exist.
        binding.cancelButton.setOnClickListener(this::onCancel);
        binding.searchButton.setOnClickListener(this::onSubmit);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the layout manager, divider and adapter that onActivityCreated builds after
        // attach.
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
            // content, because a window feature must be requested before content is added.
            if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return binding.getRoot();
    }

    /**
     * Set callback
     *
     * @param callback callback
     */
    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Selection listener
     */
    public interface SelectionCallback {
        /**
         * Callback to pass selected items
         *
         * @param items      selected items
         * @param resultCode result code
         */
        void onItemsSelected(List<CompetitorItem> items, int resultCode);
    }

    /**
     * Keeps selectedItems in step with checkbox toggles. Checking an item appends it, or revives a
     * matching entry by clearing its deleted flag. Unchecking removes a matching entry unless it
     * has a record id, in which case the entry is flagged deleted and kept. Example: with [A,
     * record id 5], unchecking A leaves [A deleted=true], which the adapter shows unchecked;
     * checking A again finds index 0 and sets deleted back to null.
     */
    private CheckableListAdapter.ItemCheckListener selectionListener = new CheckableListAdapter.ItemCheckListener() {
        @Override
        public void onItemChecked(CompetitorItem compareItem, Boolean isChecked) {
            if (selectedItems == null) selectedItems = new ArrayList<>();
            int index = findIndex(compareItem);
            if (isChecked) {
                if (index == -1) {
                    selectedItems.add(compareItem);
                } else {
                    CompetitorItem existingItem = selectedItems.get(index);
                    if (existingItem == null) {
                        selectedItems.set(index, compareItem);
                    } else {
                        // The stored entry is kept and revived rather than replaced, so its record
                        // id and other fields survive.
                        compareItem = existingItem;
                    }
                    compareItem.setDeleted(null);
                }
            } else {
                // Unchecking an item that is not in the selection changes nothing.
                if (index != -1) {
                    compareItem = selectedItems.get(index);
                    // items with a record id are flagged rather than removed
                    if (compareItem == null || compareItem.getRecordId() == null) {
                        selectedItems.remove(index);
                    } else {
                        compareItem.setDeleted(true);
                    }
                }
            }

            // Example of the pruning: with [A record id 3, B no record id], checking C appends it
            // to give [A, B, C], and index -1 becomes 2. The loop then removes B and flags A
            // deleted, leaving [A deleted, C], and submits.
            if (singleSelect) {
                if (CollectionUtils.isNotEmpty(selectedItems)) {
                    if (index == -1) index = selectedItems.size() - 1;
                    // Walks backwards so that removing an entry does not shift the indexes still
                    // to be visited.
                    for (int i = selectedItems.size() - 1; i >= 0; i--) {
                        if (i == index) continue;
                        CompetitorItem item = selectedItems.get(i);
                        if (item == null || item.getRecordId() == null) {
                            selectedItems.remove(i);
                        } else {
                            item.setDeleted(true);
                        }
                    }
                }
                submit();
            }
        }

        /**
         * Find index of item within the collection
         *
         * @param compareItem compare item
         * @return index of item
         */
        private int findIndex(CompetitorItem compareItem) {
            // Matches by id through CollectionUtils.isEqual and returns the first match, skipping
            // null entries. A null item, a null list or no match gives -1.
            if (compareItem == null || selectedItems == null) return -1;
            for (int i = 0; i < selectedItems.size(); i++) {
                CompetitorItem lookUpItem = selectedItems.get(i);
                if (lookUpItem != null) {
                    if (CollectionUtils.isEqual(compareItem.getId(), lookUpItem.getId())) return i;
                }
            }
            return -1;
        }
    };
}
