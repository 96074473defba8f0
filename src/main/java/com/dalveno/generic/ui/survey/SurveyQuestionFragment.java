/*
 * Renders a survey's questions as editable widgets and writes every user change straight into the
 * SurveyAnswerDTO lists of the SurveyDTO held by SurveyDetailViewModel. onActivityCreated reads
 * the launch arguments into the view models, wires the buttons and calls buildQuestions, which
 * picks radio buttons, checkboxes, a text input, or image or file rows by question type.
 * Submitting first validates the answers and counts local files. It then uploads those files one
 * per round trip through onUploadResult, and after that a presenter submits or saves the
 * respondent. Drafts instead go to the local TerritoryRepository as JSON, and presenter replies
 * come back to onResult, where they are matched by tag.
 */
package com.dalveno.generic.ui.survey;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ListingRecord;
import app.distribution.ProfileRecord;
import app.distribution.RouteVisit;
import app.distribution.UserAccount;
import app.distribution.Doctor;

import app.databinding.BaseInputBinding;
import app.databinding.FileFieldBinding;
import app.databinding.InputFieldBinding2;
import app.databinding.SurveyQuestionFragmentBinding;
import app.databinding.SurveyQuestionLayoutBinding;

import app.model3.FileFieldValue;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.repository.TerritoryRepository;

import model.QuestionType;

import app.survey.ui.SurveyDetailViewModel;
import app.survey.ui.SurveyLookupViewModel;
import survey2.SurveyActionViewModel;

import app.network2.ImageUploader;

import app.util.BitmapCallback;
import app.util.FileDownloader;
import app.util.FileUtils;
import app.util.ImageCapturer;
import app.util.MenuActionListener;
import app.util.FilesSelectListener;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.QuestionOptionDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.SurveyAnswerDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.dto.SurveyQuestionDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import survey.SurveyRespondentApprovePresenter;
import survey.SurveyRespondentSavePresenter;
import survey.SurveyRespondentSubmitPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the ResultListener to the submit, save and approve presenters, so their replies
 * come back through onResult; uploads use their own lambda that leads to onUploadResult.
 */
public class SurveyQuestionFragment extends Fragment implements ResultListener {

    /**
     * Scoped to this fragment. It holds the survey with its answers, the status read from the
     * arguments, the respondent being edited, and the draft's selected id, title and date.
     */
    private SurveyDetailViewModel detailViewModel;
    /**
     * Scoped to the activity, so lookup selections and the details and list flags are shared with
     * the host. Its ids fill both the respondent and the draft row.
     */
    private SurveyLookupViewModel lookupViewModel;
    /**
     * Scoped to the activity; here it only receives a success event after an approve or reject
     * reply.
     */
    private SurveyActionViewModel listViewModel;
    private SurveyQuestionFragmentBinding binding;
    /**
     * Set in onAttach and used for every inflater, dialog, helper and presenter created here.
     */
    private Context context;

    /**
     * Created in initHelpers. onActivityResult hands camera and gallery results back to it, and
     * the image rows read the captured bitmap and path from it.
     */
    private ImageCapturer imageCapturer;
    /**
     * Created in initHelpers; onActivityResult hands single and multiple file picks back to it.
     */
    private FileUtils fileUtils;

    /**
     * Number of answers that still hold a local path, set by countFiles; it is the total passed to
     * the upload progress.
     */
    private int imageCount;

    /**
     * Number of answers that already hold a numeric upload id, set by countFiles;
     * uploadPendingFiles subtracts it to start its progress position.
     */
    private int uploadedCount;

    /**
     * Registers observers on the four lookup LiveData values, tied to the view lifecycle so they
     * end with the view. The values themselves are read on demand later by saveDraft.
     */
    private void observeLookups() {
        observeCategory(lookupViewModel.getCategoryResult());
        observeTeam(lookupViewModel.getTeamResult());
        observeDoctor(lookupViewModel.getSurveyResult());
        observeUser(lookupViewModel.getRegionResult());
    }

