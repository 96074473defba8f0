/*
 * Abstract binding of the field force member details screen: the member's picture, name, code,
 * designation and market, and the container of the menu fragment. The SyvaNorViewModel given to
 * setViewModel is kept in viewModel; the concrete subclass (SyvaNorDetailBinding) observes it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.syvaNor.SyvaNorViewModel;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    public final ImageView avatarView;

    public final FrameLayout menuFragmentContainer;

    public final TextView codeText;

    public final TextView designationText;

    public final TextView marketText;

    public final TextView nameText;

    protected SyvaNorViewModel viewModel;

    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView avatarView, FrameLayout menuFragmentContainer, TextView codeText,
                                  TextView designationText, TextView marketText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.menuFragmentContainer = menuFragmentContainer;
        this.codeText = codeText;
        this.designationText = designationText;
        this.marketText = marketText;
        this.nameText = nameText;
    }

    public abstract void setViewModel(SyvaNorViewModel viewModel);
}
