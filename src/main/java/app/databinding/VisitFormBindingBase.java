/*
 * Abstract binding of the doctor visit (DCR) form: the accompany-with list, doctor selection icons,
 * the market, institute, chamber, shift and visit type spinners, the doctor's code, degree and
 * description, the add icons and lists for brands, gifts, journals, PPM, promised brands and
 * samples, the gift and sample image inputs, the remark and the discard, save and submit buttons.
 * The VisitPlanViewModel given to setViewModel is kept in viewModel; the concrete subclass
 * (DoctorVisitCreateFragmentBinding) observes it and fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.doctorvisit.VisitPlanViewModel;

public abstract class VisitFormBindingBase extends ViewDataBinding {
    public final TitleListLayoutBinding titleLayout;

    public final Button btnVisitAction;

    public final Button saveButton;

    public final Button submitButton;

    public final TextInputEditText etRemark;

    public final ImageAddBinding imageAddLayoutA;

    public final ImageView ivVisitNotReady;

    public final ImageView brandButton;

    public final ImageView giftButton;

    public final ImageView journalButton;

    public final ImageView ppmButton;

    public final ImageView promisedBrandButton;

    public final ImageView sampleButton;

    public final ImageView ivVisitReady;

    public final LinearLayout brandList;

    public final LinearLayout journalList;

    public final LinearLayout otherList;

    public final LinearLayout giftList;

    public final LinearLayout promisedBrandList;

    public final LinearLayout sampleList;

    public final ImageAddBinding imageAddLayoutB;

    public final Spinner chamberSpinner;

    public final Spinner instituteSpinner;

    public final Spinner marketSpinner;

    public final Spinner shiftSpinner;

    public final Spinner visitTypeSpinner;

    public final TextView tvCode;

    public final TextView tvDegree;

    public final TextView tvDescription;

    protected VisitPlanViewModel viewModel;

    protected VisitFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TitleListLayoutBinding titleLayout,
            Button btnVisitAction,
            Button saveButton,
            Button submitButton,
            TextInputEditText etRemark,
            ImageAddBinding imageAddLayoutA,
            ImageView ivVisitNotReady,
            ImageView giftButton,
            ImageView brandButton,
            ImageView journalButton,
            ImageView ppmButton,
            ImageView promisedBrandButton,
            ImageView sampleButton,
            ImageView ivVisitReady,
            LinearLayout giftList,
            LinearLayout journalList,
            LinearLayout otherList,
            LinearLayout brandList,
            LinearLayout promisedBrandList,
            LinearLayout sampleList,
            ImageAddBinding imageAddLayoutB,
            Spinner chamberSpinner,
            Spinner instituteSpinner,
            Spinner marketSpinner,
            Spinner shiftSpinner,
            Spinner visitTypeSpinner,
            TextView tvCode,
            TextView tvDegree,
            TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.btnVisitAction = btnVisitAction;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.etRemark = etRemark;
        this.imageAddLayoutA = imageAddLayoutA;
        this.ivVisitNotReady = ivVisitNotReady;
        this.brandButton = brandButton;
        this.giftButton = giftButton;
        this.journalButton = journalButton;
        this.ppmButton = ppmButton;
        this.promisedBrandButton = promisedBrandButton;
        this.sampleButton = sampleButton;
        this.ivVisitReady = ivVisitReady;
        this.brandList = brandList;
        this.journalList = journalList;
        this.otherList = otherList;
        this.giftList = giftList;
        this.promisedBrandList = promisedBrandList;
        this.sampleList = sampleList;
        this.imageAddLayoutB = imageAddLayoutB;
        this.chamberSpinner = chamberSpinner;
        this.instituteSpinner = instituteSpinner;
        this.marketSpinner = marketSpinner;
        this.shiftSpinner = shiftSpinner;
        this.visitTypeSpinner = visitTypeSpinner;
        this.tvCode = tvCode;
        this.tvDegree = tvDegree;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(VisitPlanViewModel viewModel);
}
