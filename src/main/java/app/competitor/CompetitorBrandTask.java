/*
 * Fetches the active brands of one competitor from the pharma API and reports them to a
 * ResultListener. loadBrands builds the search criteria, shows progress, registers the call with
 * trackCall and enqueues it. The callback dismisses progress, then either reports an ErrorResult
 * on a transport failure or passes the body to handleResponse. handleResponse checks the body and
 * sends the brand list, or on any failure shows an error dialog and sends an ErrorResult. Every
 * result carries requestCode, so a listener shared with other tasks can tell which task answered.
 */
package app.competitor;

import android.content.Context;

import app.api.CompetitorBrandService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.CompetitorBrandDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CompetitorBrandListResponse;
import com.dalveno.generic.response.CompetitorBrandListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

public class CompetitorBrandTask extends BaseListPresenter {

    public CompetitorBrandTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Hash of the fully qualified class name; String.hashCode is deterministic, so the value is
     * the same on every run and listeners can compare Result codes against it.
     */
    public static Integer requestCode = CompetitorBrandTask.class.getName().hashCode();

    /**
     * Rejects only null data or a null list; an empty list is reported as a normal result.
     * Exceptions thrown by checkResponse end up in the same catch, so every failure takes one
     * path.
     */
    private void handleResponse(CompetitorBrandListResponse response) {
        try {
            checkResponse(response);
            CompetitorBrandListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<CompetitorBrandDTO> list = data.getList();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception e) {
            // For a ValidationException the message comes from errorMessage, with "Data" or "List"
            // naming the missing part. The listener is told only after the dialog is requested.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void loadBrands(Long competitorId) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setCompetitorId(competitorId);
        requestBody.setActive(true);
        // Requests only the competitor id and the name of each brand, which keeps the payload
        // small.
        requestBody.setResponseFields("Competitor(Id),Name");
        Call<CompetitorBrandListResponse> call = client.create(CompetitorBrandService.class).list(requestBody);
        // Progress is shown before enqueue. Each callback dismisses it, so every show is matched
        // by one dismiss.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<CompetitorBrandListResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<CompetitorBrandListResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }
}
