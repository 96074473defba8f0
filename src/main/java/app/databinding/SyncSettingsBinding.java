/*
 * Fills a sync-settings screen from a view model. Three check boxes get boolean states and five
 * text views get strings, all read in a single pass. Six buttons are mapped by id only and receive
 * no values here. Nothing is observed and onFieldChange returns false, so the screen shows the
 * view model's values as of the last setViewModel or invalidateAll() call. setViewModel sets 0x1, invalidateAll() sets
 * 0x2, and executeBindings() binds on either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

public class SyncSettingsBinding extends SyncSettingsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six buttons have ids but no bound expressions, so they are placed by id into slots 9
        // to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_sync, 9);
        sViewsWithIds.put(R.id.btn_update, 10);
        sViewsWithIds.put(R.id.btn_check_update, 11);
        sViewsWithIds.put(R.id.btn_check_internet, 12);
        sViewsWithIds.put(R.id.btn_check_my_location, 13);
        sViewsWithIds.put(R.id.btnUploadLog, 14);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public SyncSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 the ScrollView, 1 to 8 the views tagged for binding, 9 to 14 the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SyncSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order; bindings[12]
        // comes first. All six buttons are Buttons, so a misordered pair would not fail a cast and
        // would silently bind the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // These check boxes and text views were assigned by the super constructor, so their tags
        // are cleared only after it returns.
        this.cbUpdating.setTag(null);
        this.cbUpdateError.setTag(null);
        this.cbSynced.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserDetails.setTag(null);
        this.tvApkDownloadServerUrl.setTag(null);
        this.tvPollingServerUrl.setTag(null);
        this.tvFtpUrl.setTag(null);
        this.tvDealerUrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(com.dalveno.generic.ui.settings.SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDealerUrl = null;
        com.dalveno.generic.ui.settings.SettingsViewModel viewModel = this.viewModel;
        java.lang.String viewModelApkDownloadServerUrl = null;
        boolean viewModelUpdateError = false;
        java.lang.String viewModelPollingServerUrlContentDescription = null;
        java.lang.String viewModelFtpUrlContentDescription = null;
        java.lang.String viewModelUserDetailsContentDescription = null;
        boolean viewModelUpdating = false;
        boolean viewModelSynced = false;

        // 0x3 is 0x1 | 0x2: a new view model or the full pass from invalidateAll().
        if ((dirtyFlags & 0x3L) != 0) {


                // With no view model the three booleans stay false and the five strings stay null,
                // and those defaults are still written to the views below.
                if (viewModel != null) {
                    // read viewModel.mobileDataEnabled
                    viewModelUpdateError = viewModel.isMobileDataEnabled();
                    // read viewModel.mobileDataStatus
                    viewModelPollingServerUrlContentDescription = viewModel.getMobileDataStatus();
                    // read viewModel.wifiStatus
                    viewModelFtpUrlContentDescription = viewModel.getWifiStatus();
                    // read viewModel.wifiEnabled
                    viewModelSynced = viewModel.isWifiEnabled();
                    // read viewModel.versionText
                    viewModelDealerUrl = viewModel.getVersionText();
                    // read viewModel.lastSyncText
                    viewModelApkDownloadServerUrl = viewModel.getLastSyncText();
                    // read viewModel.gpsEnabled
                    viewModelUpdating = viewModel.isGpsEnabled();
                    // read viewModel.gpsStatus
                    viewModelUserDetailsContentDescription = viewModel.getGpsStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUpdating, viewModelUpdating);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUpdateError, viewModelUpdateError);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSynced, viewModelSynced);
            // Each status text (GPS, mobile data, Wi-Fi) sits above its check box; tvDealerUrl shows
            // the app version and tvApkDownloadServerUrl the last sync time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserDetails, viewModelUserDetailsContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApkDownloadServerUrl, viewModelApkDownloadServerUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPollingServerUrl, viewModelPollingServerUrlContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFtpUrl, viewModelFtpUrlContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealerUrl, viewModelDealerUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops other bits; 0x2 alone passes the 0x3 mask, so the next pass writes
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
