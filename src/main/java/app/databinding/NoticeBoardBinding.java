/*
 * Abstract binding for one notice: title, date and body text views plus a NoticeBoardDTO variable
 * set through the abstract setNotice.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.NoticeBoardDTO;

abstract public class NoticeBoardBinding extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final TextView dateText;
    public final TextView bodyText;
    // variables
    protected NoticeBoardDTO mNotice;

    protected NoticeBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView dateText
            , TextView bodyText
    ) {
        // The views are stored as public final fields, so callers reach them directly without
        // findViewById.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.bodyText = bodyText;
    }

    public abstract void setNotice(com.dalveno.generic.dto.NoticeBoardDTO Notice);

}
