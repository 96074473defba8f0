/*
 * Holds the usage report rows, the filter chosen for them and a loading flag, shared by the report
 * screen and its filter dialog. Row batches go through filterReports, which merges them onto the
 * last list set; both it and setReports end in setReports, which keeps the list as the next merge
 * base and posts it to observers. The constructor queries FeatureAccess for the usage report
 * permission.
 */
package app.veldetro;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.VeldeTroUsageReportDTO;

import app.model2.UsageFilter;
import app.util.FeatureAccess;

import app.util2.CollectionUtils;

import java.util.List;

import enums.Permission;

public class VeldeTroUsageReportViewModel extends AndroidViewModel {

    /**
     * Updated through postValue, so rows may be set from any thread.
     */
    private final MutableLiveData<List<VeldeTroUsageReportDTO>> reports = new MutableLiveData<>();
    /**
     * Base for the next merge; null at start and after clearReports.
     */
    private List<VeldeTroUsageReportDTO> latestReports;
    /**
     * Changed through setValue in setFilter, so updates must come from the main thread.
     */
    private MutableLiveData<UsageFilter> filter = new MutableLiveData<>();
    /**
     * Raised by the filter dialog when a filter is applied; postValue allows any thread.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public VeldeTroUsageReportViewModel(Application application) {
        super(application);
        checkAccess(application.getApplicationContext());
    }

    private void checkAccess(Context context) {
        FeatureAccess.isEnabled(context, Permission.SAMPLE_STOCK_USAGE_REPORT);
    }

    /**
     * Hands the rows last set (null before anything is set) and the new batch to
     * CollectionUtils.merge, then publishes the result as the whole list.
     */
    public synchronized void filterReports(List<VeldeTroUsageReportDTO> reports) {
        setReports(CollectionUtils.merge(latestReports, reports));
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<UsageFilter> getFilter() {
        return filter;
    }

    public MutableLiveData<List<VeldeTroUsageReportDTO>> getReports() {
        return reports;
    }

    public void clearReports() {
        // Posting null also resets the merge base, so the next filterReports merges onto null.
        setReports(null);
    }

    public void setLoading(Boolean loading) {
        this.loading.postValue(loading);
    }

    public void setFilter(UsageFilter filter) {
        this.filter.setValue(filter);
    }

    /**
     * Synchronized with filterReports, so a merge and its write-back cannot interleave with
     * another update.
     */
    public synchronized void setReports(List<VeldeTroUsageReportDTO> reports) {
        latestReports = reports;
        this.reports.postValue(reports);
    }

}
