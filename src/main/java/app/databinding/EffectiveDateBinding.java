/*
 * Builds a form with an included date card, a data container and a submit button, bound to a
 * WeekendRequestFormViewModel given through setItem. Each pass reads the view model's Calendar
 * LiveData, registers it under slot 1 so later changes come back through onFieldChange, and pushes
 * the value into the card. The card's title and active state are set only on a full refresh, while
 * its date follows every view-model or LiveData change; the card then runs its own pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

import app.weekend.WeekendRequestFormViewModel;

public class EffectiveDateBinding extends AbstractEffectiveDateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 5 slots; the container at slot 1 holds the date_layout include, whose binding fills slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] { "date_layout" }, new int[] { 2 }, new int[] { R.layout.date_layout });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout dataContainer;
    // variables
    private long mDirtyFlags = -1L;

    public EffectiveDateBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EffectiveDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange; slot 2 is cast to
        // DateCardBase, the included card's binding.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[4]
                , (DateCardBase) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        // Makes this binding the container of the included card, so the card's rebind requests go
        // through this binding.
        setContainedBinding(this.footer);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dataContainer = (android.widget.LinearLayout) bindings[1];
        this.dataContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDateLayout((DateCardBase) object, fieldId);
            case 1:
                return onChangeDate((LiveData<Calendar>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 sets bit 0x1, which no mask in executeBindings tests; the card runs its own pass at
     * the end of each pass anyway.
     */
    private boolean onChangeDateLayout(DateCardBase DateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the view model's Calendar LiveData; bit 0x2 is in mask 0xe, so a new date value is
     * pushed into the card.
     */
    private boolean onChangeDate(LiveData<Calendar> Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The card gets the same lifecycle owner so any LiveData it observes can deliver updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x4 is in mask 0xe, so a new view model causes its Calendar LiveData to be reread and
     * re-registered.
     */
    @Override
    public void setItem(@Nullable WeekendRequestFormViewModel ViewModel) {
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 card, 0x2 date, 0x4 view model, 0x8 full refresh; mask 0xe covers the last three.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekendRequestFormViewModel viewModel = this.item;
        Calendar viewModelDateValue = null;

        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.date
            LiveData<Calendar> viewModelDate = null;
            if (viewModel != null) {
                viewModelDate = viewModel.getCalendar();
            }
            // Registering under slot 1 links this LiveData to onChangeDate; null drops any earlier
            // registration.
            updateLiveDataRegistration(1, viewModelDate);

            if (viewModelDate != null) {
                // read viewModel.date.getValue()
                viewModelDateValue = viewModelDate.getValue();
            }
        }
        // Only invalidateAll sets 0x8, so the title and active state are written once per full
        // refresh. Example: setItem alone gives 0x4, which skips this block but still updates the
        // date.
        if ((dirtyFlags & 0x8L) != 0) {
            this.footer.setTitle(getRoot().getResources().getString(R.string.effective_from));
            this.footer.setActive(true);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing view model or an unset LiveData value passes null to the card.
            this.footer.setDate(viewModelDateValue);
        }
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    /**
     * A pending pass in the included card also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the card as well, so both bindings redo their views on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.footer.invalidateAll();
        requestRebind();
    }
}
