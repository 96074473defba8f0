/*
 * Shows user accounts in a RecyclerView, either as clickable rows or, with the second constructor,
 * as rows whose checkboxes report checks. allItems holds the full source and items holds the rows
 * shown. setAllItems fills both, and UserFilter narrows items to accounts whose name contains the
 * query, ignoring case. Each row gets a styled title made of the name and the code in brackets.
 * Its checkbox is ticked when selectedItems holds an account with the same id.
 */
package app.daldeno;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.UserWithRoleListItemBinding;
import app.distribution.UserAccount;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UserWithRoleAdapter extends RecyclerView.Adapter<UserWithRoleAdapter.UserWithRoleViewHolder>
    implements Filterable {

  private Context context;
  private OnItemClickListener clickListener;
  private List<UserAccount> items = new ArrayList<>();
  /**
   * The full source used for filtering; getItemCount and binding read items instead.
   */
  private List<UserAccount> allItems = new ArrayList<>();
  private UserFilter filter;
  /**
   * Only the checkable constructor sets this, and the adapter only reads it.
   */
  private List<UserAccount> selectedItems;
  private boolean checkable;
  private OnItemCheckedListener checkListener;

  public UserWithRoleAdapter(Context context, OnItemClickListener clickListener) {
    this.context = context;
    this.clickListener = clickListener;
  }

  /**
   * Checkable mode sets no click listener, so row clicks forward nothing.
   */
  public UserWithRoleAdapter(
      Context context, OnItemCheckedListener checkListener, List<UserAccount> selectedItems) {
    this.context = context;
    this.checkListener = checkListener;
    this.checkable = true;
    this.selectedItems = selectedItems;
  }

  private void onItemClick(UserAccount item, View view) {
    // Clicks are forwarded only when the adapter was built with an Activity context and a click
    // listener.
    if (context instanceof Activity) {
      if (clickListener != null) {
        clickListener.onItemClick(item);
      }
    }
  }

  private void onItemChecked(UserAccount user, CompoundButton compoundButton, boolean isCheched) {
    // isPressed is true only for a user touch, so setChecked calls made while binding are not
    // reported. Such calls can reach the old listener of a recycled row.
    if (compoundButton.isPressed()) {
      checkListener.onItemChecked(user, isCheched);
    }
  }

  /**
   * Example: name N and code C give "N (C)", with the code at 70% size in its own color. With a
   * blank name the text starts with the space before the code, and with neither value the view is
   * cleared.
   */
  private void bindItemTitle(TextView view, UserAccount user) {
    if (view == null || user == null) {
      return;
    }
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    String tmpText = user.getName();
    if (CollectionUtils.isNotBlank(tmpText)) {
      SpannableString tmpCommuneName = new SpannableString(tmpText);
      tmpCommuneName.setSpan(
          new RelativeSizeSpan(1.0f), 0, tmpText.length(), 0);
      tmpCommuneName.setSpan(
          new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTitleTextDarkBlack)),
          0,
          tmpText.length(),
          0);
      spannableStringBuilder.append(tmpCommuneName);
    }
    if (CollectionUtils.isNotBlank(user.getCode())) {
      tmpText = "(" + user.getCode() + ")";
      SpannableString tmpUserAccountUserId = new SpannableString(tmpText);
      tmpUserAccountUserId.setSpan(
          new RelativeSizeSpan(0.7f), 0, tmpText.length(), 0);
      tmpUserAccountUserId.setSpan(
          new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorListTitleCountText)),
          0,
          tmpText.length(),
          0);
      // append it
      spannableStringBuilder.append(" ");
      spannableStringBuilder.append(tmpUserAccountUserId);
    }
    view.setText(spannableStringBuilder);
  }

  private void setVisibleItems(List<UserAccount> items) {
    this.items = items;
    // A null list becomes an empty one, so getItemCount never meets null.
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.notifyDataSetChanged();
  }

  public void setAllItems(List<UserAccount> items) {
    // After this call, items and allItems point to the same list until a filter publishes a new
    // one.
    this.allItems = items;
    if (this.allItems == null) {
      this.allItems = new ArrayList<>();
    }
    setVisibleItems(items);
  }

  @Override
  public Filter getFilter() {
    // Created once and reused, so every getFilter call returns the same UserFilter.
    if (filter == null) {
      filter = new UserFilter();
    }
    return filter;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(UserWithRoleViewHolder holder, int position) {
    UserAccount item = items.get(position);
    holder.binding.setItem(item);
    holder.binding.setChecked(checkable);
    // Applies the pending bindings now, before the title text is set on nameView below.
    holder.binding.executePendingBindings();
    // fill title view
    this.bindItemTitle(holder.binding.nameView, item);

    // handel items click
    holder.itemView.setOnClickListener(view -> onItemClick(item, view));

    // handles users selection
    boolean selected = false;
    // Scans selectedItems for each bound row and matches by id, skipping null entries.
    if (CollectionUtils.isNotEmpty(selectedItems)) {
      for (UserAccount selectedItem : selectedItems) {
        if ((selectedItem != null)
            && (CollectionUtils.isEqual(item.getId(), selectedItem.getId()))) {
          selected = true;
          break;
        }
      }
    }
    holder.binding.checkBox.setChecked(selected);
    // Set after setChecked, so this row's listener is installed only once its checked state has
    // been restored.
    holder.binding.checkBox.setOnCheckedChangeListener(
        (compoundButton, isChecked) -> onItemChecked(item, compoundButton, isChecked));
  }

  @Override
  public UserWithRoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    UserWithRoleListItemBinding binding =
        DataBindingUtil.inflate(
            layoutInflater, R.layout.user_with_role_list_item, parent, false);
    UserWithRoleViewHolder pvh = new UserWithRoleViewHolder(binding);
    return pvh;
  }

  public static class UserWithRoleViewHolder extends RecyclerView.ViewHolder {

    UserWithRoleListItemBinding binding;

    public UserWithRoleViewHolder(UserWithRoleListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface OnItemClickListener {

    void onItemClick(UserAccount item);
  }

  public interface OnItemCheckedListener {

    void onItemChecked(UserAccount item, Boolean selected);
  }

  public class UserFilter extends Filter {

    private boolean matchesQuery(UserAccount item, String query) {
      if (item == null) return false;
      if (CollectionUtils.containsIgnoreCase(item.getName(), query)) {
        return true;
      }
      return false;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      // check constraint validity
      if (constraint != null && constraint.length() != 0) {
        List<UserAccount> foundItems = new ArrayList<>();

        String query = constraint.toString();
        // iterate in all items and find matching ones
        for (UserAccount item : allItems) {
          if (matchesQuery(item, query)) {
            foundItems.add(item);
          }
        }
        // filter new items
        results.values = foundItems;
        results.count = foundItems.size();
      } else {
        // reset it.
        results.values = allItems;
        results.count = allItems.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the main thread, swaps in the visible list and refreshes every row.
      List<UserAccount> visibleItems = (List<UserAccount>) results.values;
      setVisibleItems(visibleItems);
    }
  }
}
