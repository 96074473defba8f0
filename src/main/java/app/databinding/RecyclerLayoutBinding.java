/*
 * Abstract binding for a dashboard screen driven by a DashboardViewModel. It holds an included
 * layout typed as a plain ViewDataBinding, a RecyclerView, thirteen LinearLayout sections, three
 * texts and two fragment containers. A subclass supplies every view to the constructor in a fixed
 * positional order and implements setViewModel to push the model into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.DashboardViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    /**
     * Typed as the base ViewDataBinding, so callers must cast it to the concrete include binding
     * to reach that layout's own views.
     */
    @NonNull
    public final ViewDataBinding includeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final LinearLayout fifthLayout;
    @NonNull
    public final LinearLayout sixthLayout;
    @NonNull
    public final LinearLayout seventhLayout;
    @NonNull
    public final LinearLayout eighthLayout;
    @NonNull
    public final LinearLayout ninthLayout;
    @NonNull
    public final LinearLayout tenthLayout;
    @NonNull
    public final LinearLayout eleventhLayout;
    @NonNull
    public final LinearLayout twelfthLayout;
    @NonNull
    public final LinearLayout thirteenthLayout;
    @NonNull
    public final TextView firstText;
    /**
     * thirdText is declared before secondText. The constructor fills secondText from
     * second_text_1, because the parameter named second_text is an ImageView.
     */
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final FragmentContainerView firstFragment;
    @NonNull
    public final FragmentContainerView secondFragment;
    @Bindable
    protected DashboardViewModel viewModel;

    /**
     * Thirteen LinearLayout parameters follow one another, so a one-place shift at the call site
     * compiles and silently moves every later section. eighthLayout takes the parameter named
     * eight_layout.
     */
    protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ProgressBar progressBar, ViewDataBinding includeLayout, RecyclerView recyclerView,
                                    ImageView second_text, LinearLayout first_layout, LinearLayout second_layout,
                                    LinearLayout third_layout, LinearLayout fourth_layout, LinearLayout fifth_layout,
                                    LinearLayout sixth_layout, LinearLayout seventh_layout, LinearLayout eight_layout,
                                    LinearLayout ninth_layout, LinearLayout tenth_layout, LinearLayout eleventh_layout,
                                    LinearLayout twelfth_layout, LinearLayout thirteenth_layout, NestedScrollView scrollView,
                                    TextView first_text, TextView third_text, TextView second_text_1, FragmentContainerView first_fragment,
                                    FragmentContainerView second_fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.recyclerView = recyclerView;
        this.firstLayout = first_layout;
        this.secondLayout = second_layout;
        this.thirdLayout = third_layout;
        this.fourthLayout = fourth_layout;
        this.fifthLayout = fifth_layout;
        this.sixthLayout = sixth_layout;
        this.seventhLayout = seventh_layout;
        // The ninth field assignment; it keeps the same positional order as the declarations.
        this.eighthLayout = eight_layout;
        this.ninthLayout = ninth_layout;
        this.tenthLayout = tenth_layout;
        this.eleventhLayout = eleventh_layout;
        this.twelfthLayout = twelfth_layout;
        this.thirteenthLayout = thirteenth_layout;
        this.firstText = first_text;
        this.thirdText = third_text;
        this.secondText = second_text_1;
        this.firstFragment = first_fragment;
        this.secondFragment = second_fragment;
    }

    /**
     * Null is accepted; the implementing subclass decides what the views show without a model.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
