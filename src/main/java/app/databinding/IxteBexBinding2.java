/*
 * Abstract binding base that holds one bindable IxteBexDetailDTO, applied by a subclass
 * through setIxteBex, and adds no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IxteBexBinding2 extends ViewDataBinding {

    @Bindable
    protected com.dalveno.generic.dto.IxteBexDetailDTO ixteBex;

    protected IxteBexBinding2(Object root, View dateRange, int doctorVisit) { super(root, dateRange, doctorVisit); }

    public abstract void setIxteBex(@Nullable com.dalveno.generic.dto.IxteBexDetailDTO IxteBex);

}
