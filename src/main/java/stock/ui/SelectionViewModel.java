/*
 * Holds dialog-scoped state for the stock filter: the option list taken once from
 * TorbeViaRepository at construction, and the user's pending choice as a Note in a
 * SingleLiveEvent. The application is cast to DalveNoApplication to reach its database, so the
 * cast throws under any other Application class.
 */
package stock.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.Amount;
import app.model2.Note;
import app.repository.TorbeViaRepository;
import app.common.SingleLiveEvent;

import com.dalveno.generic.DalveNoApplication;

import java.util.List;

public class SelectionViewModel extends AndroidViewModel {
  private LiveData<List<Amount>> options;
  private SingleLiveEvent<Note> selection;

  public SelectionViewModel(Application application) {
    super(application);
    selection = new SingleLiveEvent<>();

    TorbeViaRepository torbeViaRepository =
        TorbeViaRepository.getInstance(
            ((DalveNoApplication) application).getDatabase());
    options = torbeViaRepository.getAll();
  }

  public LiveData<Note> getSelection() {
    return selection;
  }

  public LiveData<List<Amount>> getOptions() {
    return options;
  }

  public void setSelection(Note choice) {
    selection.setValue(choice);
  }
}
