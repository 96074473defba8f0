/*
 * Holds one selected Long in selectedValue and exposes it typed as LiveData. setSelectedValue
 * passes the new value to the field's l method.
 */
package app.binding.adapters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;

public class LongViewModel extends a0_2 {
    private final androidx.lifecycle.r_2<Long> selectedValue = new androidx.lifecycle.r_2<>();

    public LiveData<Long> getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(Long item) {
        selectedValue.l(item);
    }
}
