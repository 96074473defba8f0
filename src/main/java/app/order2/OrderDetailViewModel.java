/*
 * Holds the order shown on an order detail screen as LiveData, along with a selected index and
 * three feature flags. The flags are read once, in the constructor, from FeatureAccess and
 * SettingsHelper through the application context. A permission or setting changed later is not
 * seen until a new view model is created. setOrder uses setValue, so it must be called on the main
 * thread.
 */
package app.order2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.OrderDTO;

import enums.Permission;
import constant.SettingKey;
import app.util.FeatureAccess;
import app.util.SettingsHelper;

public class OrderDetailViewModel extends AndroidViewModel {
  private final MutableLiveData<OrderDTO> orderLiveData = new MutableLiveData<>();

  /**
   * Not observable and not range-checked; the screen writes and reads it directly.
   */
  private int selectedIndex;

  private boolean campaignEnabled;
  private boolean applyAdjustmentEnabled;
  private boolean cashCreditEnabled;

  public OrderDetailViewModel(Application application) {
    super(application);
    loadCampaignPermission(application.getApplicationContext());
    loadOptionPermissions(application.getApplicationContext());
  }

  /**
   * Both options are boolean settings looked up by key; only the answers are kept, not the
   * context.
   */
  private void loadOptionPermissions(Context context) {
    applyAdjustmentEnabled =
        SettingsHelper.getBooleanSetting(context, SettingKey.APPLY_ADJUSTMENT);
    cashCreditEnabled =
        SettingsHelper.getBooleanSetting(
            context, SettingKey.ORDER_VIEW_PAYMENT_CASH_CREDIT_OPTION);
  }

  private void loadCampaignPermission(Context context) {
    campaignEnabled = FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public LiveData<OrderDTO> getOrderLiveData() {
    return orderLiveData;
  }

  public boolean isCampaignEnabled() {
    return campaignEnabled;
  }

  public boolean isApplyAdjustmentEnabled() {
    return applyAdjustmentEnabled;
  }

  public boolean isCashCreditEnabled() {
    return cashCreditEnabled;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public void setOrder(OrderDTO order) {
    orderLiveData.setValue(order);
  }
}
