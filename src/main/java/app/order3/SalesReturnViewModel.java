/*
 * Holds no state; SalesReturnProductDialog obtains it and binds it to its layout.
 */
package app.order3;

import androidx.lifecycle.ViewModel;

public class SalesReturnViewModel extends ViewModel {
}
