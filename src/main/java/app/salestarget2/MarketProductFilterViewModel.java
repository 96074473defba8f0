/*
 * Holds no state or logic. MarketProductRemainingFragment requests one scoped to itself.
 */
package app.salestarget2;

import androidx.lifecycle.ViewModel;

public class MarketProductFilterViewModel extends ViewModel {
}
