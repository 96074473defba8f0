/*
 * Base binding for the notice details screen: the notice's picture, with the NoticeBoardViewModel
 * whose notice the screen shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.payment.NoticeBoardViewModel;

public abstract class NoticeBoardDetailBindingBase extends ViewDataBinding {

    public final ImageView image;

    protected NoticeBoardViewModel viewModel;

    protected NoticeBoardDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setViewModel(@Nullable NoticeBoardViewModel viewModel);
}
