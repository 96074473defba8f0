/*
 * Shows call summaries grouped per doctor in a RecyclerView. Each row carries the doctor's styled
 * name and code, the joined degree names, totals over the row's children, and a nested list of
 * those children. onBindViewHolder takes everything from the CallSummary at the position.
 * setDoctorText builds the title, joinDoctorDegrees builds the header, sumQuantities drives the
 * totals, and a new PromotionalPlanTableAdapter renders the children. setItems replaces the whole
 * list and forces a full rebind.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorProductBindingBase;
import app.model3.CallSummary;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionalPlanDoctorAdapter extends RecyclerView.Adapter<PromotionalPlanDoctorAdapter.PromotionalPlanViewHolder> {

    private Context context;
    /**
     * Never null: setItems swaps a null argument for an empty list, so getItemCount and
     * onBindViewHolder can use it directly.
     */
    private List<CallSummary> items = new ArrayList<>();

     public PromotionalPlanDoctorAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Adds up the children's amounts, skipping null amounts, and returns 0.0 for a null list. For
     * example, amounts 2.0, null and 3.5 give 5.5.
     */
    private Double sumQuantities(List<CallSummary> tableSummaryList) {
        Double total = 0.0;
        if (tableSummaryList != null) {
            for (CallSummary tableSummary : tableSummaryList) {
                if (tableSummary.getAmount() != null) {
                    total += tableSummary.getAmount();
                }
            }
        }
        return total;
    }

    /**
     * Builds the name at full size, then a space and "(code)" at 0.7 size, both in the list-title
     * blue. For example, name "A" and code "X1" give "A (X1)". If the name has no text, the result
     * starts with the space. If neither part has text, the view is set to empty text.
     */
    private void setDoctorText(TextView textView, DoctorDTO doctor) {
        if (textView != null && doctor != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String str = doctor.getName();
            if (CollectionUtils.hasText(str)) {
                SpannableString doctorName = new SpannableString(str);
                doctorName.setSpan(new RelativeSizeSpan(1f), 0, str.length(), 0);
                doctorName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlueListTitleText)), 0, str.length(), 0);
                builder.append(doctorName);
            }
            if (CollectionUtils.hasText(doctor.getCode())) {
                builder.append(" ");
                str = "(" + doctor.getCode() + ")";
                SpannableString smallSizeText = new SpannableString(str);
                smallSizeText.setSpan(new RelativeSizeSpan(0.7f), 0, str.length(), 0);
                smallSizeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlueListTitleText)), 0, str.length(), 0);
                builder.append(smallSizeText);
            }
            textView.setText(builder);
        }
    }

    /**
     * Collects the names of degrees that are present, skipping entries with a null degree, and
     * passes them to CollectionUtils.join. For a null or empty input list, join receives null.
     */
    private String joinDoctorDegrees(List<DoctorDegreeDTO> doctorDegreeList) {
        List<String> degreeNames = null;
        if (CollectionUtils.hasItems(doctorDegreeList)) {
            degreeNames = new ArrayList<>();
            for (DoctorDegreeDTO doctorDegree : doctorDegreeList) {
                if (doctorDegree.getDegree() != null) {
                    degreeNames.add(doctorDegree.getDegree().getName());
                }
            }
        }
        return CollectionUtils.join(degreeNames);
    }

    @Override
    public void onBindViewHolder(PromotionalPlanViewHolder holder, int position) {
        CallSummary item = items.get(position);
        // The whole summary goes to the binding first, so layout expressions can read it alongside
        // the texts set below.
        holder.binding.setSectionModel(item);
        if(item.getDoctor() != null) {
            setDoctorText(holder.binding.countText, item.getDoctor());
            holder.binding.headerText.setText(joinDoctorDegrees(item.getDoctor().getDoctorDegreeList()));
        }

        // The total quantity decides whether the count and quantity texts are filled in.
        Double totalQuantity = sumQuantities(item.getChildren());
        // Only a nonzero total writes the texts; a zero total clears them. For example, children
        // with amounts 2.0 and 3.5 show a product count of 2 and a quantity of 5, because intValue
        // drops the .5.
        if (totalQuantity != 0) {
            holder.binding.amountText.setText(DialogUtils.formatString(context, R.string.total_products_tv, item.getChildren().size()));
            holder.binding.footerText.setText(DialogUtils.formatString(context, R.string.total_quantity_tv, totalQuantity.intValue()));
        } else {
            holder.binding.amountText.setText("");
            holder.binding.footerText.setText("");
        }

        // The child section is visible only when the summary has at least one child.
        holder.binding.sectionLayout.setVisibility(CollectionUtils.hasItems(item.getChildren()) ? View.VISIBLE : View.GONE);
        // child

        PromotionalPlanTableAdapter adapter = new PromotionalPlanTableAdapter(context);
        // A new child table adapter gets this row's children on every bind, with a new layout
        // manager, so recycled rows never keep another row's list.
        adapter.setItems(item.getChildren());
        holder.binding.sectionList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.binding.sectionList.setAdapter(adapter);
    }

    @Override
    public PromotionalPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        DoctorProductBindingBase itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.promotional_plan_doctor_wise_list_item, parent, false);
        return new PromotionalPlanViewHolder(itemBinding);
    }

    /**
     * Keeps the caller's list reference and redraws all rows. A null argument becomes an empty
     * list.
     */
    public void setItems(List<CallSummary> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PromotionalPlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Data-binding object for the row, used by onBindViewHolder to reach every view.
         */
        DoctorProductBindingBase binding;

        public PromotionalPlanViewHolder(DoctorProductBindingBase itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
