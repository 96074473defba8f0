/*
 * Keeps the by-market attendance summary list, a loading flag and one-off filter messages for the
 * summary screen. It also builds the market filter entries allowed by the user's permission. The
 * constructor reads that permission before building the filter list, because the list stays empty
 * unless the flag is set. updateSummaries merges new rows into the current list and republishes
 * it, while reset clears both the list and the loading flag.
 */
package app.attendance.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.AttendanceSummaryByMarketDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.model2.AttendanceFilter;
import app.util.FeatureAccess;

import enums.Permission;

import app.model3.FilterItem;

public class AttendanceSummaryByMarketViewModel extends AndroidViewModel {
    private final MutableLiveData<List<AttendanceSummaryByMarketDTO>> summaryList;
    private SingleLiveEvent<AttendanceFilter> messageEvent;
    private MutableLiveData<Boolean> loadingState;
    private List<FilterItem> marketFilterItems;
    private boolean marketFilterEnabled;

    public AttendanceSummaryByMarketViewModel(Application application) {
        super(application);
        summaryList = new MutableLiveData<>();
        messageEvent = new SingleLiveEvent<>();
        loadingState = new MutableLiveData<>();
        // Must run before buildFilterItems, which reads marketFilterEnabled; in the reverse order
        // the flag would still be false and no market entry would be added.
        readReportPermission(application.getApplicationContext());
        buildFilterItems(application.getApplicationContext());
    }

    private void buildFilterItems(Context context) {
        marketFilterItems = new ArrayList<>();
        if (marketFilterEnabled) {
            FilterItem item = new FilterItem(context.getResources().getString(R.string.market), new AttendanceSummaryFragment());
            marketFilterItems.add(item);
        }
    }


    private void readReportPermission(Context context) {
        marketFilterEnabled = FeatureAccess.isEnabled(context, Permission.REPORT_ATTENDANCE_SUMMARY_BY_MARKET);
    }

    public void updateSummaries(List<AttendanceSummaryByMarketDTO> updateList) {
        // The current value may be null, before any rows arrive or after reset, and is passed to
        // mergeLists as is.
        List<AttendanceSummaryByMarketDTO> resultList = CollectionUtils.mergeLists(summaryList.getValue(), updateList);
        setSummaries(resultList);
    }

    public LiveData<List<AttendanceSummaryByMarketDTO>> getSummaries() {
        return summaryList;
    }

    public LiveData<Boolean> getLoading() {
        return loadingState;
    }


    public LiveData<AttendanceFilter> getMessages() {
        return messageEvent;
    }

    public List<FilterItem> getMarketFilterItems() {
        return marketFilterItems;
    }

    public boolean isMarketFilterEnabled() {
        return marketFilterEnabled;
    }

    public void reset() {
        setSummaries(null);
        setLoading(false);
    }

    public void setSummaries(List<AttendanceSummaryByMarketDTO> list) {
        // postValue lets callers on background threads update the list; observers see the change
        // on the main thread.
        summaryList.postValue(list);
    }

    public void setLoading(Boolean loading) {
        loadingState.postValue(loading);
    }

    public void postMessage(AttendanceFilter filter) {
        // Uses setValue rather than postValue, so this must be called from the main thread.
        messageEvent.setValue(filter);
    }
}
