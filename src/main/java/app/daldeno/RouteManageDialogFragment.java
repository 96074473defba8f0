/*
 * Shows the routes (tour plans) of the selected day in a dialog and lets the user add, delete and
 * save them. Two activity-scoped view models are shared. ZaltaRoMonthViewModel holds the selected
 * day and the edit flags; ZaltaRoDayViewModel holds the working route list. When the selected day
 * changes, its tour plan list is copied into the working list. Any change to that list or to
 * either flag rebuilds every route row. A long press deletes a route when editing is allowed, and
 * Save writes the working list back into the selected day and closes.
 */
package app.daldeno;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.IconTextBinding;
import app.databinding.NestedScrollBinding;
import app.databinding.ZaltaRoBinding;
import app.model3.DateFlag;
import app.model.DateInfoModel;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Dialog for viewing and editing the routes of a tour plan day. */
public class RouteManageDialogFragment extends DialogFragment {

  private Context context;

  private NestedScrollBinding binding;
  /**
   * Both view models are taken from the activity, so their state outlives this dialog and is
   * shared with other fragments of the same activity.
   */
  private ZaltaRoDayViewModel routeViewModel;
  private ZaltaRoMonthViewModel zaltaRoViewModel;

  public RouteManageDialogFragment() {}

  private void initViews() {}

  private void onAddClick(View view) {
    showAddRouteDialog();
  }

  private void onRouteAddClick(View view) {
    showAddRouteDialog();
  }

  private void onSaveClick(View view) {
    saveRoute();
  }

  /**
   * Always returns true, so the long press is consumed even when editing is off. The route name
   * falls back to an empty string when the market or its name is missing or blank.
   */
  private boolean onRouteLongClick(
      boolean isEditEnabled,
      ZaltaRoDTO dto,
      List<ZaltaRoDTO> routeList,
      int position,
      View view) {
    if (isEditEnabled) {
      // get route name
      String routeName = "";
      if (dto.getMarket() != null && CollectionUtils.isNotBlank(dto.getMarket().getName()))
        routeName = dto.getMarket().getName();
      // notify user
      DialogUtils.showDeleteConfirmation(
          context,
          routeName,
          (dlg, wh) -> deleteRoute(dto, routeList, position, dlg, wh));
    }
    return true;
  }

  /**
   * Swaps the summary line and expand button for the details panel and collapse button;
   * showSummaryPanel is the exact reverse.
   */
  private static void showDetailsPanel(ZaltaRoBinding binding, View view) {
    binding.expandButton.setVisibility(View.GONE);
    binding.summaryText.setVisibility(View.GONE);
    binding.collapseButton.setVisibility(View.VISIBLE);
    binding.detailsLayout.setVisibility(View.VISIBLE);
  }

  private static void showSummaryPanel(ZaltaRoBinding binding, View view) {
    binding.expandButton.setVisibility(View.VISIBLE);
    binding.summaryText.setVisibility(View.VISIBLE);
    binding.collapseButton.setVisibility(View.GONE);
    binding.detailsLayout.setVisibility(View.GONE);
  }

  /**
   * A route without an id is removed by its position. A route with an id is only flagged as
   * deleted, so the flag goes out with Save and renderRoutes hides it. For example, in [id 5, new
   * route], deleting index 1 leaves [id 5], while deleting index 0 keeps it with deleted set.
   * Setting the list again re-renders the rows, which recomputes the positions.
   */
  private void deleteRoute(
      ZaltaRoDTO dto,
      List<ZaltaRoDTO> routeList,
      int position,
      DialogInterface dialog,
      int which) {
    if (dto.getId() == null) {
      routeList.remove(position);
    } else {
      dto.setDeleted(true);
    }
    routeViewModel.setTourPlans(routeList);
  }

  /**
   * The flags are not used directly; re-rendering recomputes the long-press permission, which is
   * captured per row at render time.
   */
  private void onDoctorFlagChanged(Boolean isEnabled) {
    List<ZaltaRoDTO> routes = routeViewModel.getTourPlans().getValue();
    renderRoutes(routes);
  }

  private void onChemistFlagChanged(Boolean isEnabled) {
    List<ZaltaRoDTO> routes = routeViewModel.getTourPlans().getValue();
    renderRoutes(routes);
  }

  private void onRoutesChanged(List<ZaltaRoDTO> routes) {
    renderRoutes(routes);
  }

  /**
   * The copy lets edits build up in the working list without touching the selected day until Save.
   */
  private void onRouteDataChanged(DateInfoModel routeData) {
    List<ZaltaRoDTO> routes = toRouteList(routeData);
    routeViewModel.setTourPlans(routes);
  }

