/*
 * Shows one survey or one survey response and lets the user open its questions. The TYPE argument
 * picks the source: 1 is a SurveyDTO fetched again by id, 2 is a SurveyRespondentDTO reloaded by
 * id, and 3 is a saved RouteVisit whose remarks hold the survey as JSON. Results arrive through
 * onResult in a fragment-scoped SurveyDetailViewModel. Its respondent LiveData drives the binding
 * of fields, approvals and notes. Entity ids and edit and approve permissions go to an
 * activity-scoped SurveyLookupViewModel. When its loading state turns true, the fragment calls
 * navigateUp() on the NavController.
 */
package com.dalveno.generic.ui.survey;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.RouteVisit;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.databinding.DialogFooterBinding;

import java.io.Serializable;
import java.util.List;

import app.util.ApprovalListBuilder;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import survey3.SurveyDetailsLoader;

import app.survey.ui.SurveyLookupViewModel;
import app.survey.ui.SurveyDetailViewModel;

import survey.SurveyRespondentDetailsPresenter;

public class SurveyDetailsFragment extends Fragment implements ResultListener {

  private Context context;
  private DialogFooterBinding binding;
  private SurveyDetailViewModel viewModel;
  private SurveyLookupViewModel sharedViewModel;
  /**
   * Set after the first onActivityCreated, so a recreated view does not download again.
   */
  private boolean initialized = false;

