/*
 * Abstract data-binding base for an order form screen. It exposes three buttons, a header binding,
 * a date card, two footer bindings, a toolbar binding, a radio group with two radio buttons and
 * four total text views. A bindable amount and an AlphaOrderFormViewModel are set through abstract
 * setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alphaorder.AlphaOrderFormViewModel;

public abstract class OrderFormBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    /**
     * Typed as plain ViewDataBinding, so callers must cast it to the included layout's binding
     * type to reach that layout's views.
     */
    @NonNull
    public final ViewDataBinding header;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DateCardBase dateCard;
    /**
     * topFooter and bottomFooter share the FooterBinding type and are told apart only by argument
     * order.
     */
    @NonNull
    public final FooterBinding topFooter;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FooterBinding bottomFooter;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView grandTotalText;
    /**
     * Primitive double, so it starts at 0.0 and setAmount cannot receive null, unlike setItem.
     */
    @Bindable
    protected double amount;
    @Bindable
    protected AlphaOrderFormViewModel item;

    /**
     * Arguments are stored by position; cardViewDate, guideline5 and the last TextView, textView6,
     * are accepted and dropped. Of the five TextViews, the first three become the subtotal,
     * discount and tax fields and the fourth, textView5, becomes grandTotalText, so the textView
     * numbers do not follow field order.
     */
    protected OrderFormBinding(Object src, View root, int flag,
                               Button primaryButton,
                               Button secondaryButton,
                               Button thirdButton,
                               ViewDataBinding formHeaderBinding,
                               CardView cardViewDate,
                               LinearLayout mainContent,
                               DateCardBase dateCardBase,
                               Guideline guideline5,
                               FooterBinding viewFooterTop,
                               ImageView imageView,
                               FooterBinding viewFooterBottom,
                               ToolbarBinding materialToolbar,
                               RadioButton radioButton,
                               RadioButton radioButton2,
                               RadioGroup radioGroup,
                               TextView textView7,
                               TextView textView8,
                               TextView textView9,
                               TextView textView5,
                               TextView textView6) {
        super(src, root, flag);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = thirdButton;
        this.header = formHeaderBinding;

        this.contentLayout = mainContent;
        this.dateCard = dateCardBase;
        this.topFooter = viewFooterTop;
        this.imageView = imageView;
        this.bottomFooter = viewFooterBottom;
        this.toolbar = materialToolbar;

        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.radioGroup = radioGroup;

        this.subtotalText = textView7;
        this.discountText = textView8;
        this.taxText = textView9;
        this.grandTotalText = textView5;

    }

    public abstract void setAmount(double amount);

    public abstract void setItem(@Nullable AlphaOrderFormViewModel alphaOrderViewModel);

}
