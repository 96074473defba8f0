/*
 * Abstract binding of one visit plan in a day's plan details: the card layout the adapter
 * colours, and the plan, its formatted brands, gift and sample products, approval label and the
 * flags that choose which parts show, which the concrete subclass (DoctorVisitPlanDetailsItemBinding)
 * writes into its views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;

public abstract class DoctorVisitPlanDetailsItemBinding2 extends ViewDataBinding {
    public final LinearLayout cardLayout;

    protected DoctorVisitPlanDTO doctorVisitPlan;

    protected Boolean showSummary;

    protected Boolean showStatus;

    protected Boolean showApproval;

    protected Boolean showFooter;

    protected String brands;

    protected String giftProducts;

    protected String sampleProducts;

    protected String approvalLabel;

    protected DoctorVisitPlanDetailsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

    public abstract void setDoctorVisitPlan(DoctorVisitPlanDTO doctorVisitPlan);

    public abstract void setShowSummary(Boolean showSummary);

    public abstract void setShowStatus(Boolean showStatus);

    public abstract void setShowApproval(Boolean showApproval);

    public abstract void setShowFooter(Boolean showFooter);

    public abstract void setBrands(String brands);

    public abstract void setGiftProducts(String giftProducts);

    public abstract void setSampleProducts(String sampleProducts);

    public abstract void setApprovalLabel(String approvalLabel);
}
