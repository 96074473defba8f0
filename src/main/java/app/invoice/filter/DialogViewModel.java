package app.invoice.filter;

import androidx.lifecycle.ViewModel;

/**
 * View model for dialog
 */

public class DialogViewModel extends ViewModel {
}
