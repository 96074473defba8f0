/*
 * Abstract binding for a layout with two images and three texts, driven by a
 * SpecialSupportViewModel passed to setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.welvovia.SpecialSupportViewModel;

public abstract class GuidelineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    protected SpecialSupportViewModel viewModel;

    /**
     * Arguments map by position: first_image, second_image and the first three TextViews become
     * fields, so a subclass must pass views in exactly this order; same-typed neighbours can be
     * swapped without a compile error.
     */
    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
                               ImageView first_image, ImageView second_image, TextView first_text,
                               TextView second_text, TextView third_text, TextView third_text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = first_image;
        this.secondImage = second_image;
        this.firstText = first_text;
        this.secondText = second_text;
        this.thirdText = third_text;
    }

    public abstract void setViewModel(@Nullable SpecialSupportViewModel viewModel);
}
