/*
 * Declares the views of a list screen: an included header and button pair, two further buttons, a
 * title, and a RecyclerView alongside a scroll view and a container. Subclasses receive every view
 * through the constructor and implement two setters. The protected viewModel field can hold the
 * ZaltaRoListViewModel, while the fragment passed to setFragment has no field here, so where it is
 * kept is up to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zaltaro.ZaltaRoListViewModel;
import com.dalveno.generic.ui.zaltaRo.ZaltaRoFragment;

public abstract class ListScreenBinding extends ViewDataBinding {
    // header
    public final TitleListLayoutBinding header;
    // buttons
    public final ButtonPairBinding buttons;
    // buttons
    public final Button firstButton;
    // buttons
    public final Button secondButton;
    // container
    public final LinearLayout container;
    // scrollView
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    // title
    public final TextView titleView;
    // viewModel
    protected ZaltaRoListViewModel viewModel;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TitleListLayoutBinding header, ButtonPairBinding buttons, Button firstButton, Button secondButton,
                                LinearLayout container, NestedScrollView scrollView, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.buttons = buttons;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ZaltaRoListViewModel viewModel);

    /**
     * Takes the fragment that goes with the view model; like setViewModel, it accepts null as its
     * annotation marks.
     */
    public abstract void setFragment(@Nullable ZaltaRoFragment fragment);
}
