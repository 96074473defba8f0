/*
 * Binds one training-activity list row from a TrainingActivityDTO and a selected flag. setSelected
 * sets dirty bit 0x1, setTrainingActivity sets bit 0x2, and invalidateAll sets 0x4, which every
 * mask includes. On a rebind, the DTO's creation time, comment and creator are read with null
 * checks, and the creator is formatted through UserPrefs using the root's context. The texts go to
 * titleView, dateView and statusView through BindingAdapters, and selected controls whether
 * dateView is visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;

import com.dalveno.generic.dto.TrainingActivityDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

public class TrainingActivityListItemBinding extends TrainingActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_user is found by id, at slot 4; slots 1 to 3 are text views found by binding
        // tags.
        sViewsWithIds.put(R.id.iv_user, 4);
    }

    public TrainingActivityListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrainingActivityListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the parent constructor: the image from slot 4, then the text
        // views from slots 2, 3 and 1.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setTrainingActivity(TrainingActivityDTO trainingActivityDTO) {
        this.trainingActivity = trainingActivityDTO;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        TrainingActivityDTO trainingActivityDTO = this.trainingActivity;
        // These locals stay null unless the 0x6 block runs, and the only code that reads them is
        // under the same mask.
        String trainingActivityComment = null;
        String creatorName = null;
        UserDTO creator = null;
        String trainingActivityCreatedDate = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // Each getter is guarded, so a null DTO leaves the date, comment and creator null
            // instead of throwing.
            trainingActivityCreatedDate = (trainingActivityDTO == null) ? null : trainingActivityDTO.getCreatedAt();
            trainingActivityComment = (trainingActivityDTO == null) ? null : trainingActivityDTO.getComment();
            creator = (trainingActivityDTO == null) ? null : trainingActivityDTO.getCreatedBy();

            // Called even when creator is null; what it returns in that case depends on UserPrefs.
            creatorName = UserPrefs.formatUserNameAndCode(this.getRoot().getContext(), creator);
        }
        // Uses the same mask as the block above, so the values written here were computed in this
        // pass. A change to selected alone (flags 0x1) skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
            // titleView receives the creation timestamp as date-time text, and dateView receives
            // the comment.
            BindingAdapters.setDateStringAlt(this.titleView, trainingActivityCreatedDate);
            BindingAdapters.setLocalizedText(this.dateView, trainingActivityComment);
            BindingAdapters.setLocalizedText(this.statusView, creatorName);
        }
        // Mask 0x5 means the selected bit or a full refresh. For example, after
        // setTrainingActivity alone the flags are 0x2, so the comment text updates but dateView
        // keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.dateView, selected);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 or 0x2 bits with 0x4, which every block checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