  private void observeRespondent(LiveData<SurveyRespondentDTO> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::bindRespondent);
  }

  /**
   * Passes the current values of the survey and respondent LiveData and the saved survey; any of
   * these may be null depending on TYPE.
   */
  private void openQuestions() {
    Bundle bundle = new Bundle();
    bundle.putInt("TYPE", viewModel.getStatus());
    bundle.putSerializable("survey", (Serializable) viewModel.getSurveyLiveData().getValue());
    bundle.putSerializable(
        "survey_respondent", (Serializable) viewModel.getRespondentLiveData().getValue());
    bundle.putSerializable("saved_survey", viewModel.getSavedSurvey());
    Navigation.findNavController(binding.getRoot())
        .navigate(R.id.dest_survey_question, bundle);
  }

  /**
   * Both permissions start as false. TYPE 1 and 3 always allow editing and TYPE 3 never allows
   * approval. TYPE 2 takes both from the respondent's flags, with null counting as false. The
   * result is always written to the shared view model, so an unknown type or a missing bundle
   * clears both.
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    boolean canEdit = false;
    boolean canApprove = false;
    if (bundle != null) {
      int type = bundle.getInt("TYPE", 0);
      viewModel.setStatus(type);
      if (type == 1) {
        SurveyDTO survey = (SurveyDTO) bundle.getSerializable("survey");
        viewModel.setSurveyValue(survey);
        canEdit = true;
      } else if (type == 2) {
        // TYPE 2 reads the respondent from the survey key, not from survey_respondent.
        SurveyRespondentDTO respondent = (SurveyRespondentDTO) bundle.getSerializable("survey");
        viewModel.setRespondentValue(respondent);
        viewModel.setDetailsLoaded(Boolean.TRUE);
        // Check if edit is allowed
        if (respondent != null) {
          canEdit = CollectionUtils.isTrue(respondent.getCanEdit());
          // Permission for approve/reject
          canApprove = CollectionUtils.isTrue(respondent.getCanApprove());
        }
      } else if (type == 3) {
        RouteVisit savedSurvey = (RouteVisit) bundle.getSerializable("saved_survey");
        viewModel.setSavedSurvey(savedSurvey);
        // The survey comes from the saved JSON, so TYPE 3 needs no download.
        bindSavedSurvey(savedSurvey);
        canEdit = true;
        canApprove = false;
      }
    }
    sharedViewModel.setShowDetails(canEdit);
    sharedViewModel.setShowList(canApprove);
  }

  private void setupClicks() {
    binding.actionButton.setOnClickListener(this::onQuestionsClick);
  }

  /**
   * Nothing is loaded for TYPE 3, and a download happens at most once per fragment instance.
   */
  private void loadData() {
    if (!initialized) {
      if (viewModel.getStatus() == 1) {
        downloadSurvey();
      } else if (viewModel.getStatus() == 2) {
        downloadRespondent();
      }
    }
  }

  private void onQuestionsClick(View view) {
    openQuestions();
  }

  /**
   * Acts only on true. For TYPE 2 and 3 the activity-scoped flag is reset to false before
   * navigateUp() is called, so it does not stay true.
   */
  private void handleCompleted(Boolean showLoading) {
    if (CollectionUtils.isTrue(showLoading)) {
      if (viewModel.getStatus() == 2 || viewModel.getStatus() == 3) {
        sharedViewModel.setLoading(Boolean.FALSE);
      }
      Navigation.findNavController(binding.getRoot()).navigateUp();
    }
  }

  /**
   * Runs on every respondent update, including null; each helper handles null, and both containers
   * are cleared first so views are never duplicated.
   */
  private void bindRespondent(SurveyRespondentDTO entity) {
    bindRespondentFields(entity);
    renderApprovals(entity);
    renderApprovalNotes(entity);
  }

  private void bindSavedSurvey(RouteVisit savedSurvey) {
    if (savedSurvey == null) {
      return;
    }
    // The remarks must hold SurveyDTO JSON. The other RouteVisit fields are reused as ids:
    // customer as category, route as survey, sales center as region and user as team.
    Gson gson = new Gson();
    viewModel.setSurveyValue(gson.fromJson(savedSurvey.getDetailsJson(), SurveyDTO.class));
    sharedViewModel.setCategoryId(savedSurvey.getChemistId());
    sharedViewModel.setSurveyId(savedSurvey.getSiteId());
    sharedViewModel.setRegionId(savedSurvey.getDoctorId());
    sharedViewModel.setTeamId(savedSurvey.getEmployeeId());
  }

  private void bindRespondentFields(SurveyRespondentDTO entity) {
    if (entity != null) {
      // The respondent's survey must be non-null; its question list is replaced with the
      // respondent's before the survey is published.
      entity.getSurvey().setQuestionList(entity.getQuestionList());
      viewModel.setSurveyValue(entity.getSurvey());
      // Populate the shared entities
      BaseEntityDTO chemist = entity.getChemist();
      // Each id is written only when its entity is present; otherwise the shared view model keeps
      // any id written earlier.
      if (chemist != null) {
        sharedViewModel.setCategoryId(chemist.getId());
      }
      BaseEntityDTO site = entity.getSite();
      if (site != null) {
        sharedViewModel.setSurveyId(site.getId());
      }
      BaseEntityDTO doctor = entity.getDoctor();
      if (doctor != null) {
        sharedViewModel.setRegionId(doctor.getId());
      }
      BaseEntityDTO employee = entity.getEmployee();
      if (employee != null) {
        sharedViewModel.setTeamId(employee.getId());
      }
      // Replaces the permissions set from the arguments with the reloaded respondent's flags.
      sharedViewModel.setShowDetails(CollectionUtils.isTrue(entity.getCanEdit()));
      sharedViewModel.setShowList(CollectionUtils.isTrue(entity.getCanApprove()));
    }
  }

  private void renderApprovals(SurveyRespondentDTO entity) {
    binding.firstInclude.contentContainer.removeAllViews();
    if (entity != null) {
      List<ApprovalDTO> approvalList = entity.getApprovalList();
      ApprovalListBuilder.build(
          context, binding.firstInclude.contentContainer, approvalList);
    }
  }

  private void renderApprovalNotes(SurveyRespondentDTO entity) {
    binding.secondInclude.contentContainer.removeAllViews();
    // found records whether any note was shown. For example, with two approvals where only the
    // second has an approver and a non-blank note, one name line and one note appear; with none, a
    // single placeholder line appears.
    boolean found = false;
    if (entity != null) {
      List<ApprovalDTO> approvalList = entity.getApprovalList();
      if (CollectionUtils.isNotEmpty(approvalList)) {
        for (ApprovalDTO approvalDTO : approvalList) {
          if (approvalDTO != null) {
            UserDTO approvedBy = approvalDTO.getApprovedBy();
            if (approvedBy != null && CollectionUtils.isNotBlank(approvalDTO.getApprovalNote())) {
              // The format string must accept four values in this order: approver name, code,
              // designation and formatted creation date, each passed through textOrDash.
              String approvalTxt = context.getString(R.string.payment_approval_tv);
              approvalTxt =
                  String.format(
                      approvalTxt,
                      DialogUtils.textOrDash(context, approvedBy.getName()),
                      DialogUtils.textOrDash(context, approvedBy.getCode()),
                      DialogUtils.textOrDash(context, approvedBy.getDesignation()),
                      DialogUtils.textOrDash(context, DateUtils.formatDate(approvalDTO.getCreatedAt())));
              TextView name = new TextView(context);
              name.setText(approvalTxt);
              // The name line is bold and is always added directly above its note.
              name.setTypeface(name.getTypeface(), Typeface.BOLD);
              TextView note = new TextView(context);
              note.setText(approvalDTO.getApprovalNote());

              binding.secondInclude.contentContainer.addView(name);
              binding.secondInclude.contentContainer.addView(note);
              found = true;
            }
          }
        }
      }
    }
    if (!found) {
      TextView txt = new TextView(context);
      txt.setText(R.string.dummy_string);
      binding.secondInclude.contentContainer.addView(txt);
    }
  }

  private void downloadSurvey() {
    SurveyDetailsLoader loader = new SurveyDetailsLoader(context, this);
    SurveyDTO survey = viewModel.getSurveyLiveData().getValue();
    // Requests only when the survey has an id; otherwise the survey from the arguments stays as it
    // is.
    if (survey != null && survey.getId() != null) {
      loader.loadSurvey(survey.getId());
    }
  }

  private void downloadRespondent() {
    SurveyRespondentDetailsPresenter presenter =
        new SurveyRespondentDetailsPresenter(context, this);
    SurveyRespondentDTO respondent = viewModel.getRespondentLiveData().getValue();
    if (respondent != null && respondent.getId() != null) {
      presenter.load(respondent.getId());
    }
  }

  private void observeData() {
    observeRespondent(viewModel.getRespondentLiveData());
    observeCompletion(sharedViewModel.getLoadingState());
  }

  private void observeCompletion(LiveData<Boolean> liveData) {
    liveData.observe(getViewLifecycleOwner(), this::handleCompleted);
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    // Results are routed by type tag; an ErrorResult or a failed cast is only logged and leaves
    // the previous value in place.
    if (CollectionUtils.isEqual(result.getType(), SurveyDetailsLoader.TAG)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        SurveyDTO survey = (SurveyDTO) result.getData();
        viewModel.setSurveyValue(survey);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (CollectionUtils.isEqual(result.getType(), SurveyRespondentDetailsPresenter.tag)) {
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        SurveyRespondentDTO respondent = (SurveyRespondentDTO) result.getData();
        viewModel.setRespondentValue(respondent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SurveyDetailViewModel.class);
    binding.setViewModel(viewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SurveyLookupViewModel.class);

    // readArguments must come before loadData, which branches on the type and needs the id of the
    // survey or respondent.
    if (!initialized) {
      readArguments();
    }
    setupClicks();
    observeData();
    loadData();
    initialized = true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.survey_details_fragment, container, false);
    // Lets LiveData from the view model update the bound layout.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    return binding.getRoot();
  }
}
