/*
 * Carries a market form's progress and status flags as LiveData, plus the Holder being edited as a
 * plain, non-observable field.
 */
package app.market;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Holder;

public class MarketFormViewModel extends ViewModel {
    private MutableLiveData<Boolean> statusLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressLive = new MutableLiveData<>();
    private Holder market;

    public LiveData<Boolean> getProgress() {
        return progressLive;
    }

    public LiveData<Boolean> getStatus() {
        return statusLive;
    }

    public Holder getMarket() {
        return market;
    }

    /**
     * postValue lets background work report progress and status; observers see each value later,
     * on the main thread.
     */
    public void setProgress(Boolean progress) {
        this.progressLive.postValue(progress);
    }

    public void setStatus(Boolean status) {
        this.statusLive.postValue(status);
    }

    public void setMarket(Holder market) {
        this.market = market;
    }
}
