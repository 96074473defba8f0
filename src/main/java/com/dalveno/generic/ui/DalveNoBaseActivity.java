/*
 * Supplies a base activity that child screens extend to share a fixed initialization order, server
 * response checks, alert and toast helpers, permission-driven view visibility and a counted
 * progress dialog. initActivity runs the overridable hooks in sequence, and initContext sets the
 * shared context before the view and data hooks run. A refresh request travels between
 * activities as a "COMMAND"="REFRESH" result extra: refreshAndFinish sets it and onActivityResult
 * reads it back to call onRefreshResult. showProgress and hideProgress share a counter, so each
 * show call must be matched by one hide call.
 */
package com.dalveno.generic.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.error.AuthenticationFailedException;
import app.error.ResponseException;
import app.error.ValidationException;
import app.network.AuthHelper;

import com.dalveno.generic.response.BaseResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.Permission;

import static app.util.FeatureAccess.isEnabled;
import static app.util2.CollectionUtils.isEqual;
import static app.util2.CollectionUtils.isNullOrEmpty;

public class DalveNoBaseActivity extends AppCompatActivity {
    /**
     * Assigned at the start of initContext, so onSetupViews and onLoadData can already use it.
     */
    protected Context context;

    private ProgressDialog progressDialog;
    /**
     * Counts outstanding showProgress calls, so overlapping operations share one dialog and it
     * closes only when the last of them finishes.
     */
    private int progressCount = 0;

    /**
     * Has the DialogInterface.OnClickListener signature so it can be passed as a method reference;
     * showAlertAndFinish uses it.
     */
    private void finishOnDialogOk(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Same behaviour as finishOnDialogOk; showTextAndFinish uses it.
     */
    private void finishOnDialogClose(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Returns RESULT_OK with the refresh command so that the calling activity's onActivityResult
     * triggers its onRefreshResult hook.
     */
    private void refreshAndFinish(DialogInterface dialog, int which) {
        Intent data = new Intent();
        data.putExtra("COMMAND", "REFRESH");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        //This method is called when the up button is pressed. It behaves like the back button.
        onBackPressed();
        // Returning true tells the framework that the up navigation has been handled.
        return true;
    }

    /**
     * This method validates the response
     *
     * @param response response
     * @throws AuthenticationFailedException Thrown in case of invalid token
     * @throws ResponseException             Thrown when the status code is not 200
     */
    protected void validateResponse(BaseResponse response) throws AuthenticationFailedException, ResponseException {
        // A null response is rejected before any of its fields are read.
        if (response == null) throw new ValidationException();
        else if (isEqual(response.getError(), "invalid_token")) {
            // The token refresh starts before the exception is thrown, so the caller's error
            // handling can show the message and let the user retry.
            AuthHelper.refreshToken(this);
            throw new AuthenticationFailedException(getResources().getString(R.string.common_refresh_token_updated));
        }
        // Any status other than exactly 200 fails, including other 2xx codes such as 201.
        if (response.getStatusCode() != 200) {
            String message = response.getStatusMessage();
            // Falls back to a generic server error text when the server sent no message, so the
            // exception message is never empty.
            message = isNullOrEmpty(message) ?
                    getResources().getString(R.string.common_internal_server_error) : message;
            throw new ResponseException(message);
        }
    }

    /**
     * This method is called when the activity is initialized
     */
    protected void initContext() {
        context = this;
        // Views are set up before data loading so that onLoadData can write into them.
        onSetupViews();
        onLoadData();
    }

    /**
     * This method is invoked after activity initialization
     */
    protected void onPostInit() {
    }

    /**
     * This method refreshes the content
     */
    protected void refreshContent() {
        onContentRefresh();
    }

    /**
     * Override this method for specific data to be refreshed
     */
    protected void onContentRefresh() {
    }

    /**
     * Override this method when views need to be initialized
     */
    protected void onSetupViews() {
    }

    /**
     * Override this method when data needs to bind to views
     */
    protected void onBindData() {
    }

    /**
     * Override this method when listeners need to be attached to views
     */
    protected void onSetupListeners() {
    }

    /**
     * Override this method when data needs to be loaded
     */
    protected void onLoadData() {
    }

    /**
     * Called on initialization and when a result requests a refresh
     */
    protected void onRefreshResult() {
    }

    /**
     * This method sets visibility of provided view
     *
     * @param view       view
     * @param visibility visibility
     */
    protected void setViewVisibility(View view, int visibility) {
        // Single place where every visibility helper ends up, so subclasses can override it to
        // change how visibility is applied.
        view.setVisibility(visibility);
    }

    /**
     * This method sets visibility of provided view
     *
     * @param view       view
     * @param permission authorization
     */
    protected void setViewVisibleIfPermitted(View view, Permission permission) {
        setViewVisible(view, isEnabled(this, permission));
    }

    /**
     * This method sets visibility of provided view
     *
     * @param view       view
     * @param permission authorization
     * @param isVisible  isVisible
     */
    protected void setViewVisibleIfPermittedAnd(View view, Permission permission, boolean isVisible) {
        // The view is shown only when the permission is enabled and the caller's condition holds;
        // an enabled permission with isVisible false still hides it.
        setViewVisible(view, isEnabled(this, permission) && isVisible);
    }

    /**
     * This method sets visibility of provided view
     *
     * @param view      view
     * @param isVisible isVisible
     */
    protected void setViewVisible(View view, boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        setViewVisibility(view, isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * This method shows an alert
     *
     * @param title   alert title
     * @param message alert message
     */
    protected void showAlert(int title, int message) {
        // A null listener means the OK button only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .create()
                .show();
    }

    /**
     * This method shows an alert
     *
     * @param title   alert title
     * @param message alert message
     * @param okClick on Ok click
     */
    protected void showAlertWithListener(int title, int message, DialogInterface.OnClickListener okClick) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, okClick)
                .create()
                .show();
    }

    /**
     * This method shows a confirmation dialog
     *
     * @param title         alert title
     * @param message       alert message
     * @param yesClickEvent on Yes click
     * @param noClickEvent  on No click
     */
    protected void showConfirmDialog(int title, int message, DialogInterface.OnClickListener yesClickEvent,
                                     DialogInterface.OnClickListener noClickEvent) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_yes, yesClickEvent)
                .setNegativeButton(R.string.action_dialog_no, noClickEvent)
                .create()
                .show();
    }

