/*
 * RecyclerView adapter that shows competitor items as check-list rows and filters them by name. It
 * keeps the full list, the subset on display and the caller's selected list. Each row's check
 * state is recomputed from the selected list every time it is bound. The adapter never edits the
 * selected list itself: taps go out through OnItemCheckedListener, the owner changes the list it
 * passed in, and the next bind shows the change.
 */
package com.dalveno.generic.ui.competitorProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.CheckListItemBinding;
import app.model3.CompetitorItem;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/** Class for adapting list with checked items */
public class CompetitorSelectionAdapter
        extends RecyclerView.Adapter<CompetitorSelectionAdapter.ItemViewHolder>
        implements Filterable {
  /**
   * Source for filtering; never null once the constructor has finished.
   */
  private List<CompetitorItem> allItems;
  /**
   * What the RecyclerView shows; it starts as the list given to the constructor and is replaced by
   * each filter result.
   */
  private List<CompetitorItem> displayedItems;
  /**
   * Held by reference, so changes the owner makes to this list are seen on the next bind.
   */
  private List<CompetitorItem> selectedItems;
  private ItemFilter filter;
  private boolean selectable = false;

  // call back
  private OnItemCheckedListener listener;

  public interface OnItemCheckedListener {
    void onSelectionChanged(CompetitorItem item, Boolean selected);
  }

  CompetitorSelectionAdapter(Context context,
                             OnItemCheckedListener listener,
                             List<CompetitorItem> allItems,
                             List<CompetitorItem> selectedItems) {
    this.listener = listener;
    // setItems runs before allItems is defaulted, so a null argument gives displayedItems and
    // allItems two separate empty lists, while a non-null one is the same object in both until a
    // filter replaces displayedItems.
    setItems(allItems);
    this.allItems = allItems;
    this.selectedItems = selectedItems;
    if (this.allItems == null) {
      this.allItems = new ArrayList<>();
    }
    if (this.selectedItems == null) {
      this.selectedItems = new ArrayList<>();
    }
  }

  /** Represents an Android View holder. It holds a ViewDataBinding object. */
  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    CheckListItemBinding binding;

    public ItemViewHolder(CheckListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  @Override
  public CompetitorSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
    // inflate the layout and create view holder
    CheckListItemBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.common_dialog_list_item, parent,
            false);
    return new CompetitorSelectionAdapter.ItemViewHolder(binding);
  }

  // Triggered when checkbox state changes
  private void onItemChecked(final CompetitorItem item, CompoundButton checkBox,
                             boolean checked) {
    // isPressed separates a real touch on the checkbox from setChecked calls made while binding,
    // which would otherwise be reported as user changes.
    if (checkBox.isPressed()) {
      if(this.listener!=null) {
        this.listener.onSelectionChanged(item, checked);
      }
    }
  }

  // Triggered when list item is clicked
  private void onItemClicked(final CompetitorItem item, ItemViewHolder holder, View view) {
    if(this.listener!=null) {
      // A row tap reports the opposite of the checkbox's current state, and the full refresh then
      // re-binds every row from the possibly changed selected list.
      this.listener.onSelectionChanged(item, !holder.binding.checkBox.isChecked());
      notifyDataSetChanged();
    }
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    final CompetitorItem item = displayedItems.get(position);
    holder.binding.setItem(item);
    holder.binding.setChecked(!this.selectable);
    holder.binding.executePendingBindings();

    boolean checked = false;
    for (CompetitorItem selectedItem : selectedItems) {
      // Only non-null entries whose code passes CollectionUtils.isNull count toward the check; all
      // others are skipped.
      if (selectedItem == null || !CollectionUtils.isNull(selectedItem.getCode())) {
        continue;
      }
      // Matching is by id, so a different object with the same id still checks the row.
      if (CollectionUtils.equalsId(selectedItem.getId(), item.getId())) {
        checked = true;
        break;
      }
    }
    // At this point the recycled holder still carries the previous row's listener, so this call
    // reports the old item; the isPressed guard in onItemChecked drops that report.
    holder.binding.checkBox.setChecked(checked);
    holder.binding.checkBox.setOnCheckedChangeListener(
            (checkBox, isChecked) -> onItemChecked(item, checkBox, isChecked));
    holder.itemView.setOnClickListener(view -> onItemClicked(item, holder, view));
  }

  @Override
  public int getItemCount() {
    return displayedItems.size();
  }

    /** set list of items */
    private void setItems(List<CompetitorItem> items) {
        displayedItems = items;
        if (displayedItems == null) {
            displayedItems = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

  // Filtering
  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new ItemFilter();
    }
    return filter;
  }

  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  /** A custom filter for the list */
  public class ItemFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence query) {
      FilterResults results = new FilterResults();
      if (query == null || query.length() == 0) {
        // An empty query restores the full list object itself, not a copy.
        results.values = CompetitorSelectionAdapter.this.allItems;
        results.count = allItems.size();
      } else {
        String q = query.toString();
        List<CompetitorItem> tmpList = new ArrayList<>();
        for (CompetitorItem item : allItems) {
          if (matchesQuery(item, q)) {
            tmpList.add(item);
          }
        }
        results.values = tmpList;
        results.count = tmpList.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults filterResults) {
      // The cast is unchecked, but performFiltering only ever stores List values.
      setItems((List<CompetitorItem>) filterResults.values);
    }

    /** Check whether an item matches search query */
    private boolean matchesQuery(CompetitorItem item, String query) {
      if (item == null) {
        return false;
      }
      // Only the name is compared, so ids and codes never match a query.
      return CollectionUtils.containsIgnoreCase(item.getName(), query);
    }
  }

}
