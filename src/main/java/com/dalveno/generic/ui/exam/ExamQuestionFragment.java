/*
 * Shows a survey's questions as answer widgets, lets the user fill them in, and sends the result
 * as a respondent record. onActivityCreated loads the survey into SurveyDetailViewModel, and when
 * the screen is opened from the answer list it also loads an existing respondent. renderQuestions
 * then builds one view per question and one input per answer type, and every input writes straight
 * into the SurveyAnswerDTO objects held in the survey's question list. Submitting validates those
 * answers, counts the local image and file paths still to upload, and uploads them one at a time;
 * each successful upload replaces the path with the returned numeric id and restarts the scan.
 * When none remain, the respondent DTO is built from the same survey objects and sent by an add or
 * update task, whose outcome arrives in onResult, while picker and camera results come back
 * through onActivityResult to ImageCapturer and FileUtils.
 */
package com.dalveno.generic.ui.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.UserAccount;

import app.exam.AddRespondentTask;
import app.exam.UpdateRespondentTask;

import app.databinding.ToggleButtonBinding2;
import app.databinding.ExamQuestionItemBinding;
import app.databinding.FileFieldBinding;
import app.databinding.BaseInputBinding;
import app.databinding.InputFieldBinding2;

import app.network2.ImageUploader;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.BitmapCallback;
import app.util.FileDownloader;
import app.util.FileUtils;
import app.util.FilesSelectListener;
import app.util.ImageCapturer;
import app.util.MenuActionListener;
import app.util.UserPrefs;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.model3.FileFieldValue;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.QuestionOptionDTO;
import com.dalveno.generic.dto.SurveyAnswerDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyQuestionDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import com.squareup.picasso.Picasso;

import survey2.ChemistDetailViewModel;
import survey2.SurveyDetailViewModel;

import model.QuestionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the add and update task outcomes through onResult, which uses the task request codes to
 * decide which success message to show.
 */
public class ExamQuestionFragment extends Fragment implements ResultListener {
  private SurveyDetailViewModel surveyDetailViewModel;
  private ChemistDetailViewModel chemistDetailViewModel;
  private ToggleButtonBinding2 binding;
  private Context context;
  /**
   * True when opened from the respondent answer list. It selects update instead of add on submit,
   * marks question views read-only, and makes input enabling depend on isOwnRespondent instead of
   * the chemist view model.
   */
  private boolean fromAnswerList = false;
  /**
   * Number of answers whose value is a local path still to upload. It is set by
   * countPendingUploads and used only as the total passed to each uploader's progress display.
   */
  private int pendingUploadCount;
  private int uploadedCount;
  private ImageCapturer imageCapturer;
  private FileUtils fileUtils;
  /**
   * Filled by isOwnRespondent from the loaded respondent's employee and kept between calls; it
   * stays null until a respondent is present.
   */
  Long employeeId;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToParent false because the fragment machinery adds the returned root to
    // the container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.exam_question_fragment, container, false);
    // Lets the layout's LiveData-backed bindings, such as the ones set in onActivityCreated,
    // update while this fragment is active.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // load view model
    surveyDetailViewModel = new ViewModelProvider(this).get(SurveyDetailViewModel.class);
    binding.setZaltaRo(surveyDetailViewModel);
    chemistDetailViewModel =
        new ViewModelProvider(requireActivity()).get(ChemistDetailViewModel.class);
    // isRefreshing is also the gate used later by the field builders to decide whether inputs can
    // be edited when not opened from the answer list.
    binding.setActive(chemistDetailViewModel.isRefreshing());
    binding.setEnabled(chemistDetailViewModel.isReady());

