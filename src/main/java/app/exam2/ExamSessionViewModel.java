package app.exam2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.examV2.ExamAnswerDto;
import com.dalveno.generic.dto.examV2.ExamInfoDTO;

/**
 * One exam session as the exam detail and result cards show it: the exam, the user's answer, the
 * answered count, the question index and the status and error texts.
 */
public class ExamSessionViewModel extends ViewModel {
    private final MutableLiveData<ExamInfoDTO> examInfo = new MutableLiveData<>();
    private final MutableLiveData<ExamAnswerDto> answer = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> questionIndex = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LiveData<ExamInfoDTO> getExamInfo() {
        return examInfo;
    }

    public LiveData<ExamAnswerDto> getAnswer() {
        return answer;
    }

    public LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public LiveData<Integer> getQuestionIndex() {
        return questionIndex;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }
}