  /**
   * The date and the filter flag travel together as a DateFlag under one key.
   */
  public static RouteManageDialogFragment newInstance(
      Calendar selectedDate, boolean isFilterApplied) {
    RouteManageDialogFragment fragment = new RouteManageDialogFragment();
    Bundle arguments = new Bundle();
    DateFlag dateFlag = new DateFlag();
    dateFlag.setDate(selectedDate);
    dateFlag.setFlagged(isFilterApplied);
    arguments.putSerializable("FRAGMENT_DATA_HOLDER", dateFlag);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Clears every row first, so each call fully rebuilds the list; a null or empty list leaves it
   * blank. Null entries and routes flagged as deleted are skipped.
   */
  private void renderRoutes(List<ZaltaRoDTO> routes) {
    binding.llRouteList.removeAllViews();
    if (!CollectionUtils.hasItems(routes)) return;
    int routeCount = routes.size();
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0; i < routeCount; i++) {
      ZaltaRoDTO r = routes.get(i);
      // ignore deleted items
      if (r == null || !CollectionUtils.isNotTrue(r.getDeleted())) continue;
      ZaltaRoBinding item =
          DataBindingUtil.inflate(
              LayoutInflater.from(context),
              R.layout.tour_plan_rout_list_item,
              null,
              false);
      item.setZaltaRo(r);
      // The counts use the raw list sizes, null entries included, while rows are added only for
      // non-null entries; so [doctor, null] reads "2 Doctors" with one row.
      int numDoctors = 0;
      int numChemists = 0;
      if (CollectionUtils.hasItems(r.getDoctorList())) {
        numDoctors = r.getDoctorList().size();
        for (DoctorDTO doctor : r.getDoctorList()) {
          if (doctor == null) continue;
          addContactRow(
              item.doctorListLayout,
              doctor.getName(),
              joinDegrees(doctor.getDoctorDegreeList()),
              doctor.getImage(),
              true);
        }
      }
      if (CollectionUtils.hasItems(r.getChemistList())) {
        numChemists = r.getChemistList().size();
        for (ChemistDTO chemist : r.getChemistList()) {
          if (chemist == null) continue;
          addContactRow(
              item.chemistListLayout,
              chemist.getName(),
              chemist.getAddress(),
              chemist.getImage(),
              false);
        }
      }
      // A route with no contacts has nothing to expand, so all summary and detail controls are
      // hidden.
      if (numDoctors == 0 && numChemists == 0) {
        item.expandButton.setVisibility(View.GONE);
        item.summaryText.setVisibility(View.GONE);
        item.collapseButton.setVisibility(View.GONE);
        item.detailsLayout.setVisibility(View.GONE);
      }

      // For example, 3 doctors and 1 chemist give "3 Doctors, 1 Chemist".
      String summaryText = numDoctors + " Doctors, " + numChemists + " Chemist";
      item.summaryText.setText(summaryText);

      item.expandButton.setOnClickListener(v -> showDetailsPanel(item, v));
      item.collapseButton.setOnClickListener(v -> showSummaryPanel(item, v));
      // long click listener
      boolean isLongPressEnabled =
          CollectionUtils.isTrue(zaltaRoViewModel.getEditEnabled().getValue())
              && CollectionUtils.isTrue(zaltaRoViewModel.getDayEditable().getValue());
      // A per-iteration copy is needed because the lambda can only capture effectively final
      // values.
      int position = i;
      item.routeCard.setOnLongClickListener(
          v -> onRouteLongClick(isLongPressEnabled, r, routes, position, v));
      // add item to top layout
      binding.llRouteList.addView(item.getRoot());
    }
  }

