/*
 * Holds a chemist id, an image holder and a latitude/longitude pair for a location update, plus a
 * flag read once from the UPDATE_CHEMIST_LOCATION_WITH_IMAGE permission. The values are plain
 * fields rather than LiveData, so nothing is notified when they change; callers read them back
 * through the getters.
 */
package app.chemist2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import enums.Permission;

import app.model3.ChamberType;

import app.util.FeatureAccess;

public class ChemistLocationViewModel extends AndroidViewModel {
    private Long chemistId;
    private ChamberType image;
    private Double latitude;
    private Double longitude;
    /**
     * Fixed for the life of this instance; a permission change only shows up in a newly created
     * view model.
     */
    private final boolean imageRequired;

    public ChemistLocationViewModel(Application app) {
        super(app);
        Context context = app.getApplicationContext();
        imageRequired = FeatureAccess.isEnabled(context, Permission.UPDATE_CHEMIST_LOCATION_WITH_IMAGE);

    }

    public Long getChemistId() {
        return chemistId;
    }

    public ChamberType getImage() {
        return image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isImageRequired() {
        return imageRequired;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setImage(ChamberType image) {
        this.image = image;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
