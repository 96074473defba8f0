package ordering;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped flag that the order edit screen raises when an edited order has been saved.
 */
public class MimeTypes extends ViewModel {

    private final MutableLiveData<Boolean> orderUpdated = new MutableLiveData<>();

    public void setOrderUpdated(Boolean orderUpdated) {
        this.orderUpdated.postValue(orderUpdated);
    }
}
