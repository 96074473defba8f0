/*
 * Form for creating or editing a weekend request, made of an effective date and a set of checked
 * weekdays. onActivityCreated reads TYPE into WeekendRequestFormViewModel, and for type 2 also the
 * request to edit. It defaults the date to today for type 0, wires the date and submit buttons,
 * and builds one checkbox row per weekday. Checkbox changes edit the view model's day list in
 * place. On submit the form is validated, built into a WeekendRequestDTO and sent with
 * WeekendRequestUpdateTask for type 2, or with WeekendRequestSubmitTask otherwise. A success from
 * either task sets the shared cancelled flag and shows a dialog.
 */
package com.dalveno.generic.ui.weekend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.AbstractEffectiveDateBinding;
import app.databinding.CheckBoxItemBinding2;
import app.util.DatePickerHelper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.weekend2.WeekendRequestSubmitTask;
import app.weekend2.WeekendRequestUpdateTask;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.weekend.SharedFilterViewModel;
import app.weekend.WeekendRequestFormViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import enums.WeekDay;

public class WeekendManageFragment extends Fragment implements ResultListener {

    private AbstractEffectiveDateBinding binding;
    private Context context;
    private WeekendRequestFormViewModel viewModel;
    private SharedFilterViewModel sharedViewModel;

    private void addRequest() {
        // Used for type 2: the built DTO, carrying the id held by the view model, goes out through
        // WeekendRequestUpdateTask.
        WeekendRequestDTO request = buildDto();
        WeekendRequestUpdateTask task = new WeekendRequestUpdateTask(context, this);
        task.update(request);
    }

    private void observeEffectiveDate() {
        observeCalendar(viewModel.getCalendar());
    }

    private void observeCalendar(LiveData<Calendar> liveCalendar) {
        liveCalendar.observe(getViewLifecycleOwner(), WeekendManageFragment::onDateChanged);
    }

