/*
 * Holds an included title list header binding for a card; the protected expanded flag starts false
 * and has no setter here, so only subclasses change it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {
    protected boolean expanded;

    public final TitleListLayoutBinding header;

    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TitleListLayoutBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }
}
