/*
 * Holds the activity-scoped result of the stock filter dialog. The applied Note is a plain field
 * that is read and written directly, and the confirmed flag is exposed as LiveData so a screen can
 * observe when a filter is applied.
 */
package stock.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.Note;

public class FilterStateViewModel extends ViewModel {
  private Note selected;
  private MutableLiveData<Boolean> confirmed;

  public FilterStateViewModel() {
    confirmed = new MutableLiveData<>();
  }

  public LiveData<Boolean> getConfirmed() {
    return confirmed;
  }

  public Note getSelected() {
    return selected;
  }

  public void setConfirmed(Boolean confirm) {
    confirmed.postValue(confirm);
  }

  public void setSelected(Note choice) {
    this.selected = choice;
  }
}