    /**
     * This method shows an alert
     *
     * @param title          alert title
     * @param message        alert message
     * @param isCancelable   alert cancelable
     * @param onPositiveClick on Ok click
     */
    protected void showAlertCancelable(int title, int message, boolean isCancelable, DialogInterface.OnClickListener onPositiveClick) {
        // With isCancelable false the back key cannot dismiss the dialog, so the positive button
        // and its listener are the only way out.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.action_dialog_ok, onPositiveClick)
                .create()
                .show();
    }

    /**
     * This method shows an alert
     *
     * @param title   alert title
     * @param message alert message
     */
    protected void showAlertText(int title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String message = bundle.getString("COMMAND");
                // Matches the extra written by refreshAndFinish; any other command value is
                // ignored.
                if (isEqual(message, "REFRESH")) onRefreshResult();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the shared base layout; subclasses that call super.onCreate and then set their own
        // layout replace it.
        setContentView(R.layout.activity_biz_motion_base);
    }

    /**
     * This method shows an alert
     *
     * @param title           alert title
     * @param message         alert message
     * @param onPositiveClick on Ok click
     */
    protected void showAlertTextWithListener(int title, String message, DialogInterface.OnClickListener onPositiveClick) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_ok, onPositiveClick)
                .create()
                .show();
    }

    /**
     * This method shows a confirmation dialog
     *
     * @param title         alert title
     * @param message       alert message
     * @param yesClickEvent on Yes click
     * @param noClickEvent  on No click
     */
    protected void showConfirmTextDialog(int title, String message, DialogInterface.OnClickListener yesClickEvent,
                                         DialogInterface.OnClickListener noClickEvent) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_dialog_yes, yesClickEvent)
                .setNegativeButton(R.string.action_dialog_no, noClickEvent)
                .create()
                .show();
    }

    /**
     * This method shows an alert
     *
     * @param title          alert title
     * @param message        alert message
     * @param isCancelable   alert cancelable
     * @param onPositiveClick on Ok click
     */
    protected void showAlertTextCancelable(int title, String message, boolean isCancelable, DialogInterface.OnClickListener onPositiveClick) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.action_dialog_ok, onPositiveClick)
                .create()
                .show();
    }

    /**
     * This method shows an alert which closes the activity on click
     *
     * @param title   title
     * @param message message
     */
    protected void showAlertAndFinish(int title, int message) {
        // Resolves the message resource to text and builds a non-cancelable dialog, so the
        // activity closes only through the OK button.
        showAlertTextCancelable(title, getResources().getString(message), false, this::finishOnDialogOk);
    }

    /**
     * This method shows an alert which closes the activity on click
     *
     * @param title   title
     * @param message message
     */
    protected void showTextAndFinish(int title, String message) {
        showAlertTextCancelable(title, message, false, this::finishOnDialogClose);
    }

    /**
     * This method shows an alert which, on click, returns a refresh request and closes the activity
     *
     * @param title   title
     * @param message message
     */
    protected void showRefreshPrompt(int title, int message) {
        // Non-cancelable, so the user must press OK, which sends the refresh result back and
        // finishes the activity.
        showAlertCancelable(title, message, false, this::refreshAndFinish);
    }

    /**
     * This method shows a toast based on provided resource id
     *
     * @param message message id
     */
    protected void showToastResource(int message) {
        showToast(getResources().getString(message));
    }

    /**
     * This method initializes activity
     */
    protected void initActivity() {
        // Order matters: the context and views exist before listeners are attached, data is bound
        // and the content is refreshed.
        initContext();
        onPostInit();
        onSetupListeners();
        onBindData();
        refreshContent();
        // Runs the refresh hook once during initialization as well, so a subclass keeps its first
        // load and its later reloads in one place.
        onRefreshResult();
    }

    /**
     * This method shows a toast message
     *
     * @param text text to display
     */
    protected void showToast(String text) {
        // Always uses the long display duration.
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * This method shows a progress bar
     */
    protected void showProgress() {
        // Only the first of several overlapping calls creates the dialog. For example, two calls
        // in a row produce one dialog with the count at 2.
        if (progressCount == 0) {
            // The empty title, indeterminate true and cancelable false mean the user cannot
            // dismiss the dialog; only hideProgress closes it.
            progressDialog = ProgressDialog.show(this, "",
                    getResources().getString(R.string.progress_dialog_message), true, false);
        }
        progressCount++;
    }

    /**
     * This method hides a progress bar
     */
    protected void hideProgress() {
        // With the count at 2, the first hide leaves it at 1 and the dialog stays; the second
        // brings it to 0 and dismisses the dialog.
        progressCount--;
        // The null and isShowing checks skip dismissal when no dialog was ever created or it has
        // already closed.
        if (progressCount == 0 && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
