/*
 * Holds no state or logic. MarketSalesTargetFragment requests one scoped to itself.
 */
package app.salestarget2;

import androidx.lifecycle.ViewModel;

public class MarketSalesFilterViewModel extends ViewModel {
}
