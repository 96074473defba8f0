/*
 * Abstract data-binding base for a card item layout driven by a DoctorVisitViewModel2. It keeps an
 * included title-list header binding, two buttons, two CardViews, an icon and a badge image, four
 * row LinearLayouts and three TextViews as public final fields, each set once in the constructor.
 * Subclasses implement setViewModel and decide how the model is written into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.doctorvisit.DoctorVisitViewModel2;

public abstract class ItemCardBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's generated binding code can read the model it was given.
     */
    protected DoctorVisitViewModel2 viewModel;

    public final TitleListLayoutBinding headerSection;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ImageView iconImage;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final ImageView badgeImage;
    public final TextView titleTv;
    public final TextView detailTv;
    public final TextView footerTv;

    /**
     * Each stored argument goes into the field of the same name. A subclass must therefore pass
     * views in exactly this parameter order, or a field will hold the wrong view of the same type.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TitleListLayoutBinding headerSection,
                              Button primaryButton, Button secondaryButton,
                              CardView firstCard, CardView secondCard,
                              ImageView iconImage,
                              TextView statusTv, ProgressBar statusProgress,
                              LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
                              LinearLayout rowFour,
                              ImageView badgeImage,
                              TextView labelTv, ProgressBar labelProgress,
                              TextView titleTv, TextView detailTv,
                              TextView footerTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.iconImage = iconImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.badgeImage = badgeImage;
        this.titleTv = titleTv;
        this.detailTv = detailTv;
        this.footerTv = footerTv;
    }

    public abstract void setViewModel(DoctorVisitViewModel2 viewModel);
}
