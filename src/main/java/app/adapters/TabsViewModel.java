/*
 * Builds the two tabs of the promotional plan screen once, when the ViewModel is created: the
 * doctor-wise list first, then the product-wise list. Each is a FilterItem pairing a label with
 * its fragment. Labels come from the application context, and getTabs returns the same fragment
 * instances for the ViewModel's lifetime.
 */
package app.adapters;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.dalveno.generic.ui.doctorVisitPlan.PromotionalPlanDoctorWiseListFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.FilterItem;

public class TabsViewModel extends AndroidViewModel {
  private List<FilterItem> tabs;

  public TabsViewModel(Application application) {
    super(application);
    createTabs(application.getApplicationContext());
  }

  private void createTabs(Context context) {
    tabs = new ArrayList<FilterItem>();

    FilterItem doctorItem =
            new FilterItem(context.getResources().getString(R.string.doctor_wise), new PromotionalPlanDoctorWiseListFragment());
    tabs.add(doctorItem);

    FilterItem filterItem =
            new FilterItem(context.getResources().getString(R.string.product_wise), new ProductWiseFragment());
    tabs.add(filterItem);

  }

  public List<FilterItem> getTabs() {
    return tabs;
  }
}
