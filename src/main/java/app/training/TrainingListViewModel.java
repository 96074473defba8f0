/*
 * Publishes the list of trainings as LiveData so that observers get each new list set through
 * setTrainings.
 */
package app.training;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.TrainingDTO;

import java.util.List;

public class TrainingListViewModel extends ViewModel {

    private MutableLiveData<List<TrainingDTO>> trainings = new MutableLiveData<>();

    public LiveData<List<TrainingDTO>> getTrainings() {
        return trainings;
    }

    public void setTrainings(List<TrainingDTO> trainings) {
        this.trainings.postValue(trainings);
    }
}
