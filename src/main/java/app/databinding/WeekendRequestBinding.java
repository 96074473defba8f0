/*
 * Binding of one weekend request row: the row layout (its click opens the request), bound to a
 * WeekendRequestDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.WeekendRequestDTO;

public abstract class WeekendRequestBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutItem;

    @Bindable
    protected WeekendRequestDTO weekendRequest;

    protected WeekendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
    }

    public abstract void setWeekendRequest(@Nullable WeekendRequestDTO weekendRequest);
}
