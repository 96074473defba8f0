/*
 * Abstract binding of one selected competitor row: its remove icon, bound to the CompetitorItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CompetitorItem;

public abstract class SelectedCompetitorItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView removeButton;

    @Bindable
    protected CompetitorItem mposition;

    protected SelectedCompetitorItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = removeButton;
    }

    public abstract void setItem(@Nullable CompetitorItem item);
}
