/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package app.prescription.filter;

import androidx.lifecycle.ViewModel;

public class ProductSummaryViewModel extends ViewModel {

}
