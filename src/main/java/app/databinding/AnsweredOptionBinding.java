/*
 * Abstract binding for one answered option row with four images and a text, bound by a subclass
 * from the AnsweredOptionDto held in answeredOption.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.examV2.AnsweredOptionDto;

public abstract class AnsweredOptionBinding extends ViewDataBinding {

    public final ImageView optionImage1;
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    public final TextView optionText;
    protected AnsweredOptionDto answeredOption;

    protected AnsweredOptionBinding(Object bindingComponent, View view, int fieldCount, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
        super(bindingComponent, view, fieldCount);
        // Images are stored in parameter order, so optionImage1 to optionImage4 match the first to
        // fourth ImageView arguments.
        this.optionImage1 = imageView;
        this.optionImage2 = imageView2;
        this.optionImage3 = imageView3;
        this.optionImage4 = imageView4;
        this.optionText = textView;
    }

    public abstract void setAnsweredOption(AnsweredOptionDto answeredOption);
}
