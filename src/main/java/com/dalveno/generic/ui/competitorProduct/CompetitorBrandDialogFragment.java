/*
 * Dialog for picking competitor items from a searchable list or typing a new name; it passes the
 * resulting list to an OnSelectionConfirmedListener and closes. The items, the preselected items
 * and the selectable flag travel in a serializable DialogData in the arguments and are unpacked in
 * onActivityCreated. The selected list is then shared with a CompetitorSelectionAdapter that reads
 * it to draw check marks, while taps reported by the adapter edit it in place. When selectable is
 * true, each tap trims the list to one entry and closes the dialog at once.
 */
package com.dalveno.generic.ui.competitorProduct;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.CompetitorBrandDialogFragmentBinding;
import app.model3.CompetitorItem;
import app.model3.DialogData;
import app.util2.CollectionUtils;

import competitor.CompetitorBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/** Dialog fragment for selecting competitor items from a searchable list */
public class CompetitorBrandDialogFragment extends DialogFragment {
    private CompetitorBrandDialogFragmentBinding binding;
    private Context context;
    private CompetitorSelectionAdapter adapter;
    private List<CompetitorItem> initialItems;
    private List<CompetitorItem> selectedItems;
    /**
     * Nothing in this class assigns it, so every callback receives 0.
     */
    private int selectionType;
    private boolean selectable;
    private OnSelectionConfirmedListener callback;
    /**
     * Keeps selectedItems in step with the adapter's taps. An entry whose selected flag is null is
     * a plain pick and is removed on deselect; an entry with a non-null flag survives deselect and
     * is flagged true instead.
     */
    private CompetitorSelectionAdapter.OnItemCheckedListener selectionListener = new CompetitorSelectionAdapter.OnItemCheckedListener() {
        @Override
        public void onSelectionChanged(CompetitorItem item, Boolean selected) {
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            int selectedIndex = findIndex(item);
            if (selected) {
                if (selectedIndex == -1) {
                    selectedItems.add(item);
                } else {
                    CompetitorItem selectedItem = selectedItems.get(selectedIndex);
                    if (selectedItem == null) {
                        selectedItems.set(selectedIndex, item);
                    } else {
                        item = selectedItem;
                    }
                    // Tapping an entry that is already in the list sets its flag back to null,
                    // making it a plain pick again.
                    item.setSelected(null);
                }
            } else {
                if (selectedIndex != -1) {
                    item = selectedItems.get(selectedIndex);
                    if (item == null || item.getSelected() == null) {
                        selectedItems.remove(selectedIndex);
                    } else {
                        item.setSelected(true);
                    }
                }
            }
            // Trimming example: with [A] picked and flag null, tapping B appends it to give [A,
            // B]; the index is -1, so it becomes 1, A is removed because its flag is null, and the
            // dialog reports [B].
            if (selectable) {
                // one item at a time
                if (CollectionUtils.isNotEmpty(selectedItems)) {
                    if (selectedIndex == -1) {
                        // A newly added item is last, so it is the one kept; after a deselect that
                        // found no match, the last entry is kept.
                        selectedIndex = selectedItems.size() - 1;
                    }
                    for (int i = (selectedItems.size() - 1); i >= 0; i--) {
                        if (i != selectedIndex) {
                            CompetitorItem selectedItem = selectedItems.get(i);
                            if (selectedItem == null || selectedItem.getSelected() == null) {
                                selectedItems.remove(i);
                            } else {
                                selectedItem.setSelected(true);
                            }
                        }
                    }
                }
                // Any tap in this mode closes the dialog, including a deselect, which can report
                // an empty list.
                dismissWithResult();
            }
        }

        // Linear search by id that skips null entries and returns the first match, so with
        // duplicate ids only the first is ever edited.
        private int findIndex(CompetitorItem item) {
            if (item == null || selectedItems == null) {
                return -1;
            }
            for (int i = 0; i < selectedItems.size(); i++) {
                CompetitorItem selectedItem = selectedItems.get(i);
                if (selectedItem == null) {
                    continue;
                }
                if (CollectionUtils.equalsId(item.getId(), selectedItem.getId())) {
                    return i;
                }
            }
            return -1;
        }
    };

    /**
     * Reports the shared list object itself, not a copy; without a callback the dialog just
     * closes.
     */
    private void dismissWithResult() {
        if (callback != null) {
            callback.onSelectionConfirmed(selectedItems, selectionType);
        }
        dismiss();
    }

