/*
 * Exposes a button and two included title list bindings used as button containers, and declares
 * setAction for a doctor view model held in actionItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.viewmodel.DoctorViewModel;

public abstract class ButtonPairBinding2 extends ViewDataBinding {
    public final Button btnSubmit;

    public final TitleListLayoutBinding layoutDegree;

    public final TitleListLayoutBinding layoutDesignation;

    /**
     * Only a subclass's setAction can fill this field; it is null before that.
     */
    protected DoctorViewModel actionItem;

    /**
     * Both containers share the TitleListLayoutBinding type, so their order in the call alone
     * decides which becomes one and which becomes two.
     */
    protected ButtonPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button button, TitleListLayoutBinding layoutDegree,
                                 TitleListLayoutBinding layoutDesignation,
                                 FragmentContainerView itemOne, FragmentContainerView itemTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = button;
        this.layoutDegree = layoutDegree;
        this.layoutDesignation = layoutDesignation;
    }

    public abstract void setViewModel(DoctorViewModel action);
}
