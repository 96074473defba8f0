/*
 * Shows call summaries as rows of a RecyclerView table, each row bound through a DoctorNameBase
 * binding inflated from promotional_plan_table_item. setItems replaces the whole list and triggers
 * a full refresh. onBindViewHolder then fills each row with the product label in colored name and
 * code spans, the doctor's degree names joined into one string, and the amount as an int. The
 * Context passed at construction is kept to resolve the span colors.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.DoctorNameBase;

import app.model3.CallSummary;

import java.util.ArrayList;
import java.util.List;

public class PromotionalPlanTableAdapter extends RecyclerView.Adapter<PromotionalPlanTableAdapter.ViewHolder> {

    private List<CallSummary> items = new ArrayList<>();
    private Context context;


    public PromotionalPlanTableAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CallSummary> items) {
        // A null list is replaced by an empty one so getItemCount and onBindViewHolder never read
        // null; notifyDataSetChanged redraws every row because no diff is computed.
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        DoctorNameBase binding = DataBindingUtil.inflate(inflater, R.layout.promotional_plan_table_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private String joinDegreeNames(List<DoctorDegreeDTO> degreeList) {
        // An empty list hands null to CollectionUtils.join. Entries without a degree are skipped,
        // so degrees A, none and B give the join of A and B.
        List<String> names = null;
        if (CollectionUtils.isNotEmpty(degreeList)) {
            names = new ArrayList<>();
            for (DoctorDegreeDTO dto : degreeList) {
                if (dto.getDegree() == null) {
                    continue;
                }
                names.add(dto.getDegree().getName());
            }
        }
        return CollectionUtils.join(names);
    }

    private void bindProductText(TextView productText, ProductDTO product) {
        if (productText == null || product == null) {
            return;
        }
        // Example: name X and code 12 give "X (12)", with X in colorTextDarkBlack and (12) in
        // colorListValueText. A blank name leaves the text starting with the space before the
        // code, and a blank code leaves only the name.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String productName = product.getName();
        if (CollectionUtils.isNotBlank(productName)) {
            SpannableString productNameSpannable = new SpannableString(productName);
            productNameSpannable.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.colorTextDarkBlack)),
                    0,
                    productName.length(),
                    0);
            spannableStringBuilder.append(productNameSpannable);
        }
        if (CollectionUtils.isNotBlank(product.getCode())) {
            spannableStringBuilder.append(" ");
            String productCodeText = "(" + product.getCode() + ")";
            SpannableString productCodeSpannable = new SpannableString(productCodeText);
            productCodeSpannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorListValueText)),
                    0,
                    productCodeText.length(),
                    0);
            spannableStringBuilder.append(productCodeSpannable);
        }
        productText.setText(spannableStringBuilder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CallSummary item = this.items.get(position);
        if (item.getProduct() != null) {
            bindProductText(holder.binding.nameText, item.getProduct());
        }
        DoctorDTO doctor = item.getDoctor();
        if (doctor != null){
            if (CollectionUtils.isNotEmpty(doctor.getDoctorDegreeList())) {
                String degreeText = joinDegreeNames(doctor.getDoctorDegreeList());
                holder.binding.degreeText.setText(degreeText);
            }
        }
        // intValue narrows the amount to an int before it goes to the binding's amount variable.
        int amount = item.getAmount().intValue();
        holder.binding.setAmount(amount);

    }

    /**
     * Keeps the binding so onBindViewHolder can reach productText and degreeText without view
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        DoctorNameBase binding;

        public ViewHolder(DoctorNameBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
