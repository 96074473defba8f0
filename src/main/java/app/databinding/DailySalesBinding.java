/*
 * Binds a SalesTargetAchievementViewModel to the daily sales screen. It shows the date text, shows
 * or hides a header and divider from getFilterApplied, and drives the data container and an
 * included no-data layout from getDailySalesTargets. setListItem and invalidateAll raise bits,
 * each LiveData observer raises its own bit, and executeBindings rereads only the groups whose
 * bits are set before running the included binding's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.salestarget2.SalesTargetAchievementViewModel;
import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.DailySalesTargetDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;
import java.util.List;

public class DailySalesBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // The size 7 matches the slot count given to mapBindings; slot 2 (dataLayout) contains the
        // include and slot 5 receives the no_data_layout binding.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(2, new String[]{"no_data_layout"}, new int[]{5}, new int[]{R.layout.no_data_layout
        });
        viewIds = new SparseIntArray();
        // The only view located by id; slot 6 goes to the parent constructor.
        viewIds.put(R.id.ll_daily_sales_data, 6);
    }

    private final ScrollView scrollView;
    private final TextView dateText;
    private final LayoutBinding noDataLayout;
    private final TextView headerText;
    private final View headerDivider;
    private final LinearLayout dataLayout;
    /**
     * Bit 0x1 is loading, 0x2 the date and 0x4 the targets (local fields 0 to 2), 0x8 a new
     * listItem and 0x10 a full invalidate. The -1 start is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public DailySalesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private DailySalesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[6]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.dataLayout = (LinearLayout) bindings[2];
        this.dataLayout.setTag(null);
        this.noDataLayout = (LayoutBinding) bindings[5];
        // Makes the included binding a child, so invalidateAll, setLifecycleOwner,
        // hasPendingBindings and executeBindings also reach it.
        setContainedBinding(this.noDataLayout);
        this.headerText = (TextView) bindings[3];
        this.headerText.setTag(null);
        this.headerDivider = (View) bindings[4];
        this.headerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Like the other handlers, only fieldId 0 counts, and the bit is ORed under the lock that
     * executeBindings uses for its snapshot.
     */
    private boolean onChangeDate(LiveData<Calendar> Date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTargets(LiveData<List<DailySalesTargetDTO>> Targets, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The casts depend on the types that executeBindings registers for slots 0, 1 and 2.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDate((LiveData<Calendar>) object, fieldId);
            case 2:
                return onChangeTargets((LiveData<List<DailySalesTargetDTO>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListItem(SalesTargetAchievementViewModel listItem) {
        this.listItem = listItem;
        synchronized (this) {
            // The 0x8 bit is in every mask, so setting a new item reruns all blocks, including
            // the loaded-targets check.
            dirtyFlags |= 0x8L;
        }
        // Announces the change of this binding's listItem property by its id before scheduling the
        // rebind.
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so changes that arrive during this
        // pass set bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean listItemTargetsGetValueJavaLangObjectNullBooleanFalse = false;
        LiveData<Boolean> listItemLoading = null;
        Boolean listItemLoadingGetValue = null;
        LiveData<List<DailySalesTargetDTO>> listItemTargets = null;
        boolean listItemCanShowLayoutBoolean1 = false;
        List<DailySalesTargetDTO> listItemTargetsGetValue = null;
        SalesTargetAchievementViewModel listItem = this.listItem;
        LiveData<Calendar> listItemDate = null;
        Calendar listItemDateGetValue = null;
        String dateUtilsTimeStampDateDate = null;

        // 0x1f is every bit; each inner mask adds 0x8 and 0x10 to one field's bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (listItem != null) {
                    // read listItem.loading
                    listItemLoading = listItem.getFilterApplied();
                }
                // Registering on every pass keeps slot 0 on the LiveData the current item returns,
                // or removes the observer when there is no item.
                updateLiveDataRegistration(0, listItemLoading);


                if (listItemLoading != null) {
                    // read listItem.loading.getValue()
                    listItemLoadingGetValue = listItemLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (listItem != null) {
                    // read listItem.date
                    listItemDate = listItem.getSelectedDate();
                }
                updateLiveDataRegistration(1, listItemDate);


                // formatCalendar is applied to the value even when it is null.
                if (listItemDate != null) {
                    // read listItem.date.getValue()
                    listItemDateGetValue = listItemDate.getValue();
                }


                // read DateUtils.formatCalendar(listItem.date.getValue())
                dateUtilsTimeStampDateDate = DateUtils.formatCalendar(listItemDateGetValue);
            }
            // The mask 0x1c includes the targets bit. The loaded-targets check is evaluated again
            // when listItem is set, everything is invalidated, or targets change.
            if ((dirtyFlags & 0x1cL) != 0) {

                // This reads the targets value without registering anything; it is refreshed only
                // because the next block registers the same LiveData as slot 2, whose changes set
                // 0x4.
                if (listItem != null) {
                    // the layout shows once the day targets are loaded
                    listItemCanShowLayoutBoolean1 = listItem.getDailySalesTargets().getValue() != null;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (listItem != null) {
                    // read listItem.targets
                    listItemTargets = listItem.getDailySalesTargets();
                }
                updateLiveDataRegistration(2, listItemTargets);


                // isEmpty receives the raw value. Example: a loaded empty list makes dataLayout
                // visible because the value is non-null, while noDataLayout gets isEmpty's result
                // for that empty list.
                if (listItemTargets != null) {
                    // read listItem.targets.getValue()
                    listItemTargetsGetValue = listItemTargets.getValue();
                }


                // read CollectionUtils.isEmpty(listItem.targets.getValue())
                listItemTargetsGetValueJavaLangObjectNullBooleanFalse = CollectionUtils.isEmpty(listItemTargetsGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setLocalizedText(this.dateText, dateUtilsTimeStampDateDate);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // dataLayout is shown whenever the targets value is non-null, even when that list is
            // empty.
            BindingAdapters.setVisibleIfTrue(this.dataLayout, listItemCanShowLayoutBoolean1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.noDataLayout.setFlag(listItemTargetsGetValueJavaLangObjectNullBooleanFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The header and divider follow the getFilterApplied value directly, null included.
            BindingAdapters.setVisibleIfTrue(this.headerText, listItemLoadingGetValue);
            BindingAdapters.setVisibleIfTrue(this.headerDivider, listItemLoadingGetValue);
        }
        // Runs the child's bindings right away, so the flag set above is applied in this pass.
        executeBindingsOn(this.noDataLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding has bits set or the no-data layout still has work to do.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so assigning it reruns all blocks; the child is invalidated
            // too.
            dirtyFlags = 0x10L;
        }
        this.noDataLayout.invalidateAll();

        requestRebind();
    }
}
