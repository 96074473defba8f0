/*
 * Keeps edit-screen state for one site. The name is LiveData, updated through postValue so it may
 * be set from any thread. Latitude, longitude and the ProfileRecord are plain fields that start as
 * null and notify no one when changed.
 */
package app.site2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.distribution.ProfileRecord;

public class SiteEditViewModel extends ViewModel {
    private Double latitude, longitude;
    private MutableLiveData<String> name = new MutableLiveData<>();
    private ProfileRecord site;

    public LiveData<String> getName() {
        return name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public ProfileRecord getSite() {
        return site;
    }

    public void setName(String name) {
        this.name.postValue(name);
    }

    public void setSite(ProfileRecord site) {
        this.site = site;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
