/*
 * Abstract binding of the expense claim details screen: the approval list and approve/reject
 * buttons, the edit button, the claim's picture and the container the screen fills with the
 * claim's fields. The LanteRixViewModel given to setViewModel is kept in viewModel; the concrete
 * subclass (LanteRixBinding) observes it and shows the claim.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.expense.ui.LanteRixViewModel;

public abstract class LanteRixDetailsBinding extends ViewDataBinding {
    public final TitleListLayoutBinding approvalListTitle;

    public final ButtonPairBinding approveButtons;

    public final Button editButton;

    public final ImageView imageView;

    public final LinearLayout infoContainer;

    protected LanteRixViewModel viewModel;

    protected LanteRixDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TitleListLayoutBinding approvalListTitle, ButtonPairBinding approveButtons,
                                     Button editButton, ImageView imageView, LinearLayout infoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalListTitle = approvalListTitle;
        this.approveButtons = approveButtons;
        this.editButton = editButton;
        this.imageView = imageView;
        this.infoContainer = infoContainer;
    }

    public abstract void setViewModel(LanteRixViewModel viewModel);
}
