/*
 * Abstract binding for a sample-stock usage row with product, opening, issued and closing
 * TextViews. It is bound to a VeldeTroUsageReportDTO and a title string through setUsage and
 * setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.VeldeTroUsageReportDTO;

public abstract class VeldeTroBinding2 extends ViewDataBinding {

  protected String title;
  protected VeldeTroUsageReportDTO usage;
  public final TextView productView;
  public final TextView openingView;
  public final TextView issuedView;
  public final TextView closingView;

  /**
   * The four TextViews are told apart only by order, so they must arrive as product, opening,
   * issued, closing.
   */
  protected VeldeTroBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView productView,
      TextView openingView, TextView issuedView, TextView closingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productView = productView;
    this.openingView = openingView;
    this.issuedView = issuedView;
    this.closingView = closingView;
  }

  public abstract void setTitle(String title);

  public abstract void setUsage(VeldeTroUsageReportDTO usage);
}
