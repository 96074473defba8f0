/*
 * Base binding for the chamber details screen: the update and manage buttons, enabled when the
 * chamber may be edited, the chamber's picture section and the map button; the chamber comes from
 * the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.doctor.chamber.UpdateChamberViewModel;

public abstract class ChamberDetailsBinding extends ViewDataBinding {

    public final Button btnPrimary;

    public final Button btnSecondary;

    public final ImageAddBinding imageSection;

    public final ImageView imageView;

    protected UpdateChamberViewModel viewModel;

    protected ChamberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPrimary, Button btnSecondary, ImageAddBinding imageSection, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.imageSection = imageSection;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable UpdateChamberViewModel viewModel);
}
