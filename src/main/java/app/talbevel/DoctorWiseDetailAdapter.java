/*
 * Shows one doctor's brand summaries as rows, each with a formatted date, a brand count line and a
 * chip per brand. onBindViewHolder sets the title from DateUtils.formatDate and picks the subtitle
 * from the brand count. It then rebuilds the chip group through addBrandChips, createBrandChip and
 * styleChip.
 */
package app.talbevel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.chip.Chip;

import app.databinding.ChipGroupBinding;
import app.model3.DoctorBrandSummary;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorWiseDetailAdapter extends RecyclerView.Adapter<DoctorWiseDetailAdapter.DoctorWiseDetailViewHolder> {

    private Context context;
    private List<DoctorBrandSummary> items = new ArrayList<>(); // each item = one brand group (date + brands)

    public DoctorWiseDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public @NonNull DoctorWiseDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChipGroupBinding binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.call_plan_doctor_wise_list_child_item, parent, false);
        return new DoctorWiseDetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorWiseDetailViewHolder holder, int position) {
        DoctorBrandSummary doctorBrandSummary = items.get(position);

        // Set title with formatted date
        holder.binding.setItem(doctorBrandSummary);
        String formattedTitle = DateUtils.formatDate(doctorBrandSummary.getDate());
        holder.binding.titleView.setText(formattedTitle);

        // Subtitle: total brand count
        int totalBrands = doctorBrandSummary.getBrands() == null
                ? 0
                : doctorBrandSummary.getBrands().size();

        // A null or empty brand list counts as zero, so it gets the common_no_brands text instead
        // of a count; three brands give cp_doctor_wise_total_brands_tv formatted with 3.
        String subtitle = totalBrands == 0
                ? context.getResources().getString(R.string.common_no_brands)
                : DialogUtils.formatString(context, R.string.cp_doctor_wise_total_brands_tv, Integer.valueOf(totalBrands));
        holder.binding.subtitleView.setText(subtitle);

        // Add chips to ChipGroup
        addBrandChips(doctorBrandSummary.getBrands(), holder);

        holder.binding.executePendingBindings();
    }

    /**
     * Clears the group first so a recycled row never keeps chips from another summary; null brands
     * are skipped because createBrandChip returns null for them.
     */
    private void addBrandChips(List<ProductBrandDTO> brandList, DoctorWiseDetailViewHolder holder) {
        holder.binding.chipGroup.removeAllViews();
        if (brandList != null) {
            for (ProductBrandDTO brand : brandList) {
                Chip chip = createBrandChip(brand);
                if (chip != null) {
                    holder.binding.chipGroup.addView(chip);
                }
            }
        }
    }

    /**
     * Returns null for a null brand so addBrandChips can skip it; otherwise returns a chip
     * labelled with the brand name and styled by styleChip.
     */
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
     * Keeps the given list, not a copy; null becomes an empty list so getItemCount never fails,
     * and every row is rebound.
     */
    public void setItems(List<DoctorBrandSummary> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach titleView, subtitleView and chipGroup
     * directly.
     */
    public static class DoctorWiseDetailViewHolder extends RecyclerView.ViewHolder {
        ChipGroupBinding binding;

        public DoctorWiseDetailViewHolder(ChipGroupBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
