/*
 * Base binding for the attendance list: the list, with a note in its place while nothing is loaded;
 * the loading flag and the list's view model are the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.ui.attendance.AttendanceCallback;

public abstract class AttendanceListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected boolean loading;

    protected AttendanceCallback adapter;

    protected AttendanceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setAdapter(@Nullable AttendanceCallback adapter);
}
