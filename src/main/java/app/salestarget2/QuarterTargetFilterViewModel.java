/*
 * Holds no state or logic. QuarterTargetFilterDialogFragment requests one scoped to itself.
 */
package app.salestarget2;

import androidx.lifecycle.ViewModel;

public class QuarterTargetFilterViewModel extends ViewModel {
}
