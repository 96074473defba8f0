/*
 * Abstract base for a row showing a ZaltaRoAccompanyWithDTO. It exposes a container layout and
 * name, code and phone text views, and leaves setZaltaRoAccompany to the concrete binding. The
 * value is kept in the @Bindable accompany field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;

public abstract class AccompanyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView codeView;

    @NonNull
    public final TextView phoneView;
    @Bindable
    protected ZaltaRoAccompanyWithDTO accompany;

    /**
     * Only the container and the name, code and phone views are stored; the other view arguments
     * are not kept.
     */
    protected AccompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView mdoView, TextView nameView, TextView codeView, TextView roleView, TextView phoneView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameView = nameView;
        this.codeView = codeView;

        this.phoneView = phoneView;
    }

    public abstract void setZaltaRoAccompany(@Nullable ZaltaRoAccompanyWithDTO accompany);
}
