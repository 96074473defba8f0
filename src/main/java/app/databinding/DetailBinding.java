/*
 * Gathers the views of a doctor detail screen: edit, delete, share and discard buttons, an action
 * layout, a photo, four row layouts and a status text. It also holds five included title-list
 * layouts and two included picker layouts. Included layouts come as their own binding objects, so
 * their inner views are reached through those fields. It declares two setters, one binding a
 * DoctorViewModel as item and one taking a ChamberListViewModel, and a subclass implements both.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.doctor.ChamberListViewModel;
import app.viewmodel.DoctorViewModel;

public abstract class DetailBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItem; protected so that the subclass can read it when it
     * updates the views.
     */
    protected DoctorViewModel item;
    public final LinearLayout actionLayout;
    public final TitleListLayoutBinding bottomInclude;
    public final Button deleteButton;
    public final Button discardButton;
    public final TitleListLayoutBinding detailInclude;
    public final Button editButton;
    public final TitleListLayoutBinding footerInclude;
    public final TitleListLayoutBinding headerInclude;
    public final PickerBinding leftInclude;
    public final PickerBinding rightInclude;
    public final Button shareButton;
    public final ImageView photoImage;
    public final LinearLayout rowFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final TextView statusText;
    public final TitleListLayoutBinding topInclude;

    /**
     * Arguments come in same-typed groups: three Buttons, five TitleListLayoutBindings, two
     * PickerBindings (spinner_layout) and four row layouts, then the discard button. Within a
     * group, only the order decides which view lands in which field.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button editButton2, Button deleteButton2, Button shareButton2, LinearLayout actionLayout2, TitleListLayoutBinding headerInclude2, TitleListLayoutBinding detailInclude2, TitleListLayoutBinding footerInclude2, ImageView photoImage2, LinearLayout rowOne2, LinearLayout rowTwo2, LinearLayout rowThree2, LinearLayout rowFour2, PickerBinding leftInclude2, FragmentContainerView imageContainer, PickerBinding rightInclude, FragmentContainerView nameContainer, TitleListLayoutBinding topInclude2, TitleListLayoutBinding bottomInclude2, TextView statusText2, Button discardButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton2;
        this.deleteButton = deleteButton2;
        this.shareButton = shareButton2;
        this.actionLayout = actionLayout2;
        this.headerInclude = headerInclude2;
        this.detailInclude = detailInclude2;
        this.footerInclude = footerInclude2;
        this.photoImage = photoImage2;
        this.rowOne = rowOne2;
        this.rowTwo = rowTwo2;
        this.rowThree = rowThree2;
        this.rowFour = rowFour2;
        this.leftInclude = leftInclude2;
        this.rightInclude = rightInclude;
        this.topInclude = topInclude2;
        this.bottomInclude = bottomInclude2;
        this.statusText = statusText2;
        this.discardButton = discardButton;
    }

    /**
     * A subclass implements this and maps the view model onto the buttons, rows and included
     * layouts.
     */
    public abstract void setItem(DoctorViewModel doctorViewModel);

    /**
     * This base class declares no field for this value, so the subclass that implements the setter
     * is the one that keeps it.
     */
    public abstract void setSummary(ChamberListViewModel chamberListViewModel);
}
