/*
 * Abstract data-binding base for a list screen with a RecyclerView, an empty-state text, a count
 * text and a footer layout, bound to a loading flag and an ItemList. A concrete subclass maps the
 * views and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.ItemList;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
  public final LinearLayout root;

  public final LinearLayout footer;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final TextView countText;

  /**
   * Both variables keep the Java defaults, false and null, until the subclass setters store
   * values.
   */
  protected boolean mLoading;

  protected ItemList mData;

  protected RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, LinearLayout footer,
      RecyclerView recyclerView, TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setData(ItemList data);
}
