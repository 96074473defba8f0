/*
 * Shows one training and its activities. The training from the arguments goes into
 * TrainingViewModel, and TrainingDetailsLoader then fetches it again by id. Each new training
 * value goes to splitActivities, which fills the view model's pending and seen lists. The approve
 * and reject buttons write true or false into the view model's loaded flag. That flag's observer
 * chooses which list the adapter shows and whether commenting is allowed. A non-empty comment is
 * saved as a new activity through TrainingSaver. Both the loader and the saver answer through
 * onResult, and a successful save clears the comment and loads the training again.
 */
package com.dalveno.generic.ui.training;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import training.TrainingDetailsLoader;
import training.TrainingSaver;

import app.training.TrainingActivityAdapter;
import app.training.TrainingViewModel;

import app.databinding.TrainingDetailsBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.TrainingActivityDTO;
import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

/**
 * Shows a training and its activities.
 */
public class TrainingDetailsFragment extends Fragment implements ResultListener {

  /**
   * Set in onCreateView. The lifecycle runs that before onActivityCreated, where all the setup
   * that touches these views happens.
   */
  private TrainingDetailsBinding binding;
  /**
   * Captured in onAttach and passed to the loader, the saver, the dialogs and the recycler setup.
   */
  private Context context;
  private TrainingViewModel viewModel;
  /**
   * Created in setupRecycler, and null-checked wherever a list or the comment flag is pushed into
   * it.
   */
  private TrainingActivityAdapter adapter;

  /**
   * Asks for the current training by its id. If the view model holds no training, or the training
   * has no id, nothing is requested.
   */
  private void loadActivities() {
    TrainingDetailsLoader loader = new TrainingDetailsLoader(context, this);
    TrainingDTO training = viewModel.getTraining().getValue();
    if (training != null && training.getId() != null) {
      loader.loadTraining(training.getId());
    }
  }

  /**
   * These observers are registered after loadData. LiveData still hands each new observer the
   * current value, so the training set by readArguments reaches splitActivities at once.
   */
  private void observeData() {
    observeTraining(viewModel.getTraining());
    observeActivities(viewModel.getPendingActivities());
    observeActivityList(viewModel.getSeenActivities());
    // The loaded flag carries the approve or reject choice from the buttons. It does not track a
    // load state.
    observeApprovalState(viewModel.getLoaded());
  }

  private void observeApprovalState(LiveData<Boolean> approvalStatus) {
    approvalStatus.observe(
      getViewLifecycleOwner(),
      aBoolean -> {
        handleApproval(aBoolean);
      }
    );
  }

  /**
   * Changes to the pending list leave the adapter untouched. The adapter only gets a list when the
   * approval flag changes.
   */
  private void observeActivities(LiveData<List<TrainingActivityDTO>> activities) {
    activities.observe(
      getViewLifecycleOwner(),
      trainingActivities -> {
        onActivitiesChanged(trainingActivities);
      }
    );
  }

  private static void onActivitiesChanged(List<TrainingActivityDTO> activities) {
  }

  private void observeActivityList(LiveData<List<TrainingActivityDTO>> activities) {
    activities.observe(
      getViewLifecycleOwner(),
      trainingActivityDTOS -> {
        onActivityListChanged(trainingActivityDTOS);
      }
    );
  }

  private static void onActivityListChanged(List<TrainingActivityDTO> activities) {
  }

  private void observeTraining(LiveData<TrainingDTO> liveData) {
    // Every new training value is split again, so the reload after a save re-sorts the fresh
    // activities into pending and seen.
    liveData.observe(getViewLifecycleOwner(), training -> viewModel.splitActivities(training));
  }

  private void updateAdapter(List<TrainingActivityDTO> activityDTOList) {
    if (adapter != null) {
      adapter.setActivities(activityDTOList);
    }
  }

  /**
   * Builds a new activity from the normalized comment text and the value TrainingDTO.getMinimal
   * returns for the current training. The saver reports back under TrainingSaver.requestTag.
   */
  private void submitActivity() {
    TrainingActivityDTO activity = new TrainingActivityDTO();
    activity.setComment(CollectionUtils.normalize(viewModel.getCommentInput().get()));
    TrainingDTO training = viewModel.getTraining().getValue();
    activity.setTraining(TrainingDTO.getMinimal(training));
    TrainingSaver saver = new TrainingSaver(context, this);
    saver.saveTraining(activity);
  }

