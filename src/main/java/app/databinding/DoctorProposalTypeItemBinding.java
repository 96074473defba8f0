/*
 * Abstract binding of one proposal type card in the service proposal type list: the card,
 * which the screen colours and listens to for clicks, and the type's name. There are no bound
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorProposalTypeItemBinding extends ViewDataBinding {
    public final CardView typeCard;

    public final TextView typeName;

    protected DoctorProposalTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView typeCard,
            TextView typeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeCard = typeCard;
        this.typeName = typeName;
    }
}
