package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.RouteVisit;

import java.util.List;

/**
 * Contract for RouteVisit image rows. Every read is LiveData, so observers receive later changes
 * rather than a one-off result.
 */
public abstract class SurveyImageDao  {
    /**
     * Inserts a [RouteVisit].
     */
    public abstract void insertImage(RouteVisit result);

    /**
     * Deletes a [RouteVisit].
     *
     * @param id the ID of the entry to delete
     */
    public abstract void deleteById(Long id);

    /**
     * Retrieves all images.
     *
     * @return list of [RouteVisit]
     */
    public abstract LiveData<List<RouteVisit>> getAllImages();

    /**
     * Retrieves unsaved images.
     *
     * @return list of unsaved [RouteVisit]
     */
    public abstract LiveData<List<RouteVisit>> getUnsavedImages();

    /**
     * Retrieves saved images.
     *
     * @return list of saved [RouteVisit]
     */
    public abstract LiveData<List<RouteVisit>> getSavedImages();

    /**
     * Retrieves images saved from the app.
     *
     * @return list of [RouteVisit] saved from the app
     */
    public abstract LiveData<List<RouteVisit>> getImagesFromApp();

    /**
     * Retrieves images by save status.
     *
     * @return list of [RouteVisit]
     */
    public abstract LiveData<List<RouteVisit>> getImagesByStatus();
}
