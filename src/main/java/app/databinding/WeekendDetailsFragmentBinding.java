package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.DateUtils;
import app.weekend.WeekendRequestPermissionViewModel;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * A weekend request's details: the user, when it was made, from when it holds and its approval,
 * the days (a titled list the screen fills), edit while the request may be edited and
 * approve/reject while it may be approved. Bits: 0x1 item.request, 0x2 item.editable,
 * 0x4 item.approvable, 0x8 item, 0x10 full refresh.
 */
public class WeekendDetailsFragmentBinding extends ItemActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"title_list_layout", "approve_layout"}, new int[] {7, 8},
                new int[] {R.layout.title_list_layout, R.layout.approve_layout});
        sViewsWithIds = null;
    }

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView userView;
    private final TextView createdAtView;
    private final TextView effectiveFromView;
    private final TextView approvalView;

    private long dirtyFlags = -1L;

    public WeekendDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WeekendDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ButtonPairBinding) bindings[8]
                , (Button) bindings[6]
                , (TitleListLayoutBinding) bindings[7]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.userView = (TextView) bindings[2];
        this.userView.setTag(null);
        this.createdAtView = (TextView) bindings[3];
        this.createdAtView.setTag(null);
        this.effectiveFromView = (TextView) bindings[4];
        this.effectiveFromView.setTag(null);
        this.approvalView = (TextView) bindings[5];
        this.approvalView.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.buttons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemRequest((LiveData<WeekendRequestDTO>) object, fieldId);
            case 1:
                return onChangeItemEditable((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeItemApprovable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(WeekendRequestPermissionViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<WeekendRequestDTO> itemRequest = null;
        WeekendRequestDTO request = null;
        LiveData<Boolean> itemEditable = null;
        Boolean itemEditableValue = null;
        LiveData<Boolean> itemApprovable = null;
        Boolean itemApprovableValue = null;
        String userText = null;
        String createdAtText = null;
        String effectiveFromText = null;
        Boolean requestIsApproved = null;
        WeekendRequestPermissionViewModel item = this.item;

        if ((dirtyFlags & 0x19L) != 0) {
            if (item != null) {
                // read item.request
                itemRequest = item.getRequest();
            }
            updateLiveDataRegistration(0, itemRequest);
            if (itemRequest != null) {
                // read item.request.getValue()
                request = itemRequest.getValue();
            }
            UserDTO requestUser = request == null ? null : request.getUser();
            userText = UserPrefs.formatUserNameAndCode(getRoot().getContext(), requestUser);
            createdAtText = DateUtils.formatDateTime(request == null ? null : request.getCreatedAt());
            effectiveFromText = DateUtils.formatDate(request == null ? null : request.getEffectiveFrom());
            requestIsApproved = request == null ? null : request.getIsApproved();
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (item != null) {
                // read item.editable
                itemEditable = item.getEditable();
            }
            updateLiveDataRegistration(1, itemEditable);
            if (itemEditable != null) {
                // read item.editable.getValue()
                itemEditableValue = itemEditable.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (item != null) {
                // read item.approvable
                itemApprovable = item.getApprovable();
            }
            updateLiveDataRegistration(2, itemApprovable);
            if (itemApprovable != null) {
                // read item.approvable.getValue()
                itemApprovableValue = itemApprovable.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setLocalizedText(this.userView, userText);
            BindingAdapters.setLabelWithText(this.createdAtView, this.createdAtView.getResources().getString(R.string.created_at_tv), createdAtText);
            BindingAdapters.setLabelWithText(this.effectiveFromView, this.effectiveFromView.getResources().getString(R.string.weekend_effective_from_tv), effectiveFromText);
            BindingAdapters.setApprovalStatus(this.approvalView, requestIsApproved);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.actionButton, itemEditableValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.buttons.getRoot(), itemApprovableValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setTitle(getRoot().getResources().getString(R.string.label_weekend_days));
        }
        executeBindingsOn(header);
        executeBindingsOn(buttons);
    }

    private boolean onChangeItemRequest(LiveData<WeekendRequestDTO> itemRequest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemEditable(LiveData<Boolean> itemEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemApprovable(LiveData<Boolean> itemApprovable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
