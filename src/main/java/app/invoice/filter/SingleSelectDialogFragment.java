/*
 * Dialog that lists CompetitorItems with a search box and reports the chosen item to a
 * SelectionListener. newInstance packs the items, the preselected items and allowMultiple into a
 * serializable SelectionDataHolder in the arguments. onAttach keeps the Context, onCreateView
 * inflates the layout, and onActivityCreated unpacks the holder, fills in empty lists and builds a
 * SingleSelectAdapter over them. Picking an item replaces the selection, and the submit button
 * passes the current selection to the listener before dismissing.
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

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.SearchListBinding2;

import app.model3.CompetitorItem;
import model.SelectionDataHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectDialogFragment extends DialogFragment {

    private SearchListBinding2 binding;
    private Context context;

    private List<CompetitorItem> items;
    private List<CompetitorItem> selectedItems;
    /**
     * Passed as the listener's second argument in submitSelection.
     */
    private int selectionType;
    /**
     * Each pick discards the earlier selection and keeps a new one-item list, whatever
     * allowMultiple says.
     */
    private SingleSelectAdapter.OnItemSelectedListener itemSelectListener =
            new SingleSelectAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(CompetitorItem item) {
                    selectedItems = new ArrayList<>();
                    selectedItems.add(item);
                }
            };
    private boolean allowMultiple;
    private SingleSelectAdapter adapter;

    public SingleSelectDialogFragment() {
        // Required empty public constructor
    }


    public static SingleSelectDialogFragment newInstance(
            List<CompetitorItem> items, List<CompetitorItem> selectedItems, boolean allowMultiple) {
        SingleSelectDialogFragment fragment = new SingleSelectDialogFragment();
        Bundle args = new Bundle();
        SelectionDataHolder dataHolder = new SelectionDataHolder();
        dataHolder.setItems(items);
        dataHolder.setSelectedItems(selectedItems);
        dataHolder.setAllowMultiple(allowMultiple);
        // Everything goes into one serializable holder under FRAGMENT_DATA_HOLDER, which
        // onActivityCreated reads back under the same key.
        args.putSerializable("FRAGMENT_DATA_HOLDER", dataHolder);
        fragment.setArguments(args);
        return fragment;
    }

    private void submitSelection() {
        // Without a listener the dialog still dismisses, and the selection is dropped.
        if (selectionListener != null) {
            selectionListener.onSelected(selectedItems, selectionType);
        }
        dismiss();
    }

    private void cancel(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        submitSelection();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize the view model here
        SelectionViewModel model =
                ViewModelProviders.of(SingleSelectDialogFragment.this).get(SelectionViewModel.class);

        // Expands the SearchView so its text field shows at once, then clears focus so the field
        // does not start focused.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newString) {
                        if (adapter != null) {
                            // Filters the adapter on every keystroke; returning false leaves the
                            // SearchView's own handling in place.
                            adapter.getFilter().filter(newString);
                        }
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }
                });

        // data holder
        Bundle bundle = getArguments();
        if (bundle != null) {
            SelectionDataHolder dataHolder =
                    (SelectionDataHolder) bundle.getSerializable("FRAGMENT_DATA_HOLDER");
            if (dataHolder != null) {
                items = dataHolder.getItems();
                if (dataHolder.getSelectedItems() != null) {
                    // Copied so that selection changes here do not alter the list held by the
                    // arguments.
                    selectedItems = new ArrayList<>(dataHolder.getSelectedItems());
                }
                allowMultiple = dataHolder.isAllowMultiple();
            }
        }
        // Missing arguments or lists fall back to empty lists, so the adapter is never given null.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        // Uses the Context saved in onAttach, which runs before onActivityCreated.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.itemList.addItemDecoration(dividerItemDecoration);
        adapter = new SingleSelectAdapter(context, itemSelectListener, items, selectedItems);
        adapter.setEditable(allowMultiple);
        binding.itemList.setAdapter(adapter);

        binding.cancelButton.setOnClickListener(this::cancel);
        binding.submitButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.common_single_select_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature must be called before the dialog's content is set, which is why
                // it runs while the view is still being created.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    /**
     * Held only in a field and not in the arguments, so a recreated fragment has no listener until
     * setListener is called again.
     */
    private SelectionListener selectionListener;

    public void setListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        /**
         * Receives the current selection and the value of selectionType.
         */
        void onSelected(List<CompetitorItem> items, int resId);
    }
}
