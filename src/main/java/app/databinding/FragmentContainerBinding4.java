/*
 * Base binding for the chemist sub-segment form: the submit button, the chemist card and the
 * container that holds the segment picker; the segment view model is the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.chemist2.SegmentViewModel;

public abstract class FragmentContainerBinding4 extends ViewDataBinding {

    public final Button submitButton;

    public final ChemistLayoutBinding2 toolbarLayout;

    public final FragmentContainerView fragmentContainer;

    protected SegmentViewModel filterModel;

    protected FragmentContainerBinding4(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, ChemistLayoutBinding2 toolbarLayout, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.toolbarLayout = toolbarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setFilterModel(@Nullable SegmentViewModel filterModel);
}
