/*
 * Holds the day chosen for start/end point editing, its position, and whether that section should
 * be visible. The settings flag is read once at construction. Each setSelectedDay recomputes
 * visibility, which is true only for today or a later day, and posts it.
 */
package app.zaltaro;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util2.DateUtils;

import java.util.Calendar;

import app.util.SettingsHelper;

import constant.SettingKey;

import app.model.DateInfoModel;

public class ZaltaRoStartEndViewModel extends AndroidViewModel {

  private DateInfoModel selectedDay;
  private int position;
  private MutableLiveData<Boolean> startEndPointVisible = new MutableLiveData<>();
  /**
   * Read from settings once, so a later change to that setting is not seen by this instance.
   */
  private boolean showStartEndPoint;

  public ZaltaRoStartEndViewModel(@NonNull Application application) {
    super(application);
    loadShowStartEndPoint(application.getApplicationContext());
  }

  private void loadShowStartEndPoint(Context context) {
    showStartEndPoint =
            SettingsHelper.getBooleanSetting(context, SettingKey.TOUR_PLAN_SHOW_START_POINT_END_POINT);
  }

  public LiveData<Boolean> getStartEndPointVisible() {
    return startEndPointVisible;
  }

  public int getPosition() {
    return position;
  }

  public DateInfoModel getSelectedDay() {
    return selectedDay;
  }

  public boolean isShowStartEndPoint() {
    return showStartEndPoint;
  }

  public void setStartEndPointVisible(Boolean startEndPointVisible) {
    this.startEndPointVisible.postValue(startEndPointVisible);
  }

  /**
   * A null day or a null date gives false; times are dropped, so any time today still counts as
   * visible.
   */
  public void updateStartEndPointVisible(DateInfoModel dateInfo) {
    boolean visible = false;
    if (dateInfo != null) {
      Calendar cal = dateInfo.getDate();
      if (cal != null) {
        Calendar today = DateUtils.startOfDay(Calendar.getInstance());
        Calendar date = DateUtils.startOfDay(cal);
        visible = date.compareTo(today) >= 0;
      }
    }
    setStartEndPointVisible(visible);
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Always recomputes visibility, so setting a null day posts false.
   */
  public void setSelectedDay(DateInfoModel selectedDay) {
    this.selectedDay = selectedDay;
    updateStartEndPointVisible(selectedDay);
  }
}
