/*
 * Keeps the current campaign list for the UI: getCampaigns exposes the r_2 holder as read-only
 * LiveData, and setCampaigns hands a new list to its l method.
 */
package campaign;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import com.dalveno.generic.dto.CampaignDTO;

import java.util.List;

public class CampaignViewModel extends ViewModel {

    private r_2<List<CampaignDTO>> campaigns;

    public CampaignViewModel() {
        campaigns = new r_2<>();
    }

    public LiveData<List<CampaignDTO>> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<CampaignDTO> a_campaigns) {
        campaigns.l(a_campaigns);
    }

}
