/*
 * Builds the three call-plan report tabs once, when the ViewModel is created. Each tab pairs a
 * localised title with a new fragment for the date-wise, doctor-wise or brand-wise view. getTabs
 * returns that same list on every call, so the fragment instances last as long as the ViewModel.
 */
package app.talbevel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.FilterItem;

public class ReportTabsViewModel extends AndroidViewModel {
    private List<FilterItem> tabs;

    public ReportTabsViewModel(@NonNull Application application) {
        super(application);
        Context context = application.getApplicationContext();
        createTabs(context);
    }

    private void createTabs(Context context) {
        tabs = new ArrayList<>();
        // The order added here is the tab order: date-wise, doctor-wise, then brand-wise.
        FilterItem tab1 = new FilterItem(context.getResources().getString(R.string.cp_date_wise), new DateWiseFragment());
        tabs.add(tab1);
        FilterItem tab2 = new FilterItem(context.getResources().getString(R.string.cp_doctor_wise), new DoctorWiseFragment());
        tabs.add(tab2);
        FilterItem tab3 = new FilterItem(context.getResources().getString(R.string.cp_brand_wise), new BrandWiseFragment());
        tabs.add(tab3);
    }

    public List<FilterItem> getTabs() {
        return tabs;
    }
}
