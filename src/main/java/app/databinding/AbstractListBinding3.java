/*
 * Base binding for a list screen with a floating add button and a RecyclerView, bound to a
 * LeaveListViewModel through the abstract setItems. The view references are fixed at construction,
 * while the model slot is left protected for the implementation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.leave3.LeaveListViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractListBinding3 extends ViewDataBinding {

  public final FloatingActionButton addButton;
  public final RecyclerView recyclerView;

  protected LeaveListViewModel items;

  protected AbstractListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton,
      RecyclerView recyclerView) {
    // The local field count tells the base class how many observable slots the implementation will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setItems(LeaveListViewModel items);

}
