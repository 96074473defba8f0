/*
 * Carries the map screen's values: coordinates, ids and a distance as plain fields, plus a message
 * LiveData filled by postMessage. Factory creates it with the coordinates already set.
 */
package chamber;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MapViewModel extends ViewModel {

    private Long productId;
    private Long customerId;
    private Double latitude;
    private Double longitude;
    /**
     * Stays 0 until setDistance is called.
     */
    private int distance;
    private MutableLiveData<String> message = new MutableLiveData<>();

    public Long getProductId() {
        return productId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void postMessage(String message) {
        // postValue works from any thread; several messages posted before the main thread runs
        // deliver only the last.
        this.message.postValue(message);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Builds the view model already holding the coordinates the map screen was opened with.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Double latitude;
        private final Double longitude;

        /**
         * The application argument is not kept.
         */
        public Factory(Application application, Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted, so this factory fits only requests for MapViewModel.
            MapViewModel viewModel = new MapViewModel();
            viewModel.setLatitude(latitude);
            viewModel.setLongitude(longitude);
            return (T) viewModel;
        }
    }
}
