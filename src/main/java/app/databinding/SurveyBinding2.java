/*
 * Abstract binding base that exposes one title TextView and holds a survey for subclasses, which
 * implement setSurvey.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.SurveyDTO;

public abstract class SurveyBinding2 extends ViewDataBinding {
    /**
     * Bind survey object.
     *
     * @param survey survey object
     */
    public abstract void setSurvey(@Nullable SurveyDTO survey);

    public final TextView titleText;
    @Nullable
    protected SurveyDTO survey;


    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected SurveyBinding2(@Nullable Object component, @NonNull View root, int localFieldCount
            , TextView titleText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
    }


}
