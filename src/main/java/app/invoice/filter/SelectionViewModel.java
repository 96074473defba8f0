/*
 * Stateless ViewModel that SingleSelectDialogFragment obtains scoped to itself.
 */
package app.invoice.filter;

import androidx.lifecycle.ViewModel;

public class SelectionViewModel extends ViewModel {}
