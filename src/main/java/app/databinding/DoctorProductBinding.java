/*
 * Binds a doctor row's CallSummary to a total-calls line. setSectionModel stores the summary and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings reads the amount when either bit is
 * set and writes it as a whole number with the total_calls_tv label. The other mapped views are
 * only handed to the base class and get no binding here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.model3.CallSummary;

import com.dalveno.seliconPlus.bizPharma.R;

public class DoctorProductBinding extends DoctorProductBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final TextView tvTotalCalls;
    private final LinearLayout llProductInfo;
    private long dirtyFlags;

    static {
        // These six views are found by id at indexes 2 to 7, and indexes 0 and 1 are filled from
        // binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_doctor_name_and_code, 2);
        viewsWithIds.put(R.id.tv_doctor_degree, 3);
        viewsWithIds.put(R.id.ll_product_info, 4);
        viewsWithIds.put(R.id.tv_total_product, 5);
        viewsWithIds.put(R.id.tv_total_product_quantity, 6);
        viewsWithIds.put(R.id.rv_product, 7);
    }

    public DoctorProductBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 slots are the root, the total-calls text and the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private DoctorProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.dirtyFlags = -1L;
        // Index 0 is the root layout; the ll_product_info view at index 4 goes to the base class.
        this.llProductInfo = (LinearLayout) bindings[0];
        this.llProductInfo.setTag(null);
        this.tvTotalCalls = (TextView) bindings[1];
        this.tvTotalCalls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit is covered by the single 0x3 mask used in executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setSectionModel(CallSummary Summary) {
        this.sectionModel = Summary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Double numberOfVisits = null;

        CallSummary summary = this.sectionModel;
        int summaryTotalCallsValue = 0;

        // 0x3 means either a new summary (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (summary != null) {
                numberOfVisits = summary.getAmount();
            }
            // intValue drops the fraction, so an amount of 12.9 shows 12; a null summary or null
            // amount gives 0.
            summaryTotalCallsValue = numberOfVisits != null ? numberOfVisits.intValue() : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // Runs under the same mask, so a null summary still rewrites the text, showing 0.
            BindingAdapters.setFormattedCount(this.tvTotalCalls, this.tvTotalCalls.getResources().getString(R.string.total_calls_tv), summaryTotalCallsValue);
        }
    }
}
