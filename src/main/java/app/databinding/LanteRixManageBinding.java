/*
 * Abstract binding base for an expense claim form. It exposes nested date card, picker and
 * image-add bindings, a remarks input, a button and the content layout. It holds an
 * LanteRixEditViewModel, which a subclass applies through setFormData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LanteRixManageBinding extends ViewDataBinding {

    /**
     * dateCard, pickerLayout and imageAddLayout are typed as binding classes, not views. Their
     * variables are therefore set on those objects, not on this one.
     */
    public final app.databinding.DateCardBase dateCard;

    @Bindable
    protected app.expense.ui.LanteRixEditViewModel formData;

    public final app.databinding.ImageAddBinding imageAddLayout;

    public final android.widget.LinearLayout linearLayoutContent;

    public final android.widget.Button once5PmPermissionButton;

    public final app.databinding.PickerBinding pickerLayout;

    public final com.google.android.material.textfield.TextInputEditText remarksInput;

    /**
     * Go by position: nameInputLayout is the root view, and phoneInputLayout is the int handed to
     * super.
     */
    protected LanteRixManageBinding(Object root, View nameInputLayout, int phoneInputLayout, android.widget.Button once5PmPermissionButton, app.databinding.DateCardBase dateCard, com.google.android.material.textfield.TextInputEditText remarksInput, app.databinding.PickerBinding pickerLayout, app.databinding.ImageAddBinding imageAddLayout, android.widget.LinearLayout linearLayoutContent) { super(root, nameInputLayout, phoneInputLayout);  this.once5PmPermissionButton  = once5PmPermissionButton; this.dateCard  = dateCard; this.remarksInput  = remarksInput; this.pickerLayout  = pickerLayout; this.imageAddLayout  = imageAddLayout; this.linearLayoutContent  = linearLayoutContent; }

    public abstract void setFormData(@Nullable app.expense.ui.LanteRixEditViewModel FormData);

}
