/*
 * Shows the doctor visit plans of one day as list rows, each with the doctor's styled name and
 * code, degree and speciality text, and a chip per planned brand. setItems holds the list that
 * getItemCount and onBindViewHolder read. onBindViewHolder fills a recycled row through its data
 * binding: setDoctorText builds the name line, the join helpers build the degree and speciality
 * text, and addBrandChips builds the chips with createBrandChip and styleChip. Rows are inflated
 * from call_plan_date_wise_list_child_item and held by their binding in DateWiseViewHolder.
 */
package app.talbevel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorSpecialityDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.databinding.DateWiseItemBinding;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DateWiseAdapter extends RecyclerView.Adapter<DateWiseAdapter.DateWiseViewHolder> {

    /**
     * Used for colours, resources and creating chips, so it must be set before any row is bound.
     */
    private Context context;
    /**
     * Never null: it starts empty and setItems swaps a null argument for an empty list, so
     * getItemCount always has a size to return.
     */
    private List<DoctorVisitPlanDTO> items = new ArrayList<>();

    public DateWiseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DateWiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DateWiseItemBinding binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.call_plan_date_wise_list_child_item, parent, false);
        return new DateWiseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DateWiseViewHolder holder, int position) {
        DoctorVisitPlanDTO item = items.get(position);
        holder.binding.nameView.setText(item.getDoctor().getName());
        // Every plan is expected to carry a doctor, because the line above reads its name without
        // a null check; setDoctorText then sets the name view to the styled name and code.
        setDoctorText(holder.binding.nameView,item.getDoctor());
        DoctorDTO doctor = item.getDoctor();
        // Degree and speciality text is written when the doctor has such entries and cleared
        // otherwise; the names are joined in list order.
        if (CollectionUtils.isNotEmpty(doctor.getDoctorDegreeList())) {
            holder.binding.degreeView.setText(joinDegreeNames(doctor.getDoctorDegreeList()));
        } else {
            holder.binding.degreeView.setText("");
        }
        if (CollectionUtils.isNotEmpty(doctor.getDoctorSpecialityList())) {
            String specialityList = joinSpecialityNames(doctor.getDoctorSpecialityList());
            // The joined speciality names are shown after a fixed "Specialized: " prefix.
            String titleSpeciality = "Specialized: " + specialityList;
            holder.binding.specialityView.setText(titleSpeciality);
        } else {
            holder.binding.specialityView.setText("");
        }

        // A null or empty brand list hides both the brands title and the chip group, so a plan
        // without brands shows no empty chip area.
        int visibility = View.VISIBLE;
        if (CollectionUtils.isEmpty(item.getVisitPlanBrandList())) {
            visibility = View.GONE;
        }
        holder.binding.brandsView.setVisibility(visibility);
        holder.binding.chipGroup.setVisibility(visibility);
        // The title counts the list as given, so three brands give "Brands (3)"; an empty but
        // non-null list still gets "Brands (0)" but stays hidden by the visibility set above.
        if (item.getVisitPlanBrandList() != null) {
            String titleBrand = "Brands (" + item.getVisitPlanBrandList().size() + ")";
            holder.binding.brandsView.setText(titleBrand);
        }
        // Called even for a null list, so the chips a recycled row showed for an earlier plan are
        // cleared.
        addBrandChips(item.getVisitPlanBrandList(), holder);
        // Applies pending binding changes now, so the row has its final content before
        // RecyclerView measures it.
        holder.binding.executePendingBindings();
    }


    /**
     * Builds the doctor line as the name in the subtitle colour, then a space and the code in
     * parentheses at 80% size in the value colour; a name "A" with code "42" gives "A (42)". A
     * part with no text is left out, and if both are missing the view gets empty text. A null view
     * or doctor leaves the view untouched.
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
                                ContextCompat.getColor(context, R.color.colorListSubTitleText)),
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
                spannableCode.setSpan(new RelativeSizeSpan(0.8f), 0, code.length(), 0);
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
     * Clears the group before adding so a recycled row never keeps chips from another plan;
     * entries whose brand is null are skipped because createBrandChip returns null for them.
     */
    private void addBrandChips(List<DoctorVisitPlanBrandDTO> brandList, DateWiseViewHolder holder) {
        holder.binding.chipGroup.removeAllViews();
        if (brandList != null) {
            for (DoctorVisitPlanBrandDTO brandDto : brandList) {
                Chip brandChip = createBrandChip(brandDto.getBrand());
                if (brandChip != null) {
                    holder.binding.chipGroup.addView(brandChip);
                }
            }
        }
    }

    private Chip createBrandChip(ProductBrandDTO brand) {
        Chip chip = null;
        if (brand != null) {
            chip = new Chip(context);
            chip.setText(brand.getName());
            styleChip(chip);
        }
        return chip;
    }

    /**
     * Gives an outlined, unchecked chip with bold 12sp text in the chip colour on the list
     * background, sized to wrap its content; the height is 10 converted by DialogUtils.dpToPx.
     */
    private void styleChip(Chip chip) {
        // Normal Style
        chip.setEnsureMinTouchTargetSize(true);
        chip.setChipBackgroundColor(ColorStateList.valueOf(context.getResources().getColor(R.color.colorListBackground)));
        chip.setChipStrokeColorResource(R.color.colorChipBackground);
        chip.setChipStrokeWidthResource(R.dimen.border);
        chip.setTextColor(context.getResources().getColor(R.color.colorChipBackground));
        chip.setTextSize(12);
        chip.setChecked(false);

        chip.setHeight(DialogUtils.dpToPx(context, 10));

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        chip.setLayoutParams(layoutParams);
        chip.setTypeface(chip.getTypeface(), Typeface.BOLD);
    }

    /**
     * Collects speciality names in list order, skipping entries with no speciality, and passes the
     * list to CollectionUtils.join; onBindViewHolder calls it only for a non-empty list.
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
     * Works the same way as joinSpecialityNames, for degree names.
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
     * Keeps the given list itself rather than a copy, so later changes to it appear on the next
     * bind; notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<DoctorVisitPlanDTO> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's data binding so onBindViewHolder can reach its views without lookups.
     */
    public static class DateWiseViewHolder extends RecyclerView.ViewHolder {
        DateWiseItemBinding binding;

        public DateWiseViewHolder(DateWiseItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
