/*
 * Abstract data-binding base for a single LinearLayout bound to one IxteBexDTO. A concrete
 * subclass implements setIxteBex, and mIxteBex stays null until that setter stores a
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.IxteBexDTO;

public abstract class IxteBexBinding extends ViewDataBinding {
  public final LinearLayout root;

  protected IxteBexDTO mIxteBex;

  protected IxteBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setIxteBex(IxteBexDTO ixteBex);
}
