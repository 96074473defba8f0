/*
 * Keeps the current campaign list for the UI: getCampaigns exposes the MutableLiveData holder as read-only
 * LiveData, and setCampaigns hands a new list to its postValue method.
 */
package campaign;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.CampaignDTO;

import java.util.List;

public class CampaignViewModel extends ViewModel {

    private MutableLiveData<List<CampaignDTO>> campaigns;

    public CampaignViewModel() {
        campaigns = new MutableLiveData<>();
    }

    public LiveData<List<CampaignDTO>> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<CampaignDTO> a_campaigns) {
        campaigns.postValue(a_campaigns);
    }

}
