/*
 * Adapts a list of bank account DTOs for an Android list view and lets the user narrow it with a
 * fuzzy text filter. The adapter keeps two lists: the full set given to the constructor, and the
 * currently visible subset, which getItem and getCount read. The filter scores every account from
 * the full set by its bank name, branch and account number, keeps the positive scores in sorted
 * order, and swaps them into the visible list before notifying the view. Each row shows only the
 * bank name.
 */
package bankaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.util2.CollectionUtils;
import app.model.ScoredItem;
import app.util.FuzzyMatcher;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BankAccountAdapter extends ArrayAdapter<BankAccountDTO> {
    private Context context;
    private LayoutInflater inflater;
    private BankAccountFilter bankAccountFilter;
    private List<? extends BankAccountDTO> allAccounts;
    private List<? extends BankAccountDTO> visibleAccounts;

    public BankAccountAdapter(Context context, List<? extends BankAccountDTO> bankAccounts) {
        super(context, R.layout.listitem_bank_account);
        this.context = context;
        // Both fields start as the same list reference, so an empty filter later hands this very
        // list back as the visible one.
        visibleAccounts = bankAccounts;
        allAccounts = bankAccounts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null input becomes an empty list, so getCount returns 0 instead of throwing.
        if (visibleAccounts == null) {
            visibleAccounts = allAccounts = new ArrayList<>();
        }
    }

    @Override
    public BankAccountDTO getItem(int position) {
        return visibleAccounts.get(position);
    }

    @Override
    public int getCount() {
        return visibleAccounts.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily on first request and the same instance is reused
        // afterwards.
        if (bankAccountFilter == null) {
            bankAccountFilter = new BankAccountFilter();
        }
        return bankAccountFilter;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the visible list, so the same account gets a different id once
        // a filter reorders or shrinks the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder is stored in the tag; a recycled row already
        // carries its holder there, so the lookups are skipped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_bank_account, null);
            viewHolder = new ViewHolder();
            viewHolder.bankNameView = convertView.findViewById(R.id.tv_bank_name);
            TextView bankBranchView = convertView.findViewById(R.id.tv_bank_branch);
            TextView bankAccountNumberView = convertView.findViewById(R.id.tv_bank_account_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BankAccountDTO bankAccountDTO = getItem(position);
        if (bankAccountDTO != null) {
            String dummy = context.getResources().getString(R.string.dummy_string);
            // When CollectionUtils.hasText rejects the bank name, the dummy string resource is
            // shown instead.
            String bankName = (CollectionUtils.hasText(bankAccountDTO.getBankName())) ?
                    bankAccountDTO.getBankName() : dummy;
            viewHolder.bankNameView.setText(String.format("%s", bankName));
        }
        return convertView;
    }

    class ViewHolder {
        TextView bankNameView;
    }

    public class BankAccountFilter extends Filter {
        /**
         * A new FuzzyMatcher is built per account; a null account is never matched, so its score
         * is whatever getScore returns with no match performed.
         */
        private double matchScore(BankAccountDTO bankAccount, String[] terms) {
            FuzzyMatcher fuzzyMatcher = new FuzzyMatcher(terms);
            if (bankAccount != null) {
                fuzzyMatcher.match(bankAccount.getBankName(), bankAccount.getBranch(), bankAccount.getAccountNumber());
            }
            return fuzzyMatcher.getScore();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<? extends BankAccountDTO> filterList;
            // A null or empty constraint restores the full list unscored and in its original
            // order.
            if (constraint == null || constraint.length() == 0) {
                filterList = allAccounts;
            } else {
                List<ScoredItem<BankAccountDTO>> scoredItemList = new ArrayList<>();
                // Terms come from splitting on single spaces, so "city north" gives two terms and
                // "city  north" gives three, the middle one empty.
                String[] terms = constraint.toString().split(" ");
                for (BankAccountDTO item : allAccounts) {
                    double score = matchScore(item, terms);
                    // Only accounts scoring above zero are kept; all others are dropped from the
                    // results.
                    if (CollectionUtils.isGreaterThan(score, 0.0)) {
                        scoredItemList.add(new ScoredItem<>(item, score));
                    }
                }
                // The order comes from ScoredItem's natural ordering; the scored wrappers are then
                // unwrapped back to DTOs.
                Collections.sort(scoredItemList);
                filterList = FuzzyMatcher.toItemList(scoredItemList);
            }
            filterResults.values = filterList;
            filterResults.count = filterList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast relies on performFiltering always storing a list of
            // BankAccountDTO in values; null falls back to an empty list.
            visibleAccounts = (List<? extends BankAccountDTO>) results.values;
            if (visibleAccounts == null) {
                visibleAccounts = new ArrayList<>();
            }
            // Notifying makes the list view query getCount and getItem again against the new
            // visible list.
            notifyDataSetChanged();
        }
    }
}
