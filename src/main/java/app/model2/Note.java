package app.model2;

import app.distribution.Amount;
import app.util2.CollectionUtils;

public class Note extends androidx.databinding.BaseObservable {
  private Amount amount;

  public Amount getAmount() {
    return amount;
  }

  /**
   * A change is decided by CollectionUtils.areEqual, not by reference.
   */
  public void setAmount(Amount value) {
    if (!CollectionUtils.areEqual(amount, value)) {
      amount = value;
      notifyPropertyChanged(22);
    }
  }
}
