/*
 * Shows one visit with its approvals and fields. The visit from the arguments goes into
 * VisitDetailViewModel, and VisitDetailsTask then fetches it again by id. Each change to the visit
 * redraws the approval rows and one inflated row per field. Approve and reject send
 * ApproveVisitTask with true or false. On success a dialog appears, and the refresh flag of the
 * activity-scoped VisitListViewModel is set so the visit list reloads. Other buttons open the
 * visit's map and its edit screen.
 */
package com.dalveno.generic.ui.visit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.AbstractImageTextBinding;
import app.databinding.BaseVisitDetailBinding;
import app.databinding.DownloadCardBindingBase;
import app.databinding.StringPairBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApprovalListBuilder;
import app.util.FileDownloader;
import app.util.ImageViewerLauncher;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.visit.ApproveVisitTask;
import app.visit.VisitDetailsTask;

import app.visits.VisitDetailViewModel;
import app.visits.VisitListViewModel;

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.dto.VisitFieldDTO;
import com.dalveno.generic.dto.VisitTypeFieldDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.enums.FieldType;

import java.util.List;

/**
 * Shows a visit with its fields and approvals.
 */
public class VisitDetailsFragment extends Fragment implements ResultListener {

  private BaseVisitDetailBinding binding;
  private Context context;
  /**
   * Scoped to this fragment. It holds the visit that every action and redraw reads.
   */
  private VisitDetailViewModel viewModel;
  /**
   * Activity-scoped and shared with VisitListFragment. Setting its refresh flag here makes that
   * list fetch again.
   */
  private VisitListViewModel sharedViewModel;

  private void onImageClick(String url, View view) {
    ImageViewerLauncher.openImage(context, url);
  }

  /**
   * Both sections are cleared before being rebuilt, so a null visit leaves them empty.
   */
  private void showVisit(VisitDTO visit) {
    showApprovals(visit);
    showFields(visit);
  }

  /**
   * Passes the current visit to the map destination and does nothing if there is no visit. The nav
   * controller is found through the host activity's nav host view, so context must be an Activity.
   */
  private void openMap() {
    VisitDTO visit = viewModel.getVisit().getValue();
    if (visit != null) {
      final Bundle arguments = new Bundle();
      arguments.putSerializable("visit", visit);
      NavController navController = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
      navController.navigate(R.id.dest_visit_map, arguments);
    }
  }

  private void showApprovals(VisitDTO visit) {
    // Clearing first keeps repeated deliveries of the visit from stacking duplicate approval rows.
    binding.titleListLayout.contentContainer.removeAllViews();
    if (visit != null) {
      ApprovalListBuilder.build(context, binding.titleListLayout.contentContainer, visit.getApprovalList());
    }
  }

  /**
   * Adds one row per field in list order. Null entries and entries without a VisitTypeFieldDTO are
   * skipped. The data type picks the row kind: a data type equal to FieldType.IMAGE's name gives
   * an image row, and FILE's name gives a file card. Any other data type, including null, gives a
   * title and text row.
   */
  private void showFields(VisitDTO visit) {
    binding.container.removeAllViews();
    if (visit != null) {
      List<VisitFieldDTO> fieldList = visit.getFieldList();
      if (CollectionUtils.isNotEmpty(fieldList)) {
        for (VisitFieldDTO field : fieldList) {
          if (field != null) {
            VisitTypeFieldDTO fieldName = field.getField();
            if (fieldName != null) {
              String dataType = fieldName.getDataType();
              String title = fieldName.getName();
              String value = field.getValue();
              String description = field.getFieldDescription();
              if (CollectionUtils.isEqual(dataType, FieldType.IMAGE.getName())) {
                addImageField(title, value);
              } else if (CollectionUtils.isEqual(dataType, FieldType.FILE.getName())) {
                addFileField(title, value, description);
              } else {
                addTextField(title, value);
              }
            }
          }
        }
      }
    }
  }

