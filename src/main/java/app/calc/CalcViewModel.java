/*
 * Holds two optional numbers in an AndroidViewModel, so they outlive configuration changes of the
 * screen that reads and writes them through the getters and setters.
 */
package app.calc;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class CalcViewModel extends AndroidViewModel {

    /**
     * Null until set, and boxed as Double so "no value yet" stays distinct from zero.
     */
    private Double firstValue;
    private Double secondValue;

    public CalcViewModel(@NonNull Application application) {
        super(application);
    }

    public Double getFirstValue() {
        return firstValue;
    }

    public Double getSecondValue() {
        return secondValue;
    }

    public void setFirstValue(Double firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(Double secondValue) {
        this.secondValue = secondValue;
    }

}
