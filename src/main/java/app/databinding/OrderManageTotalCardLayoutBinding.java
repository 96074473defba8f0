/*
 * Shows three money amounts from an OrderViewModel: getDiscount's value in textOne, getTax's in
 * textTwo and getTotal's in textThree. Each LiveData is observed in its own slot (total 0,
 * discount 1, tax 2), and a change sets the matching dirty bit 1, 2 or 4 through onFieldChange.
 * setItem sets bit 8 and invalidateAll sets bit 16. executeBindings re-fetches and re-registers
 * only the sources whose bits are set, then formats each value with setDoubleMoney.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.order2.OrderViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

public class OrderManageTotalCardLayoutBinding extends SixTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The three label views are found by id at slots 4 to 6; slot 0 is the root and slots 1 to
        // 3 are located through their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.total_tp_tv, 4);
        viewsWithIds.put(R.id.total_vat_tv, 5);
        viewsWithIds.put(R.id.grand_total_tv, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public OrderManageTotalCardLayoutBinding(@Nullable androidx.databinding.DataBindingComponent component
            , @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    private OrderManageTotalCardLayoutBinding(androidx.databinding.DataBindingComponent component, View root
            , Object[] objects) {
        // The 3 passed here gives one observed-field slot to each LiveData registered in
        // executeBindings.
        super(component, root, 3
                , (TextView) objects[3]
                , (TextView) objects[6]
                , (TextView) objects[1]
                , (TextView) objects[4]
                , (TextView) objects[2]
                , (TextView) objects[5]
        );

        this.textOne.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full refresh and is part of every mask below.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateLiveDataRegistration calls: 0 for getTotal, 1
                // for getDiscount, 2 for getTax.
                return onGrandTotalChanged((LiveData<Double>) object, id);
            case 1 :
                return onTpChanged((LiveData<Double>) object, id);
            case 2 :
                return onVatChanged((LiveData<Double>) object, id);
        }
        return false;
    }
    private boolean onGrandTotalChanged(LiveData<Double> grandTotal, int id) {
        // LiveData changes arrive with id 0; bit 1 makes the next pass re-read only the total,
        // through mask 25.
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onTpChanged(LiveData<Double> tp, int id) {
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onVatChanged(LiveData<Double> vat, int id) {
        if (id == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable OrderViewModel value) {
        this.item = value;
        synchronized(this) {
            // Bit 8 means a new view model, and every mask includes it, so all three sources are
            // fetched again and their observers are re-registered.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderViewModel item = this.item;

        androidx.lifecycle.LiveData<java.lang.Double> tax = null;
        androidx.lifecycle.LiveData<java.lang.Double> grandTotal = null;
        androidx.lifecycle.LiveData<java.lang.Double> tp = null;
        java.lang.Double tpDoubleVal = null;
        java.lang.Double grandTotalDoubleVal = null;
        java.lang.Double taxDoubleVal = null;
        // Mask 31 covers every bit; for example, if only the tax LiveData changed the flags are 4,
        // and since 4 & 25 = 0, 4 & 28 = 4 and 4 & 26 = 0, only the tax is re-read and only
        // textTwo is rewritten.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (item != null) {
                    grandTotal = item.getTotal();
                }
                // Registering null when item is null releases the observer on slot 0.
                updateLiveDataRegistration(0, grandTotal);
                if (grandTotal != null) {
                    grandTotalDoubleVal = grandTotal.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (item != null) {
                    tax = item.getTax();
                }
                updateLiveDataRegistration(2, tax);
                if (tax != null) {
                    taxDoubleVal = tax.getValue();
                }
            }
            // Mask 26 is the slot-1 bit (2) + 8 + 16.
            if ((dirtyFlags & 26) != 0) {
                if (item != null) {
                    tp = item.getDiscount();
                }
                updateLiveDataRegistration(1, tp);
                if (tp != null) {
                    tpDoubleVal = tp.getValue();
                }
            }
        }
        // Null values, from no item, no LiveData or no value yet, are passed to setDoubleMoney
        // unchanged.
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setDoubleMoney(this.textOne, tpDoubleVal);
        }
        if ((dirtyFlags & 28) != 0) {
            BindingAdapters.setDoubleMoney(this.textTwo, taxDoubleVal);
        }
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.setDoubleMoney(this.textThree, grandTotalDoubleVal);
        }
    }
}
