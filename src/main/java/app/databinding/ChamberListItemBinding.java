/*
 * Base binding for a chamber row on the doctor details screen: the row, the chamber's name, its
 * rating-based update link, type, practice days, notes and the map button; the chamber record is the
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.CatalogRecord;

public abstract class ChamberListItemBinding extends ViewDataBinding {

    public final TextView ratingView;

    public final ImageView placeholderImage;

    public final LinearLayout infoLayout;

    public final TextView headlineView;

    public final TextView summaryView;

    public final TextView chamberTypeView;

    public final TextView footnoteView;

    public final TextView practiceDayView;

    protected CatalogRecord details;

    protected ChamberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ratingView, ImageView placeholderImage, LinearLayout infoLayout, TextView headlineView, TextView summaryView, TextView chamberTypeView, TextView footnoteView, TextView practiceDayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingView = ratingView;
        this.placeholderImage = placeholderImage;
        this.infoLayout = infoLayout;
        this.headlineView = headlineView;
        this.summaryView = summaryView;
        this.chamberTypeView = chamberTypeView;
        this.footnoteView = footnoteView;
        this.practiceDayView = practiceDayView;
    }

    public abstract void setChamber(@Nullable CatalogRecord chamber);
}
