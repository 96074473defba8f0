/*
 * Abstract binding base for a form row with an editable field and two text views, bound to an
 * OfferRecord. The constructor also receives a guideline and an inner layout from the mapped
 * layout, but exposes only the edit text and the two text views as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.OfferRecord;

public abstract class EditTextFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Holds an OfferRecord under the name viewModel; setViewModel is the way to assign it and
     * accepts null.
     */
    @Bindable
    protected OfferRecord viewModel;

    protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText editText,
                                  Guideline guide,
                                  LinearLayout layout,
                                  TextView firstTextView,
                                  TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setViewModel(@Nullable OfferRecord viewModel);

}
