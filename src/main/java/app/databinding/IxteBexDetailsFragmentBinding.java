/*
 * Binding for the doctor order details screen (doctor_order_details_fragment): who created the
 * order and when, from the IxteBexViewModel's order; the product rows (detailListLayout) and the
 * additional fields (additionalFieldsLayout) the screen adds, and the order's picture (imageLayout,
 * image_layout).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.ixtebex.IxteBexViewModel;
import app.util2.DateUtils;
import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

public class IxteBexDetailsFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"image_layout"}, new int[] {6},
                new int[] {R.layout.image_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView createdByText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final LinearLayout detailListLayout;
    @NonNull
    public final LinearLayout additionalFieldsLayout;
    @NonNull
    public final AbstractImageTextBinding imageLayout;
    @Nullable
    private IxteBexViewModel mViewModel;

    /** 0x1: viewModel, 0x2: ixteBex, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public IxteBexDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IxteBexDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.createdByText = (TextView) bindings[2];
        this.createdByText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.detailListLayout = (LinearLayout) bindings[4];
        this.detailListLayout.setTag(null);
        this.additionalFieldsLayout = (LinearLayout) bindings[5];
        this.additionalFieldsLayout.setTag(null);
        this.imageLayout = (AbstractImageTextBinding) bindings[6];
        setContainedBinding(this.imageLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        imageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable IxteBexViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IxteBexViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<IxteBexDTO> ixteBexLiveData = null;
            IxteBexDTO ixteBex = null;
            String createdBy = null;
            String createdAt = null;
            if (viewModel != null) {
                ixteBexLiveData = viewModel.getIxteBex();
            }
            updateLiveDataRegistration(0, ixteBexLiveData);
            if (ixteBexLiveData != null) {
                ixteBex = ixteBexLiveData.getValue();
            }
            if (ixteBex != null) {
                if (ixteBex.getCreatedBy() != null) {
                    createdBy = ixteBex.getCreatedBy().getName();
                }
                createdAt = ixteBex.getCreatedAt();
            }
            BindingAdapters.setLabelWithText(this.createdByText,
                    this.createdByText.getResources().getString(R.string.created_by_tv), createdBy);
            BindingAdapters.setLocalizedText(this.dateText, DateUtils.format(createdAt));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageLayout.setTitle(getRoot().getResources().getString(R.string.common_image));
        }
        executeBindingsOn(imageLayout);
    }
}
