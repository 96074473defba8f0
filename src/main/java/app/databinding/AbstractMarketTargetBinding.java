/*
 * Base binding with no view references of its own. It declares three bound values, a market
 * product target for a quarter, an amount and an enabled flag, each set through an abstract
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.MarketProductTargetInQuarterDTO;

public abstract class AbstractMarketTargetBinding extends ViewDataBinding {

  protected MarketProductTargetInQuarterDTO target;
  /**
   * These are boxed types, so the amount and the enabled state can be null as well as set.
   */
  protected Double amount;
  protected Boolean enabled;

  protected AbstractMarketTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setAmount(Double amount);

  public abstract void setTarget(MarketProductTargetInQuarterDTO target);

}
