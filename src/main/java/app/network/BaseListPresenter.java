/*
 * Base for presenters that run a Retrofit request and report to a ResultListener. It holds shared
 * UI helpers: a blocking progress dialog, error dialogs, and dialogs that finish the host Activity
 * with a refresh command. It also keeps page state for list loading and errorMessage, which
 * trackCall fills with the request path. Subclasses call showProgress and trackCall before
 * enqueuing, and dismissProgress in each callback.
 */
package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dalveno.generic.response.BaseListResponseData;
import com.dalveno.generic.response.BaseMicroServiceResponse;
import com.dalveno.generic.response.BaseResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;

import app.error.ValidationException;

import app.util.ApiClientFactory;
import app.util2.CollectionUtils;

public class BaseListPresenter {
    protected ProgressDialog progressDialog;
    protected Context context;
    protected ResultListener listener;

    /**
     * Set by trackCall to the current request's path, or to a generic error string if reading the
     * URL fails. The subclasses pass it into ValidationException.
     */
    protected String errorMessage;

    private boolean showProgress = true;

    // paging
    private Integer totalCount = 0;
    private Integer loadedCount;
    protected Integer page = 0;
    protected Integer pageSize = 100;

    public BaseListPresenter(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both dialog handlers cast context to Activity, so the presenter must be built with an
     * Activity. The host gets RESULT_OK with COMMAND=REFRESH and is then finished.
     */
    private void onDialogOkRefresh(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("COMMAND", "REFRESH");
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    private void onDialogDismissRefresh(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("COMMAND", "REFRESH");
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Integer getLoadedCount() {
        return loadedCount;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void nextPage() {
        // A null page restarts at 0 instead of failing on unboxing.
        page = page != null ? page + 1 : 0;
    }

    protected void checkResponse(BaseMicroServiceResponse response) throws ValidationException {
        if (response == null) {
            throw new ValidationException();
        }
    }

    protected void checkResponse(BaseResponse response) throws ValidationException {
        if (response == null) {
            throw new ValidationException();
        }
    }

    protected void updatePaging(BaseListResponseData body) {
        // Items before this page are page times pageSize, and this page's own count is added.
        // Example: page 2, size 100 and 40 elements give 240 loaded.
        int loadedCount = (page != null && pageSize != null ? page * pageSize : 0);
        int totalCount = 0;
        if (body != null) {
            totalCount = (body.getTotalElements() != null ? body.getTotalElements() : 0);
            if (body.getNumberOfElements() != null) {
                loadedCount += body.getNumberOfElements();
            }
        }
        this.totalCount = totalCount;
        this.loadedCount = loadedCount;
    }

    public boolean isLastPage() {
        // Negates CollectionUtils.isLessThan(loaded, total), which decides whether more pages
        // remain.
        return !CollectionUtils.isLessThan(getLoadedCount(), getTotalCount());
    }

    /**
     * Empty hook. Paging subclasses override it to request the page that nextPage has just
     * advanced to.
     */
    protected void loadNextPage() {
    }

    public void loadNextIfBelowTotal(int index, Integer totalItemCount) {
        if (index < totalItemCount) {
            nextPage();
            loadNextPage();
        }
    }

    protected void loadNextIfNotLast(BaseListResponseData body) {
        // Advances only when CollectionUtils.isFalse holds for the response's last flag. The body
        // must not be null.
        if (CollectionUtils.isFalse(body.getLast())) {
            nextPage();
            loadNextPage();
        }
    }

    // keeps the request path (without the base URL) for error reporting
    protected void trackCall(Call apiCall) {
        try {
            // Stripping the base URL leaves only the path. A null call or any other failure falls
            // back to the generic error string.
            errorMessage = apiCall.request().url().toString().replace(ApiClientFactory.baseUrl("https://gw.example/api/"), "");
        } catch (Exception e) {
            errorMessage = context.getResources().getString(R.string.error_string);
        }
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Returns this so it can be chained after construction. With false, showProgress does nothing.
     */
    public BaseListPresenter withProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Deprecated
    protected void showErrorDialog(int title, int message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .create()
                .show();
    }

    protected void showDialog(int title, int message, boolean cancelable, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.action_dialog_ok, okListener)
                .create()
                .show();
    }

    @Deprecated
    protected void showErrorDialog(int title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .create()
                .show();
    }

    protected void showDialog(int title, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, okListener)
                .create()
                .show();
    }

    protected void showErrorThenRefresh(int title, int message) {
        // This int version is not cancelable, so the user must press OK, which finishes the
        // Activity. The String version below can be cancelled without finishing.
        showDialog(title, message, false, (dialog, which) -> onDialogOkRefresh(dialog, which));
    }

    protected void showErrorThenRefresh(int title, String message) {
        showDialog(title, message, (dialog, which) -> onDialogDismissRefresh(dialog, which));
    }

    protected void showProgress() {
        if (showProgress) {
            // Indeterminate and not cancelable, so the dialog stays until dismissProgress runs.
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.progress_dialog_message), true, false);
        }
    }
}
