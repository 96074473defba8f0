package app.exam;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The running exam as its question header shows it: questions, answered count and timer. */
public class ExamViewModel extends ViewModel {
    private final MutableLiveData<Integer> questionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> timerLiveData = new MutableLiveData<>();

    public LiveData<Integer> getQuestionsLiveData() {
        return questionsLiveData;
    }

    public LiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public LiveData<Integer> getTimerLiveData() {
        return timerLiveData;
    }
}
