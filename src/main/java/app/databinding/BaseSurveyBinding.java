package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pelrera.PelreRaViewModel;

/**
 * Base for bindings that hold a PelreRaViewModel under the name survey. Storing it and rebinding
 * are left to setSurvey in subclasses.
 */
public abstract class BaseSurveyBinding extends ViewDataBinding {

    /**
     * buttonView and searchView are bindings of included layouts, fixed at construction.
     */
    @NonNull
    public final TitleListLayoutBinding buttonView;
    @NonNull
    public final ButtonPairBinding searchView;
    protected PelreRaViewModel survey;

    protected BaseSurveyBinding(Object component, View root, int localFieldCount, TitleListLayoutBinding buttonView, ButtonPairBinding searchView) {
        super(component, root, localFieldCount);
        this.buttonView = buttonView;
        this.searchView = searchView;
    }

    public abstract void setSurvey(@Nullable PelreRaViewModel survey);
}
