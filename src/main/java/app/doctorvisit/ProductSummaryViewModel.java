/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package app.doctorvisit;

import androidx.lifecycle.ViewModel;

public class ProductSummaryViewModel extends ViewModel {
}
