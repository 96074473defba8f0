/*
 * Empty ViewModel type with no state or behavior of its own.
 */
package app.order2;

import androidx.lifecycle.ViewModel;

public class OrderAmountViewModel extends ViewModel {
}
