/*
 * Supplies the type names for the list filter spinner and holds the type picked while the filter
 * dialog is open. The dialog fills the VeldeTroTypeFilter held here and changes its type in place
 * as the spinner moves.
 */
package app.veldetro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import app.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.model2.VeldeTroTypeFilter;

public class VeldeTroTypeFilterViewModel extends AndroidViewModel {

    private SingleLiveEvent<VeldeTroTypeFilter> type;

    public VeldeTroTypeFilterViewModel(Application application) {
        super(application);
        type = new SingleLiveEvent<>();
    }

    public LiveData<VeldeTroTypeFilter> getType() {
        return type;
    }

    /**
     * Builds a new mutable list on every call, in a fixed order of three resource strings, so
     * callers may insert into it freely.
     */
    public List<String> getTypeOptions() {
        List<String> options = new ArrayList<>();
        options.add(getApplication().getApplicationContext().getResources().getString(R.string.sample));
        options.add(getApplication().getApplicationContext().getResources().getString(R.string.gift));
        options.add(getApplication().getApplicationContext().getResources().getString(R.string.ppm));
        return options;
    }

    public void setType(VeldeTroTypeFilter type) {
        // setValue must be called on the main thread.
        this.type.setValue(type);
    }
}
