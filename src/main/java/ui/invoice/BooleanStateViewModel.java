/*
 * Holds one Boolean flag that callers read through the read-only getFlag and change only through
 * setFlag; it has no value until set.
 */
package ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class BooleanStateViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> flag = new MutableLiveData<>();

    public BooleanStateViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag.postValue(flag);
    }
}
