/*
 * Sends a site's new location and image to site/updateLocation. Everything but the call is
 * SiteSubmitTask's: the site id from the reply, or an error result, reaches the listener under
 * requestId.
 */
package siteapi;

import android.content.Context;

import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.response.BaseAddResponse;

import retrofit2.Call;

import app.api.SiteApi;
import app.network.ResultListener;
import task.SiteSubmitTask;

public class SitePresenter extends SiteSubmitTask {

    public static Integer requestId = SitePresenter.class.getName().hashCode();

    public SitePresenter(Context context, ResultListener listener) {
        super(context, listener, requestId);
    }

    @Override
    protected Call<BaseAddResponse> send(SiteApi api, SiteDTO site) {
        return api.updateSiteLocation(site);
    }

    public void updateSite(SiteDTO site) {
        execute(site);
    }
}
