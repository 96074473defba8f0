/*
 * Base binding for the chemist gross payment details: the payment proof picture, the approve and
 * reject buttons, the container the screen fills with the paid invoices, and the text rows of the
 * payment (chemist, bank, account, method, date, amounts, note and titles); the details come from
 * the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.zenbetec.JalvoRoDetailsViewModel;

public abstract class ProfileDetailBinding extends ViewDataBinding {

    public final Guideline gl;

    public final ImageView avatarView;

    public final AbstractApproveButtonsBinding headerLayout;

    public final LinearLayout contentLayout;

    public final TextView accountNoView;

    public final TextView addressView;

    public final TextView cityView;

    public final TextView codeView;

    public final TextView countryView;

    public final TextView dobView;

    public final TextView invoiceAllocationTitle;

    public final TextView emailView;

    public final TextView genderView;

    public final TextView nameView;

    public final TextView noteView;

    public final TextView paymentDateTitle;

    public final TextView phoneView;

    public final TextView paymentMethodTitle;

    public final TextView paymentProofTitle;

    public final TextView stateView;

    public final TextView totalPaidAmountTitle;

    public final TextView websiteView;

    public final TextView zipView;

    protected JalvoRoDetailsViewModel profile;

    protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline gl, ImageView avatarView, AbstractApproveButtonsBinding headerLayout, LinearLayout contentLayout, TextView accountNoView, TextView addressView, TextView cityView, TextView codeView, TextView countryView, TextView dobView, TextView invoiceAllocationTitle, TextView emailView, TextView genderView, TextView nameView, TextView noteView, TextView paymentDateTitle, TextView phoneView, TextView paymentMethodTitle, TextView paymentProofTitle, TextView stateView, TextView totalPaidAmountTitle, TextView websiteView, TextView zipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl = gl;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.accountNoView = accountNoView;
        this.addressView = addressView;
        this.cityView = cityView;
        this.codeView = codeView;
        this.countryView = countryView;
        this.dobView = dobView;
        this.invoiceAllocationTitle = invoiceAllocationTitle;
        this.emailView = emailView;
        this.genderView = genderView;
        this.nameView = nameView;
        this.noteView = noteView;
        this.paymentDateTitle = paymentDateTitle;
        this.phoneView = phoneView;
        this.paymentMethodTitle = paymentMethodTitle;
        this.paymentProofTitle = paymentProofTitle;
        this.stateView = stateView;
        this.totalPaidAmountTitle = totalPaidAmountTitle;
        this.websiteView = websiteView;
        this.zipView = zipView;
    }

    public abstract void setProfile(@Nullable JalvoRoDetailsViewModel profile);
}
