/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.order2;

import androidx.lifecycle.ViewModel;

public class OrderListViewModel2 extends ViewModel {
}
