/*
 * Reads the order-summary feature permissions from FeatureAccess once, in the constructor, through
 * the application context, and exposes the product and chemist flags. The results are cached in
 * fields and never re-read, so a permission change is seen only by a newly created instance.
 */
package app.ordersummary;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import enums.Permission;
import app.util.FeatureAccess;

public class OrderSummaryConfigViewModel extends AndroidViewModel {

  private boolean productSummaryEnabled;
  private boolean chemistSummaryEnabled;

  public OrderSummaryConfigViewModel(@NonNull Application application) {
    super(application);
    loadFlags(application.getApplicationContext());
  }

  private void loadFlags(Context context) {
    this.productSummaryEnabled =
        FeatureAccess.isEnabled(context, Permission.ORDER_SUMMARY_BY_PRODUCT_DMS);
    this.chemistSummaryEnabled =
        FeatureAccess.isEnabled(context, Permission.ORDER_SUMMARY_BY_CHEMIST_DMS);
    FeatureAccess.isEnabled(context, Permission.ORDER_SUMMARY_BY_MARKET_DMS);
  }

  public boolean isChemistSummaryEnabled() {
    return chemistSummaryEnabled;
  }

  public boolean isProductSummaryEnabled() {
    return productSummaryEnabled;
  }
}