    // prepare view
    readArguments();
    initUploaders();
    setupListeners();
    observeUser();
    renderQuestions();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for all later inflation, dialogs, uploaders and preference reads, which all run after
    // attachment.
    this.context = context;
  }

  /**
   * Swaps two answer items in the SurveyQuestionDTO answer list.
   *
   * @param from       Position of first item.
   * @param to         Position of second item.
   * @param imageField Whether the fields are rendered again as image fields, otherwise as file
   *                   fields.
   * @param question   The DTO which contains the answer list.
   * @param container  The field reference.
   */
  private void swapAnswers(
      int from, int to, boolean imageField, SurveyQuestionDTO question, LinearLayout container) {
    // Only the upper bound is checked. For moveDown on the last item, to equals the list size and
    // the method returns. For moveUp on the first item, from is -1, get throws, and the catch logs
    // it, so the list and views stay as they were.
    try {
      // cannot swap beyond limits
      if (to > question.getAnswerList().size() - 1) {
        return;
      }

      // move from item to a temporary object
      SurveyAnswerDTO temp = question.getAnswerList().get(from);
      // move to item into from destination
      question.getAnswerList().set(from, question.getAnswerList().get(to));
      // move temporary into to destination
      question.getAnswerList().set(to, temp);

      // render the fields again
      container.removeAllViews();
      // All fields are rebuilt from index 0 with multiple set, because each add call recurses to
      // the next index and so lays out the whole reordered list; passing false would stop after
      // the first field.
      if (imageField) {
        addImageField(container, question, 0, true);
      } else {
        addFileField(container, question, 0, true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Counts the number of image or file upload that needs to be done for uploading the image or file
   * on the go.
   */
  private void countPendingUploads() {
    // Reset first so a second submit does not add to the previous total.
    pendingUploadCount = 0;
    uploadedCount = 0;

    SurveyDTO survey = surveyDetailViewModel.getSurvey().getValue();
    if (survey == null) {
      return;
    }

    List<SurveyQuestionDTO> questionList = survey.getQuestionList();
    if (CollectionUtils.isNotEmpty(questionList)) {
      for (SurveyQuestionDTO question : questionList) {
        if (question == null) {
          continue;
        }

        String questionType = question.getQuestionType();
        // is image or file type question
        boolean imageOrFile =
            CollectionUtils.isEqualText(questionType, QuestionType.IMAGE.getName())
                || CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_IMAGE.getName())
                || CollectionUtils.isEqualText(questionType, QuestionType.FILE.getName())
                || CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_FILE.getName());
        // Only answers of the four image and file types can hold upload paths; other question
        // types are skipped.
        if (!imageOrFile) {
          continue;
        }

        List<SurveyAnswerDTO> answerList = question.getAnswerList();
        if (CollectionUtils.isNotEmpty(answerList)) {
          for (int i = 0; i < answerList.size(); i++) {
            SurveyAnswerDTO answer = answerList.get(i);
            if (answer == null) {
              continue;
            }
            String imageOrFileValue = answer.getImageOrFile();
            // no image or file upload
            if (imageOrFileValue == null) {
              continue;
            }
            // already in server
            if (imageOrFileValue.startsWith("http")) {
              continue;
            }
            // A value counts as pending only if it is not null, does not start with http and is
            // not a whole number. For example, the values /x/a.jpg, 42 and one beginning with http
            // give a count of 1. The numeric form is what onImageUploaded writes back after a
            // successful upload.
            try {
              // already in server
              Long.parseLong(imageOrFileValue);
              uploadedCount++;
            } catch (NumberFormatException exc) {
              pendingUploadCount++;
            }
          }
        }
      }
    }
  }

  /**
   * Builds the respondent DTO from input data.
   *
   * @return Instance of {@link SurveyRespondentDTO} which contains the respondent data.
   */
  private SurveyRespondentDTO buildRespondentDTO() {
    // A fresh DTO is built on every submit from the current view model state; nothing is kept
    // between calls.
    SurveyRespondentDTO respondent = new SurveyRespondentDTO();

    // set respondent guid
    respondent.setGuid(surveyDetailViewModel.getUserCode());

    // set respondent id if an existing one
    SurveyRespondentDTO existingRespondent = surveyDetailViewModel.getSurveyRespondent().getValue();
    if (existingRespondent != null) {
      // Copies the loaded respondent's id onto the new DTO; without a loaded respondent the id
      // stays unset.
      respondent.setId(existingRespondent.getId());
    }

    // set employee id
    if (chemistDetailViewModel.getChemistId() != null) {
      // Only the id is filled in on the user reference, taken from the chemist id in the shared
      // view model.
      UserDTO user = new UserDTO();
      user.setId(chemistDetailViewModel.getChemistId());
      respondent.setEmployee(user);
    }

    // set survey and answers
    SurveyDTO survey = surveyDetailViewModel.getSurvey().getValue();
    if (survey != null) {
      // The survey is sent as a reference that holds only its id. The answers travel in the
      // question list, whose SurveyAnswerDTO objects were filled in by the field listeners.
      SurveyDTO surveyRef = new SurveyDTO();
      surveyRef.setId(survey.getId());
      respondent.setSurvey(surveyRef);

      // set the question list
      respondent.setQuestionList(survey.getQuestionList());
    }

    return respondent;
  }

  /**
   * Validates and submit the response. Populate respondent details and survey answers and submit it
   * to the server.
   */
  private void validateAndSubmit() {
    // check validity
    boolean isValid = validateAnswers();

    // Counting must come before uploadNextImage because the count is the total shown in each
    // upload's progress. Nothing is sent when validation fails, since validateAnswers has already
    // shown a dialog.
    if (isValid) {
      // count uploads
      countPendingUploads();
      // upload images if required, otherwise submit
      uploadNextImage();
    }
  }

  /** Reads and processes the parameter arguments of the fragment. */
  private void readArguments() {
    Bundle args = this.getArguments();
    if (args != null) {
      // Defaults to false when the key is absent, which leads to the add flow on submit.
      this.fromAnswerList = args.getBoolean("FROM_ANSWER_LIST", false);
      SurveyDTO survey = (SurveyDTO) args.getSerializable("survey");
      // The survey's question and answer objects become the model that every field writes into.
      boolean firstRead = args.containsKey("survey");
      if (firstRead) {
        surveyDetailViewModel.setSurvey(survey);
      }
      // from respondent answer list
      if (this.fromAnswerList && firstRead) {
        // set the SurveyRespondentDTO and turn on edit mode
        SurveyRespondentDTO surveyRespondent =
            (SurveyRespondentDTO) args.getSerializable("survey_respondent");
        // The respondent is stored for isOwnRespondent, buildRespondentDTO and the add-field
        // checks, which all read it back from the view model.
        surveyDetailViewModel.setSurveyRespondent(surveyRespondent);
        surveyDetailViewModel.setEditable(true);
      }
      // Removing the survey keys means they are read only once. A later call keeps fromAnswerList
      // and the survey and respondent already held by the view model.
      args.remove("survey");
      args.remove("survey_respondent");
    }
  }

  /** Attach listeners to UI components. */
  private void setupListeners() {
    // The single submit button starts validateAndSubmit.
    this.binding.button.setOnClickListener(this::onSubmitClick);
  }

  /** Initialize uploader objects. */
  private void initUploaders() {
    // Created once per view creation and reused by every field's click handlers; their results
    // reach them through onActivityResult below.
    imageCapturer = new ImageCapturer(context, this, null);
    fileUtils = new FileUtils(context, this, null);
  }

  private void onSubmitClick(View view) {
    validateAndSubmit();
  }

  /**
   * Moves the answer at index one place up by swapping it with index - 1; at index 0 the swap
   * throws inside swapAnswers and is logged.
   */
  private void moveUp(int index, SurveyQuestionDTO question, LinearLayout container, View view) {
    this.swapAnswers(index - 1, index, false, question, container);
  }

  /**
   * Swaps with index + 1; at the last answer swapAnswers returns without a change.
   */
  private void moveDown(int index, SurveyQuestionDTO question, LinearLayout container, View view) {
    this.swapAnswers(index, index + 1, false, question, container);
  }

  /**
   * multiple picks which listener the file helper will call: the list listener for multi-select,
   * or the single-file listener.
   */
  private void onFilePickClick(
      boolean multiple,
      FilesSelectListener filesListener,
      MenuActionListener fileListener,
      View view) {
    if (multiple) {
      fileUtils.pickMultipleFiles(filesListener);
    } else {
      fileUtils.pickFile(fileListener);
    }
  }

  /**
   * Passes the stored value to FileDownloader unchanged, whether it is a local path, a numeric id
   * written back after upload, or a remote value.
   */
  private void onOpenFile(String imageOrFileValue, View view) {
    FileDownloader.downloadFile(context, imageOrFileValue);
  }

  /**
   * Camera and gallery share the same BitmapCallback, so both end in onFieldsReady of the field
   * that was clicked.
   */
  private void onCameraClick(BitmapCallback callback, View view) {
    this.imageCapturer.captureImage(callback);
  }

  private void onGalleryClick(BitmapCallback callback, View view) {
    this.imageCapturer.pickImage(callback);
  }

  private void onMultiImagePickClick(FilesSelectListener filesListener, View view) {
    fileUtils.pickMultipleImages(filesListener);
  }

  /**
   * Same as moveUp but rebuilds the container as image fields.
   */
  private void moveImageUp(int index, SurveyQuestionDTO question, LinearLayout container, View view) {
    this.swapAnswers(index - 1, index, true, question, container);
  }

  /**
   * Same as moveDown but rebuilds the container as image fields.
   */
  private void moveImageDown(int index, SurveyQuestionDTO question, LinearLayout container, View view) {
    this.swapAnswers(index, index + 1, true, question, container);
  }

  private static void setAnswerSelected(
      SurveyAnswerDTO answer, CompoundButton view, boolean checked) {
    // The pressed check means only a change made by touching the box updates the answer;
    // setChecked calls made in code leave the DTO alone.
    if (view.isPressed()) {
      answer.setSelected(checked);
    }
  }

  /**
   * Runs for the whole group on each change. Every answer whose option id maps to checkedId
   * becomes selected and all others are cleared, so at most one stays selected. Example: with
   * options 7 and 9 and 9 checked, answer 7 gets false and answer 9 gets true.
   */
  private static void onRadioChecked(
      List<SurveyAnswerDTO> answerList, Map<Long, Integer> map, RadioGroup view, int checkedId) {
    for (SurveyAnswerDTO item : answerList) {
      if (item == null) {
        continue;
      }
      BaseEntityDTO option = item.getOption();
      if (option == null) {
        continue;
      }
      boolean selected = CollectionUtils.isEqual(map.get(option.getId()), checkedId);
      item.setSelected(selected);
    }
  }

  /**
   * Empty, so chemist updates are received by observeData and then dropped.
   */
  private static void onUserChanged(UserAccount user) {}

  /**
   * Called when any of the images or files uploaded successfully. Call next image/file upload
   * operation.
   *
   * @param answer The answer item for which image or file was uploaded.
   */
  private void onImageUploaded(SurveyAnswerDTO answer, Result result) {
    try {
      // An ErrorResult jumps to the catch, which logs it and does not call uploadNextImage, so the
      // chain stops and nothing is submitted.
      if (result.getData() instanceof ErrorResult) {
        throw new Exception();
      }
      // The returned id replaces the local path; on the next scan the value parses as a number and
      // counts as uploaded.
      if (result.getData() instanceof Long) {
        Long id = (Long) result.getData();
        answer.setImageOrFile(id.toString());
      }
      // upload next image/file
      uploadNextImage();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void addFileField(
      LinearLayout container, SurveyQuestionDTO question, int index, boolean multiple) {
    // Each call renders one answer slot at index and may then recurse to index + 1, so a call for
    // index 0 lays out every stored file answer in order.
    FileFieldBinding file =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.survey_file_layout, container, false);
    file.setHint("File");
    // Enabling follows isRefreshing on the shared view model, and visibility follows multiple.
    file.setEnabled(chemistDetailViewModel.isRefreshing());
    file.setVisible(multiple);
    // A one-element array lets the lambda below capture a value assigned inside the try block,
    // since lambdas need effectively final locals.
    final String[] imageOrFileValue = {null};
    try {
      // When the answer list has no entry at index, get throws, the catch logs it, and the open
      // button gets no listener; the field stays blank.
      imageOrFileValue[0] = question.getAnswerList().get(index).getImageOrFile();
      file.setText(imageOrFileValue[0]);
      file.setShowClear(true);
      // A value starting with / turns the clear control off; any other value, including null,
      // leaves it on.
      if (imageOrFileValue[0] != null && imageOrFileValue[0].startsWith("/")) {
        file.setShowClear(false);
      }
      file.openButton.setOnClickListener(view -> onOpenFile(imageOrFileValue[0], view));

    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      file.setCaption(question.getAnswerList().get(index).getCaption());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // The input gets TYPE_NULL and no background, so it takes no keyboard input.
    file.input.setInputType(InputType.TYPE_NULL);
    file.input.setBackground(null);

    // file pick listener
    MenuActionListener fileListener =
        new MenuActionListener() {
          @Override
          public void onMenuItemSelected(FileFieldValue value) {
            // A null pick is ignored.
            if (value == null) {
              return;
            }
            List<SurveyAnswerDTO> answerList = question.getAnswerList();
            // Only one answer is appended, so this relies on index being at most the list size,
            // which holds for fields created in order from 0.
            if (answerList.size() <= index) {
              answerList.add(new SurveyAnswerDTO());
            }
            SurveyAnswerDTO answer = answerList.get(index);
            if (answer == null) {
              answer = new SurveyAnswerDTO();
              answerList.set(index, answer);
            }
            answer.setImageOrFile(value.getName());

            file.setText(value.getName());
            file.setShowClear(false);

            // When this field holds the last answer, a blank field is added after it, so a
            // multi-file question ends with an empty slot for the next pick.
            if (multiple && index == answerList.size() - 1) {
              addFileField(container, question, index + 1, true);
            }
          }
        };
    // file pick multiple listener
    FilesSelectListener filesListener =
        new FilesSelectListener() {
          @Override
          public void onFilesSelected(List<FileFieldValue> fileList) {
            try {
              if (CollectionUtils.isNotEmpty(fileList)) {
                for (int i = 0; i < fileList.size(); i++) {
                  FileFieldValue value = fileList.get(i);
                  if (value == null) {
                    continue;
                  }
                  // The first picked file fills this field's index; every later file is appended
                  // after the current last answer.
                  int innerIndex = index;
                  List<SurveyAnswerDTO> answerList = question.getAnswerList();
                  if (i != 0) {
                    // The view at position size is taken to be the trailing blank field, matching
                    // one view per answer in order. It is removed so a filled field can take its
                    // place; when no such view exists, the exception is caught and logged.
                    innerIndex = answerList.size();
                    try {
                      container.removeViewAt(innerIndex);
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                  }
                  if (answerList.size() <= innerIndex) {
                    answerList.add(new SurveyAnswerDTO());
                  }
                  SurveyAnswerDTO answer = answerList.get(innerIndex);
                  if (answer == null) {
                    answer = new SurveyAnswerDTO();
                    answerList.set(innerIndex, answer);
                  }
                  answer.setImageOrFile(value.getName());
                  // if its the 1st file then set to text field
                  if (i == 0 && CollectionUtils.hasText(value.getName())) {
                    file.setText(value.getName());
                    file.setShowClear(false);
                  }
                  // if its the last index then we add one more file field
                  if (multiple && (innerIndex == answerList.size() - 1)) {
                    if (i != 0) {
                      addFileField(container, question, innerIndex, true);
                    } else if (i == fileList.size() - 1) {
                      addFileField(container, question, innerIndex + 1, true);
                    }
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };

    // Up and down capture this field's index at creation; after swapAnswers rebuilds the
    // container, the new fields capture their new indexes.
    file.upButton.setOnClickListener((view) -> moveUp(index, question, container, view));
    file.downButton.setOnClickListener((view) -> moveDown(index, question, container, view));
    file.selectButton.setOnClickListener(
        (view) -> this.onFilePickClick(multiple, filesListener, fileListener, view));
    // Text typed into the input becomes the caption of the answer at index; if the list is empty,
    // one answer is added first.
    file.input.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            if (s != null) {
              try {
                List<SurveyAnswerDTO> answerList = question.getAnswerList();
                if (answerList.isEmpty()) {
                  answerList.add(new SurveyAnswerDTO());
                }
                SurveyAnswerDTO answer = answerList.get(index);
                if (answer == null) {
                  answer = new SurveyAnswerDTO();
                }
                answer.setCaption(s.toString());
              } catch (Exception ex) {
                ex.printStackTrace();
              }
            }
          }
        });

    // Added before the recursion below so views stay in answer order, with this field's view ahead
    // of those for higher indexes.
    container.addView(file.getRoot());
    // check whether to add one more field
    try {
      // Recursion continues only when this slot has a value and the question allows several. With
      // a loaded respondent, canEdit true allows index < size and otherwise index < size - 1; the
      // second check needs a loaded survey, no respondent and index < size. Example without a
      // respondent: answers [a, b] rendered from 0 give fields 0 and 1, then field 2, where get(2)
      // throws and the recursion stops.
      String imageOrFile = question.getAnswerList().get(index).getImageOrFile();
      if (CollectionUtils.hasText(imageOrFile) && multiple) {
        SurveyRespondentDTO surveyRespondent = surveyDetailViewModel.getSurveyRespondent().getValue();
        if (surveyRespondent != null) {
          if (CollectionUtils.isTrue(surveyRespondent.getCanEdit())
                  ? index < question.getAnswerList().size() : index < question.getAnswerList().size()-1) {
            addFileField(container, question, index + 1, true);
          }
        }
      }
      if(CollectionUtils.hasText(imageOrFile) && multiple){
        SurveyDTO surveyDTO =surveyDetailViewModel.getSurvey().getValue();
        if(surveyDTO != null && surveyDetailViewModel.getSurveyRespondent().getValue() == null){
          if (index < question.getAnswerList().size()) {
            addFileField(container, question, index + 1, true);
          }
        }
      }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    private void addImageField (LinearLayout container, SurveyQuestionDTO question,int
    index, boolean
    allowMultiple){
      // Works like addFileField for images: one slot per call at index, recursing to index + 1
      // while slots hold values, with previews loaded into the clearIcon view.
      InputFieldBinding2 image =
              DataBindingUtil.inflate(
                      LayoutInflater.from(context), R.layout.survey_image_layout, container, false);
      image.setHint("Image");
      // Visibility follows isRefreshing. Focus needs both isRefreshing and allowMultiple, the
      // clear flag follows allowMultiple, and enabled is always true.
      image.setVisible(chemistDetailViewModel.isRefreshing());
      image.setEnabled(true);
      image.setFocused(chemistDetailViewModel.isRefreshing() && allowMultiple);
      image.setShowClear(allowMultiple);
      try {
        // When no answer exists at index, get throws and is logged, leaving the preview empty.
        String filePath = question.getAnswerList().get(index).getImageOrFile();
        if (CollectionUtils.hasText(filePath)) {
          // A leading / is an absolute path, which gets the file: scheme so Picasso loads it from
          // storage. Other values are loaded as they are, and a failed load shows the sync-problem
          // drawable.
          if (filePath.startsWith("/")) {
            filePath = "file:" + filePath;
          }
          Picasso.get()
                  .load(CollectionUtils.encodePath(filePath))
                  .error(R.drawable.baseline_sync_problem_24)
                  .into(image.clearIcon);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        image.setText(question.getAnswerList().get(index).getCaption());
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The input takes no keyboard input and has no background, the same as in file fields.
      image.searchInput.setInputType(InputType.TYPE_NULL);
      image.searchInput.setBackground(null);

      // single image selection
      BitmapCallback bitmapCallback =
              new BitmapCallback() {
                @Override
                public void onFieldsReady(String reportDate, String imageName, String type) {
                  // The bitmap and path are read from imageCapturer's getters rather than from the
                  // callback arguments, which are unused here.
                  try {
                    if (imageCapturer != null) {
                      Bitmap bitmap = imageCapturer.getBitmap();
                      if (bitmap != null) {
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        // Appends at most one answer, so index must not exceed the list size.
                        if (answerList.size() <= index) {
                          answerList.add(new SurveyAnswerDTO());
                        }
                        SurveyAnswerDTO answer = answerList.get(index);
                        if (answer == null) {
                          answer = new SurveyAnswerDTO();
                          answerList.set(index, answer);
                        }
                        answer.setImageOrFile(imageCapturer.getImagePath());

                        image.clearIcon.setImageBitmap(bitmap);

                        // When this was the last answer, any view already at index + 1 is removed
                        // (a missing one throws and is logged) and a fresh field is added there.
                        // The new field starts blank because no answer exists at that index yet.
                        if (allowMultiple && index == answerList.size() - 1) {
                          try {
                            container.removeViewAt(index + 1);
                          } catch (Exception ex) {
                            ex.printStackTrace();
                          }
                          addImageField(container, question, index + 1, true);
                        }
                      }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }

                // Unused; results are taken in onFieldsReady instead.
                @Override
                public void onBitmapReady(Bitmap bitmap) {}
              };

      // multiple file select
      FilesSelectListener filesListener =
              new FilesSelectListener() {
                @Override
                public void onFilesSelected(List<FileFieldValue> files) {
                  try {
                    if (CollectionUtils.isNotEmpty(files)) {
                      for (int i = 0; i < files.size(); i++) {
                        FileFieldValue fileField = files.get(i);
                        if (fileField == null) {
                          continue;
                        }
                        // Placement works as in the multi-file listener: the first image fills
                        // this index, and later ones are appended and replace the trailing blank
                        // view at position size.
                        int innerIndex = index;
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        if (i != 0) {
                          innerIndex = answerList.size();
                          try {
                            container.removeViewAt(innerIndex);
                          } catch (Exception ex) {
                            ex.printStackTrace();
                          }
                        }
                        if (answerList.size() <= innerIndex) {
                          answerList.add(new SurveyAnswerDTO());
                        }
                        SurveyAnswerDTO answer = answerList.get(innerIndex);
                        if (answer == null) {
                          answer = new SurveyAnswerDTO();
                          answerList.set(innerIndex, answer);
                        }
                        answer.setImageOrFile(fileField.getName());
                        if (i == 0 && CollectionUtils.hasText(fileField.getName())) {
                          // Only the first image is previewed in this field; the file: scheme is
                          // added in front of the encoded name so Picasso reads it from storage.
                          Picasso.get()
                                  .load("file:" + CollectionUtils.encodePath(fileField.getName()))
                                  .error(R.drawable.baseline_sync_problem_24)
                                  .into(image.clearIcon);
                        }
                        // Example: two images picked into field 0 of an empty list land at 0 and
                        // 1. The second gets a field at 1, whose recursion adds the blank field
                        // at 2.
                        if (allowMultiple && innerIndex == answerList.size() - 1) {
                          if (i != 0) {
                            addImageField(container, question, innerIndex, true);
                          } else if (i == files.size() - 1) {
                            addImageField(container, question, innerIndex + 1, true);
                          }
                        }
                      }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              };

      // backIcon starts the camera and closeIcon the gallery, both through the same callback;
      // filterIcon opens multi-image selection, and searchIcon and micIcon move this image up and
      // down.
      image.backIcon.setOnClickListener((view) -> this.onCameraClick(bitmapCallback, view));
      image.closeIcon.setOnClickListener((view) -> this.onGalleryClick(bitmapCallback, view));
      image.filterIcon.setOnClickListener((view) -> this.onMultiImagePickClick(filesListener, view));
      image.searchIcon.setOnClickListener((view) -> this.moveImageUp(index, question, container, view));
      image.micIcon.setOnClickListener((view) -> this.moveImageDown(index, question, container, view));
      // Captions typed here go to the answer at index, adding one answer first when the list is
      // empty.
      image.searchInput.addTextChangedListener(
              new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                  if (s != null) {
                    try {
                      List<SurveyAnswerDTO> answerList = question.getAnswerList();
                      if (answerList.isEmpty()) {
                        answerList.add(new SurveyAnswerDTO());
                      }
                      SurveyAnswerDTO answer = answerList.get(index);
                      if (answer == null) {
                        answer = new SurveyAnswerDTO();
                      }
                      answer.setCaption(s.toString());
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                  }
                }
              });

      // Added before the recursion so views stay in answer order.
      container.addView(image.getRoot());

      // check whether to add one more field
      try {
        // Uses the same recursion rule as addFileField: continue to index + 1 only while this slot
        // holds a value and multiple images are allowed.
        String imageOrFile = question.getAnswerList().get(index).getImageOrFile();
        if (CollectionUtils.hasText(imageOrFile) && allowMultiple) {
          SurveyRespondentDTO surveyRespondent = surveyDetailViewModel.getSurveyRespondent().getValue();
          if (surveyRespondent != null) {
            if (CollectionUtils.isTrue(surveyRespondent.getCanEdit())
                    ? index < question.getAnswerList().size() : index < question.getAnswerList().size()-1) {
              addImageField(container, question, index + 1, true);
            }
          }
        }
        if(CollectionUtils.hasText(imageOrFile) && allowMultiple){
          SurveyDTO surveyDTO =surveyDetailViewModel.getSurvey().getValue();
          if(surveyDTO != null && surveyDetailViewModel.getSurveyRespondent().getValue() == null){
            if (index < question.getAnswerList().size()) {
              addImageField(container, question, index + 1, true);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Renders one checkbox per answer that carries an option. renderQuestions created one answer
     * per option, so checking a box flips that answer's selected flag.
     */
    private void addMultipleChoiceField (LinearLayout container, List<SurveyAnswerDTO> optionList)
    {
      // Cleared first so a repeat call does not duplicate the boxes.
      container.removeAllViews();

      if (CollectionUtils.isNotEmpty(optionList)) {
        for (SurveyAnswerDTO answer : optionList) {
          if (answer == null) {
            continue;
          }

          QuestionOptionDTO option = answer.getOption();
          if (option == null) {
            continue;
          }

          CheckBox checkbox = new AppCompatCheckBox(context);
          checkbox.setText(DialogUtils.localize(context, option.getOption()));
          checkbox.setChecked(CollectionUtils.isTrue(answer.getSelected()));
          // From the answer list, boxes are clickable only when the respondent belongs to the
          // signed-in user; otherwise isRefreshing decides. isOwnRespondent runs for every box and
          // may also set the expanded flag on the fragment binding.
          checkbox.setClickable(
              this.fromAnswerList ? isOwnRespondent() : chemistDetailViewModel.isRefreshing());

          container.addView(checkbox);
          // Attached after setChecked, so restoring the saved state does not fire the listener.
          checkbox.setOnCheckedChangeListener(
              (buttonView, isChecked) -> setAnswerSelected(answer, buttonView, isChecked));
        }
      }
    }

    private void addSingleChoiceField (LinearLayout container, List<SurveyAnswerDTO> optionList)
    {
      container.removeAllViews();
      // Maps each option id to the int view id given to its radio button, so onRadioChecked can
      // turn the group's checkedId back into answers.
      Map<Long, Integer> radioButtonMap = new HashMap<>();

      RadioGroup radioGroup = new RadioGroup(context);
      if (CollectionUtils.isNotEmpty(optionList)) {
        for (SurveyAnswerDTO answer : optionList) {
          if (answer == null) {
            continue;
          }

          QuestionOptionDTO option = answer.getOption();
          // Options without an id are skipped because the id becomes the button's view id.
          if (option == null || option.getId() == null) {
            continue;
          }
          RadioButton radioButton = new RadioButton(context);
          // The long id is narrowed to int for setId, and the map stores the same narrowed value,
          // so the comparison in onRadioChecked matches.
          radioButton.setId((int) option.getId().longValue());
          radioButtonMap.put(option.getId(), (int) option.getId().longValue());
          radioButton.setText(DialogUtils.localize(context, option.getOption()));
          // Checked state is restored before the group's listener is attached, so loading a saved
          // choice does not rewrite the answers.
          radioButton.setChecked(CollectionUtils.isTrue(answer.getSelected()));
          radioButton.setClickable(
              this.fromAnswerList ? isOwnRespondent() : chemistDetailViewModel.isRefreshing());

          radioGroup.addView(radioButton);
        }
      }
      // A single group listener updates every answer of the question each time the checked button
      // changes.
      radioGroup.setOnCheckedChangeListener(
          (view, checkedId) -> onRadioChecked(optionList, radioButtonMap, view, checkedId));
      container.addView(radioGroup);
    }

    private void addTextField (LinearLayout container, SurveyQuestionDTO question)
    {
      // A null question adds nothing.
      if (question == null) {
        return;
      }

      BaseInputBinding textInput =
              DataBindingUtil.inflate(
                      LayoutInflater.from(context), R.layout.text_input_layout, container, false);
      textInput.setLabel(question.getQuestion());

      String questionType = question.getQuestionType();
      // NUMBER gives a digit keyboard and DECIMAL_POINT adds the decimal flag; every other type
      // keeps the layout's default input type.
      if (CollectionUtils.isEqualText(questionType, QuestionType.NUMBER.getName())) {
        textInput.input.setInputType(InputType.TYPE_CLASS_NUMBER);
      } else if (CollectionUtils.isEqualText(questionType, QuestionType.DECIMAL_POINT.getName())) {
        textInput.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      }

      // Uses the same gate as the choice fields: an own respondent when opened from the list,
      // isRefreshing otherwise.
      textInput.input.setEnabled(
              this.fromAnswerList ? isOwnRespondent() : chemistDetailViewModel.isRefreshing());

      // When isRefreshing is false, the input also loses keyboard input and its background, even
      // for an own respondent from the answer list.
      if (!chemistDetailViewModel.isRefreshing()) {
        textInput.input.setInputType(InputType.TYPE_NULL);
        textInput.input.setBackground(null);
      }

      try {
        // Shows the saved answer text; a question with no answers throws here and is logged.
        textInput.setText(question.getAnswerList().get(0).getAnswer());
      } catch (Exception e) {
        e.printStackTrace();
      }
      textInput.input.addTextChangedListener(
              new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                  if (s != null) {
                    try {
                      List<SurveyAnswerDTO> answerList = question.getAnswerList();
                      // Text answers always live in answer 0; the first keystroke creates that
                      // answer when the list is empty.
                      if (answerList.isEmpty()) {
                        answerList.add(new SurveyAnswerDTO());
                      }
                      SurveyAnswerDTO answer = answerList.get(0);
                      if (answer == null) {
                        answer = new SurveyAnswerDTO();
                      }
                      answer.setAnswer(s.toString());
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                  }
                }
              });

      container.addView(textInput.getRoot());
    }

    /** Renders questions with answers required to be answered by the employee. */
    private void renderQuestions () {
      // Cleared first so the method can run again without duplicating questions.
      binding.container.removeAllViews();
      SurveyDTO survey = surveyDetailViewModel.getSurvey().getValue();
      if (survey == null) {
        return;
      }

      List<SurveyQuestionDTO> questionList = survey.getQuestionList();
      if (CollectionUtils.isNotEmpty(questionList)) {
        // Numbering skips headers. For a header followed by two questions, the displayed indexes
        // are 1, 1 and 2, and the header is marked not numbered.
        int index = 1;
        for (int i = 0; i < questionList.size(); i++) {
          SurveyQuestionDTO question = questionList.get(i);
          if (question == null) {
            continue;
          }

          String questionType = question.getQuestionType();

          ExamQuestionItemBinding questionView =
                  DataBindingUtil.inflate(
                          LayoutInflater.from(context),
                          R.layout.exam_question_layout,
                          binding.container,
                          false);
          questionView.setSurveyQuestion(question);
          questionView.setReadOnly(this.fromAnswerList);
          questionView.setIndex(index);
          boolean isHeader = CollectionUtils.isEqualText(questionType, QuestionType.HEADER.getName());
          // headers are not numbered
          if (!isHeader) {
            index++;
          }

          questionView.setNumbered(!isHeader);
          // score
          if (question.getScore() != null) {
            // The maximum score is shown as a whole number; when opened from the answer list, it
            // is replaced below by achieved and maximum scores.
            questionView.setScore(String.valueOf(question.getScore().intValue()));
          }

          // initialize blank answers
          List<SurveyAnswerDTO> answerList = question.getAnswerList();
          // A question with no answers gets one blank answer per option, so choice fields have an
          // answer to mark for each option. Types without options get an empty list, which the
          // text, image and file fields fill when input arrives.
          if (CollectionUtils.isEmpty(answerList)) {
            answerList = new ArrayList<>();
            question.setAnswerList(answerList);
            List<QuestionOptionDTO> optionList = question.getOptionList();
            if (CollectionUtils.isNotEmpty(optionList)) {
              for (QuestionOptionDTO option : optionList) {
                SurveyAnswerDTO answer = new SurveyAnswerDTO();
                answer.setOption(option);
                answerList.add(answer);
              }
            }
          } else {
            // The achieved score comes from the first answer only; a missing score on either side
            // shows as --.
            SurveyAnswerDTO answer = answerList.get(0);
            if (this.fromAnswerList) {
              String maxScore = question.getScore() != null ? String.valueOf(question.getScore().intValue()) : "--";
              String achievedScore = answer.getAchievedScore() != null ? String.valueOf(answer.getAchievedScore().intValue()) : "--";
              String score = DialogUtils.buildMessageWithArgs(context, R.string.mark_tv, achievedScore, maxScore);
              questionView.setScore(score);
            }
          }

          // single selection questions
          if (CollectionUtils.isEqualText(questionType, QuestionType.SINGLE_SELECTION.getName())) {
            // Each type adds its widget into the question's answer container. Image and file
            // questions start at index 0, and the single versions pass false so they never add a
            // second slot.
            addSingleChoiceField(questionView.answerContainer, answerList);
          }
          // multiple selection questions
          else if (CollectionUtils.isEqualText(
                  questionType, QuestionType.MULTIPLE_SELECTION.getName())) {
            addMultipleChoiceField(questionView.answerContainer, answerList);
          }
          // text type questions
          else if (CollectionUtils.isEqualText(questionType, QuestionType.TEXT.getName())
                  || CollectionUtils.isEqualText(questionType, QuestionType.NUMBER.getName())
                  || CollectionUtils.isEqualText(questionType, QuestionType.DECIMAL_POINT.getName())) {
            addTextField(questionView.answerContainer, question);
          }
          // image questions
          else if (CollectionUtils.isEqualText(questionType, QuestionType.IMAGE.getName())) {
            addImageField(questionView.answerContainer, question, 0, false);
          }
          // multiple image question
          else if (CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_IMAGE.getName())) {
            addImageField(questionView.answerContainer, question, 0, true);
          }
          // file questions
          else if (CollectionUtils.isEqualText(questionType, QuestionType.FILE.getName())) {
            addFileField(questionView.answerContainer, question, 0, false);
          }
          // multiple file question
          else if (CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_FILE.getName())) {
            addFileField(questionView.answerContainer, question, 0, true);
          }
          // header question
          else if (CollectionUtils.isEqualText(questionType, QuestionType.HEADER.getName())) {
            // Headers get no input, only the title colour.
            questionView.questionText.setTextColor(ContextCompat.getColor(context, R.color.colorTextTitle));
          } else {
            // Any other type falls back to a text field.
            addTextField(questionView.answerContainer, question);
          }
          binding.container.addView(questionView.getRoot());
        }
      }
    }

    /**
     * Used when opened from the answer list; the outcome arrives in onResult under
     * UpdateRespondentTask.requestCode.
     */
    private void submitUpdate () {
      SurveyRespondentDTO respondent = buildRespondentDTO();
      UpdateRespondentTask task = new UpdateRespondentTask(context, this);
      task.updateRespondent(respondent);
    }

    /**
     * Used for a new response; the outcome arrives in onResult under
     * AddRespondentTask.requestCode.
     */
    private void submitAdd () {
      SurveyRespondentDTO respondent = buildRespondentDTO();
      AddRespondentTask task = new AddRespondentTask(context, this);
      task.addRespondent(respondent);
    }

    /**
     * Displays a validation error dialog about a question which is not answered.
     *
     * @param question Name of question, which is not answered.
     * @return Always false, meaning the validation failed.
     */
    private boolean showValidationError (String question){
      // The question text is inserted into the validation_please_set_tv message.
      DialogUtils.showMessage(
              context,
              DialogUtils.buildMessage(context, R.string.validation_please_set_tv, question));
      return false;
    }

    /**
     * Subscribe to fetch selected chemist data.
     */
    private void observeUser () {
      LiveData<UserAccount> ld = chemistDetailViewModel.getChemist();
      observeData(ld);
    }

    /**
     * Starts data observation.
     *
     * @param ld LiveData to observe.
     */
    private void observeData (LiveData<UserAccount> ld){
      // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
      // added again on the next onActivityCreated.
      ld.observe(
              getViewLifecycleOwner(),
              item -> {
                onUserChanged(item);
              });
    }

    /**
     * Upload next image or file which is needed to be uploaded. If all uplods are done then record
     * the data to server.
     */
    private void uploadNextImage () {
      // Progress position: it starts at 1 less the ids counted by countPendingUploads and rises by
      // one for every answer already holding a numeric id before the next pending one. Example
      // with two new images: the first scan uploads the first as 1 of 2; after its id is written
      // back, the rescan counts it and uploads the second as 2 of 2.
      int count = 1 - uploadedCount;
      SurveyDTO survey = surveyDetailViewModel.getSurvey().getValue();
      if (survey != null) {
        List<SurveyQuestionDTO> questionList = survey.getQuestionList();
        if (CollectionUtils.isNotEmpty(questionList)) {
          for (SurveyQuestionDTO question : questionList) {
            if (question == null) {
              continue;
            }

            String questionType = question.getQuestionType();
            // is image or file type question
            boolean imageOrFile =
                    CollectionUtils.isEqualText(questionType, QuestionType.IMAGE.getName())
                            || CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_IMAGE.getName())
                            || CollectionUtils.isEqualText(questionType, QuestionType.FILE.getName())
                            || CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_FILE.getName());
            if (!imageOrFile) {
              continue;
            }

            List<SurveyAnswerDTO> answerList = question.getAnswerList();
            if (CollectionUtils.isNotEmpty(answerList)) {
              for (int i = 0; i < answerList.size(); i++) {
                SurveyAnswerDTO answer = answerList.get(i);
                // A null in the last position is removed; the null check below then skips it, and
                // the loop ends because the size dropped.
                if (i == answerList.size() - 1 && answer == null) {
                  answerList.remove(i);
                }
                if (answer == null) {
                  continue;
                }
                String imageOrFileValue = answer.getImageOrFile();
                // Every non-null image or file answer gets its list position as its sequence, so
                // the order set with the move buttons is sent with the answers.
                answer.setSequence(i);
                // no image or file upload
                if (imageOrFileValue == null) {
                  continue;
                }
                // already in server
                if (imageOrFileValue.startsWith("http")) {
                  continue;
                }
                try {
                  // already in server
                  Long.parseLong(imageOrFileValue);
                  count++;
                } catch (NumberFormatException exc) {
                  // upload and continue
                  new ImageUploader(
                          context,
                          ((result) -> {
                            onImageUploaded(answer, result);
                          }))
                          .withProgress(count, pendingUploadCount)
                          .uploadFilePath(imageOrFileValue);
                  return;
                }
              }
            }
          }
        }
      }
      // Reached only when no pending value remains. The answer-list flow updates the existing
      // respondent; any other flow adds a new one.
      if (this.fromAnswerList) {
        submitUpdate();
      } else {
        submitAdd();
      }
    }

    /**
     * Validate input field and display appropriate error dialog, if the validation fails.
     *
     * @return Whether the validation is successful or not
     */
    private boolean validateAnswers () {
      SurveyDTO survey = surveyDetailViewModel.getSurvey().getValue();
      // With no survey there is nothing to check, so submission goes ahead.
      if (survey == null) {
        return true;
      }

      List<SurveyQuestionDTO> questionList = survey.getQuestionList();
      if (CollectionUtils.isNotEmpty(questionList)) {
        for (SurveyQuestionDTO question : questionList) {
          if (question == null) {
            continue;
          }

          String questionType = question.getQuestionType();
          // Headers carry no answer and are never checked.
          if (CollectionUtils.isEqualText(questionType, QuestionType.HEADER.getName())) {
            continue;
          }

          List<SurveyAnswerDTO> answerList = question.getAnswerList();
          // An absent or empty answer list fails for any non-header type.
          if (CollectionUtils.isEmpty(answerList)) {
            return showValidationError(question.getQuestion());
          }

          boolean isError = false;
          // single selection questions
          if (CollectionUtils.isEqualText(questionType, QuestionType.SINGLE_SELECTION.getName())) {
            // Choice questions fail unless at least one answer is selected; single and multiple
            // selection use the same rule.
            isError = true;
            for (SurveyAnswerDTO answer : answerList) {
              if (answer == null) {
                continue;
              }
              if (CollectionUtils.isTrue(answer.getSelected())) {
                isError = false;
              }
            }
          }
          // multiple selection questions
          else if (CollectionUtils.isEqualText(
                  questionType, QuestionType.MULTIPLE_SELECTION.getName())) {
            isError = true;
            for (SurveyAnswerDTO answer : answerList) {
              if (answer == null) {
                continue;
              }
              if (CollectionUtils.isTrue(answer.getSelected())) {
                isError = false;
              }
            }
          }
          // text type questions
          else if (CollectionUtils.isEqualText(questionType, QuestionType.TEXT.getName())) {
            // Only TEXT is checked by content; NUMBER, DECIMAL_POINT and unlisted types pass with
            // any answer list that is not empty.
            SurveyAnswerDTO answer = answerList.get(0);
            isError =
                    answer == null
                            || !CollectionUtils.hasText(answer.getAnswer());
          }
          // image questions
          else if (CollectionUtils.isEqualText(questionType, QuestionType.IMAGE.getName())
                  || CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_IMAGE.getName())
                  || CollectionUtils.isEqualText(questionType, QuestionType.FILE.getName())
                  || CollectionUtils.isEqualText(questionType, QuestionType.MULTIPLE_FILE.getName())) {
            // Only the first slot is checked, so a multi-image or multi-file question passes with
            // a single value.
            SurveyAnswerDTO answer = answerList.get(0);
            isError =
                    answer == null
                            || CollectionUtils.isBlankText(answer.getImageOrFile());
          }
          if (isError) {
            // Stops at the first failing question and shows its text in a dialog.
            return showValidationError(question.getQuestion());
          }
        }
      }
      return true;
    }

    private boolean isOwnRespondent () {
      // The respondent's employee id is copied into employeeId; without a respondent, the previous
      // value, or null, is compared.
      if (surveyDetailViewModel.getSurveyRespondent().getValue() != null) {
        employeeId = surveyDetailViewModel.getSurveyRespondent().getValue().getEmployee().getId();

      }
      // respondent is own
      if (CollectionUtils.isEqualLong(employeeId, UserPrefs.getUserId(context))) {
        binding.setExpanded(true);
        return true;
      } else {
        return false;
      }
    }


    /**
     * Process the server add and edit response and show appropriate message.
     *
     * @param result The result object passed.
     */
    @Override
    public void onResult (Result result){
      // A null result is ignored.
      if (result == null) {
        return;
      }
      try {
        // add participant response
        if (CollectionUtils.isEqual(result.getType(), AddRespondentTask.requestCode)) {
          // An ErrorResult jumps to the catch, which only logs it, so no dialog is shown.
          if (result.getData() instanceof ErrorResult) {
            throw new Exception();
          }
          // Both success paths set the shared chemist view model's loadFailed flag to true before
          // showing the dialog.
          chemistDetailViewModel.setLoadFailed(true);
          // display success dialog
          DialogUtils.showSuccessDialog(
                  this.context,
                  binding.getRoot(),
                  R.string.dialog_title_success,
                  R.string.submit_successful);
        }
        // edit participant response
        else if (CollectionUtils.isEqual(result.getType(), UpdateRespondentTask.requestCode)) {
          if (result.getData() instanceof ErrorResult) {
            throw new Exception();
          }
          chemistDetailViewModel.setLoadFailed(true);
          // display success dialog
          DialogUtils.showSuccessDialog(
                  this.context,
                  binding.getRoot(),
                  R.string.dialog_title_success,
                  R.string.edit_successful);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Process the captured image or the picked image or file.
     *
     * @param requestCode The requestCode code as defined for image or file pick.
     * @param resultCode  The resultCode code returned from external activity.
     * @param data        Intent object for the activity.
     */
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
      super.onActivityResult(requestCode, resultCode, data);
      // Codes 901 and 902 go to the image capturer's camera and gallery handlers, and 951 and 952
      // to the file helper's single and multiple file handlers; results other than RESULT_OK are
      // ignored.
      if (requestCode == 901) {
        if (resultCode == Activity.RESULT_OK) {
          if (imageCapturer != null) {
            imageCapturer.handleCameraResult();
          }
        }
      } else if (requestCode == 902) {
        if (resultCode == Activity.RESULT_OK) {
          // The gallery handler takes the returned intent, so a null one is skipped; the camera
          // handler takes no intent.
          if (imageCapturer != null && data != null) {
            imageCapturer.handleGalleryResult(data);
          }
        }
      }
      // file callbacks
      else if (requestCode == 951) {
        if (resultCode == Activity.RESULT_OK) {
          if (fileUtils != null) {
            fileUtils.handleFileResult(data);
          }
        }
      } else if (requestCode == 952) {
        if (resultCode == Activity.RESULT_OK) {
          if (fileUtils != null) {
            fileUtils.handleMultipleFileResult(data);
          }
        }
      }
    }
  }
