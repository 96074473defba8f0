/*
 * Declares the binding fields for a title-and-subtitle layout: an image view and a container, plus
 * title and subtitle strings that concrete subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout layout;
    protected String title;
    protected String subtitle;
    
    protected TitleSubtitleBinding2(final Object o, final View root, final int n, final ImageView imageView, final LinearLayout layout) {
        super(o, root, n);
        this.imageView = imageView;
        this.layout = layout;
    }
    
    public abstract void setTitle(final String p0);
    
    public abstract void setSubtitle(final String p0);
}
