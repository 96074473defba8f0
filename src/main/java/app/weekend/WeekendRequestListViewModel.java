/*
 * Holds the weekend request list screen's data: the loaded requests as LiveData and the current
 * page number. It also holds whether the user may create requests, read once from FeatureAccess
 * when the model is built.
 */
package app.weekend;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.WeekendRequestDTO;

import java.util.List;

import app.util.FeatureAccess;

import enums.Permission;

public class WeekendRequestListViewModel extends AndroidViewModel {
  private boolean canRequest;
  private final MutableLiveData<List<WeekendRequestDTO>> requestsLive = new MutableLiveData<>();
  private int page = 0;

  public WeekendRequestListViewModel(Application application) {
    super(application);
    Context context = application.getApplicationContext();
    loadPermission(context);
  }

  private void loadPermission(Context context) {
    this.canRequest = FeatureAccess.isEnabled(context, Permission.REQUEST_WEEKEND);
  }

  public LiveData<List<WeekendRequestDTO>> getRequests() {
    return this.requestsLive;
  }

  public int getPage() {
    return page;
  }

  public boolean isRequestAllowed() {
    return canRequest;
  }

  public void clearRequests() {
    // Observers receive null here, not an empty list.
    setRequests(null);
  }

  public void setRequests(List<WeekendRequestDTO> list) {
    // postValue may be called from any thread; observers get the value later on the main thread,
    // and only the last of several quick posts.
    this.requestsLive.postValue(list);
  }

  public void setPage(int page) {
    this.page = page;
  }
}
