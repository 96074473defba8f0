/*
 * Keeps the application reference through AndroidViewModel and adds no state or behaviour of its
 * own.
 */
package app.salestarget2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class MarketProductSalesTargetViewModel extends AndroidViewModel {

    public MarketProductSalesTargetViewModel(@NonNull Application application) {
        super(application);
    }

}
