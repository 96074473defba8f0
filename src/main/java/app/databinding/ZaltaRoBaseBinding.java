/*
 * Base binding for a tour-plan accompany row: the row layout, the text naming the accompanying
 * user and role, and the shift spinner. The row's DTO is its one variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;

public abstract class ZaltaRoBaseBinding extends ViewDataBinding {

  public final LinearLayout itemLayout;

  public final Spinner shiftSpinner;

  public final TextView accompanyText;

  protected ZaltaRoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, Spinner shiftSpinner, TextView accompanyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.shiftSpinner = shiftSpinner;
    this.accompanyText = accompanyText;
  }

  public abstract void setDto(ZaltaRoAccompanyWithDTO dto);
}
