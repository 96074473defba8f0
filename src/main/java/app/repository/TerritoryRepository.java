/*
 * Stores RouteVisit rows through the survey DAO and offers five LiveData views of them. In order,
 * those views are all images, unsaved images, saved images, images from the app, and images by
 * status. insert and deleteById each run on an io thread and return at once, and each view
 * re-emits after a write lands.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import com.dalveno.generic.database.AppDatabase;

import app.distribution.RouteVisit;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class TerritoryRepository {
    private static TerritoryRepository instance; // Singleton instance
    private final AppDatabase database;

    private TerritoryRepository(AppDatabase database) {
        this.database = database;
    }

    public static TerritoryRepository getInstance(AppDatabase database) {
        // Only the first call builds the instance. Later calls return it and ignore the database
        // argument.
        if (instance == null) {
            synchronized (TerritoryRepository.class) {
                if (instance == null) {
                    instance = new TerritoryRepository(database);
                }
            }
        }
        return instance;
    }

    private static void deleteByIdInDb(Long id, AppDatabase db) { db.getSurveyDao().deleteById(id); }
    private static void insertInDb(RouteVisit m, AppDatabase db) {
        // Each visit is written through the DAO's insertImage, one row per call.
        db.getSurveyDao().insertImage(m);
    }


    /**
     * Level one maps to getAllImages, the unfiltered view.
     */
    public LiveData<List<RouteVisit>> observeLevelOne() {
        return database.getSurveyDao().getAllImages();
    }

    /**
     * Level two maps to getUnsavedImages. Which rows count as unsaved is decided by that query.
     */
    public LiveData<List<RouteVisit>> observeLevelTwo() {
        return database.getSurveyDao().getUnsavedImages();
    }

    /**
     * Level three maps to getSavedImages, the query paired with level two's unsaved view.
     */
    public LiveData<List<RouteVisit>> observeLevelThree() {
        return database.getSurveyDao().getSavedImages();
    }

    /**
     * Level four maps to getImagesFromApp.
     */
    public LiveData<List<RouteVisit>> observeLevelFour() {
        return database.getSurveyDao().getImagesFromApp();
    }

    /**
     * Level five maps to getImagesByStatus. Its status filter is fixed inside the query, since no
     * argument is passed.
     */
    public LiveData<List<RouteVisit>> observeLevelFive() {
        return database.getSurveyDao().getImagesByStatus();
    }

    @SuppressLint("CheckResult")
    public void insert(RouteVisit m) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> insertInDb(m,db));
    }

    /**
     * Returns before the delete runs. Observers of every level see the row until the background
     * write completes.
     */
    @SuppressLint("CheckResult")
    public void deleteById(Long id) {
        // Write on a background scheduler
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(db -> deleteByIdInDb(id,db));
    }
}
