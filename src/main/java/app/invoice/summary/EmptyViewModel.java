/*
 * Declares a ViewModel subclass that has no state or behaviour of its own.
 */
package app.invoice.summary;

import androidx.lifecycle.ViewModel;

public class EmptyViewModel extends ViewModel {
}
