/*
 * Abstract binding for a layout with an icon, a title and subtitle text, and two RecyclerViews
 * inside a content layout, plus a loading flag set through the abstract setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected boolean loading;

    /**
     * firstList and secondList are both RecyclerViews and titleText and subtitleText both
     * TextViews, so swapping either pair of arguments compiles but wires the wrong views.
     */
    protected DualListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout root_layout,
            ImageView icon_view,
            LinearLayout header_layout,
            LinearLayout content_layout,
            RecyclerView first_list,
            RecyclerView second_list,
            TextView title_text,
            TextView subtitle_text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root_layout;
        this.iconView = icon_view;
        this.contentLayout = content_layout;
        this.firstList = first_list;
        this.secondList = second_list;
        this.titleText = title_text;
        this.subtitleText = subtitle_text;
    }

    public abstract void setLoading(boolean loading);
}
