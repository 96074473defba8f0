/*
 * Gives access to the views of a profile entry form. These are a name input, a type spinner,
 * photo, camera and remove images, save and cancel buttons, labels, several layouts and an
 * included header kept as toolbar. The setter binds a JalvoRoAddViewModel as profile.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.zenbetec.JalvoRoAddViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding3 extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final Button cancelButton;
    public final ImageView cameraImage;
    public final LinearLayout dateLayout;
    public final LinearLayout formLayout;
    public final LinearLayout headerLayout;
    public final ImageView photoImage;
    public final TextView phoneLabel;
    public final TextView textView14;
    public final ImageView removeImage;
    public final Button saveButton;
    /**
     * An included layout, so its own binding object is kept and its inner views are reached
     * through it.
     */
    public final ImageAddBinding toolbar;
    public final TextInputEditText nameInput;
    public final TextView nameLabel;
    public final TextView emailLabel;
    public final Spinner typeSpinner;
    /**
     * Held for the subclass that implements setProfile.
     */
    protected JalvoRoAddViewModel profile;

    protected FormBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, Button cancelButton2, Button saveButton2, ConstraintLayout textLayout2, ConstraintLayout textLayout1, LinearLayout phoneLayout, ConstraintLayout textLayout3, ConstraintLayout textLayout4, View divider1, View divider2, ImageAddBinding header, ImageView photoImage2, ImageView cameraImage2, ImageView removeImage2, TextInputLayout nameEmailLayout, LinearLayout formLayout2, LinearLayout dateLayout2, LinearLayout radioLayout, Spinner typeSpinner2, TextInputEditText nameInput2, TextView nameText, TextView phoneText, TextView emailText, TextView nameLabel2, TextView phoneLabel2, TextView phoneLabel3, TextView emailLabel2, TextView emailLabel3, TextView textView14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = content;
        this.cancelButton = cancelButton2;
        this.saveButton = saveButton2;
        this.headerLayout = phoneLayout;
        this.toolbar = header;
        this.photoImage = photoImage2;
        this.cameraImage = cameraImage2;
        this.removeImage = removeImage2;
        this.formLayout = formLayout2;
        this.dateLayout = dateLayout2;
        this.typeSpinner = typeSpinner2;
        this.nameInput = nameInput2;
        this.nameLabel = nameLabel2;
        this.phoneLabel = phoneLabel3;
        this.emailLabel = emailLabel3;
        this.textView14 = textView14;
    }

    /**
     * Implemented by a subclass, which writes the value to profile and maps it onto the form
     * views.
     */
    public abstract void setProfile(JalvoRoAddViewModel jalvoRoAddViewModel);
}
