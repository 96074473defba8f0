/*
 * Binds the dashboard: the home toolbar (a plain view binding over the toolbar it includes),
 * the attendance header and card, the feature and report fragments' containers, the notice area,
 * the to-do, DCR, order and prescriber summaries the screen fills, the menu list and the buttons
 * to today's tasks, sample allocation and the tour plan. The DashboardViewModel given to
 * setViewModel is observed: its header title, its progress flag and the user's name and role.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.dashboard2.DashboardViewModel;

public class FragmentDashboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.feature_fragment_container, 12);
        sViewsWithIds.put(R.id.report_fragment_container, 13);
        sViewsWithIds.put(R.id.recycler_view, 19);
    }

    private final LinearLayout mboundView0;
    private final Toolbar toolbarView;
    private final ScrollView scrollView;
    public final LinearLayout headerBar;
    private final TextView headerTitleText;
    public final TextView dateText;
    public final TextView dayStatusText;
    public final TextView locationText;
    public final CardView attendanceCard;
    public final TextView badge;
    public final ProgressBar loadingView;
    public final LinearLayout featureSection;
    public final FrameLayout featureFragmentContainer;
    public final FrameLayout reportFragmentContainer;
    public final LinearLayout noticeContainer;
    public final LinearLayout todoContainer;
    public final LinearLayout dcrContainer;
    public final LinearLayout orderContainer;
    public final LinearLayout prescriberContainer;
    public final RecyclerView recyclerView;
    public final Button todaysTaskButton;
    public final Button veldeTroButton;
    public final Button zaltaRoButton;
    private DashboardViewModel viewModel;
    public final HomeToolbarBinding toolbar;

    /** 0x1 headerTitle, 0x2 progressVisible, 0x4 userId (the stored user name; getUserName holds the photo URL), 0x8 userRole, 0x10 viewModel, 0x20 full refresh */
    private long mDirtyFlags = -1L;

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarView = (Toolbar) bindings[1];
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.headerBar = (LinearLayout) bindings[3];
        this.headerBar.setTag(null);
        this.headerTitleText = (TextView) bindings[4];
        this.headerTitleText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.dayStatusText = (TextView) bindings[6];
        this.dayStatusText.setTag(null);
        this.locationText = (TextView) bindings[7];
        this.locationText.setTag(null);
        this.attendanceCard = (CardView) bindings[8];
        this.attendanceCard.setTag(null);
        this.badge = (TextView) bindings[9];
        this.badge.setTag(null);
        this.loadingView = (ProgressBar) bindings[10];
        this.loadingView.setTag(null);
        this.featureSection = (LinearLayout) bindings[11];
        this.featureSection.setTag(null);
        this.featureFragmentContainer = (FrameLayout) bindings[12];
        this.reportFragmentContainer = (FrameLayout) bindings[13];
        this.noticeContainer = (LinearLayout) bindings[14];
        this.noticeContainer.setTag(null);
        this.todoContainer = (LinearLayout) bindings[15];
        this.todoContainer.setTag(null);
        this.dcrContainer = (LinearLayout) bindings[16];
        this.dcrContainer.setTag(null);
        this.orderContainer = (LinearLayout) bindings[17];
        this.orderContainer.setTag(null);
        this.prescriberContainer = (LinearLayout) bindings[18];
        this.prescriberContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.todaysTaskButton = (Button) bindings[20];
        this.todaysTaskButton.setTag(null);
        this.veldeTroButton = (Button) bindings[21];
        this.veldeTroButton.setTag(null);
        this.zaltaRoButton = (Button) bindings[22];
        this.zaltaRoButton.setTag(null);
        this.toolbar = HomeToolbarBinding.bind(this.toolbarView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void setViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        LiveData<String> headerTitle = null;
        String headerTitleValue = null;
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                headerTitle = viewModel.getHeaderTitle();
            }
            updateLiveDataRegistration(0, headerTitle);
            if (headerTitle != null) {
                headerTitleValue = headerTitle.getValue();
            }
        }
        LiveData<Boolean> progressVisible = null;
        Boolean progressVisibleValue = null;
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                progressVisible = viewModel.getProgressVisible();
            }
            updateLiveDataRegistration(1, progressVisible);
            if (progressVisible != null) {
                progressVisibleValue = progressVisible.getValue();
            }
        }
        LiveData<String> userName = null;
        String userNameValue = null;
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                userName = viewModel.getUserId();
            }
            updateLiveDataRegistration(2, userName);
            if (userName != null) {
                userNameValue = userName.getValue();
            }
        }
        LiveData<String> userRole = null;
        String userRoleValue = null;
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                userRole = viewModel.getUserRole();
            }
            updateLiveDataRegistration(3, userRole);
            if (userRole != null) {
                userRoleValue = userRole.getValue();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setStringOrHide(this.headerTitleText, headerTitleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.loadingView, progressVisibleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setLocalizedText(this.toolbar.nameTv, userNameValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setLocalizedText(this.toolbar.designationTv, userRoleValue);
        }
    }
}
