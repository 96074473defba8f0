/*
 * Fetches the active contact types from the pharma API and hands the list to a ResultListener.
 * loadNextPage builds the search criteria and enqueues the call. The callback closes the progress
 * indicator and passes the body to handleContactTypes for checking. Every outcome reaches the
 * listener as a Result tagged with requestId, carrying either the list or an ErrorResult.
 */
package app.contacttype;

import android.content.Context;

import com.dalveno.generic.dto.ContactTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ContactTypeListResponse;
import com.dalveno.generic.response.ContactTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.ContactTypeService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

/**
 * Contact type loader
 */
public class ContactTypeLoader extends BaseListPresenter {

    /**
     * Tag that lets a listener shared by several loaders tell which one answered; it is the hash
     * of this class's fully qualified name, so it is the same on every run.
     */
    public static Integer requestId = ContactTypeLoader.class.getName().hashCode();

    public ContactTypeLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Any failed check throws into the catch below, which shows the exception's message in an
     * error dialog and then sends an ErrorResult. A null body ends there too, since getData is
     * called on it. An empty list is not an error and is passed on as a success.
     */
    private void handleContactTypes(ContactTypeListResponse response) {
        try {
            super.checkResponse(response);
            ContactTypeListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<ContactTypeDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // criteria
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        // Only these four fields are requested, and no page number or page size is set, so the
        // criteria carry no paging.
        criteria.setResponseFields("Id,Name,RequiredForDoctor,RequiredForChemist");
        // request contact types
        ContactTypeService service = client.create(ContactTypeService.class);
        Call<ContactTypeListResponse> call = service.list(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ContactTypeListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // The indicator is closed in both branches before the listener or an error dialog
                // is reached.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<ContactTypeListResponse> result) {
                dismissProgress();
                ContactTypeListResponse content = result.body();
                handleContactTypes(content);
            }
        });
    }
}
