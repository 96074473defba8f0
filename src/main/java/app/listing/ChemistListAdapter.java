/*
 * Shows chemist records in a RecyclerView, loads each row's image with Picasso, and turns a tap on
 * a row into either a listener callback or a navigation. The navigation destination depends on the
 * type and the order flags. allChemists holds the full list given to setChemistList, and chemists
 * holds the rows on screen. ChemistFilter searches allChemists and hands its result back through
 * setChemists. Whether a tap calls the listener or navigates is fixed when the row is bound, but
 * the destination is read from type and the flags when the tap happens.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.ListingRecord;
import app.databinding.ChemistListItemBinding;
import app.chemist2.ChemistListDialogFragment;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChemistListAdapter extends RecyclerView.Adapter<ChemistListAdapter.ChemistViewHolder> implements Filterable {

  /**
   * Used to read resources and, when it is an Activity, to find the nav host view; with a context
   * that is not an Activity, no row tap does anything.
   */
  private Context context;
  /**
   * Rows currently shown; setChemists replaces this list as a whole and never leaves it null.
   */
  private List<ListingRecord> chemists = new ArrayList<>();
  /**
   * Unfiltered source list that every filter pass searches; only setChemistList sets it.
   */
  private List<ListingRecord> allChemists = new ArrayList<>();
  private ChemistFilter filter;
  private boolean salesReturn;
  private boolean alphaOrder;
  private boolean dmsOrder;
  private ChemistListDialogFragment.ChemistSelectListener listener;
  /**
   * Chooses what a tap does: 4 hands the record to the listener, 1 opens an order or sales-return
   * screen, and any other value opens the chemist details screen.
   */
  private int type = 0;

  public ChemistListAdapter(final Context context) {
    this.context = context;
  }

  @Override
  public Filter getFilter() {
    // Created lazily and then reused, so repeated getFilter calls share one Filter instance.
    if (this.filter == null) this.filter = new ChemistFilter();
    return this.filter;
  }

  @Override
  public ChemistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ChemistListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.chemist_list_item, parent, false);
    return new ChemistViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(ChemistViewHolder holder, int position) {
    // The margin is set on every bind because holders are recycled, so a row that was last before
    // the list changed must lose its extra margin.
    updateBottomMargin(position, holder);
    final ListingRecord contact = chemists.get(position);
    // The binding receives the record even when it is null, so a null entry still resets the row's
    // bound values before the early return below.
    holder.binding.setFilter(contact);
    holder.binding.executePendingBindings();
    if (contact == null) return;

    boolean navigation = false;
    // The listener-or-navigation choice is captured here at bind time, so a later setType call
    // only affects rows bound after it.
    if (this.type == 4) navigation = true;
    Picasso.get()
      .load(CollectionUtils.toImageUrl(contact.getImage()))
      .placeholder(R.drawable.ic_chemist)
      .error(R.drawable.ic_chemist)
      .transform(new CircleCropTransform())
      .into(holder.binding.imageView);

    final boolean nav = navigation;
    holder.itemView.setOnClickListener(view -> navigateToChemist(nav, contact, view));
  }

  private void navigateToChemist(final boolean nav, final ListingRecord contact, final View v) {
    // Both branches need an Activity, so the listener path also returns early when the context is
    // not one.
    if (!(context instanceof Activity)) return;
    if (nav) {
      if (this.listener != null) this.listener.onChemistSelected(contact);
    } else {
      final Bundle bundle = new Bundle();
      // The id sent as CHEMIST_ID is the record's id.
      bundle.putLong("CHEMIST_ID", contact.getId());

      int navId;
      // Example: type 1 with salesReturn false, alphaOrder true and dmsOrder true opens the alpha
      // order screen with TYPE 4, because alphaOrder is checked before dmsOrder; salesReturn
      // outranks both and sends TYPE 3 instead.
      if (this.type != 1) {
        navId = R.id.dest_chemist_details;
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(navId, bundle);
      } else {
        if (this.salesReturn) {
          navId = R.id.dest_manage_sales_return;
          bundle.putInt("TYPE", 3);
        } else {
          if (this.alphaOrder) {
            navId = R.id.dest_alpha_order_add;
          } else if (this.dmsOrder) {
            navId = R.id.dest_dms_order_manage;
          } else {
            navId = R.id.dest_order_manage;
          }
          bundle.putInt("TYPE", 4);
        }
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(navId, bundle);
      }
    }
  }

  private void updateBottomMargin(final int position, ChemistViewHolder holder) {
    // Compares against chemists, the shown list, so after filtering the last visible row gets the
    // margin; with 5 rows shown, only position 4 does.
    boolean isLast = (chemists.size() - 1) == position;
    ViewGroup.MarginLayoutParams layoutParams =
      (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
    if (isLast) {
      layoutParams.bottomMargin =
        context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
    } else {
      layoutParams.bottomMargin = 0;
    }
    holder.binding.container.setLayoutParams(layoutParams);
  }

  @Override
  public int getItemCount() {
    return chemists.size();
  }

  /**
   * Kept private so only the filter and setChemistList change the shown rows; a null list becomes
   * an empty one so getItemCount never fails.
   */
  private void setChemists(List<ListingRecord> chemists) {
    this.chemists = chemists;
    if (this.chemists == null) this.chemists = new ArrayList<>();
    notifyDataSetChanged();
  }

  public void setChemistList(List<ListingRecord> chemists) {
    // The same list object becomes both the source and the shown rows, so the two fields point to
    // one list until a filter runs; a null argument gives each field its own empty list.
    this.allChemists = chemists;
    if (this.allChemists == null) this.allChemists = new ArrayList<>();
    setChemists(chemists);
  }

  public void setSalesReturn(boolean salesReturn) {
    this.salesReturn = salesReturn;
  }

  public void setAlphaOrder(boolean alphaOrder) {
    this.alphaOrder = alphaOrder;
  }

  public void setDmsOrder(boolean dmsOrder) {
    this.dmsOrder = dmsOrder;
  }

  /**
   * Filter for Chemist
   */
  public class ChemistFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      final FilterResults results = new FilterResults();
      // Runs on the Filter's worker thread; an empty or null query returns allChemists itself, not
      // a copy, which brings back the full list.
      if (constraint == null || constraint.length() == 0) {
        results.values = allChemists;
        results.count = allChemists.size();
      } else {
        final List<ListingRecord> filteredList = new ArrayList<>();
        final String filterPattern = constraint.toString();
        // Matches keep allChemists' order; no ranking is applied, unlike the scored customer
        // filter.
        for (final ListingRecord working : allChemists) {
          if (matchesChemist(working, filterPattern)) filteredList.add(working);
        }
        results.values = filteredList;
        results.count = filteredList.size();
      }
      return results;
    }

    /**
     * A record matches when name, code, market list or phone contains the keyword. The
     * query is passed exactly as typed.
     */
    private boolean matchesChemist(ListingRecord chemist, String keyword) {
      if (chemist == null) return false;
      if (CollectionUtils.contains(
        chemist.getName(), keyword) ||
        CollectionUtils.contains(
          chemist.getCode(), keyword) ||
          CollectionUtils.contains(
            chemist.getMarketList(), keyword)) return true;
      return CollectionUtils.contains(
        chemist.getPhone(),
        keyword);
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the main thread; setChemists notifies a full data-set change, so every row is
      // rebound.
      setChemists((List<ListingRecord>) results.values);
    }
  }

  public void setListener(ChemistListDialogFragment.ChemistSelectListener listener) {
    this.listener = listener;
  }

  public void setType(int type) {
    this.type = type;
  }

  public static class ChemistViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-visible, so the adapter reads views straight from the generated binding.
     */
    ChemistListItemBinding binding;

    public ChemistViewHolder(ChemistListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
