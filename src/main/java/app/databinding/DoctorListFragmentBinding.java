/*
 * Binds a doctor list screen. It reads the doctor list, a count and two boolean flags from a
 * DoctorListViewModel, and also takes progress, title and loading through direct setters. Setters
 * and LiveData callbacks set bits in dirtyFlags. executeBindings() copies those bits, fetches only the affected
 * values and updates the progress bar, the badge row, the title and the count texts. Inside executeBindings(),
 * the extra bits 0x200/0x400 and 0x800/0x1000 choose branches: the waiting flag is read only for a
 * positive count, and the pending flag only when the waiting flag is also clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import com.dalveno.seliconPlus.bizPharma.R;
import app.doctor.DoctorListViewModel;
import model.DoctorListItem;

import java.util.List;

public class DoctorListFragmentBinding extends AbstractListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        // These views have no binding tag and are found by id into slots 7 and 8 of the 9-slot
        // array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_refresh, 7);
        VIEW_ID_MAP.put(R.id.recycler_view, 8);
    }

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final ConstraintLayout clContent;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvItemCount;
    @NonNull
    private final TextView tvBadge;
    /**
     * The bits are: 0x1 list, 0x2 count, 0x4 and 0x8 the flags registered in slots 2 and 3, 0x10
     * progress, 0x20 title, 0x40 loading, 0x80 viewModel and 0x100 full refresh. Bits 0x200 to
     * 0x1000 are set only inside executeBindings().
     */
    private long dirtyFlags = -1L;

    public DoctorListFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private DoctorListFragmentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local field ids, 0 to 3, that onFieldChange dispatches.
        super(
                bindingComponent,
                root,
                4,
                (ProgressBar) bindings[2],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[8],
                (TextView) bindings[7]);
        progressBar.setTag(null);
        llBadge.setTag(null);
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        clContent = (ConstraintLayout) bindings[1];
        clContent.setTag(null);
        tvTitle = (TextView) bindings[3];
        tvTitle.setTag(null);
        tvItemCount = (TextView) bindings[4];
        tvItemCount.setTag(null);
        tvBadge = (TextView) bindings[6];
        tvBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onListChanged(LiveData<List<DoctorListItem>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the pending flag LiveData registered in executeBindings(), so its changes set bit 0x4.
     */
    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the waiting flag LiveData, so its changes set bit 0x8.
     */
    private boolean onEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((LiveData<List<DoctorListItem>>) object, fieldId);
            case 1:
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DoctorListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the setters' lock, so bits set during the pass stay
        // pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progress = this.progress;
        String title = this.title;
        boolean loading = this.loading;
        boolean isNotLoading = !loading;
        DoctorListViewModel viewModel = this.viewModel;


        boolean hasListData = false;

        List<DoctorListItem> listData = null;

        int countData = 0;

        Integer countInt = null;

        boolean isNotWaiting = false;
        Boolean waitingFlagBoolean = null;

        boolean isNotPending = false;
        Boolean pendingFlagBoolean = null;

        boolean isShowData = false;


        if ((dirtyFlags & 0x18f) != 0) {

            if ((dirtyFlags & 0x181) != 0) {
                LiveData<List<DoctorListItem>> doctors = null;
                if (viewModel != null) {
                    doctors = viewModel.getDoctors();
                }

                updateLiveDataRegistration(0, doctors);


                if (doctors != null) {
                    listData = doctors.getValue();
                }

                // A missing LiveData or value counts as an empty list, which gives countData 0.
                countData = listData != null ? listData.size() : 0;
            }

            // Mask 0x18e reruns this block for the count and for either flag, because the badge
            // decision depends on all three.
            if ((dirtyFlags & 0x18e) != 0) {
                LiveData<Integer> count = null;
                if (viewModel != null) {
                    count = viewModel.getCount();
                }

                updateLiveDataRegistration(1, count);


                if (count != null) {
                    countInt = count.getValue();
                }

                // Example: a count of 5 sets 0x400 and goes on to read the waiting flag. A count
                // of 0 sets 0x200, which keeps the badge hidden.
                hasListData = ViewDataBinding.safeUnbox(countInt) > 0;
                if (hasListData) {
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x200;
                }
            }
        }

        // Slot 3 is re-registered only on this branch. While the count is not positive, the
        // earlier waiting flag registration is left as it was.
        if ((dirtyFlags & 0x400) != 0) {
            LiveData<Boolean> waitingFlag = null;
            if (viewModel != null) {
                waitingFlag = viewModel.getWaitingFlag();
            }

            updateLiveDataRegistration(3, waitingFlag);


            if (waitingFlag != null) {
                waitingFlagBoolean = waitingFlag.getValue();
            }

            isNotWaiting = !ViewDataBinding.safeUnbox(waitingFlagBoolean);
        }

        if ((dirtyFlags & 0x18e) != 0) {

            // Without list data, the waiting flag read above is ignored and the 0x800 branch is
            // forced.
            if (!hasListData) {
                isNotWaiting = false;
            }

            if (isNotWaiting) {
                dirtyFlags |= 0x1000;
            } else {
                dirtyFlags |= 0x800;
            }
        }

        // Reached only when the count is positive and the waiting flag is clear. Slot 2 is
        // re-registered only here.
        if ((dirtyFlags & 0x1000) != 0) {
            LiveData<Boolean> pendingFlag = null;
            if (viewModel != null) {
                pendingFlag = viewModel.getPendingFlag();
            }

            updateLiveDataRegistration(2, pendingFlag);


            if (pendingFlag != null) {
                pendingFlagBoolean = pendingFlag.getValue();
            }

            isNotPending = !ViewDataBinding.safeUnbox(pendingFlagBoolean);
        }

        // the badge row shows only for a positive count while neither flag is set
        if ((dirtyFlags & 0x18e) != 0 && isNotWaiting) {
            isShowData = isNotPending;
        }

        if ((dirtyFlags & 0x110) != 0) {

            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x18e) != 0) {

            BindingAdapters.setVisibleIfTrue(this.llBadge, isShowData);
        }
        // While loading, the content and title show and the item count hides; when not loading it
        // is the reverse.
        if ((dirtyFlags & 0x140) != 0) {

            BindingAdapters.setVisibleIfTrue(this.clContent, loading);
            BindingAdapters.setVisibleIfTrue(this.tvTitle, loading);
            BindingAdapters.setVisibleIfTrue(this.tvItemCount, isNotLoading);
        }
        if ((dirtyFlags & 0x120) != 0) {

            BindingAdapters.setLocalizedText(this.tvTitle, title);
        }
        // The item count text uses the list size, while the badge below uses the count LiveData.
        // The two values are read from separate LiveData and can differ.
        if ((dirtyFlags & 0x181) != 0) {

            BindingAdapters.setCodeText(this.tvItemCount, countData);
        }
        if ((dirtyFlags & 0x182) != 0) {

            BindingAdapters.setCodeText(this.tvBadge, countInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x100. Every mask in executeBindings() contains that bit, so the next pass redraws
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

}
