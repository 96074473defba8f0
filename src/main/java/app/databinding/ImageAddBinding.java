/*
 * Abstract binding of image_add_layout: a caption, the picture and the two buttons that take a
 * photo or pick one. The concrete subclass (ImageAddLayoutBinding) stores the caption and the
 * editable flag given to the setters in the protected fields and applies them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageAddBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final Button captureButton;

    public final Button pickButton;

    protected String title;

    protected boolean editable;

    protected boolean captureVisible;

    protected ImageAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView imageView, Button captureButton, Button pickButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.captureButton = captureButton;
        this.pickButton = pickButton;
    }

    public abstract void setTitle(String title);

    public abstract void setEditable(boolean editable);

    public abstract void setCaptureVisible(boolean captureVisible);
}
