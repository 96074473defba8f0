/*
 * Abstract binding of title_list_layout: a titled card whose content container the including
 * screens fill with their rows. A required title shows the select icon, which forms wire to their
 * pickers; the content shows unless expanded is set false, and the divider under the card unless
 * showDivider is set false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSelect;

    @NonNull
    public final LinearLayout contentContainer;

    @Bindable
    protected boolean checked;

    @Bindable
    protected String label;

    @Bindable
    protected Boolean expanded;

    @Bindable
    protected Boolean showDivider;

    protected TitleListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnSelect, LinearLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.contentContainer = contentContainer;
    }

    public abstract void setRequired(boolean required);

    public abstract void setTitle(@Nullable String title);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setShowDivider(@Nullable Boolean showDivider);
}
