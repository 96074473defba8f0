/*
 * Holds a single Doctor for observers. setValue uses postValue, so it can be called from any
 * thread and is delivered later on the main thread.
 */
package app.doctor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.distribution.Doctor;

public class ValueViewModel extends ViewModel {
    private final MutableLiveData<Doctor> value = new MutableLiveData<>();

    public ValueViewModel() {
    }

    public LiveData<Doctor> getValue() {return value;}

    public void setValue(Doctor doctor) {value.postValue(doctor);}
}
