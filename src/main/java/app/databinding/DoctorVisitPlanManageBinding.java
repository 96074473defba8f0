/*
 * Abstract binding of the doctor visit plan form: the doctor's name and code, the brand, gift, PPM
 * and sample sections the screen fills, and the save button. The plan view model, the
 * promotional plan view model and the editable flag given to the setters are kept for the
 * concrete subclass (DoctorVisitPlanManageFragmentBinding), which shows them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.doctorVisitPlan.PromotionalPlanViewModel;

import app.adapters.DoctorVisitPlanViewModel2;

public abstract class DoctorVisitPlanManageBinding extends ViewDataBinding {
    public final Button saveButton;

    public final TitleListLayoutBinding brandSection;

    public final TitleListLayoutBinding giftSection;

    public final TitleListLayoutBinding ppmSection;

    public final TitleListLayoutBinding sampleSection;

    public final TextView codeView;

    public final TextView nameView;

    protected DoctorVisitPlanViewModel2 viewModel;

    protected PromotionalPlanViewModel presenter;

    /** Whether the plan may be edited, as set through setEditable. */
    protected boolean Loading;

    protected DoctorVisitPlanManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button saveButton, TitleListLayoutBinding brandSection,
                                           TitleListLayoutBinding giftSection, TitleListLayoutBinding ppmSection,
                                           TitleListLayoutBinding sampleSection, TextView codeView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.brandSection = brandSection;
        this.giftSection = giftSection;
        this.ppmSection = ppmSection;
        this.sampleSection = sampleSection;
        this.codeView = codeView;
        this.nameView = nameView;
    }

    public abstract void setEditable(boolean editable);

    public abstract void setViewModel(DoctorVisitPlanViewModel2 viewModel);

    public abstract void setPresenter(PromotionalPlanViewModel presenter);
}
