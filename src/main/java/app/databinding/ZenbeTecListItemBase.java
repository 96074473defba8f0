/*
 * Base binding for a row of the chemist gross payment list: the approve and reject buttons, shown
 * when the row's actions are, and the payment's amount, chemist code and name, collection date,
 * method and id; the payment is the row's variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;

public abstract class ZenbeTecListItemBase extends ViewDataBinding {

    public final AbstractApproveButtonsBinding approveButtons;

    public final Guideline glEnd;

    public final TextView amountText;

    public final TextView chemistCodeText;

    public final TextView chemistNameText;

    public final TextView collectionDateText;

    public final TextView methodNameText;

    public final TextView paymentIdText;

    protected boolean isSelected;

    protected ZenbeTecListDTO zenbeTec;

    protected ZenbeTecListItemBase(Object _bindingComponent, View _root, int _localFieldCount, AbstractApproveButtonsBinding approveButtons, Guideline glEnd, TextView amountText, TextView chemistCodeText, TextView chemistNameText, TextView collectionDateText, TextView methodNameText, TextView paymentIdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveButtons = approveButtons;
        this.glEnd = glEnd;
        this.amountText = amountText;
        this.chemistCodeText = chemistCodeText;
        this.chemistNameText = chemistNameText;
        this.collectionDateText = collectionDateText;
        this.methodNameText = methodNameText;
        this.paymentIdText = paymentIdText;
    }

    public abstract void setShowActions(boolean isSelected);

    public abstract void setItem(@Nullable ZenbeTecListDTO zenbeTec);
}
