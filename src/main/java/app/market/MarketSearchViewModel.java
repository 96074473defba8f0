/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package app.market;

import androidx.lifecycle.ViewModel;

public class MarketSearchViewModel extends ViewModel {
}
