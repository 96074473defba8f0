/*
 * Shows one row per dated entry of doctor visit plans in a RecyclerView. Each row's detail text is
 * built from the entry's non-deleted plans, using the display flags set through the setters. The
 * visit type picks the style: types 0 and 2 list doctor names with emoji markers and open a detail
 * screen on tap, while type 1 writes brand, gift and sample lines. A checkbox per row feeds a
 * shared set of selected dates, which updateSelection and selectAll maintain and getSelectedDates
 * exposes. The setters do not refresh rows, so flag changes appear only after setItems, selectAll
 * or another rebind.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanBrandDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorVisitPlanItemBinding;
import app.model3.ItemList;
import app.util.VisitPlanFormatter;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoctorVisitPlanAdapter extends RecyclerView.Adapter<DoctorVisitPlanAdapter.DoctorVisitPlanViewHolder> {

    /**
     * Never null. setItems turns a null argument into an empty list.
     */
    private List<ItemList> items = new ArrayList<>();
    private Context context;
    /**
     * Chooses the detail format and whether a tap opens details: 0 and 2 behave alike, 1 uses the
     * line format, and any other value adds no detail text.
     */
    private int visitType = 0;
    /**
     * For types 0 and 2 this is unboxed directly, so it must be set before binding. showGifts and
     * showSamples are unboxed too when it is false.
     */
    private Boolean showBrands;
    private Boolean showGifts;
    private Boolean showSamples;
    private Boolean readOnly;
    /**
     * Dates of checked rows. It stays null until the first selection and returns to null when
     * selectAll(false) is called. Membership uses Calendar equality, so a date matches only if its
     * time and calendar settings are equal.
     */
    private Set<Calendar> selectedDates;

    public DoctorVisitPlanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only types 0 and 2 navigate, and only when the context is an Activity hosting the nav
     * fragment. The bundle carries TYPE 1 and the row position for the detail destination.
     */
    private void openDetails(int position, View view) {
        if ((visitType == 0 || visitType == 2) && context instanceof Activity) {
            Bundle b = new Bundle();
            b.putInt("TYPE", 1);
            b.putInt("POSITION_KEY", position);
            Activity act = (Activity) context;
            NavController navController = Navigation.findNavController(act.findViewById(R.id.my_nav_host_fragment));
            navController.navigate(R.id.dest_doctor_visit_plan_details, b);
        }
    }

    /**
     * Creates the set on first use, even for a null entry. Entries without a date are ignored.
     * Checking adds a date only for an active entry, so checking an inactive row leaves the set
     * unchanged. Unchecking always removes the date.
     */
    private void updateSelection(ItemList itemList, boolean isChecked) {
        if (selectedDates == null) {
            selectedDates = new HashSet<>();
        }

        if (itemList != null) {
            if (itemList.getDate() == null) {
                return;
            }

            if (isChecked) {
                boolean isActive = itemList.isActive();
                if (isActive) {
                    selectedDates.add(itemList.getDate());
                }
            } else {
                selectedDates.remove(itemList.getDate());
            }
        }
    }

    @Override
    public void onBindViewHolder(DoctorVisitPlanViewHolder holder, int position) {
        // The same entry is captured by the checkbox listener below, so selection updates use this
        // row's data.
        final ItemList item = items.get(position);
        holder.binding.setItem(item);
        // A null readOnly flag is bound as false.
        if (readOnly != null) {
            holder.binding.setReadOnly(readOnly);
        } else {
            holder.binding.setReadOnly(false);
        }
        // prepare details and active status
        boolean isActive = false;
        // Stays null unless some used plan has an approval flag. The last non-null flag in list
        // order wins.
        Boolean isApproved = null;
        StringBuilder details = new StringBuilder();
        if (item != null) {
            List<DoctorVisitPlanDTO> list = item.getVisitPlans();
            if (CollectionUtils.hasItems(list)) {
                for (DoctorVisitPlanDTO dto : list) {
                    // Null plans are skipped, as are plans flagged deleted, so they add neither text
                    // nor approval.
                    if (dto == null || CollectionUtils.isTrue(dto.getDeleted())) {
                        continue;
                    }
                    if (dto.getIsApproved() != null) {
                        isApproved = dto.getIsApproved();
                    }
                    // The visit type decides how each used plan adds to the detail text.
                    switch (visitType) {
                        case 0:
                        case 2: {
                            DoctorDTO doctor = dto.getDoctor();
                            if (doctor == null) {
                                // A continue here moves on to the next plan, so a plan without a
                                // doctor adds nothing to the text.
                                continue;
                            }
                            // A newline goes in only between entries, never before the first one.
                            if (details.length() > 0) {
                                details.append("\n");
                            }
                            details.append(DialogUtils.getDisplayText(context, doctor.getName()));
                            // With brands shown, one product emoji is added per plan if at least
                            // one brand entry is not flagged deleted. Gifts and
                            // samples are then not considered.
                            if (showBrands) {
                                boolean addBrandEmoji = false;
                                List<DoctorVisitPlanBrandDTO> visitPlanBrandList = dto.getVisitPlanBrandList();
                                if (CollectionUtils.hasItems(visitPlanBrandList)) {
                                    for (DoctorVisitPlanBrandDTO tmpDto : visitPlanBrandList) {
                                        if (tmpDto != null) {
                                            if (CollectionUtils.isNotTrue(tmpDto.getDeleted())) {
                                                addBrandEmoji = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (addBrandEmoji) {
                                    details.append(context.getString(R.string.emoji_product));
                                }
                            } else if (showGifts || showSamples) {
                                boolean addGiftEmoji = false;
                                boolean addSampleEmoji = false;
                                List<DoctorVisitPlanProductDTO> visitPlanProductList = dto.getVisitPlanProductList();
                                if (CollectionUtils.hasItems(visitPlanProductList)) {
                                    for (DoctorVisitPlanProductDTO tmpDto : visitPlanProductList) {
                                        if (tmpDto == null) {
                                            continue;
                                        }
                                        if (CollectionUtils.isNotTrue(tmpDto.getDeleted())) {
                                            ProductDTO productDto = tmpDto.getProduct();
                                            if (productDto == null) {
                                                continue;
                                            }
                                            // A product flagged as a gift counts only as a gift,
                                            // even if it is also flagged as a sample, because the
                                            // sample check sits in the else branch.
                                            if (CollectionUtils.isTrue(productDto.getGift())) {
                                                addGiftEmoji = true;
                                            } else if (CollectionUtils.isTrue(productDto.getSample())) {
                                                addSampleEmoji = true;
                                            }
                                        }
                                    }
                                }
                                // The sample marker reuses the same product emoji resource as the
                                // brand marker.
                                if (showSamples && addSampleEmoji) {
                                    details.append(context.getString(R.string.emoji_product));
                                }
                                if (showGifts && addGiftEmoji) {
                                    details.append(context.getString(R.string.emoji_gift));
                                }
                            }
                            break;
                        }
                        case 1: {
                            // Type 1 uses isTrue, so null flags simply hide a line. Each enabled
                            // section adds its own line per plan, and lines from several plans
                            // accumulate in order.
                            if (CollectionUtils.isTrue(showBrands)) {
                                if (details.length() > 0) {
                                    details.append("\n");
                                }

                                // The brand text from VisitPlanFormatter is passed through
                                // getDisplayText, then placed into the brand label's format
                                // string.
                                details.append(String.format(context.getString(R.string.dcr_product_brand_tv), DialogUtils.getDisplayText(context, VisitPlanFormatter.formatBrands(context, dto))));
                            }
                            if (CollectionUtils.isTrue(showGifts)) {
                                if (details.length() > 0) {
                                    details.append("\n");
                                }
                                details.append(String.format(context.getString(R.string.gift_tv), DialogUtils.getDisplayText(context, VisitPlanFormatter.formatGiftProducts(context, dto))));
                            }
                            if (CollectionUtils.isTrue(showSamples)) {
                                if (details.length() > 0) {
                                    details.append("\n");
                                }
                                details.append(String.format(context.getString(R.string.sample_tv), DialogUtils.getDisplayText(context, VisitPlanFormatter.formatSampleProducts(context, dto))));
                            }
                            break;
                        }
                    }
                }
                // Set as soon as the entry has any plans, even if every plan was skipped above.
                isActive = true;
            }

            // The listener is attached before setChecked below. The programmatic change then
            // reaches it, and the isPressed check discards it so that only user taps alter the
            // selection.
            holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    if (!checkBox.isPressed()) {
                        return;
                    }
                    updateSelection(item, isChecked);
                }
            });

            Calendar date = item.getDate();
            // The checkbox reflects membership of the entry's date in the selection set, and is
            // unchecked when the set or the date is null.
            holder.binding.checkBox.setChecked(selectedDates != null && date != null && selectedDates.contains(date));
        }

        // bind
        holder.binding.setDetails(details.toString());
        holder.binding.setActive(isActive);
        holder.binding.setApproved(isApproved);
        // Applies the bindings at once, so a recycled row shows this entry's state before it is
        // drawn.
        holder.binding.executePendingBindings();

        // The lambda keeps the position from bind time. openDetails passes it on as the row's
        // index.
        holder.itemView.setOnClickListener(view -> openDetails(position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DoctorVisitPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DoctorVisitPlanItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.doctor_visit_plan_item, parent, false);
        return new DoctorVisitPlanViewHolder(itemBinding);
    }

    /**
     * Passing true with a non-empty list adds the dates of all active, dated entries and keeps
     * earlier selections. For example, with three entries where one is inactive and one has no
     * date, one date is added. Passing false, or true with an empty list, clears the selection to
     * null.
     */
    public void selectAll(boolean isChecked) {
        if (isChecked && CollectionUtils.hasItems(items)) {
            if (selectedDates == null) {
                selectedDates = new HashSet<>();
            }
            for (ItemList itemList : items) {
                updateSelection(itemList, isChecked);
            }
        } else {
            selectedDates = null;
        }
        // Rebinds every row so the checkboxes match the new selection.
        notifyDataSetChanged();
    }

    /**
     * Replaces the list by reference and rebinds everything. The current date selection is kept.
     */
    public void setItems(List<ItemList> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Like the other flag setters, this only stores the value. Rows change on their next bind.
     */
    public void setShowBrands(Boolean showBrands) {
        this.showBrands = showBrands;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setShowGifts(Boolean showGifts) {
        this.showGifts = showGifts;
    }

    public void setShowSamples(Boolean showSamples) {
        this.showSamples = showSamples;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }

    /**
     * Returns the live set, not a copy, or null when nothing has been selected since the last
     * clear.
     */
    public Set<Calendar> getSelectedDates() {
        return selectedDates;
    }

    public static class DoctorVisitPlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding object for the row, used by onBindViewHolder to set the item, flags and
         * checkbox.
         */
        DoctorVisitPlanItemBinding binding;

        public DoctorVisitPlanViewHolder(DoctorVisitPlanItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
