/*
 * An empty ViewModel that the brand dialog binds to its layout; it holds no state.
 */
package product.brand;

import androidx.lifecycle.ViewModel;

public class ProductBrandViewModel extends ViewModel {
}
