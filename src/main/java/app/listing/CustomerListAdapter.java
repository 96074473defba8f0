/*
 * Shows customers in an ArrayAdapter list, each row with an image, a name, a code and a joined
 * market line, and filters them by fuzzy scoring on name and code. getCount, getItem and getView
 * read customers, while each filter pass scores allCustomers, the full list; both start as the
 * list passed in. CustomerFilter scores and sorts the customers, then publishes the result into
 * customers and triggers a redraw.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.FuzzyMatcher;

import app.model.ScoredItem;

/**
 * BaseAdapter for Customer list
 */
public class CustomerListAdapter extends ArrayAdapter<CustomerDTO> {

  private List<CustomerDTO> customers;
  private List<CustomerDTO> allCustomers;
  private LayoutInflater inflater;
  private CustomerFilter filter;
  private Context context;

  public CustomerListAdapter(Context context, List<CustomerDTO> objects) {
    // The same list is passed to ArrayAdapter, but the count and item lookups are overridden to
    // read the customers field instead.
    super(context, R.layout.listitem_customer, objects);
    this.context = context;
    this.customers = objects;
    this.allCustomers = objects;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // For a null list both fields share one new empty list, so getCount returns 0.
    if (this.customers == null) {
      this.customers = new ArrayList<>();
      this.allCustomers = this.customers;
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an item's id changes when filtering reorders the list.
    return position;
  }

  @Override
  public CustomerDTO getItem(int index) {
    return customers.get(index);
  }

  @Override
  public int getCount() {
    return customers.size();
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new CustomerFilter();
    }
    return filter;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final CustomerViewHolder viewHolder;
    if (convertView == null) {
      // Inflated with a null parent, so the inflater does not apply the layout parameters of the
      // XML root.
      convertView = inflater.inflate(R.layout.listitem_customer, null);
      viewHolder = new CustomerViewHolder();
      viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_customer);
      viewHolder.name = (TextView) convertView.findViewById(R.id.tv_customer_name);
      viewHolder.code = (TextView) convertView.findViewById(R.id.tv_customer_code);
      viewHolder.market = (TextView) convertView.findViewById(R.id.tv_market);
      // The holder is stored in the tag so recycled views skip the findViewById lookups.
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (CustomerViewHolder) convertView.getTag();
    }
    CustomerDTO customer = getItem(position);
    // Every field is hidden and the image reset first because convertView may still show a
    // previous customer; only fields with text are shown again.
    viewHolder.name.setVisibility(View.GONE);
    viewHolder.code.setVisibility(View.GONE);
    viewHolder.market.setVisibility(View.GONE);
    viewHolder.image.setImageResource(R.drawable.ic_customer);
    if (customer != null) {
      if (CollectionUtils.hasText(customer.getCustomerName())) {
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.name.setText(String.format("%s", customer.getCustomerName()));
      }
      if (CollectionUtils.hasText(customer.getCustomerCode())) {
        viewHolder.code.setVisibility(View.VISIBLE);
        viewHolder.code.setText(
            String.format(
                convertView.getResources().getString(R.string.customer_code_tv),
                customer.getCustomerCode()));
      }
      // An empty result keeps the market line hidden.
      String markets = formatMarkets(this.context, customer.getMarketList());
      if (CollectionUtils.hasText(markets)) {
        viewHolder.market.setVisibility(View.VISIBLE);
        viewHolder.market.setText(markets);
      }
      Picasso.get()
        .load(CollectionUtils.toImageUrl(customer.getImage()))
        .placeholder(context.getResources().getDrawable(R.drawable.ic_customer))
        .error(context.getResources().getDrawable(R.drawable.ic_customer))
        .transform(new CircleCropTransform())
        .into(viewHolder.image);
    }
    return convertView;
  }

  private String formatMarkets(final Context context, List<MarketDTO> markets) {
    // Builds "level: name" entries joined by ", " and skips null markets; two markets give "L1: A,
    // L2: B", and a market without a level uses the dummy_string resource in place of the level.
    StringBuilder result = new StringBuilder();
    if (CollectionUtils.hasItems(markets)) {
      for (MarketDTO market : markets) {
        if (market != null) {
          String text =
              String.format(
                  "%s: %s",
                  (market.getMarketLevel() != null
                      ? DialogUtils.getDisplayText(context, market.getMarketLevel().getName())
                      : context.getResources().getString(R.string.dummy_string)),
                  DialogUtils.getDisplayText(context, market.getName()));
          if (result.length() > 0) {
            result.append(", ");
          }
          result.append(text);
        }
      }
    }
    return result.toString();
  }

  /**
   * ViewHolder for Customer
   */
  class CustomerViewHolder {
    ImageView image;
    TextView name;
    TextView code;
    TextView market;
  }

  /**
   * Filter for Customer
   */
  public class CustomerFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      if (constraint == null || constraint.length() == 0) {
        results.values = allCustomers;
        results.count = allCustomers.size();
      } else {
        final List<ScoredItem<CustomerDTO>> customerScores = new ArrayList<>();
        final String filterPattern = constraint.toString();
        // The query is split on single spaces, and all the words go to one FuzzyMatcher together;
        // "ab 12" gives the keywords "ab" and "12".
        final String[] keywords = filterPattern.split(" ");
        for (final CustomerDTO working : allCustomers) {
          final double calculateScore = calculateScore(working, keywords);
          // Only customers scoring above zero are kept.
          if (CollectionUtils.isGreater(calculateScore, 0.0)) {
            customerScores.add(new ScoredItem<CustomerDTO>(working, calculateScore));
          }
        }
        // Sorted by ScoredItem's own ordering, then toItemList turns the scored entries back into
        // a plain customer list.
        Collections.sort(customerScores);
        final List<CustomerDTO> filteredList =
          FuzzyMatcher.toItemList(customerScores);

        results.values = filteredList;
        results.count = filteredList.size();
      }
      return results;
    }

    private double calculateScore(
        final CustomerDTO customer, final String[] keywords) {
      // A new matcher is made for each customer so scores do not carry over; a null customer gets
      // the score of a matcher that never ran match.
      final FuzzyMatcher matcher = new FuzzyMatcher(keywords);
      if (customer != null) {
        matcher.match(
            customer.getCustomerName(),
            customer.getCustomerCode());
      }

      return matcher.getScore();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // A null result becomes an empty list so getCount does not fail.
      customers = (List<CustomerDTO>) results.values;
      if (customers == null) {
        customers = new ArrayList<>();
      }
      notifyDataSetChanged();
    }
  }
}
