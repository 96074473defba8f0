/*
 * Abstract binding of the site details screen: the site's picture, the map container that opens the
 * site on the map, the scroll view and the site's type, code, market, mobile and name texts, bound to
 * a SiteViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.ui.site.SiteViewModel;

public abstract class SiteDetailBase extends ViewDataBinding {
    @NonNull
    public final ImageView siteImage;

    @NonNull
    public final FrameLayout mapButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView siteTypeText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView marketText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView labelText;

    @Bindable
    protected SiteViewModel mSiteViewModel;

    protected SiteDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView siteImage, FrameLayout mapButton, NestedScrollView scrollView,
            TextView siteTypeText, TextView codeText, TextView marketText, TextView mobileText,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siteImage = siteImage;
        this.mapButton = mapButton;
        this.scrollView = scrollView;
        this.siteTypeText = siteTypeText;
        this.codeText = codeText;
        this.marketText = marketText;
        this.mobileText = mobileText;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable SiteViewModel viewModel);
}
