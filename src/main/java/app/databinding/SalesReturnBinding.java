/*
 * Abstract binding over a single LinearLayout container that carries a SalesReturnListDto and the
 * name of who created it. Each is replaced only through its own abstract setter, setSalesReturn or
 * setCreatedBy.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.SalesReturnListDto;

public abstract class SalesReturnBinding extends ViewDataBinding {

  protected SalesReturnListDto salesReturn;
  protected String createdBy;
  public final LinearLayout container;

  protected SalesReturnBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setCreatedBy(String createdBy);

  public abstract void setSalesReturn(SalesReturnListDto salesReturn);
}
