/*
 * Base binding for a row of the doctor picker: the row layout, the doctor's picture, name and
 * degree, and a check box that shows while mShowCheckBox is set. setItem gives the doctor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.distribution.Doctor;

public abstract class BaseCheckItemBinding extends ViewDataBinding {

    public final ImageView ivImage;

    public final LinearLayout itemLayout;

    public final TextView tvDegree;

    public final TextView tvDescription;

    protected Doctor mItem;

    protected boolean mShowCheckBox;

    protected BaseCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage, LinearLayout itemLayout, TextView tvDegree, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.itemLayout = itemLayout;
        this.tvDegree = tvDegree;
        this.tvDescription = tvDescription;
    }

    public abstract void setItem(Doctor item);
}
