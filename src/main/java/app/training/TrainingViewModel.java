/*
 * Holds the state for one training's screen: the training itself, its activities split into seen
 * and pending groups, a loaded flag, the comment text being typed, and whether the user may
 * comment. The comment permission is read once from FeatureAccess when the model is constructed.
 * splitActivities runs the whole split and then publishes both lists before it marks the screen as
 * loaded.
 */
package app.training;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.TrainingActivityDTO;
import com.dalveno.generic.dto.TrainingDTO;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.FeatureAccess;

import enums.Permission;

public class TrainingViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> canComment = new MutableLiveData<>();
    private MutableLiveData<TrainingDTO> training = new MutableLiveData<>();
    private MutableLiveData<List<TrainingActivityDTO>> pendingActivities = new MutableLiveData<>();
    private MutableLiveData<List<TrainingActivityDTO>> seenActivities = new MutableLiveData<>();
    private MutableLiveData<Boolean> loaded = new MutableLiveData<>();

    /**
     * Two-way text field for the comment being written; setComment replaces its contents.
     */
    private final ObservableField<String> commentInput = new ObservableField<>();

    public TrainingViewModel(Application application) {
        super(application);
        // Runs only once, at construction, so the screen does not see a permission change until a
        // new view model is created.
        loadCanComment(application.getApplicationContext());
    }

    private void loadCanComment(Context applicationContext) {
        canComment.postValue(
                FeatureAccess.isEnabled(applicationContext, Permission.CAN_COMMENT_ON_TRAINING)
        );
    }

    public LiveData<Boolean> getCanComment() {
        return canComment;
    }

    public ObservableField<String> getCommentInput() {
        return commentInput;
    }

    public LiveData<List<TrainingActivityDTO>> getPendingActivities() {
        return pendingActivities;
    }

    public LiveData<List<TrainingActivityDTO>> getSeenActivities() {
        return seenActivities;
    }

    public LiveData<Boolean> getLoaded() {
        return loaded;
    }

    public LiveData<TrainingDTO> getTraining() {
        return training;
    }

    /**
     * Seen activities go into one list. Activities that are not seen but carry comment text go
     * into the pending list, and all others are dropped. For example, with A seen, B unseen with
     * comment "ok", and C unseen with no comment, the result is seen = [A] and pending = [B]. A
     * null training, or one with no activities, still publishes two empty lists.
     */
    public void splitActivities(TrainingDTO training) {
        List<TrainingActivityDTO> pendingActivities = new ArrayList<>();
        List<TrainingActivityDTO> seenActivities = new ArrayList<>();
        if (training != null) {
            List<TrainingActivityDTO> activities = training.getActivityList();
            if (CollectionUtils.isNotEmpty(activities)) {
                for (TrainingActivityDTO activity : activities) {
                    // Null entries in the activity list are skipped, not counted in either group.
                    if (activity != null) {
                        if (CollectionUtils.isTrue(activity.getSeen())) {
                            seenActivities.add(activity);
                        } else if (CollectionUtils.hasText(activity.getComment())) {
                            pendingActivities.add(activity);
                        }
                    }
                }
            }
        }
        setPendingActivities(pendingActivities);
        setSeenActivities(seenActivities);
        // Set last, so any observer reacting to loaded finds both lists already published.
        setLoaded(true);
    }

    public void setComment(String comment) {
        commentInput.set(comment);
    }

    public void setPendingActivities(List<TrainingActivityDTO> items) {
        this.pendingActivities.setValue(items);
    }

    public void setSeenActivities(List<TrainingActivityDTO> items) {
        this.seenActivities.setValue(items);
    }

    public void setLoaded(Boolean loaded) {
        this.loaded.postValue(loaded);
    }

    public void setTraining(TrainingDTO training) {
        this.training.setValue(training);
    }
}