  /**
   * Inflates one contact row and loads its image through Picasso with a circle crop. sampleImage
   * picks the doctor or chemist drawable, and a separate drawable is passed for failures.
   */
  private void addContactRow(
      LinearLayout parent,
      String name,
      String description,
      String imagePath,
      boolean isDoctor) {
    IconTextBinding icon =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.tour_plan_doctor_or_chemist_list_item,
            null,
            false);
    int sampleImage = isDoctor ? R.drawable.ic_doctor_new : R.drawable.ic_chemist;
    Picasso.get()
        .load(CollectionUtils.toImageUrl(imagePath))
        .placeholder(sampleImage)
        .error(R.drawable.baseline_sync_problem_24)
        .transform(new CircleCropTransform())
        .into(icon.icon);
    icon.setTitle(name);
    icon.setSubtitle(description);
    parent.addView(icon.getRoot());
  }

  /**
   * Uses the child fragment manager so the add dialog belongs to this dialog, and passes it the
   * working filter date.
   */
  private void showAddRouteDialog() {
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    RouteAddDialog.newInstance(routeViewModel.getFilterDate()).show(ft, "Add Route");
  }

  /**
   * The selected-day observer fills the working route list; the other three each lead to
   * renderRoutes.
   */
  private void observeViewModels() {
    observeRouteData(zaltaRoViewModel.getSelectedDay());
    observeRoutes(routeViewModel.getTourPlans());
    observeChemistFlag(zaltaRoViewModel.getEditEnabled());
    observeDoctorFlag(zaltaRoViewModel.getDayEditable());
  }

  private void observeDoctorFlag(LiveData<Boolean> isEnabled) {
    isEnabled.observe(getViewLifecycleOwner(), this::onDoctorFlagChanged);
  }

  private void observeChemistFlag(LiveData<Boolean> isEnabled) {
    isEnabled.observe(getViewLifecycleOwner(), this::onChemistFlagChanged);
  }

  private void observeRoutes(LiveData<List<ZaltaRoDTO>> routes) {
    routes.observe(getViewLifecycleOwner(), this::onRoutesChanged);
  }

  private void observeRouteData(LiveData<DateInfoModel> routeData) {
    routeData.observe(getViewLifecycleOwner(), this::onRouteDataChanged);
  }

  /**
   * Returns null when the day has no tour plan list; renderRoutes treats that as empty. The routes
   * are copied as well, so a route flagged deleted here stays unflagged on the day until Save.
   */
  private List<ZaltaRoDTO> toRouteList(DateInfoModel routeData) {
    List<ZaltaRoDTO> routes = null;
    if (routeData.getZaltaRoList() != null) {
      Gson gson = new Gson();
      routes = gson.fromJson(
          gson.toJson(routeData.getZaltaRoList()), new TypeToken<List<ZaltaRoDTO>>() {}.getType());
    }
    return routes;
  }

  /**
   * Null degrees, and degrees with no nested degree object, are skipped; the final format is up to
   * CollectionUtils.join.
   */
  private String joinDegrees(List<DoctorDegreeDTO> degreeList) {
    List<String> degreeNames = new ArrayList<>();
    if (CollectionUtils.hasItems(degreeList)) {
      degreeNames = new ArrayList<>();
      for (DoctorDegreeDTO degree : degreeList) {
        if (degree == null || degree.getDegree() == null) continue;
        degreeNames.add(degree.getDegree().getName());
      }
    }
    return CollectionUtils.join(degreeNames);
  }

  /**
   * Changes the selected day's object in place, writing in the working list, including routes
   * flagged as deleted. Returns null when no day is selected.
   */
  private DateInfoModel buildRouteDto() {
    DateInfoModel dto = zaltaRoViewModel.getSelectedDay().getValue();
    if (dto != null) {
      dto.setZaltaRoList(routeViewModel.getTourPlans().getValue());
    }
    return dto;
  }

  /**
   * Setting the day again makes observers of the selected day fire, including this dialog's own,
   * before it closes.
   */
  private void saveRoute() {
    DateInfoModel dto = buildRouteDto();
    zaltaRoViewModel.setSelectedDay(dto);
    dismiss();
  }

  /**
   * Copies the date and the filter flag into the shared day view model, where showAddRouteDialog
   * and the check in onActivityCreated read them.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      DateFlag dateFlag =
          (DateFlag) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
      if (dateFlag != null) {
        routeViewModel.setFilterDate(dateFlag.getDate());
        routeViewModel.setFilterApplied(dateFlag.isFlagged());
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // route view model
    routeViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoDayViewModel.class);
    binding.setRouteViewModel(routeViewModel);
    // tour plan view model
    zaltaRoViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoMonthViewModel.class);
    binding.setZaltaRoViewModel(zaltaRoViewModel);
    readArguments();

    // When the dialog was opened with the filter flag, the add-route dialog opens straight away on
    // top of it.
    if (savedInstanceState == null && routeViewModel.isFilterApplied()) {
      showAddRouteDialog();
    }
    initViews();
    observeViewModels();
    setupListeners();
  }

  private void setupListeners() {
    binding.btnAdd.setOnClickListener(this::onAddClick);
    binding.btnAddRoute.setOnClickListener(this::onRouteAddClick);
    binding.btnSave.setOnClickListener(this::onSaveClick);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @androidx.annotation.Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.route_manage_dialog_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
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
      // Makes the dialog fill the screen width while its height follows its content; applied
      // once the content and decor are installed, so the width is kept.
      dialog.getWindow().setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
