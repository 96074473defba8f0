/*
 * Abstract data-binding base for an icon-and-text row. Its constructor accepts the icon, row and
 * text views but stores none of them, so only the root view is reachable through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    protected ImageRowBinding(Object obj, View view,
                              int localFieldCount,
                              ImageView icon,
                              LinearLayout row,
                              TextView text ){
        super(obj, view, localFieldCount);
    }


}
