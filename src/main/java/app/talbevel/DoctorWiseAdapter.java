/*
 * Lists doctors, each with a styled name and code, degree and speciality text, a total calls line
 * and a nested list of brand summaries. onBindViewHolder binds the DoctorItem to the row layout
 * and builds the name through setDoctorText and the degree and speciality text through the join
 * helpers. It then gives the row's inner RecyclerView a new DoctorWiseDetailAdapter holding that
 * doctor's brand summaries. setItems replaces the list and redraws every row.
 */
package app.talbevel;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorSpecialityDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.RecyclerListBinding3;
import app.model3.DoctorItem;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorWiseAdapter extends RecyclerView.Adapter<DoctorWiseAdapter.DoctorWiseViewHolder> {

    /**
     * Used for colours, string formatting and each nested DoctorWiseDetailAdapter.
     */
    private Context context;
    /**
     * Never null, because setItems replaces a null argument with an empty list.
     */
    private List<DoctorItem> items = new ArrayList<>();

    public DoctorWiseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public @NonNull DoctorWiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerListBinding3 binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.call_plan_doctor_wise_list_item, parent, false);
        return new DoctorWiseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorWiseViewHolder holder, int position) {
        DoctorItem item = items.get(position);
        // Hands the whole item to the layout's data binding for the fields the layout binds
        // itself.
        holder.binding.setList(item);
        if(item.getDoctor() != null){
            setDoctorText(holder.binding.subtitleText,item.getDoctor());
        }
        // The total calls figure is the number of brand summaries, so a doctor with three
        // summaries shows total_calls_tv formatted with 3.
        if(item.getBrandSummaries() != null) {
            holder.binding.countText.setText(
                    DialogUtils.formatString(context, R.string.total_calls_tv,item.getBrandSummaries().size())
            );
        }

        // Degree and speciality text is written for a doctor that has those entries and cleared
        // when it has none; a missing doctor skips both.
        DoctorDTO doctor = item.getDoctor();
        if(doctor != null){
            if (CollectionUtils.isNotEmpty(doctor.getDoctorDegreeList())) {
                holder.binding.titleText.setText(joinDegreeNames(doctor.getDoctorDegreeList()));
            } else {
                holder.binding.titleText.setText("");
            }
            if (CollectionUtils.isNotEmpty(doctor.getDoctorSpecialityList())) {
                String specialityList = joinSpecialityNames(doctor.getDoctorSpecialityList());
                String titleSpeciality = "Specialized: " + specialityList;
                holder.binding.emptyText.setText(titleSpeciality);
            } else {
                holder.binding.emptyText.setText("");
            }
        }

        // Hide the RecyclerView if there is no data
        int visibility = CollectionUtils.isNotEmpty(item.getBrandSummaries()) ? View.VISIBLE : View.GONE;
        holder.binding.recyclerView.setVisibility(visibility);
        // A new inner adapter and layout manager are made on every bind, so the nested list always
        // shows exactly this item's summaries, even in a recycled row; a null summary list becomes
        // an empty one in setItems.
        DoctorWiseDetailAdapter adapter = new DoctorWiseDetailAdapter(context);
        adapter.setItems(item.getBrandSummaries());
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.binding.recyclerView.setAdapter(adapter);
        holder.binding.executePendingBindings();
    }

    /**
     * Uses the same layout as the date-wise name line, but the name takes the blue title colour
     * and the code in parentheses is drawn at 70% size; a name "A" with code "42" shows "A (42)".
     * A part with no text is left out, and a null view or doctor leaves the view untouched.
     */
    private void setDoctorText(TextView doctorTextView, DoctorDTO item) {
        if (doctorTextView != null && item != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String name = item.getName();
            if (CollectionUtils.hasText(name)) {
                SpannableString spannableName = new SpannableString(name);
                spannableName.setSpan(new RelativeSizeSpan(1), 0, name.length(), 0);
                spannableName.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.colorBlueListTitleText)),
                        0,
                        name.length(),
                        0);
                builder.append(spannableName);
            }

            String code = item.getCode();
            if (CollectionUtils.hasText(code)) {
                builder.append(" ");
                code = "(" + code + ")";
                SpannableString spannableCode = new SpannableString(code);
                spannableCode.setSpan(new RelativeSizeSpan(0.7f), 0, code.length(), 0);
                spannableCode.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.colorListValueText)),
                        0,
                        code.length(),
                        0);
                builder.append(spannableCode);
            }

            doctorTextView.setText(builder);
        }
    }


    /**
     * Collects degree names in list order, skipping entries without a degree, and joins them with
     * CollectionUtils.join; onBindViewHolder calls it only for a non-empty list.
     */
    private String joinDegreeNames(List<DoctorDegreeDTO> doctorDegreeList) {
        List<String> degreeList = null;
        if (CollectionUtils.isNotEmpty(doctorDegreeList)) {
            degreeList = new ArrayList<>();
            for (DoctorDegreeDTO doctorDegreeDto : doctorDegreeList) {
                if (doctorDegreeDto.getDegree() != null) {
                    degreeList.add(doctorDegreeDto.getDegree().getName());
                }
            }
        }
        return CollectionUtils.join(degreeList);
    }

    /**
     * Works the same way as joinDegreeNames, for speciality names.
     */
    private String joinSpecialityNames(List<DoctorSpecialityDTO> doctorSpecialityList) {
        List<String> specialityList = null;
        if (CollectionUtils.isNotEmpty(doctorSpecialityList)) {
            specialityList = new ArrayList<>();
            for (DoctorSpecialityDTO doctorSpecialityDto : doctorSpecialityList) {
                if (doctorSpecialityDto.getSpeciality() != null) {
                    specialityList.add(doctorSpecialityDto.getSpeciality().getName());
                }
            }
        }
        return CollectionUtils.join(specialityList);
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every visible row.
     */
    public void setItems(List<DoctorItem> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach its views directly.
     */
    public static class DoctorWiseViewHolder extends RecyclerView.ViewHolder {
        RecyclerListBinding3 binding;

        public DoctorWiseViewHolder(RecyclerListBinding3 b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
