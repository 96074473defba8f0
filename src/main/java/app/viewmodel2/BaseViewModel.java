/*
 * An empty ViewModel base that adds no state or behavior of its own.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

}
