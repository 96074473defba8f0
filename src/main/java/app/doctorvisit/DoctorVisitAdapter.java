/*
 * Shows doctor visits in a RecyclerView, with a header row before each run of visits from the same
 * user, a checkbox selection per visit and text filtering. setVisits sorts the incoming list with
 * VisitComparator, and setItems passes it through groupItems to build the mixed list of headers
 * and visits that getItemViewType, onCreateViewHolder and onBindViewHolder read by position. The
 * filter searches the full sorted list and feeds its matches back through setItems, so the
 * grouping is rebuilt after every search. Selected visit ids live in one set shared by the
 * checkbox listener, selectAll and getSelectedIds. Tapping a row navigates to the visit details
 * screen.
 */
package app.doctorvisit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DoctorVisitGroupByUserItemBinding;
import app.databinding.DoctorVisitListItemBinding;

import app.util.UserPrefs;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.model.VisitGroupHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Doctor visit adapter
 */
public class DoctorVisitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any entry that is not a VisitGroupHeader is treated as a visit.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 0;
    private Context context;
    /**
     * Rows as displayed, with each VisitGroupHeader followed by its visits, so a position here is
     * not a position in visits.
     */
    private List<Object> items = new ArrayList<>();
    private boolean showDetail;
    /**
     * Full sorted list from setVisits; the filter always searches this list, so clearing the
     * search text brings back every visit.
     */
    private List<DoctorVisitDTO> visits = new ArrayList<>();
    /**
     * Ids of checked visits; null stands for no selection, and callers of getSelectedIds must
     * handle that.
     */
    private Set<Long> selectedIds;
    private VisitFilter filter;

    @Override
    public int getItemViewType(int position) {
        // A header maps to VIEW_TYPE_HEADER; anything else, including a null entry, falls through
        // to VIEW_TYPE_ITEM.
        Object item = items.get(position);
        if (item instanceof VisitGroupHeader) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    public DoctorVisitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Headers and visits use separate layouts and holder classes, and onBindViewHolder casts
        // the holder back to the class chosen here.
        if (viewType == VIEW_TYPE_HEADER) {
            DoctorVisitGroupByUserItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.doctor_visit_list_group_by_user_item, parent, false);
            holder = new GroupViewHolder(binding);
        } else {
            DoctorVisitListItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.doctor_visit_list_item, parent, false);
            holder = new VisitViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_ITEM) {
            VisitViewHolder visitViewHolder = (VisitViewHolder) holder;
            // The cast relies on getItemViewType having sent only non-header entries to this
            // branch.
            DoctorVisitDTO visit = (DoctorVisitDTO) items.get(position);
            visitViewHolder.binding.setDoctorVisit(visit);
            visitViewHolder.binding.setCheckedFlag(showDetail);
            // The checked state is set before the new listener is attached, so the listener left
            // from the holder's previous binding still receives this change.
            visitViewHolder.binding.checkBox
                    .setChecked(selectedIds != null && selectedIds.contains(visit.getId()));
            visitViewHolder.binding.executePendingBindings();
            // A fresh listener is attached on every bind so that it always refers to the visit
            // this recycled holder now shows.
            visitViewHolder.binding.checkBox.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // Only react to user taps, not to rebinding
                            if (buttonView.isPressed()) {
                                updateSelection(visit, isChecked);
                            }
                        }
                    }
            );

            // The click listener captures the position at bind time, and that value goes into the
            // details bundle under POSITION_KEY.
            visitViewHolder.itemView
                    .setOnClickListener(v -> openVisitDetails(position, visit, v));
        } else if (viewType == VIEW_TYPE_HEADER) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            VisitGroupHeader header = (VisitGroupHeader) items.get(position);
            groupViewHolder.binding.setHeader(header);
            groupViewHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class VisitViewHolder extends RecyclerView.ViewHolder {

        DoctorVisitListItemBinding binding;

        public VisitViewHolder(DoctorVisitListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        DoctorVisitGroupByUserItemBinding binding;

        public GroupViewHolder(DoctorVisitGroupByUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Navigation needs an Activity to find the nav host view, so with any other context type a tap
     * does nothing. The visit is passed as a Serializable under DOCTOR_VISIT.
     */
    private void openVisitDetails(int position, DoctorVisitDTO visit, View view) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION_KEY", position);
            bundle.putSerializable("DOCTOR_VISIT", visit);
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment))
                    .navigate(R.id.dest_doctor_visit_details, bundle);
        }
    }

    // Only visits not yet approved can be selected
    private void updateSelection(DoctorVisitDTO visit, boolean add) {
        // Creates the set lazily, so the first tap after clearSelection or selectAll(false) is
        // still recorded.
        if (this.selectedIds == null) {
            this.selectedIds = new HashSet<>();
        }
        // Visits without an id are ignored. Unchecking a visit, or checking an approved one,
        // removes its id.
        if (visit != null && visit.getId() != null) {
            if (add && visit.getIsApproved() == null) {
                this.selectedIds.add(visit.getId());
            } else {
                this.selectedIds.remove(visit.getId());
            }
        }
    }

    /**
     * Every change to the displayed rows, whether from setVisits or from the filter, goes through
     * here, so regrouping and the full refresh always happen together.
     */
    private void setItems(List<DoctorVisitDTO> visits) {
        this.items = groupItems(visits);
        this.notifyDataSetChanged();
    }

    // Puts a header before each run of consecutive visits by the same user
    private List<Object> groupItems(List<DoctorVisitDTO> records) {
        List<Object> groupedItems = new ArrayList<>();
        // When the input is not reported as non-empty, the result has no rows and no headers.
        if (!CollectionUtils.isNotEmpty(records)) {
            return groupedItems;
        }
        int i = 0;
        int itemsGrouped = 0;
        while (i < records.size()) {
            // A null record, or a record without a user, leaves userName null, and its header is
            // created with a null name.
            String userName = null;
            DoctorVisitDTO record = records.get(i);
            if (record != null) {
                UserDTO user = record.getUser();
                if (user != null) {
                    userName = UserPrefs.formatUserNameAndCode(context, user);
                }
            }
            itemsGrouped = 1;
            // Scans forward while each following record's formatted name equals the current one;
            // the first null record, record without a user or different name ends the run. Only
            // adjacent records are merged, so the grouping depends on the list already being
            // sorted by user.
            for (int j = i + 1; j < records.size(); j++) {
                DoctorVisitDTO nextRecord = records.get(j);
                boolean matched = false;
                if (nextRecord != null) {
                    UserDTO nextUser = nextRecord.getUser();
                    if (nextUser != null) {
                        String nextName = UserPrefs.formatUserNameAndCode(context, nextUser);
                        if (CollectionUtils.isEqual(userName, nextName)) {
                            matched = true;
                        }
                    }
                }
                if (!matched) break;
                itemsGrouped++;
            }
            // Example: users A, A, B give header A with count 2, both A visits, then header B with
            // count 1 and the B visit.
            VisitGroupHeader group = new VisitGroupHeader();
            group.setUserName(userName);
            group.setCount(itemsGrouped);
            groupedItems.add(group);
            for (int j = 0; j < itemsGrouped; j++) {
                groupedItems.add(records.get(i + j));
            }
            // Skips past the records just added: with i at 0 and itemsGrouped at 2, i becomes 1
            // and then 2, the first record of the next run.
            i = i + itemsGrouped - 1;
            i++;
        }
        return groupedItems;
    }

    public void selectAll(boolean isChecked) {
        // Checking all walks the displayed rows, so only visits that currently pass the filter are
        // added, and updateSelection still leaves out approved ones. Unchecking drops the whole
        // set, including ids of visits hidden by the filter.
        if (isChecked && CollectionUtils.isNotEmpty(items)) {
            if (selectedIds == null) {
                this.selectedIds = new HashSet<>();
            }
            for (Object item : items) {
                if (item instanceof DoctorVisitDTO) {
                    updateSelection((DoctorVisitDTO) item, isChecked);
                }
            }
        } else {
            selectedIds = null;
        }
        // A full refresh lets every bound checkbox pick up the new selection state.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own set, or null when nothing has been selected since the last clear.
     */
    public Set<Long> getSelectedIds() {
        return this.selectedIds;
    }

    /**
     * Unlike selectAll, this does not refresh the list, so visible checkboxes keep their state
     * until they are rebound.
     */
    public void clearSelection() {
        this.selectedIds = null;
    }

    /**
     * A null list is replaced by an empty one. The given list is sorted in place and kept as the
     * filter's source.
     */
    public void setVisits(List<DoctorVisitDTO> visits) {
        this.visits = visits;
        if (this.visits == null) {
            this.visits = new ArrayList<>();
        }
        Collections.sort(this.visits, new VisitComparator());
        setItems(this.visits);
    }

    /**
     * Only stored here; rows already on screen show the new value after their next bind.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    // Orders by user name, then user code, then newest visit first
    private static class VisitComparator implements Comparator<DoctorVisitDTO> {

        @Override
        public int compare(DoctorVisitDTO oRecord, DoctorVisitDTO pRecord) {
            int compare;
            // A visit without a user or user name comes after every named one; a null record
            // compares as equal. When codes or dates are null, the result stays at the name or
            // code comparison.
            if (oRecord != null && pRecord != null) {
                UserDTO oUser = oRecord.getUser();
                UserDTO pUser = pRecord.getUser();
                if (oUser != null && pUser != null) {
                    String oName = oUser.getName();
                    String pName = pUser.getName();
                    if (oName != null && pName != null) {
                        compare = oName.compareTo(pName);
                        if (compare == 0) {
                            String oCode = oUser.getCode();
                            String pCode = pUser.getCode();
                            if (oCode != null && pCode != null) {
                                compare = oCode.compareTo(pCode);
                                if (compare == 0) {
                                    Calendar oDate = DateUtils.toCalendar(oRecord.getVisitedAt());
                                    Calendar pDate = DateUtils.toCalendar(pRecord.getVisitedAt());
                                    if (oDate != null && pDate != null) {
                                        // The arguments are swapped so that later visits come
                                        // first: a visit on the 5th compared with one on the 3rd
                                        // gives a negative result and sorts ahead of it.
                                        compare = pDate.compareTo(oDate);
                                        return compare;
                                    }
                                }
                            }
                        }
                        return compare;
                    }
                }
                // Reached when either user or either name is missing: false sorts before true, so
                // a named visit against an unnamed one gives -1, and two unnamed ones give 0.
                compare = Boolean.compare(oUser == null || oUser.getName() == null,
                        pUser == null || pUser.getName() == null);
                return compare;
            }
            compare = 0;
            return compare;
        }
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and reused, so every search goes through the same Filter
        // instance.
        if (filter == null) {
            filter = new VisitFilter();
        }
        return filter;
    }

    public class VisitFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text passes the whole sorted visits list through unchanged.
            if (constraint != null && constraint.length() != 0) {
                List<DoctorVisitDTO> result = new ArrayList<>();
                String value = constraint.toString();
                // Android's Filter runs performFiltering on a worker thread and publishResults on
                // the UI thread, so visits is read off the main thread here.
                for (DoctorVisitDTO t : visits) {
                    if (matches(t, value)) {
                        result.add(t);
                    }
                }
                results.values = result;
                results.count = result.size();
            } else {
                results.values = visits;
                results.count = visits.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The matches keep the sorted order of visits, so regrouping them still yields
            // contiguous user groups.
            setItems((List<DoctorVisitDTO>) results.values);
        }

        private boolean matches(DoctorVisitDTO visit, String value) {
            if (visit == null) {
                return false;
            }
            // Each check returns at the first hit, in this order: the raw visitedAt value, its
            // display form, the user's name, the user's code, then the doctor's name.
            if (CollectionUtils.contains(visit.getVisitedAt(), value)) {
                return true;
            }
            if (CollectionUtils.contains(DateUtils.toDisplayDate(visit.getVisitedAt()), value)) {
                return true;
            }
            if (visit.getUser() != null) {
                if (CollectionUtils.contains(visit.getUser().getName(), value)) {
                    return true;
                }
                if (CollectionUtils.contains(visit.getUser().getCode(), value)) {
                    return true;
                }
            }
            if (visit.getDoctor() != null) {
                if (CollectionUtils.contains(visit.getDoctor().getName(), value)) {
                    return true;
                }
            }
            return false;
        }
    }
}