  /**
   * The local binding shadows the field, so this.binding.container is the parent. Inflating with
   * attachToParent false takes layout params from the container and leaves the attaching to
   * addView.
   */
  private void addFileField(String title, String url, String description) {
    DownloadCardBindingBase binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.file_display_layout,
      this.binding.container,
      false
    );
    binding.setTitle(title);
    binding.setUrl(url);
    binding.setDescription(description);
    // The download button captures this field's url, so each card downloads its own file.
    binding.downloadButton.setOnClickListener(view -> onFileClick(url, view));
    this.binding.container.addView(binding.getRoot());
  }

  /**
   * The subtitle always shows the raw value. The picture is loaded from the normalized value and
   * made clickable only when CollectionUtils.hasValue holds. Otherwise the row shows no image and
   * ignores taps.
   */
  private void addImageField(String title, String value) {
    AbstractImageTextBinding binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.image_layout,
      this.binding.container,
      false
    );
    binding.setTitle(title);
    binding.setSubtitle(value);
    if (CollectionUtils.hasValue(value)) {
      Picasso
        .get()
        .load(CollectionUtils.normalize(value))
        .error(R.drawable.baseline_sync_problem_24)
        .into(binding.imageView);
      // The viewer gets the raw value, not the normalized one used for loading.
      binding.imageView.setOnClickListener(view -> onImageClick(value, view));
    }
    this.binding.container.addView(binding.getRoot());
  }

  private void addTextField(String title, String description) {
    StringPairBinding binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.text_layout,
      this.binding.container,
      false
    );
    binding.setTitle(title);
    binding.setSubtitle(description);
    this.binding.container.addView(binding.getRoot());
  }

  /**
   * Sends nothing when no visit is held. Otherwise it sends the visit's id with true to approve or
   * false to reject. The answer arrives under ApproveVisitTask.requestTag.
   */
  private void updateApproval(Boolean approval) {
    ApproveVisitTask task = new ApproveVisitTask(context, this);
    VisitDTO visit = viewModel.getVisit().getValue();
    if (visit != null) {
      task.approveVisit(visit.getId(), approval);
    }
  }

  /**
   * Fetches the full visit by the id of the visit passed in. It does nothing if no visit is held.
   */
  private void loadVisit() {
    VisitDetailsTask task = new VisitDetailsTask(context, this);
    VisitDTO visit = viewModel.getVisit().getValue();
    if (visit != null) {
      task.fetchVisitDetails(visit.getId());
    }
  }

  private void observeVisitData() {
    observeVisit(viewModel.getVisit());
  }

  private void observeVisit(LiveData<VisitDTO> visit) {
    visit.observe(getViewLifecycleOwner(), data -> {
      showVisit(data);
    });
  }

  private void approveVisit() {
    updateApproval(true);
  }

  /**
   * Opens the edit destination with TYPE set to 2 and the current visit, which may be null.
   */
  private void navigateToEdit() {
    Bundle bundle = new Bundle();
    bundle.putInt("TYPE", 2);
    bundle.putSerializable("visit", viewModel.getVisit().getValue());
    Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_visit_manage, bundle);
  }

  private void rejectVisit() {
    updateApproval(false);
  }

  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // getSerializable returns null for a missing key. The visit is then null, and loadVisit
      // sends no request.
      VisitDTO visit = (VisitDTO) arguments.getSerializable("visit");
      viewModel.setVisit(visit);
    }
  }

  private void setClickListeners() {
    binding.statusIcon.setOnClickListener(this::onMapClick);
    binding.button.setOnClickListener(this::onEditClick);
    binding.approveLayout.approveButton.setOnClickListener(this::onApproveClick);
    binding.approveLayout.rejectButton.setOnClickListener(this::onRejectClick);
  }

  private void loadData() {
    loadVisit();
  }

  private void onMapClick(View view) {
    openMap();
  }

  private void onEditClick(View view) {
    navigateToEdit();
  }

  private void onApproveClick(View view) {
    approveVisit();
  }

  private void onRejectClick(View view) {
    rejectVisit();
  }

  private void onFileClick(String url, View view) {
    FileDownloader.downloadFile(context, url);
  }

  // -----------------------------------
  // Callbacks
  // -----------------------------------
  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.matchesTag(result.getType(), VisitDetailsTask.requestTag)) {
      try {
        // An ErrorResult is routed into the catch. The error is only printed, and the old visit
        // stays shown.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        VisitDTO data = (VisitDTO) result.getData();
        // Storing the visit fires its observer, which rebuilds the approval and field rows.
        viewModel.setVisit(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (CollectionUtils.matchesTag(result.getType(), ApproveVisitTask.requestTag)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // The returned Boolean picks the message. Approved gives approve_successful, and rejected
        // gives reject_successful. Any other value, such as null, keeps operation_successful.
        Boolean data = (Boolean) result.getData();
        int message = R.string.operation_successful;
        if (CollectionUtils.isApproved(data)) {
          message = R.string.approve_successful;
        } else if (CollectionUtils.isRejected(data)) {
          message = R.string.reject_successful;
        }
        DialogUtils.showSuccess(context, binding.getRoot(), R.string.dialog_title_success, message);
        // Signals the shared list to reload. VisitListFragment's refresh observer resets the flag
        // to false once it has refreshed.
        sharedViewModel.setRefresh(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // -----------------------------------
  // Normal methods
  // -----------------------------------
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // get view model
    viewModel = new ViewModelProvider(this).get(VisitDetailViewModel.class);
    binding.setViewModel(viewModel);
    // requireActivity scopes this to the host activity, so the same instance is seen by the visit
    // list.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(VisitListViewModel.class);

    // The arguments are read first so loadVisit has an id. The observer is registered before the
    // load so the result redraws the view.
    readArguments();
    setClickListeners();
    observeVisitData();
    loadData();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Bind the fragment to the UI elements in the layout using data binding
    binding = DataBindingUtil.inflate(inflater, R.layout.visit_details_fragment, container, false);

    // Set the lifecycle owner for the data binding to manage the data binding's lifecycle
    // with the Android lifecycle components
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The host activity must be a HomeActivity, or this cast fails.
    HomeActivity homeActivity = (HomeActivity) requireActivity();
    homeActivity.onFragmentResumed();
  }
}
