/*
 * Base binding for a row of the chamber list: the location button beside the chamber's details;
 * the chamber record is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CatalogRecord;

public abstract class ChamberListItemBinding2 extends ViewDataBinding {

    public final ImageView ivChamberIcon;

    protected CatalogRecord chamber;

    protected ChamberListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChamberIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChamberIcon = ivChamberIcon;
    }

    public abstract void setChamber(@Nullable CatalogRecord chamber);
}
