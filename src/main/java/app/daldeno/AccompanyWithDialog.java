/*
 * Edits who accompanies the user on one tour-plan day, keeping a working copy of the rows in a
 * fragment-scoped view model and a selected day and edit flags in an activity-scoped one.
 * onActivityCreated gets both view models, reads the day argument and then starts observers. Each
 * time the shared day emits, its accompanies are copied into the working list. Every change of
 * that list, or of either edit flag, redraws all rows from scratch. Each row carries a shift
 * spinner, a name that opens a user picker, and a long-click delete. Save checks every non-null
 * row before writing the list back.
 */
package app.daldeno;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.UserAccount;
import app.distribution.UserProfile;

import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.mapper.DailyShiftMapper;
import app.mapper.UserMapper;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.AccompanyWithAddListItemBinding;
import app.databinding.AccompanyWithManageDialogFragmentBinding;

import app.model3.DateFlag;
import app.model.DateInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Edits the accompany rows of one tour-plan day. Rows stay in AccompanyWithViewModel until save.
 * On save they are written into the selected day of the activity-scoped ZaltaRoMonthViewModel.
 */
public class AccompanyWithDialog extends DialogFragment {

    /**
     * Set in onAttach and used to inflate rows, read strings and show dialogs, so those calls need
     * the fragment to be attached.
     */
    private Context context;

    /**
     * Created in onCreateView, which the fragment lifecycle runs before onActivityCreated reads
     * it.
     */
    private AccompanyWithManageDialogFragmentBinding binding;
    /**
     * Scoped to this fragment, so it holds the unsaved working rows and the day from the
     * arguments.
     */
    private AccompanyWithViewModel viewModel;
    /**
     * Scoped to the activity, so other fragments of the same activity see the selected day and the
     * edit flags through it.
     */
    private ZaltaRoMonthViewModel sharedViewModel;

