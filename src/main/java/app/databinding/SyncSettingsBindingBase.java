/*
 * Abstract binding of the settings screen: the check internet, check location, check update, sync,
 * update and upload log buttons, the updating, update error and synced check boxes, and the user and
 * server texts, bound to the screen's SettingsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.settings.SettingsViewModel;

public abstract class SyncSettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnCheckInternet;

    @NonNull
    public final Button btnCheckMyLocation;

    @NonNull
    public final Button btnCheckUpdate;

    @NonNull
    public final Button btnSync;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final Button btnUploadLog;

    @NonNull
    public final CheckBox cbUpdating;

    @NonNull
    public final CheckBox cbUpdateError;

    @NonNull
    public final CheckBox cbSynced;

    @NonNull
    public final TextView tvUserDetails;

    @NonNull
    public final TextView tvApkDownloadServerUrl;

    @NonNull
    public final TextView tvPollingServerUrl;

    @NonNull
    public final TextView tvFtpUrl;

    @NonNull
    public final TextView tvDealerUrl;

    @Bindable
    protected SettingsViewModel viewModel;

    protected SyncSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCheckInternet, Button btnCheckMyLocation, Button btnCheckUpdate,
            Button btnSync, Button btnUpdate, Button btnUploadLog, CheckBox cbUpdating,
            CheckBox cbUpdateError, CheckBox cbSynced, TextView tvUserDetails,
            TextView tvApkDownloadServerUrl, TextView tvPollingServerUrl, TextView tvFtpUrl,
            TextView tvDealerUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckInternet = btnCheckInternet;
        this.btnCheckMyLocation = btnCheckMyLocation;
        this.btnCheckUpdate = btnCheckUpdate;
        this.btnSync = btnSync;
        this.btnUpdate = btnUpdate;
        this.btnUploadLog = btnUploadLog;
        this.cbUpdating = cbUpdating;
        this.cbUpdateError = cbUpdateError;
        this.cbSynced = cbSynced;
        this.tvUserDetails = tvUserDetails;
        this.tvApkDownloadServerUrl = tvApkDownloadServerUrl;
        this.tvPollingServerUrl = tvPollingServerUrl;
        this.tvFtpUrl = tvFtpUrl;
        this.tvDealerUrl = tvDealerUrl;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
