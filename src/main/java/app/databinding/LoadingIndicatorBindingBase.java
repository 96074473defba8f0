/*
 * Abstract binding of the map screen: the progress bar shown over the map while it loads. The
 * loading flag given to setLoading is kept for the concrete subclass (LoadingIndicatorBinding),
 * which shows or hides the bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingIndicatorBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;

    protected boolean loading;

    protected LoadingIndicatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setLoading(boolean loading);
}