    /**
     * The day is wrapped in a DateFlag under "FRAGMENT_DATA_HOLDER". restoreArguments reads
     * back the same key and type, so both must change together.
     */
    public static AccompanyWithDialog newInstance(Calendar day) {
        AccompanyWithDialog dialog = new AccompanyWithDialog();
        Bundle args = new Bundle();
        DateFlag calendarHolder = new DateFlag();
        calendarHolder.setDate(day);
        // DateFlag is cast back from getSerializable in restoreArguments, so it must stay
        // Serializable.
        args.putSerializable("FRAGMENT_DATA_HOLDER", calendarHolder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models must exist before restoreArguments and observeData, because both
        // methods use them.
        viewModel = new ViewModelProvider(this).get(AccompanyWithViewModel.class);
        sharedViewModel = new ViewModelProvider(this.requireActivity()).get(ZaltaRoMonthViewModel.class);
        binding.setViewModel(viewModel);
        binding.setSharedViewModel(sharedViewModel);
        // The date is stored before any observer or listener runs, so a user picker opened from a
        // row receives it.
        restoreArguments();
        setupViews();
        observeData();
        bindListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.accompany_with_manage_dialog_fragment, container, false);
        // The view lifecycle owner makes layout bindings stop updating once the dialog's view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // remove dialog title
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature only works before the dialog's content is set, and DialogFragment
                // sets the content after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Applied once the content and decor are installed, so the width is kept.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * With no arguments or no holder the date stays null, and the user picker is then opened with
     * a null date.
     */
    private void restoreArguments() {
        Bundle args = getArguments();
        if (args != null) {
            DateFlag calendarHolder = (DateFlag) args.getSerializable("FRAGMENT_DATA_HOLDER");
            if (calendarHolder != null) {
                Calendar date = calendarHolder.getDate();
                viewModel.setDate(date);
            }
        }
    }

    private void setupViews() {
    }

    private void bindListeners() {
        binding.addButton.setOnClickListener(this::onAddClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onAddClick(View v) {
        addItem();
    }

    private void onSaveClick(View v) {
        saveAccompanies();
    }

    /**
     * The selected-day observer replaces the working list on every emission of the shared day, so
     * any unsaved row edits are discarded when that day changes.
     */
    private void observeData() {
        observePlan(sharedViewModel.getSelectedDay());
        observeAccompanyList(viewModel.getAccompanyWithList());
        observeEditFlag(sharedViewModel.getEditEnabled());
        observeDayEditable(sharedViewModel.getDayEditable());
    }

    /**
     * The redraw is needed because each row's long-click captures the editable state when it is
     * rendered.
     */
    private void observeDayEditable(final LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onEditFlagChanged);
    }

    /**
     * Same reason as above: the flag value itself is ignored, and the rows are simply redrawn from
     * the current list.
     */
    private void observeEditFlag(final LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onAddFlagChanged);
    }

    private void observeAccompanyList(final LiveData<List<ZaltaRoAccompanyWithDTO>> data) {
        data.observe(getViewLifecycleOwner(), this::onAccompanyListChanged);
    }

    private void observePlan(final LiveData<DateInfoModel> data) {
        data.observe(getViewLifecycleOwner(), this::onPlanLoaded);
    }

    /**
     * postValue delivers the copy on a later main-thread pass, and the list observer then draws
     * the rows.
     */
    private void onPlanLoaded(DateInfoModel plan) {
        viewModel.postAccompanyWithList(copyAccompanies(plan));
    }

    private void onAccompanyListChanged(List<ZaltaRoAccompanyWithDTO> accompanies) {
        renderAccompanyList(accompanies);
    }

    private void onAddFlagChanged(Boolean editFlag) {
        renderAccompanyList(viewModel.getAccompanyWithList().getValue());
    }

    private void onEditFlagChanged(Boolean dayEditable) {
        renderAccompanyList(viewModel.getAccompanyWithList().getValue());
    }

    /**
     * Removes every row and every shift observer tied to this view's owner, then builds one row
     * per visible DTO. Removing the shift observers first means that only the spinners of the
     * current render receive later shift updates.
     */
    private void renderAccompanyList(List<ZaltaRoAccompanyWithDTO> accompanyList) {
        binding.accompanyContainer.removeAllViews();
        viewModel.getShiftList().removeObservers(getViewLifecycleOwner());
        if (CollectionUtils.isNotEmpty(accompanyList)) {
            for (int i = 0, n = accompanyList.size(); i < n; i++) {
                // The index refers to the full list, hidden rows included, because
                // deleteAccompanyWith removes by this position.
                int rowIndex = i;
                ZaltaRoAccompanyWithDTO accompany = accompanyList.get(rowIndex);
                // Null rows and rows flagged deleted are not drawn, but they stay in the list.
                if (accompany == null || CollectionUtils.isTrue(accompany.getDeleted())) {
                    continue;
                }
                // Inflated with no parent and added to the container only after all of its
                // listeners are set.
                AccompanyWithAddListItemBinding accompanyBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.accompany_with_add_list_item, null, false);
                accompanyBinding.setDto(accompany);
                String accompanyName;
                // A row with a person named N whose role is R shows "N ( R ) "; a row with no role
                // shows only N, and a row with no person shows the prompt string.
                if (accompany.getAccompanyWith() == null) {
                    accompanyName = context.getResources().getString(R.string.tour_plan_select_accompany);
                } else {
                    String appendText = "";
                    if (accompany.getAccompanyWith().getUserRole() != null) {
                        appendText = " ( " + accompany.getAccompanyWith().getUserRole().getName() + " ) ";
                    }
                    accompanyName = accompany.getAccompanyWith().getName() + appendText;
                }
                accompanyBinding.accompanyText.setText(accompanyName);

                //shift
                bindShiftSpinner(rowIndex, accompanyBinding.shiftSpinner, accompanyList);

                //dialog
                accompanyBinding.accompanyText.setOnClickListener(
                        (clickedView) -> onAccompanyWithClicked(accompany, accompanyBinding, clickedView));

                //long click
                boolean isEditable = (CollectionUtils.isTrue(sharedViewModel.getEditEnabled().getValue()) &&
                        CollectionUtils.isTrue(sharedViewModel.getDayEditable().getValue()));
                accompanyBinding.itemLayout.setOnLongClickListener(
                        (v) -> onAccompanyLongClick(isEditable, accompany, accompanyList, rowIndex, v));

                binding.accompanyContainer.addView(accompanyBinding.getRoot());
            }

        }
    }

