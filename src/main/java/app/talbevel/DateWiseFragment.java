/*
 * Shows a month's call plans as a horizontal strip of dates above a vertical list of day visits,
 * both fed from the calendar days held by the activity-scoped DoctorVisitPlanViewModel2.
 * onActivityCreated gets the view models, registers the observer and then creates both adapters.
 * Each new list of days goes through onPlansLoaded, which marks today, fills the date strip and
 * fills the visit list with per-day brand counts from TalbeVelViewModel. Positions are taken as
 * day of month minus one, so the list of days is expected to start at day 1 with one entry per
 * day. Picking a date in the strip scrolls the visit list to that day.
 */
package app.talbevel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.DateWiseFragmentBinding;
import app.adapters.DoctorVisitPlanViewModel2;
import app.model3.ItemList;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DateWiseFragment extends Fragment {

    /**
     * Set in onAttach and used to build the layout managers and adapters.
     */
    private Context context;

    private DateWiseFragmentBinding binding;
    private TalbeVelViewModel viewModel;

    /**
     * Comes from the activity's ViewModelProvider, so every fragment of the same activity shares
     * this instance and its calendar days.
     */
    private DoctorVisitPlanViewModel2 activityViewModel;
    private DateListAdapter dateAdapter;
    private VisitListAdapter visitAdapter;

    /**
     * Created once as a method reference, so the date adapter always reports picks to
     * onDateSelected.
     */
    private final DateListAdapter.DateSelectListener dateSelectListener = this::onDateSelected;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TalbeVelViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitPlanViewModel2.class);
        prepareState();
        observeData();
        setupDateList();
        setupVisitList();
    }

    private void prepareState() {
        // NO OP
    }

    private void observeData() {
        LiveData<List<ItemList>> data = activityViewModel.getCalendarDays();
        observePlans(data);
    }

    private void observePlans(LiveData<List<ItemList>> data) {
        data.observe(getViewLifecycleOwner(), this::onPlansLoaded);
    }

    private void onPlansLoaded(List<ItemList> plans) {
        highlightToday(plans);

        updateDateList(plans);
        updateVisitList(plans);
    }

    /**
     * Maps the picked date to its visit row by day of month; picking the 20th scrolls the visit
     * list to position 19.
     */
    private void onDateSelected(Calendar date) {
        if (date != null) {
            int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
            scrollVisitList(dayOfMonth - 1);
        }
    }

    /**
     * Marks only the entry at today's position as pending and clears all others, then selects that
     * position in the strip; on the 15th, entry 14 is the only pending one.
     */
    private void highlightToday(List<ItemList> plans) {
        if (plans == null) return;

        Calendar today = Calendar.getInstance();
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < plans.size(); i++) {
            ItemList dp = plans.get(i);
            dp.setPending(i == todayDay - 1);
        }
        dateAdapter.setSelectedPosition(todayDay - 1);
    }

    private void setupDateList() {
        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.dateRecyclerView.setLayoutManager(dateLayoutManager);

        dateAdapter = new DateListAdapter(context,dateSelectListener);
        binding.dateRecyclerView.setAdapter(dateAdapter);
    }

    private void setupVisitList() {
        LinearLayoutManager visitLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.visitRecyclerView.setLayoutManager(visitLayoutManager);

        visitAdapter = new VisitListAdapter(context);
        binding.visitRecyclerView.setAdapter(visitAdapter);
    }

    /**
     * Posting delays the scroll until the list has taken in the items just set, and an offset of 0
     * puts the target at the start edge.
     */
    private void scrollDateList(int position) {
        if (dateAdapter.getItemCount() >= position) {
            binding.dateRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.dateRecyclerView.getLayoutManager();

                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
    }

    private void scrollVisitList(int position) {
        if (visitAdapter.getItemCount() >= position) {
            binding.visitRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.visitRecyclerView.getLayoutManager();

                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
    }

    private void updateDateList(List<ItemList> plans) {
        if (dateAdapter != null) {
            dateAdapter.setItems(plans);

            Calendar today = Calendar.getInstance();
            int todayDay = today.get(Calendar.DAY_OF_MONTH);
            // Keeps today a few entries into the strip rather than at its edge: on the 15th the
            // strip starts at position 11, and on days 1 to 4 it stays at 0.
            int scrollPosition = todayDay > 4 ? todayDay - 4 : 0;
            scrollDateList(scrollPosition);
        }
    }

    private void updateVisitList(List<ItemList> plans) {
        if (visitAdapter != null) {
            // Distinct brand counts keyed by day of month are passed along with the plans so each
            // day row can show its brand total.
            Map<Integer,Integer> countBrandsPerDay = viewModel.countBrandsPerDay(plans);
            visitAdapter.setItems(plans,countBrandsPerDay);

            Calendar today = Calendar.getInstance();
            int todayDay = today.get(Calendar.DAY_OF_MONTH);
            scrollVisitList(todayDay - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflated here so the other methods can reach both recycler views through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.call_plan_date_wise_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }
}
