/*
 * Base binding for a chamber row of the doctor form: the delete icon, shown when the row may be
 * removed, the row that opens the chamber for editing, and its address and summary lines.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CatalogRecord;

public abstract class ChamberItemBinding extends ViewDataBinding {

    public final ImageView checkIcon;

    public final LinearLayout editButton;

    public final TextView addressText;

    public final TextView summaryText;

    protected boolean selected;

    protected CatalogRecord chamber;

    protected ChamberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon, LinearLayout editButton, TextView addressText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.editButton = editButton;
        this.addressText = addressText;
        this.summaryText = summaryText;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setChamber(@Nullable CatalogRecord chamber);
}