    private boolean onAccompanyLongClick(boolean isEditable, ZaltaRoAccompanyWithDTO accompany,
               List<ZaltaRoAccompanyWithDTO> accompanyList, int rowIndex, View longClickedView) {
        if (isEditable) {
            DialogUtils.showConfirmDialog(context,
                    (dialog, which) -> deleteAccompanyWith(
                            accompany, accompanyList, rowIndex, dialog, which));
        }
        // Returns true whether or not the row is editable, so the long press is always consumed.
        return true;
    }

    private void bindShiftSpinner(int rowIndex, Spinner spinner, List<ZaltaRoAccompanyWithDTO> accompanyList) {
        // The list is non-empty whenever renderAccompanyList calls this, so the null branch only
        // matters for other callers.
        ZaltaRoAccompanyWithDTO accompany = (accompanyList != null ? accompanyList.get(rowIndex) : null);
        // LiveData sends its current value to a new observer right away, so the spinner fills at
        // once when the shifts are already loaded.
        viewModel.getShiftList().observe(getViewLifecycleOwner(), (list) ->
                onShiftOptionsChanged(accompany, spinner, list));
    }

    private void onShiftOptionsChanged(ZaltaRoAccompanyWithDTO accompany, Spinner spinner, List<UserProfile> shiftList) {
        setupShiftSpinner(shiftList, accompany, spinner);
    }