    /**
     * The date is checked before the days, and only the first failure shows a message; a null or
     * empty day list fails.
     */
    private boolean validate() {
        if (viewModel.getCalendar().getValue() == null) {
            DialogUtils.showMessage(context, R.string.weekend_validation_effective_date);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getDayList())) {
            DialogUtils.showMessage(context, R.string.weekend_validation_weekend);
            return false;
        }
        return true;
    }

    private WeekendRequestDTO buildDto() {
        WeekendRequestDTO dto = new WeekendRequestDTO();
        dto.setId(viewModel.getRequestId());
        // The year is taken from the chosen calendar's YEAR field and is left unset when no date
        // is chosen.
        Calendar calendar = viewModel.getCalendar().getValue();
        if (calendar != null) {
            dto.setYear(calendar.get(Calendar.YEAR));
        }
        dto.setDayList(viewModel.getDayList());
        // On the submit path validate has already rejected a missing date, so a calendar is
        // present here.
        dto.setEffectiveFrom(DateUtils.formatDate(viewModel.getCalendar().getValue()));
        return dto;
    }

    private void updateDay(String day, boolean isAdding) {
        // The list is created lazily so the first checked day has somewhere to go. Add and remove
        // act on the list object the view model returns, so the change stays in the view model
        // without a setter call.
        if (viewModel.getDayList() == null) {
            viewModel.setDayList(new ArrayList<>());
        }
        if (isAdding) {
            viewModel.getDayList().add(day);
        } else {
            viewModel.getDayList().remove(day);
        }
    }

    private void submit() {
        if(validate()) {
            // Type 2 edits an existing request
            if(viewModel.getYear() == 2) {
                addRequest();
            } else {
                editRequest();
            }
        }
    }

    private void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        // A missing TYPE defaults to 0, which initType treats as a new request and gives today's
        // date. Type 2 additionally loads the passed request, including its day list.
        int type = bundle.getInt("TYPE", 0);
        viewModel.setYear(type);
        if (type == 2) {
            WeekendRequestDTO request = (WeekendRequestDTO) bundle.getSerializable("WEEKEND_REQUEST_DETAILS");
            viewModel.loadRequest(request);
        }
    }

    private void setListeners() {
        binding.footer.container.setOnClickListener(this::onDateClicked);
        binding.button.setOnClickListener(this::onSubmitClicked);
    }

    private void initType() {
        if (viewModel.getYear() == 0) {
            viewModel.setCalendar(Calendar.getInstance());
        }
    }

    private void onDateClicked(View v) {
        // The picker opens on the current date value and writes the chosen date back through
        // setCalendar.
        DatePickerHelper.showDatePicker(context, viewModel.getCalendar().getValue(), viewModel::setCalendar);
    }

    private void onSubmitClicked(View v) {
        submit();
    }

    private void onDayChecked(WeekDay day, CompoundButton button, boolean isChecked) {
        // isPressed rejects changes not made by touch, such as setChecked(true) in populateDays.
        // Without it, preselecting a saved day would add that day to the list a second time.
        if (!button.isPressed()) return;
        // A day whose display name has no matching formatter is ignored.
        if (day == null) return;
        updateDay(day.getName(), isChecked);
    }

    private static void onDateChanged(Calendar calendar) {

    }

    private void updateTitle() {
        if(viewModel.getYear() == 2) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_weekend_edit);
        } else {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_weekend_add);
        }
    }

    private void setupViews() {
        updateTitle();
        populateDays();
    }

    private void populateDays() {
        // Existing rows are cleared so that a rebuild does not duplicate them.
        binding.container.removeAllViews();
        List<String> days = WeekDay.getDisplayList();
        if(CollectionUtils.isNotEmpty(days)) {
            for (String day :
                    days) {
                CheckBoxItemBinding2 item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weekdays_list_item, null, false);
                // The row keeps the enum found from its display text, while the day list stores
                // getName() values. That is why the preselect check compares against
                // dayFormatter.getName().
                WeekDay dayFormatter = WeekDay.findByDisplayName(day);
                item.labelText.setText(day);
                // The listener is attached before the preselecting setChecked, so that call does
                // fire it; onDayChecked drops it because the button is not pressed.
                item.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                    onDayChecked(dayFormatter, button, isChecked);
                });
                binding.container.addView(item.getRoot());
                // Rows whose names are already in the day list, as loaded for an edit, start out
                // checked.
                if (CollectionUtils.isNotEmpty(viewModel.getDayList())) {
                    if (dayFormatter != null && viewModel.getDayList().contains(dayFormatter.getName())) {
                        item.checkBox.setChecked(true);
                    }
                }
            }
        }
    }

    private void editRequest() {
        // Used for every type other than 2; the DTO goes out through WeekendRequestSubmitTask.
        WeekendRequestDTO dto = buildDto();
        WeekendRequestSubmitTask task = new WeekendRequestSubmitTask(context, this);
        task.submit(dto);
    }

    @Override
    public void onResult(Result result) {
        if(result == null) return;
        // Both tasks share one success path, so creating and editing show the same
        // submit_successful message.
        if(CollectionUtils.isEqual(result.getType(), WeekendRequestSubmitTask.requestCode) ||
                CollectionUtils.isEqual(result.getType(), WeekendRequestUpdateTask.requestCode)) {
            try {
                // An error answer jumps to the catch, which only prints the trace; no dialog is
                // shown and the form stays as it is.
                if(result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // This sets the cancelled flag that WeekendRequestListFragment observes in order
                // to reload its list.
                sharedViewModel.setCancelled(true);
                int resId = R.string.submit_successful;
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // readArguments must run before initType and setupViews: both read the type, and
        // populateDays reads the day list that readArguments loaded.
        super.onActivityCreated(savedInstanceState);
        viewModel =
                new ViewModelProvider(this).get(WeekendRequestFormViewModel.class);
        binding.setItem(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
        if (viewModel.getCalendar().getValue() == null) {
            readArguments();
            initType();
        }
        setListeners();
        observeEffectiveDate();
        setupViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.weekend_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The cast requires HomeActivity. onResume runs after onActivityCreated, so this reset
        // comes after setupViews has set the title.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
