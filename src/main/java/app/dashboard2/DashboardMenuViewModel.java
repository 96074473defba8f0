/*
 * Builds the dialog's menu list once, when the view model is created, using the application
 * context. The same list instance is handed to every caller of getItems.
 */
package app.dashboard2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import menu.MenuItem2;

public class DashboardMenuViewModel extends AndroidViewModel {

    private List<MenuItem2> items;

    public DashboardMenuViewModel(@NonNull Application application) {
        super(application);
        Context context = application.getApplicationContext();
        items = DashboardMenuBuilder.buildMenuItems(context);
    }

    /**
     * Returns the stored list itself, which the adapter then holds directly.
     */
    public List<MenuItem2> getItems() {
        return items;
    }
}
