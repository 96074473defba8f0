/*
 * Shows one exam, either as a new exam or as a respondent's existing answers, depending on
 * FROM_ANSWER_LIST in the arguments, and opens its questions screen. The object under "survey"
 * goes into a fragment-scoped view model, and on first creation the matching server tasks run.
 * onResult writes the exam, the respondent, a Boolean from UserHasAnyExamTask, or a ready flag
 * from the exam's valid-to time back into the view models. The respondent LiveData drives the
 * binding of the exam, the approval list and the notes. Permissions and the employee id go to an
 * activity-scoped model shared with other screens.
 */
package com.dalveno.generic.ui.exam;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.databinding.SurveyDetailBindingBase;
import app.exam.ExamDetailsTask;
import app.exam.RespondentDetailsTask;
import app.exam.UserHasAnyExamTask;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApprovalListBuilder;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import survey2.ChemistDetailViewModel;
import survey2.ExamAnswerViewModel;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class ExamDetailsFragment extends Fragment implements ResultListener {

  private SurveyDetailBindingBase binding;
  private ChemistDetailViewModel sharedViewModel;
  private ExamAnswerViewModel surveyViewModel;
  private Context context;
  /**
   * Chooses how the "survey" argument is cast, which tasks run, and whether loadFailed is reset
   * before leaving.
   */
  private boolean fromAnswerList = false;
  private boolean initialized = false;

  /**
   * observes the survey respondent
   *
   * @param respondentLD the LiveData
   */
  private void observeRespondent(LiveData<SurveyRespondentDTO> respondentLD) {
    respondentLD.observe(
        getViewLifecycleOwner(),
        respondent -> {
          showRespondent(respondent);
        });
  }

  /** opens questions of a survey. This is accessed from questions button */
  private void openQuestions() {
    Bundle arguments = new Bundle();
    // Passes the current values of both LiveData. In answer-list mode the survey is filled only
    // once a respondent has been bound, and in new-exam mode the respondent may be null. The mode
    // flag is forwarded so the questions screen gets the same context.
    arguments.putSerializable("survey", surveyViewModel.getSurvey().getValue());
    arguments.putSerializable(
        "survey_respondent", surveyViewModel.getSurveyRespondent().getValue());
    arguments.putBoolean("FROM_ANSWER_LIST", fromAnswerList);
    Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_exam_question, arguments);
  }

  /** read arguments passed to the fragment */
  private void readArguments() {
    Bundle arguments = getArguments();
    // Defaults to false, so a fragment with no arguments reports no edit permission. A new exam is
    // always editable; an existing respondent is editable only if its canEdit passes
    // CollectionUtils.isTrue.
    boolean canEdit = false;
    if (arguments != null) {
      fromAnswerList = arguments.getBoolean("FROM_ANSWER_LIST", false);
      Serializable serializable = arguments.getSerializable("survey");
      if (fromAnswerList) {
        // The caller must put a non-null SurveyRespondentDTO under "survey" when the flag is true,
        // and a SurveyDTO otherwise; any other type throws ClassCastException.
        SurveyRespondentDTO respondent = (SurveyRespondentDTO) serializable;
        if (!initialized) {
          surveyViewModel.setSurveyRespondent(respondent);
          surveyViewModel.setSaveSucceeded(true);
        }
        canEdit = CollectionUtils.isTrue(respondent.getCanEdit());
      } else {
        SurveyDTO survey = (SurveyDTO) serializable;
        if (!initialized) {
          surveyViewModel.setSurvey(survey);
        }
        canEdit = true;
      }
    }
    sharedViewModel.setRefreshing(canEdit);
  }

  /**
   * sets listeners for the UI components
   */
  private void setupListeners() {
    binding.startExamButton.setOnClickListener(
        v -> {
          onQuestionsClick(v);
        });
  }

  /**
   * loads the survey or survey respondent details from the server
   */
  private void loadSurveyDetails() {
    // Runs only on first creation, since the fragment-scoped view model keeps loaded data across
    // view rebuilds. For a new exam the attempt check and the details request are sent together,
    // and their results may arrive in either order.
    if (!initialized) {
      if (fromAnswerList) {
        loadSurveyRespondent();
      } else {
        loadSurveyInfo();
        loadSurvey();
      }
    }
  }

  /**
   * called when questions is clicked
   *
   * @param v the view
   */
  private void onQuestionsClick(View v) {
    openQuestions();
  }

  /**
   * @param done if true, navigates back
   */
  private void navigateBackIfDone(Boolean done) {
    if (CollectionUtils.isTrue(done)) {
      if (fromAnswerList) {
        // In answer-list mode the shared flag is reset before leaving, so its stored true is not
        // delivered to a later observer of the same model.
        sharedViewModel.setLoadFailed(false);
      }
      Navigation.findNavController(binding.getRoot()).navigateUp();
    }
  }

  /**
   * shows the survey respondent details
   *
   * @param respondent the respondent to be displayed
   */
  private void showRespondent(SurveyRespondentDTO respondent) {
    bindSurvey(respondent);
    showApprovalList(respondent);
    showApprovalNotes(respondent);
  }

  /**
   * shows the survey details
   *
   * @param respondent the respondent to be displayed
   */
  private void bindSurvey(SurveyRespondentDTO respondent) {
    if (respondent != null) {
      // The respondent's question list is copied onto its nested survey before it is published, so
      // the survey later passed to the questions screen carries the answered questions. The
      // respondent's survey must not be null.
      respondent.getSurvey().setQuestionList(respondent.getQuestionList());
      surveyViewModel.setSurvey(respondent.getSurvey());
      BaseEntityDTO employee = respondent.getEmployee();
      if (employee != null) {
        // The id is updated only when an employee is present; otherwise the shared model keeps its
        // previous chemist id.
        sharedViewModel.setChemistId(employee.getId());
      }
      // These values replace the edit permission set in readArguments. canEdit maps to
      // setRefreshing and canApprove to setRefreshEnabled.
      sharedViewModel.setRefreshing(CollectionUtils.isTrue(respondent.getCanEdit()));
      sharedViewModel.setRefreshEnabled(CollectionUtils.isTrue(respondent.getCanApprove()));
    }
  }

  /**
   * shows the approval/modification list
   *
   * @param surveyRespondent the respondent to be displayed
   */
  private void showApprovalList(SurveyRespondentDTO surveyRespondent) {
    // The container is cleared first, so each new respondent value replaces the rows instead of
    // adding to them. A null respondent leaves it empty.
    binding.firstIncluded.contentContainer.removeAllViews();
    if (surveyRespondent != null) {
      ApprovalListBuilder.build(context, binding.firstIncluded.contentContainer, surveyRespondent.getApprovalList());
    }
  }

  /**
   * shows the approval notes
   *
   * @param surveyRespondent the respondent to be displayed
   */
  private void showApprovalNotes(SurveyRespondentDTO surveyRespondent) {
    binding.secondIncluded.contentContainer.removeAllViews();
    // Example: with three approvals where one has no approver and one has a blank note, only the
    // third adds a bold header and a note view. hasApprovalNote becomes true and no placeholder is
    // shown.
    boolean hasApprovalNote = false;
    if (surveyRespondent != null) {
      List<ApprovalDTO> approvalList = surveyRespondent.getApprovalList();
      if (CollectionUtils.hasItems(approvalList)) {
        for (ApprovalDTO approval : approvalList) {
          if (approval == null) {
            continue;
          }
          UserDTO approvalBy = approval.getApprovedBy();
          if (approvalBy == null || !CollectionUtils.isNotBlank(approval.getApprovalNote())) {
            continue;
          }
          // The header fills the payment_approval_tv format with the approver's name, code and
          // designation and the approval's creation date, each passed through
          // DialogUtils.formatText.
          String sub =
              String.format(
                  context.getString(R.string.payment_approval_tv),
                  DialogUtils.formatText(context, approvalBy.getName()),
                  DialogUtils.formatText(context, approvalBy.getCode()),
                  DialogUtils.formatText(context, approvalBy.getDesignation()),
                  DialogUtils.formatText(context, DateUtils.formatDate(approval.getCreatedAt())));

          TextView nameTextView = new TextView(context);
          nameTextView.setText(sub);
          nameTextView.setTypeface(nameTextView.getTypeface(), Typeface.BOLD);

          TextView noteTextView = new TextView(context);
          noteTextView.setText(approval.getApprovalNote());

          binding.secondIncluded.contentContainer.addView(nameTextView);
          binding.secondIncluded.contentContainer.addView(noteTextView);
          hasApprovalNote = true;
        }
      }
    }
    // Reached with no qualifying note, including for a null respondent or an empty list. A single
    // placeholder text keeps the section from being blank.
    if (!hasApprovalNote) {
      TextView emptyTextView = new TextView(context);
      emptyTextView.setText(R.string.dummy_string);
      binding.secondIncluded.contentContainer.addView(emptyTextView);
    }
  }

  /**
   * loads the default survey details from the server
   */
  private void loadSurvey() {
    ExamDetailsTask task = new ExamDetailsTask(context, this);
    SurveyDTO survey = surveyViewModel.getSurvey().getValue();
    // No request is sent without a survey id, and then no details result ever reaches onResult.
    if (survey != null && survey.getId() != null) {
      task.loadExamDetails(survey.getId());
    }
  }

  /**
   * loads the survey respondent details from the server
   */
  private void loadSurveyRespondent() {
    RespondentDetailsTask task = new RespondentDetailsTask(context, this);
    SurveyRespondentDTO surveyRespondent = surveyViewModel.getSurveyRespondent().getValue();
    if (surveyRespondent != null && surveyRespondent.getId() != null) {
      task.loadRespondentDetails(surveyRespondent.getId());
    }
  }

  /**
   * The Boolean this request returns is stored through surveyViewModel.setLoading in onResult.
   */
  private void loadSurveyInfo() {
    // check user already tried this survey
    UserHasAnyExamTask task = new UserHasAnyExamTask(context, this);
    SurveyDTO survey = surveyViewModel.getSurvey().getValue();
    if (survey != null && survey.getId() != null) {
      task.checkUserHasAnyExam(survey.getId());
    }
  }

  /**
   * start observing data
   */
  private void observeData() {
    observeRespondent(surveyViewModel.getSurveyRespondent());
    observeSubmitted(sharedViewModel.getLoadFailed());
  }

  private void observeSubmitted(LiveData<Boolean> submittedLd) {
    submittedLd.observe(
        getViewLifecycleOwner(),
        submitted -> {
          navigateBackIfDone(submitted);
        });
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.exam_details_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The fragment-scoped model is bound to the layout before readArguments fills it, so the first
    // values appear through the binding.
    surveyViewModel =
        new ViewModelProvider(this).get(ExamAnswerViewModel.class);
    binding.setViewModel(surveyViewModel);

    sharedViewModel =
        new ViewModelProvider(this.requireActivity()).get(ChemistDetailViewModel.class);

    // Arguments are read before observers attach. In answer-list mode the respondent from the
    // arguments is delivered at once and shown before the server details replace it.
    readArguments();
    setupListeners();
    observeData();
    loadSurveyDetails();
    initialized = true;
  }

  /**
   * called when any async task finishes execution
   *
   * @param result the result satisfying {@link Result} interface
   */
  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), UserHasAnyExamTask.requestCode)) {
      // check user already tried this survey
      try {
        // An ErrorResult is turned into an exception so it takes the catch path: it is logged and
        // the view models are not changed. A return inside each try ends handling once a type has
        // matched.
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        Boolean hasAnyExam = (Boolean) result.getData();
        surveyViewModel.setLoading(hasAnyExam);
        return;
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }else if (CollectionUtils.isEqual(result.getType(), ExamDetailsTask.requestCode)) {
      // load survey details
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        SurveyDTO survey = (SurveyDTO) result.getData();
        surveyViewModel.setSurvey(survey);
        return;
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    } else if (CollectionUtils.isEqual(result.getType(), RespondentDetailsTask.requestCode)) {
      // load survey respondent details
      try {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        SurveyRespondentDTO surveyRespondent = (SurveyRespondentDTO) result.getData();
        // check exam valid date time
        Calendar examValidTo = DateUtils.parseDate(surveyRespondent.getSurvey().getExamValidTo());
        Calendar present = Calendar.getInstance();
        // check exam not expired
        sharedViewModel.setReady(present.before(examValidTo));
        surveyViewModel.setSurveyRespondent(surveyRespondent);
        return;
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }
}
