package app.model2;

import app.distribution.Amount;

public class Note extends androidx.databinding.BaseObservable {
  private Amount amount;

  public Amount getAmount() {
    return amount;
  }

  /**
   * A change is decided by Amount.areEqual, not by reference.
   */
  public void setAmount(Amount value) {
    if (!Amount.areEqual(amount, value)) {
      amount = value;
      notifyPropertyChanged(22);
    }
  }
}
