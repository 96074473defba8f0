/*
 * Keeps stored notification records as LiveData for the notification screen, connected to
 * RecordRepository2 as soon as the view model is created.
 */
package ui.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.distribution.TorbeVia;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.repository.RecordRepository2;

public class NotificationViewModel extends AndroidViewModel {
  AppDatabase database;
  private MediatorLiveData<List<TorbeVia>> notifications = new MediatorLiveData<>();
  RecordRepository2 repository;

  public NotificationViewModel(Application application) {
    super(application);
    database = ((DalveNoApplication) getApplication()).getDatabase();
    repository = RecordRepository2.getInstance(database);
    loadNotifications();
  }

  public LiveData<List<TorbeVia>> getNotifications() {
    return notifications;
  }

  /**
   * Adds the repository's records as a mediator source and re-posts each emission; sources feed
   * the mediator only while it has active observers. The constructor calls this once.
   */
  public void loadNotifications() {
    this.notifications.addSource(repository.getRecords(), notifications::postValue);
  }
}
