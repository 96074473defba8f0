/*
 * Abstract binding base for a profile dashboard layout. It exposes four text views and one image
 * view as public fields and holds a DashboardViewModel for a subclass to read during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.DashboardViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;
    //detailText
    public final TextView detailText;
    public final TextView footerText;
    public final ImageView primaryImage;
    /**
     * Stays null until assigned, so code reading it has to allow for null.
     */
    @Nullable
    protected DashboardViewModel viewModel;

    protected ProfileBinding(@Nullable Object component, @NonNull View root, int localFieldCount, ImageView primaryImage
            , ImageView brandImage, LinearLayout summaryContainer, NestedScrollView scrollView
            , RecyclerView childRecyclerView, TextView labelText, TextView valueText
            , TextView detailText, TextView footerText, FragmentContainerView actionFragmentContainer
            , FragmentContainerView actionFragmentContainer2) {
        // The root view and localFieldCount go to ViewDataBinding, and only the views assigned
        // below are kept as fields.
        super(component, root, localFieldCount);

        this.footerText = footerText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;

        this.primaryImage = primaryImage;
    }

}
