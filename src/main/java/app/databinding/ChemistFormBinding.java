/*
 * Declares the view references of a chemist form: an included header, button pair and footer, a
 * save button, and a scroll view holding a container. Subclasses pass every view in through the
 * constructor and implement setChemist to bind a ChemistBalanceViewModel, and the protected
 * chemist field is there to hold that model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.chemist.ChemistBalanceViewModel;

public abstract class ChemistFormBinding extends ViewDataBinding {
    // header
    public final TitleListLayoutBinding header;
    // buttons
    public final ButtonPairBinding buttons;
    // button
    public final Button saveButton;
    // footer
    public final FooterBinding footer;
    // scrollView
    public final NestedScrollView scrollView;
    // container
    public final LinearLayout container;
    // chemist
    protected ChemistBalanceViewModel chemist;

    protected ChemistFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TitleListLayoutBinding header, ButtonPairBinding buttons, Button button, FooterBinding footer,
                                 FrameLayout frameLayout, NestedScrollView scrollView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.buttons = buttons;
        // The constructor's button parameter is exposed under the name saveButton.
        this.saveButton = button;
        this.footer = footer;
        this.scrollView = scrollView;
        this.container = container;
    }

    /**
     * Null is accepted, as the annotation marks; which views the model drives is decided by the
     * subclass.
     */
    public abstract void setChemist(@Nullable ChemistBalanceViewModel chemist);
}
