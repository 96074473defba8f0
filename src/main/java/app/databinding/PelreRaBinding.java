/*
 * Abstract binding base that holds a PelreRaDTO and a selected flag as protected fields;
 * concrete subclasses implement both setters to store the value and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.PelreRaDTO;

public abstract class PelreRaBinding extends ViewDataBinding {
    protected PelreRaDTO pelreRa;
    protected boolean selected;

    protected PelreRaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPelreRa(PelreRaDTO pelreRa);

    public abstract void setSelected(boolean selected);
}