    /**
     * Builds the id list and the label list in the same order as the shifts, so a spinner position
     * is also an index into the shifts.
     */
    private void setupShiftSpinner(List<UserProfile> shiftList, ZaltaRoAccompanyWithDTO accompany, Spinner spinner) {
        if (shiftList == null) {
            shiftList = new ArrayList<>();
        }
        List<Long> shiftUserIdList = new ArrayList<>();
        List<String> shiftNameList = new ArrayList<>();
        for (UserProfile shift : shiftList) {
            shiftUserIdList.add(shift.getId());
            shiftNameList.add(DialogUtils.toLabel(context, shift.getName()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this.context, android.R.layout.simple_spinner_dropdown_item, shiftNameList);
        spinner.setAdapter(adapter);

        UserProfile selectedShift = null;
        // A row with no shift is given the first shift and written back, so a new row passes the
        // shift check in validate once any shift exists. With an empty shift list, get(0) throws,
        // the catch prints the trace, and the row's shift stays null.
        if (accompany != null) {
            try {
                selectedShift = DailyShiftMapper.toDailyShift(accompany.getShift());
                if (selectedShift == null) {
                    selectedShift = shiftList.get(0);
                }
                accompany.setShift(DailyShiftMapper.toDailyShiftDto(selectedShift));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Selects the position of the row's shift id, or position 0 when there is no row.
        spinner.setSelection(selectedShift != null
                ? DialogUtils.indexOfId(shiftUserIdList, selectedShift.getId()) : 0);
        // This final copy is needed because the anonymous listener cannot capture the reassigned
        // parameter.
        final List<UserProfile> shifts = shiftList;
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (accompany != null) {
                    accompany.setShift(DailyShiftMapper.toDailyShiftDto(shifts.get(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // DO NOTHING
            }
        });
    }

    private void onAccompanyWithClicked(ZaltaRoAccompanyWithDTO accompany,
                                        AccompanyWithAddListItemBinding binding, View view) {
        showUserWithRoleDialog(accompany, binding.accompanyText);
    }

    /**
     * The picker is a child of this dialog's fragment manager, so it belongs to this dialog. The
     * listener is set right after show because show only schedules the transaction.
     */
    private void showUserWithRoleDialog(ZaltaRoAccompanyWithDTO customer, TextView accompanyText) {
        if (this.context instanceof Activity) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            UserRoleListDialog dialog = UserRoleListDialog.newInstance(viewModel.getDate());
            dialog.show(ft, "User With Role Add");
            dialog.setUserSelectListener(
                    userAccount -> onUserWithRoleSelected(customer, accompanyText, dialog, userAccount));
        }
    }

    /**
     * Updates the DTO and its label in place without posting the list, so no redraw happens, and
     * the label uses the same "N ( R ) " form as the render. The picker is dismissed even when no
     * user was chosen.
     */
    private static void onUserWithRoleSelected(ZaltaRoAccompanyWithDTO accompany, TextView accompanyText,
                                               UserRoleListDialog dialog, UserAccount user) {
        if (user != null && accompany != null) {
            accompany.setAccompanyWith(UserMapper.toDto(user));

            String accompanyNamePostfix = (CollectionUtils.isEmpty(user.getUserRoleName())? "" :
                    (" ( " + user.getUserRoleName() + " ) "));
            String accompanyName = (user.getName() + accompanyNamePostfix);
            accompanyText.setText(accompanyName);
        }
        dialog.dismiss();
    }

    /**
     * A row with a server id is only flagged deleted, so that flag goes back with the saved list;
     * a row never saved is removed outright. For example, given [saved A, new B], a long-click on
     * B removes index 1, while a long-click on A flags A and the next render hides it. Posting the
     * list triggers that redraw.
     */
    private void deleteAccompanyWith(ZaltaRoAccompanyWithDTO accompany,
                                 List<ZaltaRoAccompanyWithDTO> accompanyList, int index,
                                 DialogInterface dialog, int which) {
        if (accompany.getId() != null) {
            accompany.setDeleted(true);
        } else {
            accompanyList.remove(index);
        }
        viewModel.postAccompanyWithList(accompanyList);
    }

    /**
     * Stops at the first row that fails and shows one message. A null list counts as valid.
     */
    private boolean validate() {
        List<ZaltaRoAccompanyWithDTO> accompanyList = viewModel.getAccompanyWithList().getValue();
        if (accompanyList != null) {
            boolean validated = true;
            for (ZaltaRoAccompanyWithDTO accompany : accompanyList) {
                if (accompany == null) {
                    continue;
                }
                if (accompany.getAccompanyWith() == null) {
                    validated = false;
                    DialogUtils.showErrorMessage(this.context, R.string.validation_accompany);
                    break;
                }
                if (accompany.getShift() == null) {
                    validated = false;
                    DialogUtils.showErrorMessage(this.context, R.string.validation_shift);
                    break;
                }
            }
            return validated;
        }
        return true;
    }

    /**
     * The list and the DTOs inside are copies, so adding, removing, deleting or editing rows leaves
     * the plan's own list untouched until save. A day with no accompanies starts with one blank row.
     */
    private List<ZaltaRoAccompanyWithDTO> copyAccompanies(DateInfoModel plan) {
        List<ZaltaRoAccompanyWithDTO> accompanyList;
        if (plan.getAccompanies() != null) {
            Gson gson = new Gson();
            // The Gson round trip through JSON builds new DTO objects. The TypeToken keeps the
            // element type, so the items come back as ZaltaRoAccompanyWithDTO.
            accompanyList = gson.fromJson(gson.toJson(plan.getAccompanies()),
                    new TypeToken<List<ZaltaRoAccompanyWithDTO>>() {}.getType());
        } else {
            accompanyList = new ArrayList<>();
            accompanyList.add(new ZaltaRoAccompanyWithDTO());
        }
        return accompanyList;
    }

    /**
     * Writes the working list into the shared day object itself, and returns null when no day is
     * selected.
     */
    private DateInfoModel buildPlan() {
        DateInfoModel plan = sharedViewModel.getSelectedDay().getValue();
        if (plan != null) {
            plan.setAccompanies(viewModel.getAccompanyWithList().getValue());
        }
        return plan;
    }

    /**
     * Appends to the list object currently held and posts it again. A blank row has no person, so
     * validate blocks save until one is picked.
     */
    private void addItem() {
        List<ZaltaRoAccompanyWithDTO> accompanyList = viewModel.getAccompanyWithList().getValue();
        if (accompanyList == null) {
            accompanyList = new ArrayList<>();
        }
        accompanyList.add(new ZaltaRoAccompanyWithDTO());
        viewModel.postAccompanyWithList(accompanyList);
    }

    private void saveAccompanies() {
        if (validate()) {
            DateInfoModel plan = buildPlan();
            // Setting the same day object again is what notifies the shared day's observers of the
            // new accompanies.
            sharedViewModel.setSelectedDay(plan);
            this.dismiss();
        }
    }


}