  /**
   * Returns false and shows a warning when CollectionUtils.isEmpty reports the comment input
   * empty. In that case onSubmitClick never reaches submitActivity.
   */
  private boolean validateComment() {
    if (CollectionUtils.isEmpty(viewModel.getCommentInput().get())) {
      DialogUtils.showWarning(context, R.string.comment_warning);
      return false;
    }
    return true;
  }

  private void onSubmitClick() {
    if (!validateComment()) return;
    submitActivity();
  }

  /**
   * With no arguments, the view model keeps the training it already held. A missing TRAINING key
   * gives null, and loadActivities then requests nothing.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      TrainingDTO training = (TrainingDTO) arguments.getSerializable(
        "TRAINING"
      );
      viewModel.setTraining(training);
    }
  }

  /**
   * Approve and reject only change the view-model flag. The adapter is updated in that flag's
   * observer.
   */
  private void setClickListeners() {
    binding.approveButton.setOnClickListener(view -> onApproveClick(view));
    binding.rejectButton.setOnClickListener(view -> onRejectClick(view));
    binding.submitButton.setOnClickListener(view -> onSubmitButtonClick(view));
  }

  private void loadData() {
    loadActivities();
  }

  private void onApproveClick(View view) {
    viewModel.setLoaded(true);
  }

  private void onRejectClick(View view) {
    viewModel.setLoaded(false);
  }

  private void onSubmitButtonClick(View view) {
    onSubmitClick();
  }

  /**
   * Approved shows the pending list and rejected shows the seen list. Any other value, such as
   * null before a button is pressed, leaves the adapter's list as it was. The raw value is passed
   * to setCanComment in every case.
   */
  private void handleApproval(Boolean approvalState) {
    if (CollectionUtils.isApproved(approvalState)) {
      updateAdapter(viewModel.getPendingActivities().getValue());
    } else if (CollectionUtils.isRejected(approvalState)) {
      updateAdapter(viewModel.getSeenActivities().getValue());
    }

    if (adapter != null) {
      adapter.setCanComment(approvalState);
    }
  }

  /**
   * Sets up the views.
   */
  private void initViews() {
    setupRecycler();
  }

  /**
   * Builds a vertical list with a divider drawn in the same orientation. The adapter made here is
   * the only one that handleApproval later updates.
   */
  private void setupRecycler() {
    // set layout manager
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
      context,
      layoutManager.getOrientation()
    );
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(dividerItemDecoration);

    // set adapter
    adapter = new TrainingActivityAdapter(context);
    binding.recyclerView.setAdapter(adapter);
  }

  // -----------------------------------
  // Callbacks
  // -----------------------------------
  @Override
  public void onResult(Result result) {
    // A null result is ignored. The result type is matched against each request tag to tell a load
    // apart from a save.
    if (result == null) return;
    if (CollectionUtils.matchesTag(result.getType(), TrainingDetailsLoader.requestTag)) {
      try {
        // An ErrorResult is turned into an exception so it lands in the same catch. The error is
        // only printed, and the view model keeps its previous training.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        TrainingDTO data = (TrainingDTO) result.getData();
        // Storing the training fires its observer, which splits the activities again.
        viewModel.setTraining(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (CollectionUtils.matchesTag(result.getType(), TrainingSaver.requestTag)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        // The comment input is cleared only after a successful save. The training is then reloaded
        // so the new activity appears.
        viewModel.setComment("");
        loadActivities();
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
    viewModel = new ViewModelProvider(this).get(TrainingViewModel.class);
    binding.setViewModel(viewModel);

    // The training must be in the view model before loadData runs, because loadActivities reads
    // its id.
    readArguments();

    setClickListeners();
    initViews();
    loadData();
    observeData();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    // Bind the fragment to the UI elements in the layout using data binding
    binding =
      DataBindingUtil.inflate(
        inflater,
        R.layout.training_details_fragment,
        container,
        false
      );

    // Set the lifecycle owner for the data binding to manage the data binding's lifecycle
    // with the Android lifecycle components
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }
}
