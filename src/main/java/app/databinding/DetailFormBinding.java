/*
 * Abstract data-binding base for a long proposal detail form. It exposes buttons, edit icons,
 * section containers, a scroll view and many text views as public final fields, which callers use
 * directly. Five bindable values are set through abstract setters that a concrete subclass
 * implements: a title, expanded and checked flags, and two view models. The constructor alone
 * decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.welvovia.ProposalMarketViewModel;
import app.welvovia.ServiceProposalViewModel;

public abstract class DetailFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView marketButton;
    @NonNull
    public final TextView doctorProfileButton;
    /**
     * submitButton is the only Button field; it comes from the actionButton argument.
     */
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView doctorProfileEditButton;
    @NonNull
    public final ImageView marketEditButton;
    @NonNull
    public final ImageView proposalDetailsEditButton;
    @NonNull
    public final ImageView specialSupportEditButton;
    /**
     * These are section containers; the constructor shows which LinearLayout argument fills each
     * one.
     */
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final LinearLayout performanceContainer;
    @NonNull
    public final LinearLayout practicingDayContainer;
    @NonNull
    public final LinearLayout understandingContainer;
    @NonNull
    public final LinearLayout specialSupportContainer;
    @NonNull
    public final LinearLayout proposalDetailContainer;
    @NonNull
    public final ScrollView scrollContent;
    @NonNull
    public final TextView proposalDetailsButton;
    @NonNull
    public final TextView specialSupportButton;
    @NonNull
    public final TextView understandingButton;
    @NonNull
    public final TextView understandingEditButton;
    /**
     * labelFive to labelTen keep their argument names, while the labelTwo to labelFour arguments
     * are exposed as button fields instead.
     */
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final TextView textD;
    @NonNull
    public final TextView textE;
    @NonNull
    public final TextView textF;
    @NonNull
    public final TextView textG;
    @NonNull
    public final TextView textH;
    @NonNull
    public final TextView textI;
    @NonNull
    public final TextView textJ;
    @NonNull
    public final TextView textK;
    @NonNull
    public final TextView textL;
    @NonNull
    public final TextView textM;
    @NonNull
    public final TextView textN;
    @NonNull
    public final TextView textO;
    @NonNull
    public final TextView textP;
    @NonNull
    public final TextView textQ;
    @NonNull
    public final TextView textR;
    @NonNull
    public final TextView textS;
    @Bindable
    protected String title;
    /**
     * selectedHeader and selectedDetail have the types taken by setHeader and
     * setWidgetFragmentViewModel; the setter names do not match the field names.
     */
    @Bindable
    protected ServiceProposalViewModel selectedHeader;
    /**
     * These are primitive flags, so they default to false and their setters cannot receive null.
     */
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean checked;
    @Bindable
    protected ProposalMarketViewModel selectedDetail;

    /**
     * Arguments are matched by position, not name. The first two TextViews become marketButton and
     * doctorProfileButton. The four ImageViews become the doctorProfile, market, proposalDetails
     * and specialSupport edit buttons in that order. Of the six LinearLayouts, the fourth goes to
     * proposalDetailContainer, the fifth to specialSupportContainer and the sixth to
     * understandingContainer. The guideline, the five divider Views and the subtitle, title and
     * fourteen spare TextViews are accepted and dropped, so editing the parameter list means
     * recounting every later position.
     */
    protected DetailFormBinding(Object bindingComponent, View root, int n,
                                TextView headerTitle,
                                TextView headerSubtitle,
                                Button actionButton,
                                ImageView expandIcon, ImageView checkIcon,
                                ImageView arrowIcon, ImageView menuIcon,
                                LinearLayout headerRow, LinearLayout detailRow, LinearLayout mainContent,
                                LinearLayout bottomRow, LinearLayout middleRow, LinearLayout footerRow,
                                ScrollView scrollView, TextView textView1,
                                TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                                TextView labelSix, TextView labelSeven, TextView detailSubtitle, TextView detailTitle,
                                TextView detailSpare1, TextView labelEight, TextView labelNine, TextView labelTen,
                                View guideline, TextView detailSpare2, TextView textA, TextView textB, TextView textC,
                                TextView detailSpare3, TextView textD, TextView detailSpare4, TextView textE,
                                TextView detailSpare5, View divider1, TextView detailSpare6,
                                TextView textF, TextView textG, TextView textH, TextView textI,
                                TextView textJ, TextView detailSpare7, TextView textK, TextView textL, TextView textM,
                                TextView detailSpare8, TextView detailSpare9, View divider2, TextView textN,
                                TextView detailSpare10, View divider3, TextView detailSpare11, TextView textO,
                                TextView detailSpare12, View divider4, TextView detailSpare13, TextView textP,
                                TextView textQ, TextView textR, TextView textS, TextView detailSpare14, View divider5) {
        super(bindingComponent, root, n);
        this.marketButton = headerTitle;
        this.doctorProfileButton = headerSubtitle;
        this.submitButton = actionButton;
        this.doctorProfileEditButton = expandIcon;
        this.marketEditButton = checkIcon;
        this.proposalDetailsEditButton = arrowIcon;
        this.specialSupportEditButton = menuIcon;
        this.addressContainer = headerRow;
        this.performanceContainer = detailRow;
        this.practicingDayContainer = mainContent;
        this.understandingContainer = footerRow;
        this.specialSupportContainer = middleRow;
        this.proposalDetailContainer = bottomRow;
        this.scrollContent = scrollView;
        // The next four TextView arguments, textView1 and labelTwo to labelFour, fill the proposal
        // details, special support and understanding button fields rather than label fields.
        this.proposalDetailsButton = textView1;
        this.specialSupportButton = labelTwo;
        this.understandingButton = labelThree;
        this.understandingEditButton = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        // textA to textS are stored in the order received; the spare detail TextViews between them
        // in the parameter list are skipped.
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
        this.textL = textL;
        this.textM = textM;
        this.textN = textN;
        this.textO = textO;
        this.textP = textP;
        this.textQ = textQ;
        this.textR = textR;
        this.textS = textS;
    }


    /**
     * All five setters are abstract and implemented by the concrete subclass. Every setter except
     * the two boolean ones accepts null.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setHeader(@Nullable ServiceProposalViewModel header);

    public abstract void setExpanded(boolean expanded);

    public abstract void setChecked(boolean checked);

    public abstract void setWidgetFragmentViewModel(@Nullable ProposalMarketViewModel detail);
}
