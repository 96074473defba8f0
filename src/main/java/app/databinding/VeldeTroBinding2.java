/*
 * Abstract binding for a sample-stock usage row with allocated, remaining, title and used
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
  public final TextView tvAllocated;
  public final TextView tvRemaining;
  public final TextView tvTitle;
  public final TextView tvUsed;

  /**
   * The four TextViews are told apart only by order, so they must arrive as allocated,
   * remaining, title, used.
   */
  protected VeldeTroBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAllocated,
      TextView tvRemaining, TextView tvTitle, TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllocated = tvAllocated;
    this.tvRemaining = tvRemaining;
    this.tvTitle = tvTitle;
    this.tvUsed = tvUsed;
  }

  public abstract void setTitle(String title);

  public abstract void setUsage(VeldeTroUsageReportDTO usage);
}
