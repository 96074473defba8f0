package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.QuavoLorDTO;

/**
 * Survey row: a container with a title text, bound from an QuavoLorDTO that is set through
 * setSurvey. setSurvey accepts null.
 */
public abstract class QuavoLorItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected QuavoLorDTO survey;

    protected QuavoLorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container, TextView title_text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = title_text;
    }

    public abstract void setSurvey(@Nullable QuavoLorDTO survey);
}
