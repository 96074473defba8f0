/*
 * Lists selectable products, each with a quantity field, and keeps a map from parent id to the
 * record the user has given a quantity. Binding a row fills its field from that map. It also
 * attaches a TextWatcher that writes each edit back into the map and then reports the whole map to
 * the ProductQuantityListener. The map passed in is used directly, so edits are visible to whoever
 * supplied it. A null map is replaced by an empty LinkedHashMap owned by the adapter.
 */
package app.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.EditTextFormBinding;
import app.model3.OfferRecord;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectionAdapter extends RecyclerView.Adapter<ProductSelectionAdapter.ProductSelectionViewHolder> {
    private List<OfferRecord> items;
    private Context context;
    private Map<Long, OfferRecord> quantities;
    /**
     * Overwritten during every bind with the map entry for the row being bound, so it only holds
     * one row's value inside onBindViewHolder.
     */
    private OfferRecord selectedItem;
    private ProductQuantityListener listener;

    public ProductSelectionAdapter(Context context, Map<Long, OfferRecord> quantities, ProductQuantityListener listener) {
        this.items = new ArrayList<>();
        this.selectedItem = null;
        this.context = context;
        this.quantities = quantities;
        this.listener = listener;
        if (quantities == null) {
            this.quantities = new LinkedHashMap<>();
        }
    }

    /**
     * Builds "title  (code)". The title gets the given colour at 14 sp, and the space plus
     * bracketed code are grey at 11 sp. index is the title length, where the second spans begin.
     */
    private SpannableStringBuilder buildTitle(OfferRecord item, int titleColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(item.getTitle());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, titleColor)), 0, item.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, item.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = spannableStringBuilder.length();
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(" (" + item.getCode() + ")");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextGray)), index, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), index, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Tapping anywhere on a row moves focus to its quantity field and asks for the soft keyboard.
     */
    private void focusQuantity(ProductSelectionViewHolder holder, View v) {
        holder.binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(holder.binding.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSelectionViewHolder holder, int position) {
        OfferRecord item = items.get(position);
        holder.binding.setViewModel(item);
        holder.binding.executePendingBindings();
        // A non-recyclable holder is not handed by RecyclerView to another position while this
        // row's watcher is attached.
        holder.setIsRecyclable(Boolean.FALSE);
        if (holder.watcher != null) {
            holder.binding.editText.removeTextChangedListener(holder.watcher);
        }

        if (item != null) {
            // The parent id serves both as the view tag and as the key into quantities.
            holder.itemView.setTag(item.getParentId());

            selectedItem = quantities.get(item.getParentId());
            // A zero, null or missing count shows an empty field instead of "0"; a stored count of
            // 4 shows "4".
            String quantity = (selectedItem != null && selectedItem.getCount() != null && selectedItem.getCount() > 0) ? String.valueOf(selectedItem.getCount()) : "";
            // The field is filled before the watcher below is attached, so writing the stored
            // value does not itself trigger a write-back.
            holder.binding.editText.setText(quantity);

            holder.binding.firstTextView.setVisibility(CollectionUtils.hasText(item.getRemarks()) ? View.VISIBLE : View.GONE);
            // The title is black when the record is enabled and in the primary colour otherwise.
            int titleColor = CollectionUtils.isTrue(item.isEnabled()) ? R.color.colorTextBlack : R.color.colorPrimary;
            SpannableStringBuilder title = buildTitle(item, titleColor);
            holder.binding.secondTextView.setText(title);
            holder.itemView.setOnClickListener((v -> focusQuantity(holder, v)));
        }
        // The saved record of this row, kept apart from later bindings of other rows
        final OfferRecord savedItem = selectedItem;
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String quantity = s.toString();
                // Empty text counts as 0, so clearing the field stores the record with count 0
                // rather than removing it.
                int n = 0;
                if (CollectionUtils.hasText(quantity)) {
                    n = Integer.parseInt(quantity);
                }
                if (item != null) {
                    if (savedItem != null) {
                        // Carries the id of the previously stored record over to this row's
                        // record, so replacing the map entry keeps that id.
                        item.setId(savedItem.getId());
                    }
                    item.setCount(n);
                    // Fires on every keystroke. Typing "12" first stores count 1 and then 12, each
                    // time under the row's parent id.
                    quantities.put(item.getParentId(), item);
                    // Values above 999 are still stored; the field only shows the validation
                    // error.
                    if (n > 999) {
                        holder.binding.editText.setEnabled(true);
                        holder.binding.editText.setError(context.getResources().getString(R.string.rx_survey_product_quantity_validation));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the live map after each change, not a snapshot.
                if (listener != null) {
                    listener.onQuantitiesChanged(quantities);
                }
            }
        };
        holder.binding.editText.addTextChangedListener(watcher);
        holder.watcher = watcher;
    }

    @NonNull
    @Override
    public ProductSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        EditTextFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.multiple_product_selection_list_item, parent, false);
        return new ProductSelectionViewHolder(binding);
    }

    /**
     * A null list shows no rows; every row is redrawn.
     */
    public void setItems(List<OfferRecord> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public static class ProductSelectionViewHolder extends RecyclerView.ViewHolder {
        EditTextFormBinding binding;
        TextWatcher watcher;

        public ProductSelectionViewHolder(EditTextFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
