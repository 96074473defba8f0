/*
 * Base binding of the today's task screen (todays_task_fragment): the expand and collapse icons,
 * the heading row, the list of the day's doctor visit plans, and the count, date, day and title
 * texts, bound from a TodaysTaskViewModel that a subclass applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import todaystask.TodaysTaskViewModel;

public abstract class TodaysTaskLayoutBinding extends ViewDataBinding {
    public final ImageView iconOn;
    public final ImageView iconOff;
    public final LinearLayout headerLayout;
    public final RecyclerView contentView;
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvDay;
    public final TextView tvTitle;

    protected TodaysTaskViewModel viewModel;

    protected TodaysTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconOn, ImageView iconOff, LinearLayout headerLayout, RecyclerView contentView,
            TextView tvCount, TextView tvDate, TextView tvDay, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOn = iconOn;
        this.iconOff = iconOff;
        this.headerLayout = headerLayout;
        this.contentView = contentView;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(TodaysTaskViewModel viewModel);
}
