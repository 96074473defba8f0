/*
 * Declares no fields or methods beyond those of ViewModel.
 */
package app.salestarget2;

import androidx.lifecycle.ViewModel;

public class DailySalesTargetViewModel extends ViewModel {
}
