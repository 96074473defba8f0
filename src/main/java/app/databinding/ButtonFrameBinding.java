/*
 * Abstract binding base for a layout with a button and a FrameLayout, both public, plus an
 * included image add layout exposed as content, an ImageAddBinding through which that layout's own
 * views are reached.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageAddBinding content;

    protected ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button button,
                                 FrameLayout frameLayout,
                                 ImageAddBinding imageAddLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.frame = frameLayout;
        this.content = imageAddLayout2;
    }

}
