/*
 * Abstract binding of the institute details screen: the institute's picture, the location icon
 * that opens its map, its name and the menu fragment's container. The InstituteViewModel given to
 * setInstitute is kept in mInstitute; the concrete subclass (InstituteDetailBinding) observes it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.institute.InstituteViewModel;

public abstract class InstituteDetailBindingBase extends ViewDataBinding {
    public final ImageView instituteImage;

    public final ImageView locationImage;

    public final FrameLayout menuFragmentContainer;

    public final TextView instituteNameText;

    protected InstituteViewModel mInstitute;

    protected InstituteDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView instituteImage, ImageView locationImage,
                                         FrameLayout menuFragmentContainer, TextView instituteNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instituteImage = instituteImage;
        this.locationImage = locationImage;
        this.menuFragmentContainer = menuFragmentContainer;
        this.instituteNameText = instituteNameText;
    }

    public abstract void setInstitute(InstituteViewModel institute);
}
