/*
 * Keeps a MonthlyTaDaAndMileageSummaryDTO for its screen as LiveData, along with a plain selected
 * index.
 */
package app.expense.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;

public class MonthlyTaDaSummaryViewModel extends ViewModel {

    /**
     * Not observable; as a ViewModel field it survives rotation, but nothing is told when it
     * changes.
     */
    private int selectedIndex = 0;
    private MutableLiveData<MonthlyTaDaAndMileageSummaryDTO> summaryLiveData = new MutableLiveData<>();

    public LiveData<MonthlyTaDaAndMileageSummaryDTO> getSummaryLiveData() {
        return summaryLiveData;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSummary(MonthlyTaDaAndMileageSummaryDTO summary) {
        // postValue lets a background load set the summary; observers see it later on the main
        // thread.
        this.summaryLiveData.postValue(summary);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
