/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package competitor;

import androidx.lifecycle.ViewModel;

public class CompetitorBaseViewModel extends ViewModel {
}
