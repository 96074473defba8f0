/*
 * Provides the object bound into the chemist list dialog layout. Construction hands the
 * application context to loadDefaults and then to loadSettings.
 */
package app.chemist2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

public class SetupViewModel extends AndroidViewModel {

    public SetupViewModel(Application app) {
        super(app);
        Context context = app.getApplicationContext();
        loadDefaults(context);
        loadSettings(context);
    }

    private void loadDefaults(Context context) {
    }

    private void loadSettings(Context context) {
    }

}
