/*
 * Abstract binding for a visit detail screen that exposes the header includes, the action button,
 * the status icon and the container, and leaves setViewModel for a VisitDetailViewModel to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.visits.VisitDetailViewModel;

public abstract class BaseVisitDetailBinding extends ViewDataBinding {

    public final Button button;
    public final ButtonPairBinding approveLayout;
    public final ImageView statusIcon;
    public final TitleListLayoutBinding titleListLayout;
    public final LinearLayout container;
    protected VisitDetailViewModel viewModel;

    protected BaseVisitDetailBinding(Object bindingComponent, View view, int fieldCount, TitleListLayoutBinding includeHeaderBinding, ButtonPairBinding headerIncludeBinding, Button button, ImageView imageView, LinearLayout linearLayout) {
        super(bindingComponent, view, fieldCount);
        // The TitleListLayoutBinding parameter is stored as titleListLayout, and the ButtonPairBinding
        // as approveLayout.
        this.titleListLayout = includeHeaderBinding;
        this.approveLayout = headerIncludeBinding;
        this.button = button;
        this.statusIcon = imageView;
        this.container = linearLayout;
    }

    public abstract void setViewModel(VisitDetailViewModel viewModel);
}
