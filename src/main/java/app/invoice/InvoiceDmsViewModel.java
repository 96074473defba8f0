/*
 * Holds the state of an invoice screen as LiveData for observers: the invoice being shown, the
 * selected tab, role and market positions, and whether to show payment. It also holds two flags
 * that are read once at construction. The index and payment setters use postValue, so they may be
 * called from any thread and reach observers later on the main thread. setInvoice uses setValue,
 * so it must run on the main thread.
 */
package app.invoice;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import enums.Permission;
import constant.SettingKey;
import app.util.FeatureAccess;
import app.util.SettingsHelper;

import com.dalveno.generic.dto.dms.InvoiceDto;

public class InvoiceDmsViewModel extends AndroidViewModel {


  private boolean paymentEnabled;
  private boolean incentiveAsDiscount;
  private final MutableLiveData<InvoiceDto> invoice = new MutableLiveData<>();

  private MutableLiveData<Integer> tabIndex = new MutableLiveData<>();
  private MutableLiveData<Integer> roleIndex = new MutableLiveData<>();
  private MutableLiveData<Integer> marketIndex = new MutableLiveData<>();
  private MutableLiveData<Boolean> showPayment = new MutableLiveData<>();

  public InvoiceDmsViewModel(Application application) {
    super(application);
    Context context = application.getApplicationContext();
    // Payment is enabled when either the entry permission or the collect permission is granted.
    // Both flags are computed only here, so later permission or setting changes are not seen by
    // this instance.
    paymentEnabled = FeatureAccess.isEnabled(context, Permission.ENTRY_PAYMENT_FOR_INVOICE_DMS)|| FeatureAccess.isEnabled(context, Permission.COLLECT_PAYMENT_FOR_INVOICE_DMS);
    incentiveAsDiscount = SettingsHelper.getBooleanSetting(context, SettingKey.APPLY_INCENTIVE_AS_DISCOUNT_IN_INVOICE);
  }

  public LiveData<Integer> getRoleIndex() {
    return roleIndex;
  }

  public LiveData<Boolean> getShowPayment() {
    return showPayment;
  }

  public LiveData<InvoiceDto> getInvoice() {
    return invoice;
  }

  public LiveData<Integer> getMarketIndex() {
    return marketIndex;
  }

  /**
   * Returns the mutable type, so callers can set the tab index directly as well as through
   * setTabIndex.
   */
  public MutableLiveData<Integer> getTabIndex() {
    return tabIndex;
  }

  public boolean isPaymentEnabled() {
    return paymentEnabled;
  }

  public boolean isIncentiveAsDiscount() {
    return incentiveAsDiscount;
  }

  public void setRoleIndex(Integer roleIndexValue) {
    this.roleIndex.postValue(roleIndexValue);
  }

  public void setShowPayment(Boolean value) {
    this.showPayment.postValue(value);
  }

  public void setInvoice(InvoiceDto value) {
    this.invoice.setValue(value);
  }

  public void setMarketIndex(Integer marketIndexValue) {
    this.marketIndex.postValue(marketIndexValue);
  }

  public void setTabIndex(Integer tabIndexValue) {
    this.tabIndex.postValue(tabIndexValue);
  }
}
