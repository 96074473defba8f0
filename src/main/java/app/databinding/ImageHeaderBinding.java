/*
 * Abstract binding base that exposes no views as fields and holds only a ShipmentRecord for a
 * subclass, with no setter for that record.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.distribution.ShipmentRecord;

public abstract class ImageHeaderBinding extends ViewDataBinding {
  protected ShipmentRecord viewModel;

  protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHeader) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