    private void onAddClick(View view) {
        showAddBrandDialog();
    }

    private void onCancelClick(View view) {
        // Cancel also reports the current list, so picks made before cancelling are kept, not
        // undone.
        dismissWithResult();
    }

    private void onAddNewBrand(EditText editText, DialogInterface dialog, int which) {
        if (callback == null) {
            return;
        }
        // Blank input does nothing beyond the add dialog closing, and this dialog stays open with
        // its picks unchanged.
        if (!CollectionUtils.hasText(editText.getText().toString())) {
            return;
        }
        CompetitorItem competitorItem = new CompetitorItem();
        competitorItem.setName(editText.getText().toString());
        // The typed entry has a name but no id and replaces all earlier picks; this path reports
        // and closes even when selectable is false.
        selectedItems = new ArrayList<>();
        selectedItems.add(competitorItem);

        callback.onSelectionConfirmed(selectedItems, selectionType);
        dismiss();
    }

    public static CompetitorBrandDialogFragment newInstance(List<CompetitorItem> items,
                                                            List<CompetitorItem> selectedItems,
                                                            boolean selectable
                                                          ) {
        CompetitorBrandDialogFragment fragment = new CompetitorBrandDialogFragment();
        Bundle args = new Bundle();
        DialogData dialogData = new DialogData();
        dialogData.setItems(items);
        dialogData.setSelectedItems(selectedItems);
        dialogData.setSelectable(selectable);
        // Everything travels as one Serializable holder, so the item lists must serialize for the
        // arguments to be saved with the fragment's state.
        args.putSerializable("FRAGMENT_DATA_HOLDER", dialogData);
        fragment.setArguments(args);
        return fragment;
    }

    private void  showAddBrandDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(R.string.competitor_brand_add);

        LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        dialogLayout.setPadding(20, 0, 20, 0);

        final EditText editText = new EditText(context);

        dialogLayout.addView(editText);
        alert.setView(dialogLayout);


        alert.setPositiveButton(R.string.action_dialog_ok, (DialogInterface.OnClickListener) (dialog, which) -> onAddNewBrand(editText, dialog, which));
        alert.setNegativeButton(R.string.action_dialog_cancel, null);
        Dialog dialog = alert.create();
        Window window = dialog.getWindow();
        if(window != null){
            // Focusing the EditText, clearing these flags and forcing an always-visible input mode
            // make the keyboard open together with the dialog; all of it is skipped when the
            // dialog has no window.
            editText.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CompetitorBaseViewModel viewModel = ViewModelProviders.of(this).get(CompetitorBaseViewModel.class);
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String query) {
                        if (adapter != null) {
                            adapter.getFilter().filter(query);
                        }
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }
                });
        // arguments
        Bundle args = getArguments();
        if (args != null) {
            // A missing holder leaves every field at its default, which the null checks below turn
            // into empty lists and selectable false.
            DialogData dialogData = (DialogData) args.getSerializable("FRAGMENT_DATA_HOLDER");
            if (dialogData != null) {
                initialItems = dialogData.getItems();
                if (dialogData.getSelectedItems() != null) {
                    // The preselected list is copied, so taps never change the caller's list; this
                    // copy is what the adapter and the callbacks share.
                    selectedItems = new ArrayList<>(dialogData.getSelectedItems());

                }
                selectable = dialogData.isSelectable();
            }
        }
        if (initialItems == null) {
            initialItems = new ArrayList<>();
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        // setup recycler viewer
        // layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // Must follow the null defaults above, because the adapter keeps references to these exact
        // lists and the selection listener edits selectedItems in place.
        adapter = new CompetitorSelectionAdapter(context, selectionListener, initialItems, selectedItems);
        adapter.setSelectable(selectable);
        binding.recyclerView.setAdapter(adapter);

        // set click listeners
        binding.addButton.setOnClickListener(this::onAddClick);
        binding.closeButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.competitor_brand_dialog_fragment, container, false);
        binding.setFragment(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A window feature must be requested before the dialog's content is set, which is
                // why this happens here and not later.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    /**
     * The listener is not kept in the arguments, so a dialog recreated by the system has none and
     * reports nothing.
     */
    public void setOnSelectionConfirmedListener(OnSelectionConfirmedListener callback) {
        this.callback = callback;
    }

    public interface OnSelectionConfirmedListener {
        void onSelectionConfirmed(List<CompetitorItem> data, int type);
    }
}
