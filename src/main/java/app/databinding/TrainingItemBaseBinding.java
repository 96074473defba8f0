/*
 * Binding of one training of the list: its title and whether it was seen, bound to a TrainingDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.TrainingDTO;

public abstract class TrainingItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSeen;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected TrainingDTO mTraining;

    protected TrainingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSeen, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSeen = tvSeen;
        this.tvTitle = tvTitle;
    }

    public abstract void setTraining(@Nullable TrainingDTO training);
}
