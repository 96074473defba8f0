/*
 * Shows a filterable RecyclerView list of doctor cards. Each card has labelled doctor fields,
 * attribute rows grouped by category, nested chamber rows, a Picasso-loaded avatar and action
 * buttons. setAllItems stores the full list and shows it. ItemFilter searches that full list and
 * publishResults swaps in the visible list, which getItemCount and onBindViewHolder read.
 * Permissions and the hide-category setting are read once in the constructor. The mode set by
 * setMode decides which actions show on each card and where a card tap goes: navigation through
 * the Activity's nav host, or a hand-off to the selector listener.
 */
package com.dalveno.generic.ui.doctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.DoctorListChamberItemBinding;
import app.databinding.DoctorListItemBinding;

import model.DoctorListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DoctorMenu;
import app.util.FeatureAccess;
import app.util.SessionHelper;
import app.util.SettingsHelper;

import enums.Permission;
import constant.SettingKey;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Visible rows. It is replaced by filter results or by setAllItems, and both paths turn null
     * into an empty list.
     */
    private List<DoctorListItem> items;
    /**
     * Full list that ItemFilter searches. An empty or null filter text makes the visible list this
     * same object.
     */
    private List<DoctorListItem> allItems;
    private ItemFilter filter;
    /**
     * Scratch map shared by every bind. buildCategoryMap clears and refills it and returns this
     * same instance.
     */
    private Map<String, List<String>> categoryMap;
    private boolean hideCategory;
    private DoctorListDialogFragment.DoctorSelectListener listener;
    // 1 picks a doctor; 5, 6 and 7 open doctor manage, prescription and visit screens
    private int mode;

    /**
     * The four permission flags are read once at construction, so a permission change is only seen
     * by a newly created adapter.
     */
    private boolean canCreateVisit;
    private boolean canSubmitPrescription;
    private boolean canViewChamber;
    private boolean canEdit;


    /**
     * Starts with empty lists and mode 0, which sends card taps to the doctor details screen.
     */
    public DoctorListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.mode = 0;
        this.categoryMap = new HashMap<>();
        this.context = context;
        readHideCategoryFlag(this.context);
        readPermissions(context);
    }

    /**
     * Only the last visible row gets the extra bottom margin above the floating add button. The
     * else branch resets the margin to 0 because holders are recycled: a holder that was last and
     * is reused mid-list would otherwise keep the gap.
     */
    private void applyBottomMargin(int position, ViewHolder holder){
        boolean lastItem = false;
        if(items.size() - 1 == position){
            lastItem = true;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.doctorCard.getLayoutParams();
        if(lastItem) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
            params.bottomMargin = margin;
        }else{
            params.bottomMargin = 0;
        }
        holder.binding.doctorCard.setLayoutParams(params);
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused for every filter call.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        applyBottomMargin(position, holder);
        DoctorListItem item = items.get(position);
        List<CatalogRecord> chambers = null;
        Doctor doctor = null;
        if(item != null) {
            doctor = item.getDoctor();
            chambers = item.getChambers();
        }
        // selector and visit-creation modes hide the chamber and edit actions
        boolean isFeatureOnly = mode == 1 || mode == 7;
        // True when the doctor is null or has a ticket id. For example, with canCreateVisit false
        // and canSubmitPrescription true, a doctor with a ticket id still shows the create-visit
        // area.
        boolean hasChamber = (doctor == null || doctor.getTicketId() != null);
        boolean showCreateVisit = (canCreateVisit || canSubmitPrescription) && hasChamber;
        holder.binding.setVisible(showCreateVisit);
        // Chamber actions need the view-chamber permission and a non-empty chamber list. Editing
        // uses CollectionUtils.hasRecords on the same list.
        boolean showChamber = !isFeatureOnly && canViewChamber && item != null && CollectionUtils.isNotEmpty(item.getChambers());
        boolean showEdit = !isFeatureOnly && canEdit && item != null && CollectionUtils.hasRecords(item.getChambers());

        holder.binding.setModel(doctor);
        if(doctor != null) {
            holder.binding.subtitleText.setText(
                    DialogUtils.buildLabelValue(context, R.color.colorTextBlack,
                            R.color.colorTextBlack,
                            context.getResources().getString(R.string.degree),
                            doctor.getCity()));
            holder.binding.titleText.setText(
                    DialogUtils.buildLabelValue(context, R.color.colorTextBlack,
                            R.color.colorTextBlack,
                            context.getResources().getString(R.string.category),
                            doctor.getCategory()));
            holder.binding.detailText.setText(
                    DialogUtils.buildLabelValue(context, R.color.colorTextBlack,
                            R.color.colorTextBlack,
                            context.getResources().getString(R.string.institute),
                            doctor.getLabel()));
        }
        if(item != null){
            // Cleared first because the holder may carry attribute rows from a previously bound
            // item.
            holder.binding.actionLayout.removeAllViews();
            // Groups the item's attributes by category name and adds one TextView per category,
            // with its market names joined. Example: (A,x), (A,y), (B,z) yields rows for A with x
            // and y, and for B with z. Row order follows HashMap iteration, not attribute order.
            Map<String, List<String>> attributeMap = buildCategoryMap(item.getAttributes());
            for(String key:attributeMap.keySet()){
                List<String> values = categoryMap.get(key);
                String value = CollectionUtils.join(values);
                TextView textView = new TextView(context);
                textView.setText(DialogUtils.buildLabelValue(context, R.color.colorTextBlack,
                        R.color.colorTextBlack, key, value));
                holder.binding.actionLayout.addView(textView);
            }
        }
        holder.binding.setStatus(item);
        holder.binding.setChecked(hideCategory);
        holder.binding.setSelected(!isFeatureOnly && (showEdit || showChamber));
        holder.binding.setExpanded(showEdit);
        holder.binding.setEnabled(showChamber);
        holder.binding.setActive(canCreateVisit);
        holder.binding.setEditable(canSubmitPrescription);

        // Chamber rows are rebuilt on every bind for the same recycling reason as the attribute
        // rows.
        holder.binding.contentLayout.removeAllViews();
        if(CollectionUtils.isNotEmpty(chambers)){
            LayoutInflater chamberInflater = LayoutInflater.from(context);
            for(CatalogRecord catalogRecord :chambers){
                if(catalogRecord != null){
                    // Inflated with no parent because the root is added to contentLayout by hand
                    // just below.
                    DoctorListChamberItemBinding chamberItemBinding = DataBindingUtil.inflate(chamberInflater, R.layout.doctor_list_chamber_item, null, false);
                    // Effectively final copy of doctor, which the lambdas need since doctor is
                    // reassigned above.
                    Doctor finalDoctor = doctor;
                    chamberItemBinding.setItem(catalogRecord);
                    chamberItemBinding.iconView.setOnClickListener(v -> onLocationClick(finalDoctor, catalogRecord, v));
                    chamberItemBinding.titleView.setOnClickListener(v -> onMapClick(catalogRecord, v));
                    chamberItemBinding.subtitleView.setText(DialogUtils.buildValueText(context, catalogRecord.getSummary()));
                    chamberItemBinding.valueView.setText(DialogUtils.buildValueText(context, catalogRecord.getHeadline()));
                    holder.binding.contentLayout.addView(chamberItemBinding.getRoot());
                }

            }
        }
        String imageUrl = null;

        // The same check drives both the badge visibility and which placeholder shows while the
        // image loads.
        boolean showTopDocIcon = DoctorMenu.hasActiveItems(item);
        if(doctor != null){
            imageUrl = doctor.getRegion();
        }

        holder.binding.badge.setVisibility(showTopDocIcon ? View.VISIBLE : View.GONE);
        Picasso.get().load(CollectionUtils.toImageUrl(imageUrl))
                .placeholder(showTopDocIcon ? R.drawable.ic_top_doctor : R.drawable.ic_feature_doctor)
                .error(R.drawable.ic_feature_doctor)
                .into(holder.binding.avatar);

        Doctor finalDoctor1 = doctor;
        holder.binding.header.btnAdd.setOnClickListener(v -> onChamberClick(finalDoctor1, v));
        holder.binding.firstButton.setOnClickListener(v -> onVisitClick(finalDoctor1, v));
        holder.binding.secondButton.setOnClickListener(v -> onPrescriptionClick(finalDoctor1, v));
        // Applies the binding variables set above right away, before the row is laid out, instead
        // of on the next frame.
        holder.binding.executePendingBindings();
        Doctor finalDoctor2 = doctor;
        holder.itemView.setOnClickListener(v -> onItemClick(finalDoctor2, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        DoctorListItemBinding doctorListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.doctor_list_item, parent, false);
        viewHolder = new ViewHolder(doctorListItemBinding);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        DoctorListItemBinding binding;

        public ViewHolder(DoctorListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ItemFilter extends Filter {

        /**
         * Checks five doctor fields, then code, summary and headline of each non-null chamber, and
         * returns true on the first match. A null item never matches. A null doctor still lets its
         * chambers match.
         */
        private boolean matchesItem(DoctorListItem item, String matchText){
            if(item == null){ return false; }
            Doctor doctor = item.getDoctor();
            if(doctor != null) {
                if (CollectionUtils.isMatch(doctor.getDescription(), matchText)) {
                    return true;
                }
                if (CollectionUtils.isMatch(doctor.getReference(), matchText)) {
                    return true;
                }
                if (CollectionUtils.isMatch(doctor.getCity(), matchText)) {
                    return true;
                }
                if (CollectionUtils.isMatch(doctor.getCategory(), matchText)) {
                    return true;
                }
                if (CollectionUtils.isMatch(doctor.getLabel(), matchText)) {
                    return true;
                }
            }
            List<CatalogRecord> chambers = item.getChambers();
            if (CollectionUtils.isNotEmpty(chambers)) {
                for (CatalogRecord catalogRecord : chambers) {
                    if(catalogRecord != null) {
                        if (CollectionUtils.isMatch(catalogRecord.getCode(), matchText)) {
                            return true;
                        }
                        if (CollectionUtils.isMatch(catalogRecord.getSummary(), matchText)) {
                            return true;
                        }
                        if (CollectionUtils.isMatch(catalogRecord.getHeadline(), matchText)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            if (charSequence != null && charSequence.length() != 0) {
                List<DoctorListItem> filterList = new ArrayList<>();
                String matchText = charSequence.toString();
                for (DoctorListItem item: allItems) {
                    if(matchesItem(item, matchText)){
                        filterList.add(item);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setVisibleItems((List<DoctorListItem>) results.values);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, since no per-item diff is computed.
     */
    private void setVisibleItems(List<DoctorListItem> items){
        this.items = items;
        if(this.items == null){
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the passed list as-is, without reapplying any current filter text. When it is null,
     * allItems and the visible list become two separate empty lists.
     */
    public void setAllItems(List<DoctorListItem> items){
        this.allItems = items;
        if(this.allItems == null){
            this.allItems = new ArrayList<>();
        }
        setVisibleItems(items);
    }

    /**
     * Builds a map from each attribute's category name to the list of its market names, appending
     * to that category's list when the name repeats. A null attribute list leaves the map empty.
     */
    private Map<String, List<String>> buildCategoryMap(List<AttributeItem> attributeItems){
        categoryMap.clear();
        if(attributeItems != null) {
            for (AttributeItem attributeItem : attributeItems) {
                List<String> values = categoryMap.containsKey(attributeItem.getCategoryName()) ? categoryMap.get(attributeItem.getCategoryName()) : new ArrayList<>();
                values.add(attributeItem.getMarketName());
                categoryMap.put(attributeItem.getCategoryName(), values);
            }
        }
        return categoryMap;
    }

    /**
     * Does nothing unless the context is an Activity. DOCTOR_ID is added only when the owner id is
     * non-null. Mode 1 only passes the doctor, possibly null, to the listener without navigating.
     * Mode 5 resets the session through SessionHelper before navigating. Any other mode goes to
     * details.
     */
    private void onItemClick(Doctor doctor, View v){
        if(context instanceof Activity) {
            Bundle args = new Bundle();
            if(doctor != null && doctor.getOwnerId() != null){
                args.putLong("DOCTOR_ID", doctor.getOwnerId());
            }
            if(mode == 1) {
                if (listener != null) {
                    listener.onDoctorPicked(doctor);
                }
            }else if(mode == 5){
                args.putInt("TYPE", 2);
                SessionHelper.reset(context, null);
                Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                        .navigate(R.id.dest_doctor_manage, args);
            }else if(mode == 6){
                args.putInt("TYPE", 5);
                Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                        .navigate(R.id.dest_prescription_manage, args);
            }else if(mode == 7){
                args.putInt("TYPE", 4);
                Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                        .navigate(R.id.dest_doctor_visit_create, args);
            }else {
                Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                        .navigate(R.id.dest_doctor_details, args);
            }
        }
    }

    private void onChamberClick(Doctor doctor, View v){
        // The null check matters because the id is unboxed into putLong's primitive long, which
        // throws on null. The same guard appears in the visit and prescription handlers.
        if(doctor != null && doctor.getOwnerId() != null){
            navigateToChamber(doctor.getOwnerId());
        }
    }

    private void onVisitClick(Doctor doctor, View v){
        if(doctor != null && doctor.getOwnerId() != null){
            navigateToVisit(doctor.getOwnerId());
        }
    }

    private void onPrescriptionClick(Doctor doctor, View v){
        if(doctor != null && doctor.getOwnerId() != null){
            navigateToPrescription(doctor.getOwnerId());
        }
    }

    private void onLocationClick(Doctor doctor, CatalogRecord record, View v){
        // Only the doctor is checked here. navigateToUpdateLocation still requires the record and
        // its parent id, or nothing happens.
        if(doctor != null){
            navigateToUpdateLocation(record, doctor.getOwnerId());
        }
    }


    private void onMapClick(CatalogRecord record, View v){
        navigateToMap(record);
    }

    private void navigateToChamber(Long doctorId){
        Bundle args = new Bundle();
        args.putInt("TYPE", 0);
        args.putLong("DOCTOR_ID", doctorId);
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_chamber_manage, args);
    }

    private void navigateToVisit(Long doctorId){
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("DOCTOR_ID", doctorId);
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_doctor_visit_create, args);
    }

    private void navigateToMap(CatalogRecord record){
        // Both values must be non-null because putDouble unboxes them. Rating is sent as LATITUDE
        // and weight as LONGITUDE.
        if(record.getRating() != null && record.getWeight() != null) {
            Bundle args = new Bundle();
            args.putDouble("LATITUDE", record.getRating());
            args.putDouble("LONGITUDE", record.getWeight());
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_map, args);
        }
    }

    private void navigateToPrescription(Long doctorId) {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("DOCTOR_ID", doctorId);
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_prescription_manage, args);
    }

    private void navigateToUpdateLocation(CatalogRecord record, Long doctorId){
        // A record without a parent id opens nothing, since the target screen is keyed by that ID.
        if(record != null && record.getParentId() != null) {
            Bundle args = new Bundle();
            args.putLong("ID", record.getParentId());
            args.putLong("DOCTOR_ID", doctorId);
            args.putInt("TYPE", 5);
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_update_location_and_image, args);
        }
    }

    public void setListener(DoctorListDialogFragment.DoctorSelectListener listener) {
        this.listener = listener;
    }

    private void readHideCategoryFlag(Context context){
        hideCategory = SettingsHelper.getBooleanSetting(context, SettingKey.HIDE_CATEGORY_FROM_DOCTOR);
    }

    /**
     * canEdit is true when either the create-chamber or the edit-doctor permission is on.
     * canSubmitPrescription is true when either prescription permission is on.
     */
    private void readPermissions(Context context){
        boolean canCreateChamber = FeatureAccess.isEnabled(context, Permission.CREATE_CHAMBER);
        boolean canCreateDoctor = FeatureAccess.isEnabled(context, Permission.EDIT_DOCTOR);
        this.canCreateVisit = FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR_VISIT);
        this.canSubmitPrescription = FeatureAccess.isAnyEnabled(context, Permission.CREATE_PRESCRIPTION, Permission.SUBMIT_MULTIPLE_RX);
        this.canViewChamber = FeatureAccess.isEnabled(context, Permission.VIEW_CHAMBER);
        this.canEdit = canCreateChamber || canCreateDoctor;
    }

    /**
     * Not followed by a notify, so rows already on screen keep their old actions until they are
     * rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