    /**
     * Each observe helper binds one LiveData to the matching static handler by method name; for
     * example, the Doctor-typed survey result goes to observeDoctor and the UserAccount-typed
     * region result goes to observeUser.
     */
    private void observeCategory(LiveData<ListingRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(), SurveyQuestionFragment::onCategoryChanged);
    }

    private void observeDoctor(LiveData<Doctor> liveData) {
        liveData.observe(getViewLifecycleOwner(), SurveyQuestionFragment::onDoctorChanged);
    }

    private void observeUser(LiveData<UserAccount> liveData) {
        liveData.observe(getViewLifecycleOwner(), SurveyQuestionFragment::onUserChanged);
    }

    private void observeTeam(LiveData<ProfileRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(), SurveyQuestionFragment::onTeamChanged);
    }

    /**
     * The handlers are empty. An attached observer still keeps each LiveData active while the view
     * lives, but no UI reacts to a change.
     */
    private static void onCategoryChanged(ListingRecord record) {}
    private static void onDoctorChanged(Doctor record) {}
    private static void onUserChanged(UserAccount record) {}
    private static void onTeamChanged(ProfileRecord record) {}

    // Uploads local files one at a time; each upload result calls back into this method
    // until none are left, then the respondent is submitted or saved.
    private void uploadPendingFiles() {
        // Progress position for the next upload. It starts at 1 less the ids counted by countFiles
        // and goes up by one for each answer that already holds a numeric id. With three local
        // files the calls show 1 of 3, then 2 of 3, then 3 of 3, because each uploaded path turns
        // into an id.
        int index = 1 - uploadedCount;
        // The survey is read again on every round, so ids written by onUploadResult are seen and
        // those answers are skipped.
        SurveyDTO survey = detailViewModel.getSurveyLiveData().getValue();
        if (survey != null) {
            List<SurveyQuestionDTO> questionList = survey.getQuestionList();
            if (CollectionUtils.isNotEmpty(questionList)) {
                for (SurveyQuestionDTO question : questionList) {
                    if (question == null) continue;
                    String questionType = question.getQuestionType();
                    // Only image and file questions carry paths; all other types pass through
                    // untouched.
                    if (CollectionUtils.isSameText(questionType, QuestionType.IMAGE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_IMAGE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.FILE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_FILE.getName())) {
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        if (CollectionUtils.isNotEmpty(answerList)) {
                            for (int i = 0; i < answerList.size(); i++) {
                                SurveyAnswerDTO answer = answerList.get(i);
                                // A trailing null answer is dropped from the list. The null check
                                // below then skips it, and the loop ends because the size has
                                // shrunk to i.
                                if (i == answerList.size() - 1 && answer == null) {
                                    answerList.remove(i);
                                }
                                if (answer == null) {
                                    continue;
                                }
                                String path = answer.getImageOrFile();
                                // Sequence records the answer's present position, so an order set
                                // with the move buttons is carried in the data that is sent.
                                answer.setSequence(i);
                                // Values starting with http are already stored remotely and are
                                // neither counted nor uploaded. A value that parses as a long is
                                // an id from an earlier upload.
                                if (path != null && !path.startsWith("http")) {
                                    try {
                                        Long.parseLong(path);
                                        index++;
                                    } catch (NumberFormatException ex) {
                                        // Starts a single upload and returns at once.
                                        // onUploadResult then swaps the path for the returned id
                                        // and calls this method again, so files go up strictly one
                                        // after another in question and answer order.
                                        new ImageUploader(context, result -> onUploadResult(answer, result)).withProgress(index, imageCount).uploadFilePath(path);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no local path remains. Status 1 and status 3, which readArguments
        // fills from a saved draft, submit; status 2 saves the edited respondent; any other status
        // sends nothing.
        if (detailViewModel.getStatus() == 1 ||
                detailViewModel.getStatus() == 3) {
            submitSurvey();
        } else if (detailViewModel.getStatus() == 2) {
            saveSurvey();
        }
    }

    /**
     * Checks the questions in order and stops at the first failure, showing its dialog and
     * returning false; headers are skipped. Every other question needs a non-empty answer list,
     * and types with no rule below, such as number and decimal, pass on that alone. A missing
     * survey or question list counts as valid.
     */
    private boolean validateSurvey() {
        SurveyDTO survey = detailViewModel.getSurveyLiveData().getValue();
        if (survey != null) {
            List<SurveyQuestionDTO> questionList = survey.getQuestionList();
            if (CollectionUtils.isNotEmpty(questionList)) {
                for (SurveyQuestionDTO question : questionList) {
                    if (question == null) continue;
                    String questionType = question.getQuestionType();
                    if (CollectionUtils.isSameText(questionType, QuestionType.HEADER.getName())) continue;
                    List<SurveyAnswerDTO> answerList = question.getAnswerList();
                    if (CollectionUtils.isEmpty(answerList)) {
                        return showValidationError(question.getQuestion());
                    }
                    // Selection questions pass when any answer has selected true. buildQuestions
                    // gave them one answer per option, so an untouched question has answers but
                    // none selected.
                    if (CollectionUtils.isSameText(questionType, QuestionType.SINGLE_SELECTION.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_SELECTION.getName())) {
                        boolean valid = false;
                        for (SurveyAnswerDTO answer : answerList) {
                            if (answer == null) {
                                continue;
                            }
                            Boolean isSelected = answer.getSelected();
                            if (CollectionUtils.isTrue(isSelected)) {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return showValidationError(question.getQuestion());
                        }
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.TEXT.getName())) {
                        // Only the first answer is checked, because addTextInput writes into that
                        // slot.
                        SurveyAnswerDTO answer = answerList.get(0);
                        boolean isValid = answer != null && CollectionUtils.hasText(answer.getAnswer());
                        if (!isValid) {
                            return showValidationError(question.getQuestion());
                        }
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.IMAGE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_IMAGE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.FILE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_FILE.getName())) {
                        // For image and file questions only the first slot must hold a value, so a
                        // multiple question with one file passes.
                        SurveyAnswerDTO answer = answerList.get(0);
                        if ((answer == null || CollectionUtils.isBlank(answer.getImageOrFile()))) {
                            return showValidationError(question.getQuestion());
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Always returns false, so validateSurvey can return its result directly. The question text is
     * formatted into the validation string resource shown in the error dialog.
     */
    private boolean showValidationError(String question) {
        DialogUtils.showErrorDialog(context, DialogUtils.getFormattedString(context, R.string.validation_please_set_tv, question));
        return false;
    }

    /**
     * Swaps two answers in place and rebuilds the whole row list from position 0 with isMultiple
     * true, because every row's listeners captured their position when they were built. Example:
     * with answers [a, b, c], pressing down on row 0 swaps 0 and 1, giving [b, a, c]. A pos past
     * the last answer returns with no change. A prev of -1, from moving the first row up, makes
     * get throw, and the catch leaves the list untouched.
     */
    private void swapAnswers(int prev, int pos, boolean isImage, SurveyQuestionDTO question, LinearLayout container) {
        try {
            if (pos > question.getAnswerList().size() - 1) {
                return;
            }
            SurveyAnswerDTO temp = question.getAnswerList().get(prev);
            question.getAnswerList().set(prev, question.getAnswerList().get(pos));
            question.getAnswerList().set(pos, temp);
            container.removeAllViews();
            if (isImage) {
                addImageRow(container, question, 0, true);
            } else {
                addFileRow(container, question, 0, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resets both counters and recounts them from the current answers, using the same path tests
     * as uploadPendingFiles. Example: answers holding a value starting with http, "42" and
     * "/storage/a.jpg" give uploadedCount 1 and imageCount 1; the http value counts in neither.
     */
    private void countFiles() {
        imageCount = 0;
        uploadedCount = 0;
        SurveyDTO survey = detailViewModel.getSurveyLiveData().getValue();
        if (survey != null) {
            List<SurveyQuestionDTO> questionList = survey.getQuestionList();
            if (CollectionUtils.isNotEmpty(questionList)) {
                for (SurveyQuestionDTO question : questionList) {
                    if (question == null) continue;
                    String questionType = question.getQuestionType();
                    if (CollectionUtils.isSameText(questionType, QuestionType.IMAGE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_IMAGE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.FILE.getName()) || CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_FILE.getName())) {
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        if (CollectionUtils.isNotEmpty(answerList)) {
                            for (int i = 0; i < answerList.size(); i++) {
                                SurveyAnswerDTO answer = answerList.get(i);
                                if (answer == null) {
                                    continue;
                                }
                                String path = answer.getImageOrFile();
                                if (path != null && !path.startsWith("http")) {
                                    try {
                                        Long.parseLong(path);
                                        uploadedCount++;
                                    } catch (NumberFormatException ex) {
                                        imageCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An ErrorResult jumps to the catch, which ends the upload chain, so neither submit nor save
     * runs. A Long result replaces the local path with the id as text, which the next pass parses
     * as a long and skips.
     */
    private void onUploadResult(SurveyAnswerDTO answer, Result result) {
        try {
            if (result.getData() instanceof ErrorResult) throw new Exception();
            if (result.getData() instanceof Long) {
                Long id = (Long) result.getData();
                answer.setImageOrFile(id.toString());
            }
            uploadPendingFiles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the locally saved draft row whose id is the selected id in detailViewModel. Discard
     * uses it, and so does a successful submit.
     */
    private void deleteDraft() {
        TerritoryRepository repository = TerritoryRepository.getInstance(((DalveNoApplication) (requireActivity().getApplication())).getDatabase());
        repository.deleteById(detailViewModel.getSelectedId());
    }

    /**
     * Builds the payload for submit and save. Each lookup id that is set becomes a stub DTO
     * carrying only that id, and a null id leaves the field unset. The survey is also a stub with
     * only its id, while the question list is the one the widgets wrote their answers into.
     */
    private SurveyRespondentDTO buildRespondent() {
        SurveyRespondentDTO respondent = new SurveyRespondentDTO();
        respondent.setGuid(detailViewModel.getTitle());
        // Present when readArguments stored a respondent for status 2. Its id then goes along so
        // the existing respondent is addressed; otherwise the id stays unset.
        SurveyRespondentDTO respondentDTO = detailViewModel.getRespondentLiveData().getValue();
        if (respondentDTO != null) {
            respondent.setId(respondentDTO.getId());
        }
        if (lookupViewModel.getCategoryId() != null) {
            ChemistDTO chemist = new ChemistDTO();
            chemist.setId(lookupViewModel.getCategoryId());
            respondent.setChemist(chemist);
        }
        if (lookupViewModel.getSurveyId() != null) {
            SiteDTO site = new SiteDTO();
            site.setId(lookupViewModel.getSurveyId());
            respondent.setSite(site);
        }
        if (lookupViewModel.getRegionId() != null) {
            DoctorDTO doctor = new DoctorDTO();
            doctor.setId(lookupViewModel.getRegionId());
            respondent.setDoctor(doctor);
        }
        if (lookupViewModel.getTeamId() != null) {
            UserDTO user = new UserDTO();
            user.setId(lookupViewModel.getTeamId());
            respondent.setEmployee(user);
        }
        SurveyDTO surveyDTO = detailViewModel.getSurveyLiveData().getValue();
        if (surveyDTO != null) {
            SurveyDTO survey = new SurveyDTO();
            survey.setId(surveyDTO.getId());
            respondent.setSurvey(survey);
            respondent.setQuestionList(surveyDTO.getQuestionList());
        }
        return respondent;
    }

    /**
     * Sends approval with no comment; the reply lands in the approve branch of onResult.
     */
    private void approveSurvey() {
        approveRespondent(true, null);
    }

    /**
     * Discarding is local only. It deletes the draft row and shows success without any server
     * call.
     */
    private void discardSurvey() {
        lookupViewModel.setLoading(true);
        deleteDraft();
        DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.discard_successful);
    }

    /**
     * Rejection first asks for a comment through a dialog; pressing OK there calls
     * approveRespondent with false.
     */
    private void rejectSurvey() {
        showRejectionDialog();
    }

    /**
     * Stores the whole screen as one RouteVisit row: the selected id, title and date, lookup ids
     * next to names read from the current lookup values, and the survey serialized to JSON with
     * Gson. A name is null when its lookup has not loaded yet. Status 3 restores the row through
     * populateFrom. No upload runs here, so local paths and captions are kept exactly as typed.
     */
    private void saveDraft() {
        RouteVisit entry = new RouteVisit();
        entry.setRowId(detailViewModel.getSelectedId());
        entry.setGuid(detailViewModel.getTitle());
        entry.setCreatedAt(detailViewModel.getDate());
        entry.setChemistId(lookupViewModel.getCategoryId());
        ListingRecord category = lookupViewModel.getCategoryResult().getValue();
        entry.setChemistName(category != null ? category.getName() : null);
        entry.setSiteId(lookupViewModel.getSurveyId());
        ProfileRecord team = lookupViewModel.getTeamResult().getValue();
        entry.setSiteName(team != null ? team.getName() : null);
        entry.setDoctorId(lookupViewModel.getRegionId());
        Doctor region = lookupViewModel.getSurveyResult().getValue();
        entry.setDoctorName(region != null ? region.getDescription() : null);
        entry.setEmployeeId(lookupViewModel.getTeamId());
        UserAccount user = lookupViewModel.getRegionResult().getValue();
        entry.setEmployeeName(user != null ? user.getName() : null);
        Gson gson = new Gson();
        SurveyDTO survey = detailViewModel.getSurveyLiveData().getValue();
        // Gson writes the text "null" when no survey is loaded.
        entry.setDetailsJson(gson.toJson(survey));
        if (survey != null) {
            entry.setName(survey.getName());
        }
        TerritoryRepository repository = TerritoryRepository.getInstance(((DalveNoApplication) (requireActivity().getApplication())).getDatabase());
        repository.insert(entry);
        lookupViewModel.setLoading(true);
        DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.save_successful);
    }

    /**
     * Order matters here. Validation stops before any upload starts, and countFiles must set the
     * counters before uploadPendingFiles reads them for progress.
     */
    private void submitIfValid() {
        if(validateSurvey()) {
            countFiles();
            uploadPendingFiles();
        }
    }

    /**
     * Copies the launch arguments into detailViewModel. TYPE becomes the status, 0 when missing,
     * and the survey is read for every status. Status 2 adds the respondent being edited, and
     * status 3 restores a saved draft. The bundle is then cleared, so a later read finds none of
     * these keys.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            int status = args.getInt("TYPE", 0);
            detailViewModel.setStatus(status);
            SurveyDTO survey = (SurveyDTO) args.getSerializable("survey");
            detailViewModel.setSurveyValue(survey);
            if (status == 2) {
                SurveyRespondentDTO respondent = (SurveyRespondentDTO) args.getSerializable("survey_respondent");
                detailViewModel.setRespondentValue(respondent);
            } else if (status == 3) {
                RouteVisit entry = (RouteVisit) args.getSerializable("saved_survey");
                detailViewModel.populateFrom(entry);
            }
            args.clear();
        }
    }

    /**
     * Secondary saves a draft, primary discards and tertiary submits; approve and reject sit in
     * the included layout.
     */
    private void bindButtons() {
        binding.secondaryButton.setOnClickListener(this::onSaveDraftClick);
        binding.primaryButton.setOnClickListener(this::onDiscardClick);
        binding.tertiaryButton.setOnClickListener(this::onSubmitClick);
        binding.includedLayout.approveButton.setOnClickListener(this::onApproveClick);
        binding.includedLayout.rejectButton.setOnClickListener(this::onRejectClick);
    }

    private void onSaveDraftClick(View v) {
        saveDraft();
    }

    private void onDiscardClick(View v) {
        discardSurvey();
    }

    private void onSubmitClick(View v) {
        submitIfValid();
    }

    private void onApproveClick(View v) {
        approveSurvey();
    }

    private void onRejectClick(View v) {
        rejectSurvey();
    }

    /**
     * fileName is the row's value captured at build time and is passed to FileDownloader
     * unchanged.
     */
    private void onDownloadClick(String fileName, View v) {
        FileDownloader.downloadFile(context, fileName);
    }

    /**
     * Up swaps with the previous row and down with the next; swapAnswers ignores moves past either
     * end.
     */
    private void onFileMoveUpClick(int index, SurveyQuestionDTO question, LinearLayout container, View v) {
        swapAnswers(index - 1, index, false, question, container);
    }

    private void onFileMoveDownClick(int index, SurveyQuestionDTO question, LinearLayout container, View v) {
        swapAnswers(index, index + 1, false, question, container);
    }

    /**
     * Multiple questions open the multi-file picker and single ones the single picker; the
     * listener that was passed writes the result into the row's answer slot.
     */
    private void onFilePickClick(boolean isMultiple, FilesSelectListener multi, MenuActionListener sngl, View v) {
        if (isMultiple) {
            fileUtils.pickMultipleFiles(multi);
        } else {
            fileUtils.pickFile(sngl);
        }
    }

    /**
     * Camera and gallery both report through the same BitmapCallback, which reads the result back
     * from imageCapturer.
     */
    private void onCameraClick(BitmapCallback bcb, View v) {
        imageCapturer.captureImage(bcb);
    }

    private void onGalleryClick(BitmapCallback bcb, View v) {
        imageCapturer.pickImage(bcb);
    }

    /**
     * Image rows always use the multiple-image picker here; isMultiple only decides whether extra
     * rows are created for the picked files.
     */
    private void onMultiFilePickClick(FilesSelectListener mfl, View v) {
        fileUtils.pickMultipleImages(mfl);
    }

    private void onImageMoveUpClick(int index, SurveyQuestionDTO question, LinearLayout container, View v) {
        swapAnswers(index - 1, index, true, question, container);
    }

    private void onImageMoveDownClick(int index, SurveyQuestionDTO question, LinearLayout container, View v) {
        swapAnswers(index, index + 1, true, question, container);
    }

    /**
     * Only a change made by touch, detected with isPressed, is written to the answer, so
     * setChecked calls made while building leave the data alone.
     */
    private static void onCheckboxChanged(SurveyAnswerDTO answer, CompoundButton b, boolean isChecked) {
        if (b.isPressed()) {
            answer.setSelected(isChecked);
        }
    }

    /**
     * Marks each answer selected or not by comparing the view id mapped for its option with the
     * checked id sid, so the checked button's answer becomes selected and the rest are cleared. A
     * cleared group reports -1, which clears them all. Answers without an option keep their flag.
     */
    private static void onRadioChanged(List<SurveyAnswerDTO> anLst, Map<Long, Integer> idRdb,
                                       RadioGroup rg, int sid) {
        for (SurveyAnswerDTO answer : anLst) {
            if (answer == null) continue;
            QuestionOptionDTO option = answer.getOption();
            if (option == null) continue;
            Integer rid = idRdb.get(option.getId());
            answer.setSelected(CollectionUtils.equalsObject(rid, sid));
        }
    }

    /**
     * The typed comment is sent as it is, possibly empty, together with the rejection.
     */
    private void onRejectConfirmed(EditText input, DialogInterface d, int i) {
        String comment = input.getText().toString();
        approveRespondent(false, comment);
    }

    /**
     * Builds the file row for answer slot pos and appends it to the container; in multiple mode it
     * recurses to build the following rows. Reading slot pos of an empty or too short list throws
     * and is caught, which leaves an empty row for a new file. The listeners capture pos, so any
     * change to row order needs a full rebuild, as swapAnswers does.
     */
    private void addFileRow(LinearLayout container, SurveyQuestionDTO question, int pos, boolean isMultiple) {
        LayoutInflater inflater = LayoutInflater.from(context);
        FileFieldBinding fileBinding = DataBindingUtil.inflate(inflater, R.layout.survey_file_layout, container, false);
        fileBinding.setHint("File");
        fileBinding.setEnabled(lookupViewModel.isShowDetails());
        fileBinding.setVisible(isMultiple);
        try {
            String filePath = question.getAnswerList().get(pos).getImageOrFile();
            fileBinding.setText(filePath);
            fileBinding.setShowClear(true);
            // A value starting with / is a local path, and for it the clear flag is turned off.
            if (filePath != null && filePath.startsWith("/")) {
                fileBinding.setShowClear(false);
            }
            // The open button keeps the value read at build time; a file picked later does not
            // change what it opens.
            fileBinding.openButton.setOnClickListener(v -> onDownloadClick(filePath, v));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String filePath = question.getAnswerList().get(pos).getCaption();
            fileBinding.setCaption(filePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // In read-only mode the input takes no keyboard input and loses its background.
        if (!lookupViewModel.isShowDetails()) {
            fileBinding.input.setInputType(InputType.TYPE_NULL);
            fileBinding.input.setBackground(null);
        }
        // Single pick. It grows the list by one when pos is at or past its end and replaces a null
        // slot with a new answer. It then stores the picked name and, for a multiple question
        // whose last slot this is, appends an empty row for the next file.
        MenuActionListener sngl = new MenuActionListener() {
            @Override
            public void onMenuItemSelected(FileFieldValue value) {
                if (value != null) {
                    List<SurveyAnswerDTO> answerList = question.getAnswerList();
                    if (answerList.size() <= pos) {
                        answerList.add(new SurveyAnswerDTO());
                    }
                    SurveyAnswerDTO answer = answerList.get(pos);
                    if (answer == null) {
                        answer = new SurveyAnswerDTO();
                        answerList.set(pos, answer);
                    }
                    answer.setImageOrFile(value.getName());
                    fileBinding.setText(value.getName());
                    fileBinding.setShowClear(false);
                    if (isMultiple) {
                        if (pos == answerList.size() - 1) {
                            addFileRow(container, question, pos + 1, true);
                        }
                    }
                }
            }
        };
        // Multiple pick. The first value fills this row's slot pos, and each later value is
        // appended at the current list size. Before an appended slot is filled, the view at that
        // index, normally the trailing empty row, is removed and a filled row is built in its
        // place. After the last value, an empty row is added when none follows.
        FilesSelectListener multi = new FilesSelectListener() {
            @Override
            public void onFilesSelected(List<FileFieldValue> values) {
                try {
                    if (CollectionUtils.isNotEmpty(values)) {
                        for (int i = 0; i < values.size(); i++) {
                            FileFieldValue value = values.get(i);
                            if (value == null) continue;
                            int index = pos;
                            List<SurveyAnswerDTO> answerList = question.getAnswerList();
                            if (i != 0) {
                                index = answerList.size();
                                try {
                                    // When no view sits at that index this throws and is caught,
                                    // and the new row is simply added.
                                    container.removeViewAt(index);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (answerList.size() <= index) {
                                answerList.add(new SurveyAnswerDTO());
                            }
                            SurveyAnswerDTO answer = answerList.get(index);
                            if (answer == null) {
                                answer = new SurveyAnswerDTO();
                                answerList.set(index, answer);
                            }
                            answer.setImageOrFile(value.getName());
                            if (i == 0 && CollectionUtils.hasText(value.getName())) {
                                fileBinding.setText(value.getName());
                                fileBinding.setShowClear(false);
                            }
                            if (isMultiple) {
                                if (index == answerList.size() - 1) {
                                    if (i != 0) {
                                        addFileRow(container, question, index, true);
                                    }
                                    // childCount <= index + 1 means that no view sits after the
                                    // last filled row yet.
                                    if (i == values.size() - 1 && container.getChildCount() <= index + 1) {
                                        addFileRow(container, question, index + 1, true);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        fileBinding.upButton.setOnClickListener(v -> onFileMoveUpClick(pos, question, container, v));
        fileBinding.downButton.setOnClickListener(v -> onFileMoveDownClick(pos, question, container, v));
        fileBinding.selectButton.setOnClickListener(v -> onFilePickClick(isMultiple, multi, sngl, v));
        // Writes the caption typed in this row to answer slot pos. An empty list gets one answer
        // first, and a pos past the end throws inside the try and the text is dropped.
        fileBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    try {
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        if (answerList.isEmpty()) {
                            answerList.add(new SurveyAnswerDTO());
                        }
                        SurveyAnswerDTO answer = answerList.get(pos);
                        if (answer == null) {
                            answer = new SurveyAnswerDTO();
                        }
                        answer.setCaption(editable.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        container.addView(fileBinding.getRoot());
        // Chains the next row while this slot holds a value. With an editable respondent the chain
        // runs one past the last answer, leaving an empty row for adding more; otherwise it stops
        // at the last answer. Example in status 2 with two answers: editable builds rows 0 and 1
        // filled plus an empty row 2, because reading slot 2 throws there; not editable builds
        // rows 0 and 1 only.
        try {
            String filePath = question.getAnswerList().get(pos).getImageOrFile();
            if (CollectionUtils.hasText(filePath) && isMultiple) {
                SurveyRespondentDTO respondent = detailViewModel.getRespondentLiveData().getValue();
                if (respondent != null && (CollectionUtils.isTrue(respondent.getCanEdit()) ? pos < question.getAnswerList().size() : pos < question.getAnswerList().size() - 1)) {
                    addFileRow(container, question, pos + 1, true);
                }
            }
            // In status 1 and 3 the chain continues while pos is inside the list, whether or not a
            // respondent is loaded.
            if ((detailViewModel.getStatus() == 3 || detailViewModel.getStatus() == 1) && CollectionUtils.hasText(filePath) && isMultiple) {
                SurveyDTO survey = detailViewModel.getSurveyLiveData().getValue();
                if (survey != null) {
                    if (pos < question.getAnswerList().size()) {
                        addFileRow(container, question, pos + 1, true);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Image counterpart of addFileRow, with the same slot, chaining and caption rules. It shows a
     * preview instead of the path text and takes input from the camera, the gallery or a
     * multiple-image picker.
     */
    private void addImageRow(LinearLayout container, SurveyQuestionDTO question, int pos, boolean isMultiple) {
        LayoutInflater inflater = LayoutInflater.from(context);
        InputFieldBinding2 imageBinding = DataBindingUtil.inflate(inflater, R.layout.survey_image_layout, container, false);
        imageBinding.setHint("Image");
        imageBinding.setVisible(lookupViewModel.isShowDetails());
        imageBinding.setEnabled(lookupViewModel.isShowDetails());
        imageBinding.setFocused(lookupViewModel.isShowDetails() && isMultiple);
        imageBinding.setShowClear(isMultiple);
        try {
            String imagePath = question.getAnswerList().get(pos).getImageOrFile();
            if (CollectionUtils.hasText(imagePath)) {
                // An absolute local path gets the file: scheme so Picasso loads it from disk, and
                // other values go through toSafeUri unchanged. A failed load shows the
                // sync-problem drawable.
                if (imagePath.startsWith("/")) {
                    imagePath = "file:" + imagePath;
                }
                Picasso.get().load(CollectionUtils.toSafeUri(imagePath)).error(R.drawable.baseline_sync_problem_24).into(imageBinding.clearIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String imageCaption = question.getAnswerList().get(pos).getCaption();
            imageBinding.setText(imageCaption);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!lookupViewModel.isShowDetails()) {
            imageBinding.searchInput.setInputType(InputType.TYPE_NULL);
            imageBinding.searchInput.setBackground(null);
        }
        // Camera and gallery results end here. The bitmap and path are read from imageCapturer
        // rather than from the callback arguments, and the path is stored in slot pos.
        BitmapCallback bcb = new BitmapCallback() {
            @Override
            public void onFieldsReady(String imageName, String extension, String mimeType) {
                try {
                    if (imageCapturer != null) {
                        Bitmap bitmap = imageCapturer.getBitmap();
                        if (bitmap != null) {
                            List<SurveyAnswerDTO> answerList = question.getAnswerList();
                            if (answerList.size() <= pos) {
                                answerList.add(new SurveyAnswerDTO());
                            }
                            SurveyAnswerDTO answer = answerList.get(pos);
                            if (answer == null) {
                                answer = new SurveyAnswerDTO();
                                answerList.set(pos, answer);
                            }
                            answer.setImageOrFile(imageCapturer.getImagePath());
                            imageBinding.clearIcon.setImageBitmap(bitmap);
                            // For a multiple question whose last slot was just filled, the view
                            // after this row is removed if one exists, and a fresh row is built
                            // for pos + 1.
                            if (isMultiple) {
                                if (pos == answerList.size() - 1) {
                                    try {
                                        container.removeViewAt(pos + 1);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    addImageRow(container, question, pos + 1, true);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Left empty; the bitmap is taken from imageCapturer in onFieldsReady.
            @Override
            public void onBitmapReady(Bitmap bitmap) {}
        };
        // Spreads picked images the same way as the file rows' multiple pick: the first goes into
        // slot pos with a preview, and the rest are appended with rows of their own.
        FilesSelectListener mfl = new FilesSelectListener() {
            @Override
            public void onFilesSelected(List<FileFieldValue> values) {
                try {
                    if (CollectionUtils.isNotEmpty(values)) {
                        for (int i = 0; i < values.size(); i++) {
                            FileFieldValue value = values.get(i);
                            if (value == null) continue;
                            int index = pos;
                            List<SurveyAnswerDTO> answerList = question.getAnswerList();
                            if (i != 0) {
                                index = answerList.size();
                                try {
                                    container.removeViewAt(index);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (answerList.size() <= index) {
                                answerList.add(new SurveyAnswerDTO());
                            }
                            SurveyAnswerDTO answer = answerList.get(index);
                            if (answer == null) {
                                answer = new SurveyAnswerDTO();
                                answerList.set(index, answer);
                            }
                            answer.setImageOrFile(value.getName());
                            if (i == 0 && CollectionUtils.hasText(value.getName())) {
                                // file: is prefixed to the picked name so Picasso reads it as a
                                // file URI.
                                Picasso.get().load("file:" + CollectionUtils.toSafeUri(value.getName())).error(R.drawable.baseline_sync_problem_24).into(imageBinding.clearIcon);
                            }
                            if (isMultiple) {
                                if (index == answerList.size() - 1) {
                                    if (i != 0) {
                                        addImageRow(container, question, index, true);
                                    }
                                    if (i == values.size() - 1 && container.getChildCount() <= index + 1) {
                                        addImageRow(container, question, index + 1, true);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        // Roles by icon: back opens the camera, close the gallery and filter the multiple picker;
        // search moves the row up and mic moves it down.
        imageBinding.backIcon.setOnClickListener(v -> onCameraClick(bcb, v));
        imageBinding.closeIcon.setOnClickListener(v -> onGalleryClick(bcb, v));
        imageBinding.filterIcon.setOnClickListener(v -> onMultiFilePickClick(mfl, v));
        imageBinding.searchIcon.setOnClickListener(v -> onImageMoveUpClick(pos, question, container, v));
        imageBinding.micIcon.setOnClickListener(v -> onImageMoveDownClick(pos, question, container, v));
        // Caption edits go to slot pos, as in the file rows.
        imageBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    try {
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        if (answerList.isEmpty()) {
                            answerList.add(new SurveyAnswerDTO());
                        }
                        SurveyAnswerDTO answer = answerList.get(pos);
                        if (answer == null) {
                            answer = new SurveyAnswerDTO();
                        }
                        answer.setCaption(editable.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        container.addView(imageBinding.getRoot());
        // Same chaining rule as in addFileRow: the respondent's edit flag decides whether an empty
        // trailing row appears, and status 1 or 3 chains while pos is inside the list.
        try {
            String imagePath = question.getAnswerList().get(pos).getImageOrFile();
            if (CollectionUtils.hasText(imagePath) && isMultiple) {
                SurveyRespondentDTO respondent = detailViewModel.getRespondentLiveData().getValue();
                if (respondent != null && (CollectionUtils.isTrue(respondent.getCanEdit()) ? pos < question.getAnswerList().size() : pos < question.getAnswerList().size() - 1)) {
                    addImageRow(container, question, pos + 1, true);
                }
            }
            if ((detailViewModel.getStatus() == 3 || detailViewModel.getStatus() == 1) && CollectionUtils.hasText(imagePath) && isMultiple) {
                SurveyDTO survey = detailViewModel.getSurveyLiveData().getValue();
                if (survey != null) {
                    if (pos < question.getAnswerList().size()) {
                        addImageRow(container, question, pos + 1, true);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one checkbox per answer that carries an option, checked from its selected flag; answers
     * without an option get no box. Boxes are clickable only in details mode, and the listener is
     * attached after setChecked.
     */
    private void buildCheckboxes(LinearLayout container, List<SurveyAnswerDTO> anLst) {
        container.removeAllViews();
        if (CollectionUtils.isNotEmpty(anLst)) {
            for (SurveyAnswerDTO answer : anLst) {
                if (answer == null) continue;
                QuestionOptionDTO option = answer.getOption();
                if (option == null) continue;
                CheckBox chkBox = new AppCompatCheckBox(context);
                chkBox.setText(DialogUtils.getOptionLabel(context, option.getOption()));
                chkBox.setChecked(CollectionUtils.isTrue(answer.getSelected()));
                chkBox.setClickable(lookupViewModel.isShowDetails());
                container.addView(chkBox);
                chkBox.setOnCheckedChangeListener((b, isChecked) -> onCheckboxChanged(answer, b, isChecked));
            }
        }
    }

    /**
     * Puts one RadioButton per answer with an option id into a single RadioGroup, so checking one
     * unchecks the others. Each button's view id is the option id cast to int, and idRdb keeps
     * that pairing for onRadioChanged.
     */
    private void buildRadioButtons(LinearLayout container, List<SurveyAnswerDTO> anLst) {
        container.removeAllViews();
        Map<Long, Integer> idRdb = new HashMap<>();
        RadioGroup rg = new RadioGroup(context);
        if (CollectionUtils.isNotEmpty(anLst)) {
            for (SurveyAnswerDTO answer : anLst) {
                if (answer == null) continue;
                QuestionOptionDTO option = answer.getOption();
                if (option != null && option.getId()!=null) {
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setId((int) option.getId().longValue());
                    idRdb.put(option.getId(), (int) option.getId().longValue());
                    radioButton.setText(DialogUtils.getOptionLabel(context, option.getOption()));
                    radioButton.setChecked(CollectionUtils.isTrue(answer.getSelected()));
                    radioButton.setClickable(lookupViewModel.isShowDetails());
                    rg.addView(radioButton);
                }
            }
        }
        // Attached after the buttons' initial setChecked calls, so building the group does not
        // rewrite the answers.
        rg.setOnCheckedChangeListener((r, sid) -> onRadioChanged(anLst, idRdb, r, sid));
        container.addView(rg);
    }

    /**
     * A single field bound to answer slot 0, used for text, number and decimal questions and for
     * any unknown type. Number types get numeric input, but read-only mode overrides that with
     * TYPE_NULL.
     */
    private void addTextInput(LinearLayout container, SurveyQuestionDTO question) {
        if (question == null) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseInputBinding inputBinding = DataBindingUtil.inflate(inflater, R.layout.text_input_layout, container, false);
        inputBinding.setLabel(question.getQuestion());
        String questionType = question.getQuestionType();
        if (CollectionUtils.isSameText(questionType, QuestionType.NUMBER.getName())) {
            inputBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (CollectionUtils.isSameText(questionType, QuestionType.DECIMAL_POINT.getName())) {
            inputBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (!lookupViewModel.isShowDetails()) {
            inputBinding.input.setInputType(InputType.TYPE_NULL);
            inputBinding.input.setBackground(null);
        }
        try {
            // A new question with no options has an empty list, so get(0) throws and the field
            // starts empty.
            String answer = question.getAnswerList().get(0).getAnswer();
            inputBinding.setText(answer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An empty list gets its first answer on the first edit, which gives validateSurvey an
        // answer to check.
        inputBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    try {
                        List<SurveyAnswerDTO> answerList = question.getAnswerList();
                        if (answerList.isEmpty()) {
                            answerList.add(new SurveyAnswerDTO());
                        }
                        SurveyAnswerDTO answer = answerList.get(0);
                        if (answer == null) {
                            answer = new SurveyAnswerDTO();
                        }
                        answer.setAnswer(editable.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        container.addView(inputBinding.getRoot());
    }

    /**
     * Rebuilds every question view from the current survey. Headers show no number and do not
     * advance the count, so for [header, text, image] the text shows 1 and the image 2. A question
     * without answers gets a fresh list attached to it, with one unselected answer per option, so
     * widgets write straight into the survey that is later sent or saved.
     */
    private void buildQuestions() {
        binding.buttonContainer.removeAllViews();
        SurveyDTO surveyDTO = detailViewModel.getSurveyLiveData().getValue();
        if (surveyDTO != null) {
            List<SurveyQuestionDTO> lst = surveyDTO.getQuestionList();
            if (CollectionUtils.isNotEmpty(lst)) {
                int num = 1;
                for (int i = 0; i < lst.size(); i++) {
                    SurveyQuestionDTO question = lst.get(i);
                    if (question == null) continue;
                    String questionType = question.getQuestionType();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    SurveyQuestionLayoutBinding questionBinding =
                            DataBindingUtil.inflate(inflater, R.layout.survey_question_layout, binding.buttonContainer, false);
                    questionBinding.setQuestion(question);
                    questionBinding.setNumber(num);
                    boolean numbered = true;
                    if (CollectionUtils.isSameText(questionType, QuestionType.HEADER.getName())) {
                        numbered = false;
                    } else {
                        num++;
                    }
                    questionBinding.setNumbered(numbered);
                    List<SurveyAnswerDTO> anLst = question.getAnswerList();
                    if (CollectionUtils.isEmpty(anLst)) {
                        anLst = new ArrayList<>();
                        question.setAnswerList(anLst);
                        List<QuestionOptionDTO> opLst = question.getOptionList();
                        if (CollectionUtils.isNotEmpty(opLst)) {
                            for (QuestionOptionDTO option : opLst) {
                                SurveyAnswerDTO answer = new SurveyAnswerDTO();
                                answer.setOption(option);
                                anLst.add(answer);
                            }
                        }
                    }
                    // Chooses the widget by type. Any unrecognised type falls back to a text
                    // input, and headers only get the title colour.
                    if (CollectionUtils.isSameText(questionType, QuestionType.SINGLE_SELECTION.getName())) {
                        buildRadioButtons(questionBinding.answersContainer, anLst);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_SELECTION.getName())) {
                        buildCheckboxes(questionBinding.answersContainer, anLst);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.TEXT.getName()) || CollectionUtils.isSameText(questionType, QuestionType.NUMBER.getName()) || CollectionUtils.isSameText(questionType, QuestionType.DECIMAL_POINT.getName())) {
                        addTextInput(questionBinding.answersContainer, question);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.IMAGE.getName())) {
                        addImageRow(questionBinding.answersContainer, question, 0, false);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_IMAGE.getName())) {
                        addImageRow(questionBinding.answersContainer, question, 0, true);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.FILE.getName())) {
                        addFileRow(questionBinding.answersContainer, question, 0, false);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.MULTIPLE_FILE.getName())) {
                        addFileRow(questionBinding.answersContainer, question, 0, true);
                    } else if (CollectionUtils.isSameText(questionType, QuestionType.HEADER.getName())) {
                        questionBinding.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorTextTitle));
                    } else {
                        addTextInput(questionBinding.answersContainer, question);
                    }
                    binding.buttonContainer.addView(questionBinding.getRoot());
                }
            }
        }
    }

    /**
     * Both helpers are given this fragment, and onActivityResult forwards picker and camera
     * results to them; they must exist before any row button is pressed.
     */
    private void initHelpers() {
        imageCapturer = new ImageCapturer(context, this, null);
        fileUtils = new FileUtils(context, this, null);
    }

    /**
     * Sends the built respondent; the reply comes back to onResult under the submit presenter's
     * tag.
     */
    private void submitSurvey() {
        SurveyRespondentDTO rdt = buildRespondent();
        (new SurveyRespondentSubmitPresenter(context, this)).submit(rdt);
    }

    /**
     * Approve and reject share this call and differ only in isApproved and comment. Nothing is
     * sent while no respondent is loaded.
     */
    private void approveRespondent(Boolean isApproved, String comment) {
        SurveyRespondentApprovePresenter presenter = new SurveyRespondentApprovePresenter(context, this);
        if (detailViewModel.getRespondentLiveData().getValue() != null) {
            presenter.approve(detailViewModel.getRespondentLiveData().getValue().getId(),
                    isApproved, comment);
        }
    }

    /**
     * Sends changes to an existing respondent, whose id buildRespondent carries.
     */
    private void saveSurvey() {
        SurveyRespondentDTO rdt = buildRespondent();
        (new SurveyRespondentSavePresenter(context, this)).save(rdt);
    }

    /**
     * The OK listener captures the EditText and reads its text when pressed; cancel just closes
     * the dialog.
     */
    private void showRejectionDialog() {
        EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(R.string.common_comment)
                .setMessage(R.string.reason_for_rejection)
                .setView(input)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok,
                        (d, i) -> onRejectConfirmed(input, d, i))
                .setNegativeButton(R.string.action_dialog_cancel,
                        null)
                .create()
                .show();
    }

    /**
     * Routes presenter replies by their tag. An ErrorResult throws into the branch's catch, so no
     * dialog or state change follows. A successful submit also deletes the local draft. An approve
     * reply picks its message from the returned Boolean, with null falling back to the generic
     * text, and raises the success event on the shared action view model.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.equalsObject(result.getType(), SurveyRespondentSubmitPresenter.tag)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                lookupViewModel.setLoading(true);
                deleteDraft();
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        R.string.submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.equalsObject(result.getType(), SurveyRespondentSavePresenter.tag)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                lookupViewModel.setLoading(true);
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        R.string.edit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.equalsObject(result.getType(), SurveyRespondentApprovePresenter.tag)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                Boolean isApproved = (Boolean) result.getData();
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        CollectionUtils.isTrue(isApproved) ? R.string.approve_successful : (
                                CollectionUtils.isFalse(isApproved) ? R.string.reject_successful :
                                        R.string.operation_successful
                ));
                lookupViewModel.setLoading(true);
                listViewModel.setSuccessEvent(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Set-up order matters. The view models must exist before readArguments fills them, and
     * buildQuestions needs the survey taken from the arguments. binding is already set because
     * onCreateView runs before this.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        detailViewModel = new ViewModelProvider(this).get(SurveyDetailViewModel.class);
        binding.setViewModel(detailViewModel);
        lookupViewModel = new ViewModelProvider(requireActivity()).get(SurveyLookupViewModel.class);
        binding.setEnabled(lookupViewModel.isShowDetails());
        binding.setLoading(lookupViewModel.isShowList());
        listViewModel = new ViewModelProvider(requireActivity()).get(SurveyActionViewModel.class);
        readArguments();
        initHelpers();
        bindButtons();
        observeLookups();
        buildQuestions();
    }

    /**
     * Forwards each known request code that returns RESULT_OK to a helper: 901 to the camera
     * handler, 902 to the gallery handler (only when data is present), 951 to the single file
     * handler and 952 to the multiple file handler. Other codes and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 901) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (imageCapturer != null) {
                    imageCapturer.handleCameraResult();
                }
            }
        } else if (requestCode == 902) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (imageCapturer != null && data != null) {
                    imageCapturer.handleGalleryResult(data);
                }
            }
        } else if (requestCode == 951) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (fileUtils != null) {
                    fileUtils.handleFileResult(data);
                }
            }
        } else if (requestCode == 952) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (fileUtils != null) {
                    fileUtils.handleMultipleFileResult(data);
                }
            }
        }
    }

    /**
     * Keeps the context for use across the whole fragment, including callbacks that run before or
     * after the view exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Creates binding, which onActivityCreated and every row builder depend on.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.survey_question_fragment, container, false);
        // Lets the layout's bindings observe LiveData on this fragment's view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
